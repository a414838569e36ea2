/*
 * Adds count dot ImageViews to dotsLayout when constructed and marks the pager's current page at
 * once. After that, onPageSelected re-marks the dots on each page change; the other two listener
 * callbacks do nothing. The constructor does not add itself to the pager, so the caller registers
 * it as the listener.
 */
package com.dorribex.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorribex.R;

/**
 * Row of dots under a pager, one per page, the current page's dot highlighted. It adds the dots to
 * the given layout and follows the pager as its page-change listener.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
    private LinearLayout dotsLayout;
    private int count;

    public ViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout dotsLayout, int count) {
        this.dotsLayout = dotsLayout;
        this.count = count;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of 10 raw pixels, not dp, and one params object is shared by every dot.
        layoutParams.setMargins(10, 0, 0, 0);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setLayoutParams(layoutParams);
            dotsLayout.addView(dot);
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        // The position is taken modulo count, so count 3 and position 7 mark dot 1. A count of 0
        // gives 0, and the loop then finds no dots to mark.
        int selected = count > 0 ? position % count : 0;
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ((ImageView) dotsLayout.getChildAt(i)).setImageResource(i == selected
                    ? R.drawable.goods_detail_red_round_select : R.drawable.goods_detail_write_round_select);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
