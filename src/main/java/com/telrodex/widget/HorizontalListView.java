package com.telrodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of item views side by side; child i is item i, so getChildAt(i) gives an item's view
 * (the thumbnail that a photo pager animates from).
 */
public class HorizontalListView extends LinearLayout {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in code, so any orientation given in the layout is overridden.
        setOrientation(HORIZONTAL);
    }
}
