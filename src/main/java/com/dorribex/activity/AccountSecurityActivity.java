/*
 * Account security screen with two rows, one opening the password change flow and one the phone
 * change flow, and either row sends a user who is not logged in to LoginActivity instead.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorribex.MyApplication;
import com.dorribex.R;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        tvTopTittle.setText("账户安全");
    }

    @OnClick({R.id.change_phone, R.id.change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_password:
                // The login check runs at click time, so each tap picks its target from the
                // current session.
                startActivity(MyApplication.getInstance().isLoggedIn() ? new Intent(this, ChangePassWordDetailActivity.class) : new Intent(this, LoginActivity.class));
                break;
            case R.id.change_phone:
                startActivity(MyApplication.getInstance().isLoggedIn() ? new Intent(this, ChangePhoneSetp1Activity.class) : new Intent(this, LoginActivity.class));
                break;
        }
    }
}
