package com.dorribex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * Back-to-top button over a ScrollView. checkScroll/checkVisibility follow the ScrollView until it
 * stops moving (a fling goes on after the finger lifts) and show the button once the view has
 * scrolled more than one screen height, hiding it near the top. A tap scrolls the ScrollView back
 * to the top and hides the button.
 */
public class ToTopImageView extends ImageView {
    private static final int CHECK_MS = 50;
    private ScrollView scrollView;
    /**
     * -1 is never a scroll position, so the first run always schedules a second.
     */
    private int lastScrollY = -1;

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            // Polls every 50 ms until two reads agree, so a fling is followed to its end. Only
            // posted after checkScroll has set scrollView.
            int scrollY = scrollView.getScrollY();
            // Shown only past one view height: in an 1800-pixel-high ScrollView, from scrollY
            // 1801.
            setVisibility(scrollY > scrollView.getHeight() ? VISIBLE : GONE);
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY;
                postDelayed(this, CHECK_MS);
            }
        }
    };

    public ToTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void checkScroll(ScrollView scrollView) {
        this.scrollView = scrollView;
        lastScrollY = -1;
        // Drops any running chain, so repeated calls never poll twice in parallel.
        removeCallbacks(checkRunnable);
        post(checkRunnable);
    }

    public void checkVisibility(ScrollView scrollView) {
        checkScroll(scrollView);
    }

    /**
     * Stops following the ScrollView (the screen is going away).
     */
    public void clearCallbacks() {
        removeCallbacks(checkRunnable);
    }

    @Override
    public boolean performClick() {
        if (scrollView != null) {
            // Polling stops first; otherwise a check during the smooth scroll would show the
            // button again.
            removeCallbacks(checkRunnable);
            scrollView.smoothScrollTo(0, 0);
            setVisibility(GONE);
        }
        return super.performClick();
    }
}
