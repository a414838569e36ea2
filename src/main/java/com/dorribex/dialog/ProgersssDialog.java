/*
 * Loading dialog that shows an animated image and a message. The constructor inflates the layout
 * and starts the image's animation before the dialog is first shown. setMessage and setMessageRes
 * change the text. showLoading and dismissLoading call start on the animation and then show or
 * dismiss the dialog.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;

/**
 * Dialog
 */
public class ProgersssDialog extends Dialog {

    private TextView progressText;
    private ImageView progressImage;
    private AnimationDrawable animation;
    private Context context;

    public ProgersssDialog(Context context) {
        super(context, R.style.popup_dialog_style);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.progress_dialog, null);
        progressImage = (ImageView) view.findViewById(R.id.progress_dialog_img);
        progressText = (TextView) view.findViewById(R.id.progress_dialog_txt);
        // The cast succeeds only if the layout's image holds an AnimationDrawable, so the drawable
        // in that layout must be an animation.
        animation = (AnimationDrawable) progressImage.getDrawable();
        animation.start();
        setContentView(view);
    }

    public void setMessage(String text) {
        progressText.setText(text);
    }

    public void setMessageRes(int stringId) {
        progressText.setText(stringId);
    }

    public void showLoading() {
        animation.start();
        show();
    }

    public void dismissLoading() {
        animation.start();
        // The isShowing check makes a call made before show, or a repeated call, dismiss nothing.
        if (isShowing()) {
            dismiss();
        }
    }

}
