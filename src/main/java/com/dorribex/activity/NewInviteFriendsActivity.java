/*
 * Shows the signed-in user's invite code and QR image. It offers two actions: share the invite
 * using the user's title, icon, link and text, or open PostersInvitationActivity.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.User;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.ShareUtil;
import com.dorribex.util.URLs;

/**
 * 邀请好友：我的二维码和邀请码，分享邀请链接或专属海报
 */
public class NewInviteFriendsActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.erweima_image)
    ImageView erweimaImage;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    User inviter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invite);
        tvTopTittle.setText("邀请好友");
        // Read once here and reused by onClick, so later changes to the current user are not seen
        // on this screen. A null user would fail on the next line.
        inviter = MyApplication.getInstance().getCurrentUser();
        tvInviteCode.setText("我的邀请码：" + inviter.getInvite_code());
        // The QR path is appended to the base URL, and the same loading drawable is passed for
        // both drawable arguments.
        ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getBaseUrl() + inviter.getQrcode(),
                erweimaImage, R.drawable.loading_img, R.drawable.loading_img);
    }

    @Override
    @OnClick({R.id.bt_share, R.id.bt_poster})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_share:
                ShareUtil.showShare(this, inviter.getTitle(), inviter.getShare_ico(), inviter.getShare_url(), inviter.getShare_content());
                break;
            case R.id.bt_poster:
                startActivity(new Intent(this, PostersInvitationActivity.class));
                break;
        }
    }
}
