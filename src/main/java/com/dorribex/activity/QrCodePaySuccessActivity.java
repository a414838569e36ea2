/*
 * Shows the paid amount passed in the "price" extra. The back button, the hardware back key and
 * the confirm button all close the screen through AppManager; confirm first opens
 * MyOrderListActivity with position 2.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorribex.R;
import com.telrodex.common.AppManager;

/**
 * 说明：二维码支付成功界面
 */

public class QrCodePaySuccessActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;        //返回
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;       //顶部标题
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;    //支付金额
    @BindView(R.id.btn_pay_success)
    TextView btnPaySuccess;    //确认按钮
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    /**
     * Replaced in onCreate by the intent extra.
     */
    String price = "";   //付款金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_pay_success);
        ButterKnife.bind(this);
        tvTopTittle.setText("支付成功");
        price = getIntent().getStringExtra("price");   //获取付款金额
        // If the extra is missing, string concatenation shows "null" after the currency sign.
        tvPayPrice.setText("￥" + price);
    }


    @Override
    @OnClick({R.id.btn_back, R.id.btn_pay_success})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.btn_pay_success:
                // Opens the order list with position 2 before this screen closes.
                Intent intent = new Intent(this, MyOrderListActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here; key repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Closes the screen through AppManager and returns true so the default back handling
            // does not also run.
            AppManager.getInstance().finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
