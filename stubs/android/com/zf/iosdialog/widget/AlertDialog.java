// A small replacement of the zf iosdialog AlertDialog for this app: an iOS-style message box (title, message, one or two buttons) on android.app.Dialog.
package com.zf.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Call builder() first, then the setters, then show(). A button runs its listener and closes the box. */
public class AlertDialog {
    private static final int BLUE = 0xFF037BFF;

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle, txtMsg, btnNeg, btnPos;
    private View buttonLine;
    private boolean showTitle, showMsg, showPosBtn, showNegBtn;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        txtTitle = text(18, Color.BLACK);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setPadding(pad, pad, pad, 0);
        root.addView(txtTitle);
        txtMsg = text(16, 0xFF333333);
        txtMsg.setPadding(pad, pad, pad, pad);
        root.addView(txtMsg);
        root.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        btnNeg = text(16, BLUE);
        btnPos = text(16, BLUE);
        btnPos.setTypeface(Typeface.DEFAULT_BOLD);
        buttonLine = line();
        int height = (int) (43 * density);
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, height, 1));
        buttons.addView(buttonLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        txtTitle.setText("".equals(title) ? "标题" : title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        txtMsg.setText("".equals(msg) ? "内容" : msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPosBtn = true;
        button(btnPos, "".equals(text) ? "确定" : text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        showNegBtn = true;
        button(btnNeg, "".equals(text) ? "取消" : text, listener);
        return this;
    }

    /** Shows what was set; with no title and no message it says 提示, with no button it gets 确定. */
    public void show() {
        if (!showTitle && !showMsg) {
            txtTitle.setText("提示");
        }
        txtTitle.setVisibility(showTitle || !showMsg ? View.VISIBLE : View.GONE);
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        if (!showPosBtn && !showNegBtn) {
            setPositiveButton("确定", null);
        }
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        buttonLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    private void button(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener only closes the box here, whereas the zf iosdialog button calls
                // its listener without a check and throws NullPointerException.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View line() {
        View view = new View(context);
        view.setBackgroundColor(0xFFC6C6C6);
        return view;
    }
}
