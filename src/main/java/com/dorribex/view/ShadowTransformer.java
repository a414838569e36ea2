/*
 * Scales the cards of a ViewPager, whose views it gets from CardAdapter.getViewAt. The constructor
 * registers this object as the pager's page-change listener. onPageScrolled then works out which
 * card is leaving and which is arriving, and sets each one's scale between 1 and 1.1 in proportion
 * to the swipe.
 */
package com.dorribex.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorribex.adapter.CardAdapter;

/**
 * Follows a card pager: with scaling on, the card in the middle is drawn 10% larger and shrinks
 * while the next card grows as the user swipes.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener {
    private static final float SCALE_GAIN = 0.1f;
    private ViewPager viewPager;
    private CardAdapter adapter;
    /**
     * Offset from the previous onPageScrolled call; comparing against it gives the swipe
     * direction.
     */
    private float lastOffset;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        if (scalingEnabled != enable) {
            // Only the current card is animated; other cards keep their scale until the next
            // scroll sets it.
            View current = cardAt(viewPager.getCurrentItem());
            if (current != null) {
                float scale = enable ? 1 + SCALE_GAIN : 1;
                current.animate().scaleX(scale).scaleY(scale);
            }
        }
        scalingEnabled = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int currentPosition;
        int nextPosition;
        float offset;
        // Swiping back reports the page to the left as position, so the roles are swapped.
        if (lastOffset > positionOffset) {
            currentPosition = position + 1;
            nextPosition = position;
            offset = 1 - positionOffset;
        } else {
            currentPosition = position;
            nextPosition = position + 1;
            offset = positionOffset;
        }
        // Recorded before the early return, so the direction is still known when scaling is
        // switched on mid-swipe.
        lastOffset = positionOffset;
        if (!scalingEnabled) {
            return;
        }
        // Example: swiping forward with positionOffset 0.3 gives the current card 1 + 0.1 × 0.7 =
        // 1.07 and the next card 1.03.
        scale(cardAt(currentPosition), 1 - offset);
        scale(cardAt(nextPosition), offset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private View cardAt(int position) {
        return position >= 0 && position < adapter.getCount() ? adapter.getViewAt(position) : null;
    }

    private void scale(View card, float amount) {
        if (card != null) {
            card.setScaleX(1 + SCALE_GAIN * amount);
            card.setScaleY(1 + SCALE_GAIN * amount);
        }
    }
}
