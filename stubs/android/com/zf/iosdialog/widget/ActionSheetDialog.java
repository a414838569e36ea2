// A small replacement of the zf iosdialog ActionSheetDialog for this app (its copy adds setTitle(String,int)): an iOS-style choice sheet from the bottom, on android.app.Dialog.
package com.zf.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Call builder() first, then the setters, then show(). Items are numbered from 1, as in the library. */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout sheet;
    private TextView txtTitle;
    private final List<String> itemNames = new ArrayList<>();
    private final List<SheetItemColor> itemColors = new ArrayList<>();
    private final List<OnSheetItemClickListener> itemListeners = new ArrayList<>();

    public enum SheetItemColor {
        Blue(0xFF037BFF);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(8);
        root.setPadding(margin, 0, margin, margin);

        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(roundWhite());
        txtTitle = item("", 0xFF8F8F8F);
        txtTitle.setVisibility(View.GONE);
        sheet.addView(txtTitle);
        // The scroll view grows to the sheet's full height however many items it holds; the
        // library caps the list at half the screen height once it holds many items.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(sheet);
        root.addView(scroll);

        TextView cancel = item("取消", 0xFF037BFF);
        cancel.setBackground(roundWhite());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
        lp.topMargin = margin;
        root.addView(cancel, lp);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No window animation is set, so the sheet just appears, without the slide up from the
        // bottom that the library's dialog style gives.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /** The app's own addition: a title line with its text size in sp. */
    public ActionSheetDialog setTitle(String title, int textSize) {
        txtTitle.setText(title);
        txtTitle.setTextSize(textSize);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        itemNames.add(strItem);
        itemColors.add(color);
        itemListeners.add(listener);
        return this;
    }

    public void show() {
        for (int i = 1; i <= itemNames.size(); i++) {
            final int which = i;
            SheetItemColor color = itemColors.get(i - 1);
            TextView item = item(itemNames.get(i - 1), (color == null ? SheetItemColor.Blue : color).color);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnSheetItemClickListener listener = itemListeners.get(which - 1);
                    if (listener != null) {
                        listener.onClick(which);
                    }
                    dialog.dismiss();
                }
            });
            View line = new View(context);
            line.setBackgroundColor(0xFFC6C6C6);
            sheet.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            sheet.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        }
        dialog.show();
    }

    private TextView item(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dp(45));
        return view;
    }

    private GradientDrawable roundWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        return bg;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
