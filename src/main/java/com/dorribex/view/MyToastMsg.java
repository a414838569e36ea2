package com.dorribex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorribex.util.Util;

/**
 * Toast in the middle of the screen showing an icon above a message (e.g. "bank card added").
 */
public class MyToastMsg {
    /**
     * The single shared instance has no state; creation is synchronized so only one is made.
     */
    private static MyToastMsg instance;

    public static synchronized MyToastMsg getInstance() {
        if (instance == null) {
            instance = new MyToastMsg();
        }
        return instance;
    }

    /**
     * Shows the toast; the application context is used, so it stays up when the calling screen
     * closes right after.
     */
    public void show(Context context, int iconRes, String msg) {
        Context app = context.getApplicationContext();
        // 16dp padding; the corner radius and the gap above the text are half of it, e.g. 48px
        // padding gives 24px.
        int padding = Util.dip2px(app, 16);
        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        ImageView icon = new ImageView(app);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView text = new TextView(app);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, padding / 2, 0, 0);
        text.setText(msg);
        layout.addView(text);
        // A new Toast and view are built on every call, so each message shows separately.
        Toast toast = new Toast(app);
        // Centred on screen rather than at the toast's default position near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
