/*
 * Payment-success dialog with a top image, a share picture, a description and a share button. It
 * builds its content in the constructor, so the setters can be chained right after construction
 * and before show(). The share frame is sized to the top image's natural width. Releasing the
 * share button runs the confirm action, which is the caller's or, by default, closing the dialog.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.util.ImageLodingUtil;

public class PaySuccessDialog extends Dialog {

    /**
     * Callback run when a touch on the share button ends.
     */
    public interface OnConfirmAction {
        void onConfirm();
    }
    private Context context;
    ImageView topImage;
    ImageView shareImage;
    TextView shareDesc;
    LinearLayout shareFrame;
    Button shareButton;

    /**
     * The constructor sets a dismiss action here when it is given null; setConfirmAction stores
     * its argument as given.
     */
    private OnConfirmAction  confirmAction;


    public PaySuccessDialog(Context context, OnConfirmAction confirmAction) {
        super(context, R.style.WindowDialog);
        this.context = context;

        if (confirmAction != null){
            this.confirmAction = confirmAction;
        } else {
            this.confirmAction = new OnConfirmAction() {
                @Override
                public void onConfirm() {
                    PaySuccessDialog.this.dismiss();
                }
            };
        }


        setContentView(R.layout.view_paysuccess_alertdialog);
        this.shareImage = (ImageView) findViewById(R.id.iv_share_pic);
        this.shareDesc = (TextView) findViewById(R.id.tv_share_desc);
        this.shareButton = (Button) findViewById(R.id.btn_share);
        this.topImage = (ImageView) findViewById(R.id.iv_top);
        this.shareFrame = (LinearLayout) findViewById(R.id.layout_frame_share);

        // Measuring with UNSPECIFIED specs gives the image's natural size, independent of the
        // screen, because nothing has been laid out yet. If the top image measures 600 px wide,
        // the share frame is set to 600 px wide with a wrapped height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        this.topImage.measure(w, h);
        int  width =this.topImage.getMeasuredWidth();

        ViewGroup.LayoutParams lp = this.shareFrame.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        this.shareFrame.setLayoutParams(lp);


        bindTouch();
        // Touching outside the window dismisses the dialog.
        setCanceledOnTouchOutside(true);
    }


    /**
     * Returns this so calls chain. loading_img is passed for both drawable arguments of the
     * loader.
     */
    public PaySuccessDialog setShareImage(String shareImageUrl){
        ImageLodingUtil.fromContext(context).loadImageWithThumbnail(shareImageUrl,shareImage,R.drawable.loading_img,R.drawable.loading_img);
        return this;
    }

    /**
     * Returns this so it can be chained with the other setters.
     */
    public PaySuccessDialog setShareDesc(String desc){
        this.shareDesc.setText(desc);
        return this;
    }

    public PaySuccessDialog setShareButtonText(String text){
        this.shareButton.setText(text);
        return this;
    }

    private void bindTouch(){
        // Touch events are consumed by returning true. Confirm runs from the touch listener rather
        // than a click listener, once per tap: when the finger lifts.
        this.shareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A touch that starts on the button and lifts outside it still delivers ACTION_UP
                // here, so it confirms too.
                if (event.getAction() == MotionEvent.ACTION_UP) confirmAction.onConfirm();
                return true;
            }
        });
    }

    /**
     * Replaces the action used on the next release of the button.
     */
    public void setConfirmAction(OnConfirmAction confirmAction) {
        this.confirmAction = confirmAction;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
