/*
 * Invites friends using the logged-in user's invite code. It can share an invite link built from
 * the user's share fields, or open the face-to-face QR code screen or the poster screen.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.User;
import com.dorribex.util.ShareUtil;

/**
 * 增加乐粉：用邀请码、邀请链接、二维码或专属海报邀请好友成为乐粉
 */
public class AddHappyFansActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    /**
     * Kept from onCreate so onClick reads the share fields of the same user whose code is shown.
     */
    User inviter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_happyfans);
        tvTopTittle.setText("增加乐粉");
        // The user comes from MyApplication, which reads it from the stored user file when it is
        // not already in memory.
        inviter = MyApplication.getInstance().getCurrentUser();
        tvInviteCode.setText(inviter.getInvite_code());
    }

    @Override
    @OnClick({R.id.add_fans_link, R.id.add_fans_qrcode, R.id.add_fans_poster})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_fans_link://分享邀请链接
                // Passes title, icon, address and text, in that order, from the stored user's
                // share fields.
                ShareUtil.showShare(this, inviter.getTitle(), inviter.getShare_ico(), inviter.getShare_url(), inviter.getShare_content());
                break;
            case R.id.add_fans_qrcode://面对面扫码
                // The QR code and poster cases only start other screens; no data is passed in the
                // intent.
                startActivity(new Intent(this, NewInviteFriendsActivity.class));
                break;
            case R.id.add_fans_poster://分享专属海报
                startActivity(new Intent(this, PostersInvitationActivity.class));
                break;
        }
    }
}
