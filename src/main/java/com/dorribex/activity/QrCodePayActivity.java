/*
 * Shows the payment QR code for the order named by the "orderId" extra and polls the server until
 * the order is paid or has timed out. loadQrCode posts the order id; payListener fills in the
 * code, product and share data while the order is unpaid and schedules the next poll 3 seconds
 * after each response or failure. A timed-out order shows the error layout and polling stops. A
 * paid order opens the success screen with the amount and closes this screen and
 * CheckPayTypeActivity. onDestroy sets destroyed and removes the pending run, so a late response
 * cannot restart polling.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.DaiFuQrcodeInfoBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.ShareUtil;
import com.dorribex.util.URLs;
import com.telrodex.common.AppManager;

/**
 * 说明：二维码支付界面
 */

public class QrCodePayActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;      //顶部标题
    @BindView(R.id.iv_qrcode_image)
    ImageView ivQrcodeImage;      //二维码
    @BindView(R.id.tv_product_name)
    TextView tvProductName;     //商品名称
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;     //商品金额
    @BindView(R.id.tv_share_qrcode)
    TextView tvShareQrcode;      //分享二维码
    @BindView(R.id.tv_save_qrcode)
    TextView tvSaveQrcode;        //保存二维码
    @BindView(R.id.tv_tishi)
    TextView tvTiShi;   //提示信息
    @BindView(R.id.error_image)
    ImageView errorImage;      // 错误图片
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;    //错误提示
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;     //错误布局

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    String orderId = "";    //订单号
    /**
     * A path relative to the home URL; the display and download code adds URLs.getHomeUrl() in
     * front of it.
     */
    String qrcodeUrl = "";   //二维码链接
    /**
     * The share fields stay empty until the first unpaid, not-timed-out response fills them.
     */
    String shareUrl = "";   //分享URL
    String shareTitle = "";  //分享标题
    String shareThumb = "";  //分享缩略图
    String shareDesc = "";   //分享内容
    String allMoney = "";   //付款金额

    int retryLimit = 3;
    private Handler handler = new Handler();
    /**
     * Set in onDestroy and checked before each new schedule, so a response that arrives after
     * destruction does not start another poll.
     */
    private boolean destroyed = false;
    private SubscriberOnNextListener payListener;     //请求购买信息接口监听

    /**
     * Counts polls; it is used only in the log line.
     */
    int refreshCount = 0;
    //轮询刷新订单
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshCount++;
            Log.e("--------------------", refreshCount + "");
            // Polls without a progress display. The next poll is scheduled only from the listener,
            // so one request is in flight at a time.
            loadQrCode(false);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_pay);
        ButterKnife.bind(this);
        tvTopTittle.setText("二维码支付");
        orderId = getIntent().getStringExtra("orderId");  //获取订单号
        payListener = new SubscriberOnNextListener<DaiFuQrcodeInfoBean.DataBean>() {
            @Override
            public void onNext(DaiFuQrcodeInfoBean.DataBean bean) {
                // Stored before the status check so the paid branch can pass the amount to the
                // success screen.
                allMoney = bean.getAll_money();
                // Status values other than "0" or "1" change nothing and schedule no poll, which
                // ends the loop.
                if (bean.getIs_seccuss().equals("0")) {     //当前订单没支付
                    if (bean.getIs_timeout().equals("0")) {  //当前订单没支付，但还未超时
                        errorLayout.setVisibility(View.GONE);
                        qrcodeUrl = bean.getQrcode();  //二维码链接
                        shareUrl = bean.getShare().getUrl(); //分享URL
                        shareTitle = bean.getShare().getTitle();
                        shareThumb = bean.getShare().getThumb();
                        shareDesc = bean.getShare().getDesc();
                        tvProductName.setText(bean.getGoods_name());
                        tvProductPrice.setText("￥" + bean.getAll_money());  //显示付款金额
                        tvTiShi.setText(bean.getExtra_info());
                        // The image is loaded only for a non-empty path, with a placeholder shown
                        // while loading and on error.
                        if (qrcodeUrl != null && !qrcodeUrl.equals("")) {
                            ImageLodingUtil.fromContext(QrCodePayActivity.this).loadImageWithThumbnail(URLs.getHomeUrl() + qrcodeUrl, ivQrcodeImage, R.drawable.default_moren, R.drawable.default_moren);

                        }
                        // Each unpaid response schedules the next poll 3000 ms later. For example,
                        // responses at 0 s and 3.2 s lead to polls at about 3 s and 6.2 s.
                        if (!destroyed) {
                            handler.postDelayed(refreshRunnable, 3000);  // 启动定时器
                        }

                    } else if (bean.getIs_timeout().equals("1")) {  //当前订单未支付，而且已经超时
                        // No new poll is scheduled here, so polling ends once the order has timed
                        // out.
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                } else if (bean.getIs_seccuss().equals("1")) {   //当前订单已支付
                    // Opens the success screen with the amount in the "price" extra, then closes
                    // this screen and any CheckPayTypeActivity through AppManager.
                    Intent intent = new Intent();
                    intent.setClass(QrCodePayActivity.this, QrCodePaySuccessActivity.class);
                    intent.putExtra("price", allMoney);
                    startActivity(intent);
                    AppManager.getInstance().finishActivity(QrCodePayActivity.this);
                    AppManager.getInstance().finishActivityByClass(CheckPayTypeActivity.class);
                }

            }

            @Override
            public void onFailure(String error) {
                if (!destroyed) {
                    // Failed requests are retried every 3 seconds for as long as the screen
                    // exists.
                    handler.postDelayed(refreshRunnable, 3000);
                }
            }
        };
        // The first request shows progress; later polls pass false.
        loadQrCode(true);
    }


    private void loadQrCode(boolean isLoading) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", orderId);
        // The TypeToken tells the parser to unwrap the response into the DataBean that payListener
        // receives.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(payListener, QrCodePayActivity.this, isLoading, new TypeToken<HttpResult<DaiFuQrcodeInfoBean.DataBean>>() {}.getType()), URLs.daiFuApi, builder);
    }


    @Override
    @OnClick({R.id.tv_share_qrcode, R.id.tv_save_qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_qrcode:      //分享二维码
                shareQrCode();
                break;
            case R.id.tv_save_qrcode:       //保存二维码
                // Downloads the full image URL built from the home URL and the last received path.
                ImageLodingUtil.downloadImage(URLs.getHomeUrl() + qrcodeUrl, QrCodePayActivity.this);
                break;

        }

    }


    /**
     * 分享二维码
     */
    private void shareQrCode() {
        // Shares the link details from the latest successful response.
        ShareUtil.shareLink(this, shareTitle, shareThumb, shareUrl, shareDesc);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the pending run is removed. A request already in flight can still
        // respond, and the flag stops that response from scheduling another poll.
        destroyed = true;
        handler.removeCallbacks(refreshRunnable);
    }
}
