/*
 * Shows a screen that binds its layout and styles the top title as 18sp dark text with a fixed
 * label; it has no other behaviour.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;

public class ForgetMobilePhoneNumActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_mobilephone_num);
        // Must come after setContentView so ButterKnife can find tvTopTittle in the inflated
        // layout before it is styled below.
        ButterKnife.bind(this);
        tvTopTittle.setTextColor(getResources().getColor(R.color.co_333333));
        tvTopTittle.setTextSize(18f);
        tvTopTittle.setText("原手机号无法使用");
    }
}
