/*
 * Checkout screen that pays an existing order with one of two methods chosen in a radio group, or
 * sends the user to a QR-code payment screen. The pay button posts order_sn, order_id and pay_id
 * to the pay API, and the reply carries the data that onNext hands to either MyPayUtil's Alipay
 * call or WxPayUtil. Success arrives on two paths, onAliPayResult for Alipay and the
 * "WX_CALL_BACK" broadcast for WeChat, and both open PaySuccessActivity with the share data read
 * in onCreate. The receiver is registered in onCreate and unregistered in onDestroy, and leaving
 * by back asks for confirmation first.
 */
package com.dorribex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.alipay.MyPayUtil;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.Order;
import com.dorribex.entity.OrderCheckOut;
import com.dorribex.entity.WeiXinPay;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.wxapi.WxPayUtil;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.math.BigDecimal;

/*
*收银台 确认支付 选择支付方式
* */
public class CheckPayTypeActivity extends BaseActivity implements MyPayUtil.IZhifuBaoPay {

    /**
     * Constructed with this activity as its callback, so Alipay results come back through
     * onAliPayResult.
     */
    MyPayUtil payUtil = new MyPayUtil(this);
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.pay_type_1)
    RadioButton payType1;
    @BindView(R.id.pay_type_2)
    RadioButton payType2;
    @BindView(R.id.pay_rg)
    RadioGroup payRg;
    @BindView(R.id.pay_money)
    TextView payMoney;
    String orderId;
    String orderSn;
    String surplusMoney;

    /**
     * pay_id sent to the server: 1 selects the Alipay branch in payListener and 5 the WeChat
     * branch. It stays 1 until the radio group reports a change.
     */
    int payId = 1;
    @BindView(R.id.daifu_layout)
    LinearLayout daifuLayout;
    @BindView(R.id.text_daifu)
    TextView textDaifu;
    @BindView(R.id.text_daifu_detail)
    TextView textDaifuDetail;
    SubscriberOnNextListener payListener;
    /**
     * Both share beans start out empty, so PaySuccessActivity gets a non-null bean even when no
     * share extra was sent.
     */
    OrderCheckOut.ShareBean orderCheckShare = new OrderCheckOut.ShareBean();
    Order.ShareBean orderShare = new Order.ShareBean();
    String shareDesc = "";
    String type = "";
    @BindView(R.id.tv_other_paytype)
    TextView tvOtherPayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pay_type);
        ButterKnife.bind(this);
        tvTopTittle.setText("支付中心");
        orderId = getIntent().getStringExtra("orderId");
        orderSn = getIntent().getStringExtra("orderSn");
        surplusMoney = getIntent().getStringExtra("surplusMoney");
        type = getIntent().getStringExtra("type");
        // type must be present whenever a share extra is sent, and before any payment succeeds,
        // because it is compared with equals here and in both success paths. A type other than
        // "order" or "sure" keeps the empty beans.
        if (getIntent().getSerializableExtra("share") != null && !getIntent().getSerializableExtra("share").equals("")) {
            if (type.equals("order")) {
                orderShare = (Order.ShareBean) getIntent().getSerializableExtra("share");
            } else if (type.equals("sure")) {
                orderCheckShare = (OrderCheckOut.ShareBean) getIntent().getSerializableExtra("share");
            }
            shareDesc = getIntent().getStringExtra("share_desc");
        }
        //大于500元不可以使用
        if (surplusMoney != null && !surplusMoney.equals("")) {
            // Amounts above 500 hide the daifu entry and the other-method note: "500.00" keeps
            // them visible, while "500.01" hides them. With no amount, the visibility set in the
            // layout is kept. surplusMoney must be a decimal string, since BigDecimal throws on
            // anything else.
            if (new BigDecimal(surplusMoney).doubleValue() > 500.00) {
                daifuLayout.setVisibility(View.GONE);
                tvOtherPayType.setVisibility(View.GONE);
            } else {
                daifuLayout.setVisibility(View.VISIBLE);
                tvOtherPayType.setVisibility(View.VISIBLE);
            }
        }
        payMoney.setText("￥" + surplusMoney);
        // The second argument is the length of the first line; see buildTwoLineText.
        payType1.setText(buildTwoLineText("支付宝\n支付宝安全支付", 3));
        payType2.setText(buildTwoLineText("微信\n微信安全支付", 2));
        textDaifu.setText(buildTitleText("好友代付"));
        textDaifuDetail.setText(buildNoteText("支持支付宝和微信二维码付款"));
        payRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.pay_type_1:
                        payId = 1;
                        break;
                    case R.id.pay_type_2:
                        payId = 5;
                        break;
                }
            }
        });
        IntentFilter filter = new IntentFilter("WX_CALL_BACK");
        // Pairs with unregisterReceiver in onDestroy; WeChat results come in through this
        // broadcast rather than through a callback.
        registerReceiver(payResultReceiver, filter);

        payListener = new SubscriberOnNextListener<WeiXinPay>() {
            @Override
            public void onNext(WeiXinPay o) {
                // payId is read when the reply arrives, not when the request was sent. For Alipay,
                // the order number, balance and notify URL all come from the reply. For WeChat,
                // the call is skipped unless the reply has payinfo with a non-empty appid.
                if (payId == 1) {
                    payUtil.aliPay(CheckPayTypeActivity.this, "示例购物平台", "pay", o.getOrder_sn(), o.getBalance(), o.getNotify_url());
                } else if (payId == 5) {
                    if (o.getPayinfo() != null && !StringUtils.isEmpty(o.getPayinfo().getAppid())) {
                        WxPayUtil.pay(CheckPayTypeActivity.this, o);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        };


    }


    @OnClick({R.id.tv_pay, R.id.daifu_layout})
    @Override
    public void onClick(View v) {
        // The whole handler runs only when Util.isNotFastClick() returns true, so both buttons
        // share that guard.
        if (Util.isNotFastClick()) {
            switch (v.getId()) {
                case R.id.tv_pay:
                    if (payId == -1) {
                        showToast("请选择支付方式");
                    } else {
                        requestPay();
                    }
                    break;
                case R.id.daifu_layout:
                    Intent intent = new Intent();
                    // Only orderId is passed on; the QR payment screen gets neither the amount nor
                    // the share data.
                    intent.setClass(this, QrCodePayActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * A relative size of 1 leaves the text at its normal size, whereas buildNoteText shrinks it to
     * 0.9.
     */
    public SpannableStringBuilder buildTitleText(String titleContent) {
        SpannableStringBuilder builder = new SpannableStringBuilder(titleContent);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1f);
        builder.setSpan(sizeSpan1, 0, titleContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public SpannableStringBuilder buildNoteText(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.9f);
        builder.setSpan(sizeSpan1, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * index is the length of the first line, so the character at index is the newline and gets no
     * span. For example, "微信\n微信安全支付" with index 2 colours characters 0–1 dark at full size and
     * characters 3 to the end grey at 0.9 size; for "支付宝" the index is 3.
     */
    public SpannableStringBuilder buildTwoLineText(String text, int index) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan color1 = new ForegroundColorSpan(getResources().getColor(R.color.co_333333));
        builder.setSpan(color1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan color2 = new ForegroundColorSpan(getResources().getColor(R.color.co_999999));
        builder.setSpan(color2, index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1f);
        builder.setSpan(sizeSpan1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.9f);
        builder.setSpan(sizeSpan2, index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The reply type is HttpResult<WeiXinPay> for both methods, and payListener decides from payId
     * what to do with it.
     */
    void requestPay() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_sn", orderSn);
        builder.putObject("order_id", orderId);
        builder.putInt("pay_id", payId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(payListener, this, new TypeToken<HttpResult<WeiXinPay>>() {
        }.getType()), URLs.doPayApi, builder);
    }

    /**
     * Top-bar back goes through the same confirmation dialog as the hardware back key.
     */
    @Override
    public void actionBack(View v) {
        showExitDialog();
    }

    @Override
    public void onAliPayResult(boolean is_success) {
        if (is_success) {
            // On success the flag is written even when orderId is empty, but navigation happens
            // only when there is an orderId. A failed result leaves the user on this screen.
            SharedPreferencesUtils.put(this, "shopping_cart_is_refresh", false);
            if (!StringUtils.isEmpty(orderId)) {
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("orderId", orderId);
                if (type.equals("order")) {
                    intent.putExtra("share", orderShare);
                } else if (type.equals("sure")) {
                    intent.putExtra("share", orderCheckShare);
                }
                intent.putExtra("type", type);
                intent.putExtra("share_desc", shareDesc);
                startActivity(intent);
                // Finishing this screen after starting the next one keeps back from returning to
                // the checkout.
                AppManager.getInstance().finishActivity(CheckPayTypeActivity.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册广播
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // Only that case, recognised by its message text, is swallowed; any other
            // IllegalArgumentException is rethrown.
            this.unregisterReceiver(this.payResultReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }

    }

    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "type" counts as 0, and only 0 leads to the success screen; any other
            // value is ignored and the user stays here.
            int wxPayType = intent.getIntExtra("type", 0);
            if (wxPayType == 0) {
                Intent intent1 = new Intent(CheckPayTypeActivity.this, PaySuccessActivity.class);
                intent1.putExtra("orderId", orderId);
                if (type.equals("order")) {
                    intent1.putExtra("share", orderShare);
                } else if (type.equals("sure")) {
                    intent1.putExtra("share", orderCheckShare);
                }
                intent1.putExtra("type", type);
                intent1.putExtra("share_desc", shareDesc);
                startActivity(intent1);
                AppManager.getInstance().finishActivity(CheckPayTypeActivity.this);
            }
        }
    };


    /**
     * "确定离开" opens the order detail for orderId and finishes this screen. The "继续支付" listener is
     * empty, so the activity stays open.
     */
    void showExitDialog() {
        new AlertDialog(this).builder().setTitle("确定离开收银台?").setMsg("请在下单后24小时内完成支付，超时未支付订单将自动取消哦~")
                .setNegativeButton("确定离开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CheckPayTypeActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        AppManager.getInstance().finishActivity(CheckPayTypeActivity.this);

                    }
                }).setPositiveButton("继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is intercepted and consumed; repeats from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
