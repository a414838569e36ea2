/*
 * Invite screen that shows a full-width poster image with the user's QR code placed over it, plus
 * a share button. onCreate scales the poster to the screen width. It then sizes and positions the
 * QR view from screen dimensions and the status bar height, and loads the QR image from the base
 * URL plus the user's qrcode path. Sharing uses the user snapshot taken in onCreate.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.User;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.ShareUtil;
import com.dorribex.util.URLs;

public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.invite_image)
    ImageView invitrImg;
    @BindView(R.id.erweima_image)
    ImageView erweima_image;
    @BindView(R.id.bt_share)
    Button btShare;
    /**
     * The current user as captured when the screen was created. Later changes to the logged-in
     * user are not seen by share.
     */
    User user25;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        tvTopTittle.setText("邀请好友");
        user25 = MyApplication.getInstance().getCurrentUser();

        int width = MyApplication.getInstance().getScreenWidth();
        // Keeps a 720:1130 aspect ratio. A 1080 px wide screen gives 1080 * 1130 / 720 = 1695 px.
        int height = width * 1130 / 720;
        ViewGroup.LayoutParams layoutParams1 = invitrImg.getLayoutParams();
        layoutParams1.height = height;
        layoutParams1.width = width;
        invitrImg.setLayoutParams(layoutParams1);

        // QR side is half the width minus 40 px. For 1080 px this is 500.
        int erweima_width = (width / 2) - 40;

        ViewGroup.LayoutParams layoutParams2 = erweima_image.getLayoutParams();
        layoutParams2.height = erweima_width;
        layoutParams2.width = erweima_width;
        erweima_image.setLayoutParams(layoutParams2);

        // Centers the QR view horizontally: 540 - 250 = 290 for a 1080 px screen.
        erweima_image.setX(width / 2 - erweima_width / 2);

        // Worked with integer division, for width 1080, screen height 1920 and status bar 63: 1920
        // - 63 - 500 - 375 - 345 + 250 = 887 px from the top.
        erweima_image.setY(MyApplication.getInstance().getScreenHeight() - getStatusBarHeight() - erweima_width - 250 * layoutParams1.width / 720 - 460 * layoutParams1.width / 720 / 2 + erweima_width / 2);


        ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getBaseUrl() + MyApplication.getInstance().getCurrentUser().getQrcode()
                , erweima_image, R.drawable.loading_img, R.drawable.loading_img);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means the
        // dimension was not found, and the method then returns 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * 分享
     */
    private void share() {
        ShareUtil.showShare(InviteFriendsActivity.this, user25.getTitle(), user25.getShare_ico(), user25.getShare_url(), user25.getShare_content());
    }

    @OnClick(R.id.bt_share)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_share:
                share();
                break;
        }
    }
}
