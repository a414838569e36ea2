/*
 * Pay-success screen whose two buttons open the order's detail or go back to the main screen, and
 * which shows a share dialog at once when the share data carries a non-empty link. onCreate reads
 * the order id and copies the four share fields from whichever share bean type arrived; the
 * dialog's confirm then passes them to ShareUtil.shareLink.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.dialog.PaySuccessDialog;
import com.dorribex.entity.Order;
import com.dorribex.entity.OrderCheckOut;
import com.dorribex.util.ShareUtil;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

/**
 * 支付成功: reached after an order needs no further payment or a payment succeeded. It offers the
 * order's detail or the home tab, and, when the order carries share data ("share", an
 * OrderCheckOut.ShareBean for type "sure" or an Order.ShareBean for type "order"), a prompt to
 * share it.
 */
public class PaySuccessActivity extends BaseActivity {

    /**
     * May be null when the extra is absent; it is handed on to the detail screen unchanged.
     */
    String orderId;
    /**
     * These stay null when "share" is absent or of another type, which keeps the dialog from
     * showing.
     */
    String shareTitle, shareDesc, shareUrl, shareThumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ((TextView) findViewById(R.id.tv_top_tittle)).setText("支付成功");
        findViewById(R.id.pay_success_order).setOnClickListener(this);
        findViewById(R.id.pay_success_home).setOnClickListener(this);
        orderId = getIntent().getStringExtra("orderId");
        Object share = getIntent().getSerializableExtra("share");
        if (share instanceof OrderCheckOut.ShareBean) {
            OrderCheckOut.ShareBean bean = (OrderCheckOut.ShareBean) share;
            shareTitle = bean.getTitle();
            shareUrl = bean.getUrl();
            shareThumb = bean.getThumb();
            shareDesc = bean.getDesc();
        } else if (share instanceof Order.ShareBean) {
            Order.ShareBean bean = (Order.ShareBean) share;
            shareTitle = bean.getTitle();
            shareUrl = bean.getUrl();
            shareThumb = bean.getThumb();
            shareDesc = bean.getDesc();
        }
        // Only the url is checked; title, thumb and desc go to the dialog and to ShareUtil as they
        // are.
        if (!StringUtils.isEmpty(shareUrl)) {
            final PaySuccessDialog dialog = new PaySuccessDialog(this, null);
            dialog.setConfirmAction(new PaySuccessDialog.OnConfirmAction() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    ShareUtil.shareLink(PaySuccessActivity.this, shareTitle, shareThumb, shareUrl, shareDesc);
                }
            });
            // The dialog's text comes from the separate "share_desc" extra, while the bean's desc
            // is used only for the shared link.
            dialog.setShareImage(shareThumb)
                    .setShareDesc(getIntent().getStringExtra("share_desc"))
                    .setShareButtonText("立即分享")
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_success_order:
                // Opens the detail with the same order id, then finishes this screen through
                // AppManager.
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.pay_success_home:
                // Broadcasts action "main_seletype" with type "first" for whatever listens for it,
                // then hands MainActivity to AppManager.returnToActivity; this screen is not
                // finished here directly.
                Intent home = new Intent();
                home.setAction("main_seletype");
                home.putExtra("type", "first");
                sendBroadcast(home);
                AppManager.getAppManager().returnToActivity(MainActivity.class);
                break;
        }
    }
}
