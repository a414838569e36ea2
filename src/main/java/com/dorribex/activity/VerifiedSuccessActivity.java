/*
 * Shows the signed-in user's real name and ID number, read from the current user kept by
 * MyApplication, under a fixed title. Nothing on the screen is editable.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.User;

public class VerifiedSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_code)
    TextView userCode;

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_success);
        ButterKnife.bind(this);
        tvTopTittle.setText("实名信息");

        // Values come from the locally held user, so the screen makes no network request.
        user= MyApplication.getInstance().getCurrentUser();
        userName.setText(user.getReal_name());
        userCode.setText(user.getId_card());

    }
}
