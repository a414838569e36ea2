// A small replacement of shizhefei ViewPagerIndicator for this app: a drawable shown under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawableBar implements ScrollBar {
    private final View view;
    private final Drawable drawable;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        drawable = context.getResources().getDrawable(drawableId);
        view = new View(context);
        view.setBackground(drawable);
    }

    /** The drawable's own height, or the tab's when it has none. */
    @Override
    public int getHeight(int tabHeight) {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : tabWidth;
    }

    @Override
    public View getSlideView() {
        return view;
    }
}
