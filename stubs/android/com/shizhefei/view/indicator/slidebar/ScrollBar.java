// A small replacement of shizhefei ViewPagerIndicator for this app: the bar an indicator draws under its selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    enum Gravity {
        BOTTOM
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    /** The view that is drawn as the bar, at the size getWidth/getHeight give. */
    View getSlideView();
}
