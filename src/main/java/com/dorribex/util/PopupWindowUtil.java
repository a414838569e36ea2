package com.dorribex.util;

import android.view.View;

/**
 * Placement of popup menus.
 */
public class PopupWindowUtil {

    /**
     * Screen position {x, y} for showAtLocation(TOP|START) that puts the content view against the
     * right edge of the screen, just below the anchor, or just above it when there is not enough
     * room below.
     */
    public static int[] calculatePopWindowPos(View anchor, View contentView) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // The view is not shown yet, so it is measured without constraints to get its natural
        // size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowWidth = contentView.getMeasuredWidth();
        int windowHeight = contentView.getMeasuredHeight();
        int below = anchorLocation[1] + anchor.getHeight();
        int[] position = new int[2];
        position[0] = screenWidth - windowWidth;
        // Screen 1080x1920, anchor top 1700 and 100 high, window 300x400: only 120 pixels below,
        // so y is 1300 and x is 780.
        position[1] = screenHeight - below < windowHeight ? anchorLocation[1] - windowHeight : below;
        return position;
    }
}
