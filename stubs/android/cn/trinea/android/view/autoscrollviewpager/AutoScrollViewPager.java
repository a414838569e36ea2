// A small replacement of trinea AutoScrollViewPager for this app: only its ViewPager side is used (the app binds it as a view and calls no auto-scroll member).
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
