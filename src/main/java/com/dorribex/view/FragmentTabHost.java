package com.dorribex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's tab host: the support library's FragmentTabHost (android:id/tabhost with
 * android:id/tabs and android:id/tabcontent). Switching tabs detaches the old tab's fragment and
 * attaches the new one, so the shown tab runs onResume and reloads.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
