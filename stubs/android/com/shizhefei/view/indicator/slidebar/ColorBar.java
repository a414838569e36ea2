// A small replacement of shizhefei ViewPagerIndicator for this app: a bar of one colour under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

public class ColorBar implements ScrollBar {
    private final View view;
    private final int height;
    private int width;

    /** {@code height} in pixels; the bar sits at the bottom of the tabs. */
    public ColorBar(Context context, int color, int height, Gravity gravity) {
        view = new View(context);
        view.setBackgroundColor(color);
        this.height = height;
    }

    /** A fixed width in pixels, centred under the tab; without it the bar is as wide as the tab. */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width == 0 ? tabWidth : width;
    }

    @Override
    public View getSlideView() {
        return view;
    }
}
