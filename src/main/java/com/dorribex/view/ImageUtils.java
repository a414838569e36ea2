package com.dorribex.view;

import android.view.View;

/**
 * View helpers for drawing views that are not on screen.
 */
public class ImageUtils {

    /**
     * Measures and lays out the view at exactly width x height, so it can be drawn into a bitmap
     * of that size.
     */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // A detached view has no size until measured and laid out, so it would draw nothing.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
