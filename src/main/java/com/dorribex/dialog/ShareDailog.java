/*
 * Shows a share dialog for a Commodity with four share-target rows, a promotional image and a
 * button text, and all of them report clicks to one listener the caller supplies. onCreate
 * inflates the layout, widens the window to the screen width and looks up the views. For that
 * reason setClickListener and showCommodity must be called after the dialog is created.
 * showCommodity sizes the image to the screen width while keeping the share info's aspect ratio,
 * loads it from the home URL plus the picture path, and decides whether the button text is shown.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;

public class ShareDailog extends Dialog {
    ImageView shareImage;
    TextView messageText;
    LinearLayout qqLayout;
    LinearLayout qzoneLayout;
    LinearLayout wechatLayout;
    LinearLayout wxCircleLayout;
    Commodity commodity;
    private Context context;
    private View.OnClickListener clickListener;

    public ShareDailog(Context context) {
        super(context);
        this.context = context;
    }

    public ShareDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_dialog);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        shareImage = (ImageView) findViewById(R.id.share_image);
        messageText = (TextView) findViewById(R.id.share_bt_message);
        qqLayout = (LinearLayout) findViewById(R.id.share_layout_qq);
        qzoneLayout = (LinearLayout) findViewById(R.id.share_layout_qzone);
        wechatLayout = (LinearLayout) findViewById(R.id.share_layout_wechat);
        wxCircleLayout = (LinearLayout) findViewById(R.id.share_layout_wxcircle);

    }

    /**
     * Six views share this listener, so it must switch on the view id to know which share target,
     * the image or the text was tapped.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        qqLayout.setOnClickListener(this.clickListener);
        qzoneLayout.setOnClickListener(this.clickListener);
        wechatLayout.setOnClickListener(this.clickListener);
        wxCircleLayout.setOnClickListener(this.clickListener);
        shareImage.setOnClickListener(this.clickListener);
        messageText.setOnClickListener(this.clickListener);

    }


    public void showCommodity(Commodity  commodity) {
        this.commodity = commodity;
        // Without share info or a picture path, both the image and the button text are hidden,
        // even if a button text exists.
        if (this.commodity.getShareinfo() == null || StringUtils.isEmpty(this.commodity.getShareinfo().getPic())) {
            shareImage.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            return;
        }
        int width = MyApplication.getInstance().getScreenWidth();
        // The height keeps the picture's aspect ratio at full screen width, and multiplying before
        // dividing reduces integer truncation. A 1080 px screen and a 750×500 picture give
        // 1080*500/750 = 720.
        int height = width * this.commodity.getShareinfo().getHeight() / this.commodity.getShareinfo().getWidth();
        ViewGroup.LayoutParams lay = shareImage.getLayoutParams();
        lay.height = height;
        shareImage.setLayoutParams(lay);
        ImageLodingUtil.fromContext(context)
                .loadImageWithThumbnail(URLs.getHomeUrl() + this.commodity.getShareinfo().getPic(), shareImage,
                        R.drawable.image_band, R.drawable.image_band);
        shareImage.setVisibility(View.VISIBLE);
        // The button text shows only when it is non-empty, and only when a picture exists, because
        // the early return above hides it otherwise.
        if (StringUtils.isEmpty(this.commodity.getShareinfo().getBtn())) {
            messageText.setVisibility(View.GONE);
        }else{
            messageText.setText(this.commodity.getShareinfo().getBtn());
            messageText.setVisibility(View.VISIBLE);
        }
    }
}
