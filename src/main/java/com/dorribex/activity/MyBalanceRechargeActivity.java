/*
 * Sets up a screen with an amount field, three checkboxes and a bank card row. It inflates the
 * layout, binds the views with ButterKnife, sets the title and wires the row and the checkboxes.
 * Tapping the row opens MyBankCardListActivity, and each checkbox only shows a toast when it is
 * checked or unchecked.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class MyBalanceRechargeActivity extends BaseActivity {

    /**
     * Fields are package-private and non-final because the generated binding class assigns them
     * directly.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.mybalance_recharge_editmoney)
    ClearEditText mybalanceRechargeEditmoney;
    @BindView(R.id.remember_weixin)
    CheckBox rememberWeixin;
    @BindView(R.id.remember_zhifubao)
    CheckBox rememberZhifubao;
    @BindView(R.id.remember_bankcard)
    CheckBox rememberBankcard;
    @BindView(R.id.mybalance_bankcard_name)
    TextView mybalanceBankcardName;
    @BindView(R.id.mybalance_bankcard_last)
    TextView mybalanceBankcardLast;
    @BindView(R.id.mybalance_bankcard_num)
    TextView mybalanceBankcardNum;
    @BindView(R.id.mybalance_bankcard_type)
    TextView mybalanceBankcardType;
    @BindView(R.id.mybalance_bankcard_select)
    RelativeLayout mybalanceBankcardSelect;
    @BindView(R.id.mybalance_recharge_ok)
    Button mybalanceRechargeOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybalance_recharge);
        // ButterKnife.bind must follow setContentView, because the binding looks up the ids in the
        // inflated content and throws if any is missing.
        ButterKnife.bind(this);
        tvTopTittle.setText("余额充值");

        mybalanceBankcardSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses startActivity rather than startActivityForResult, so the result the
                // card list sets when it finishes is not delivered back to this screen.
                Intent intent = new Intent(MyBalanceRechargeActivity.this, MyBankCardListActivity.class);
                startActivity(intent);
            }
        });

        // The three checkboxes have independent listeners, so checking one does not uncheck the
        // others; b is the new checked state.
        rememberWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showToast("点击微信");
                } else {
                    showToast("取消微信");
                }
            }
        });
        rememberZhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showToast("点击支付宝");
                } else {
                    showToast("取消支付宝");
                }
            }
        });

        rememberBankcard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showToast("点击银行卡");
                } else {
                    showToast("取消银行卡");
                }
            }
        });
    }


}
