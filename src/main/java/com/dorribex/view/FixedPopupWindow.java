package com.dorribex.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow for full-height drop-downs. From Android 7 a MATCH_PARENT popup shown with
 * showAsDropDown covers the whole screen, anchor included; this one is cut to the space below the
 * anchor.
 */
public class FixedPopupWindow extends PopupWindow {

    public FixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // API level 24 is Android 7.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            // Height is the screen height less the anchor's bottom on screen, e.g. 1920 - 300 =
            // 1620.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
