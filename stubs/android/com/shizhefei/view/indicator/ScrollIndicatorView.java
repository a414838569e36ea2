// A small replacement of shizhefei ViewPagerIndicator for this app: tabs of their own width in a row that scrolls to keep the selected one in view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView tabs;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new FixedIndicatorView(context, null);
        tabs.splitEqually = false;
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabs.setAdapter(adapter);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener) {
        tabs.setOnItemSelectListener(onItemSelectedListener);
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        tabs.setScrollBar(scrollBar);
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {
        tabs.setOnTransitionListener(onTransitionListener);
    }

    @Override
    public void setCurrentItem(final int item, final boolean anim) {
        tabs.setCurrentItem(item, anim);
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabs.getChildAt(item);
                if (tab != null) {
                    int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
                    if (anim) {
                        smoothScrollTo(x, 0);
                    } else {
                        scrollTo(x, 0);
                    }
                }
            }
        });
    }

    @Override
    public int getCurrentItem() {
        return tabs.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the tabs hear the scroll; the row itself moves just when setCurrentItem posts its
        // scroll, whereas the library's ScrollIndicatorView scrolls the row along with the page
        // offset as the pages are dragged.
        tabs.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
