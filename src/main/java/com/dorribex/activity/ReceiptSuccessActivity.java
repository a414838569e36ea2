/*
 * When the received order has a positive LeDou amount, the screen shows that amount and opens the
 * claim dialog at once. Claiming posts the order id to the LeDou endpoint and, on success, hides
 * the amount and broadcasts "order_statechange". The "order" extra is required, since onCreate
 * reads it straight away. One listener built in onCreate serves every claim request, and one
 * dialog instance is reused for every opening.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.dialog.ReceiveLeDouDialog;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.Order;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

/**
 * Shown after 确认收货 for the order passed as "order": offers the order's LeDou (ReceiveLeDouDialog),
 * the review and the order detail.
 */
public class ReceiptSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.receipt_success_ledou)
    TextView receiptSuccessLedou;

    Order order;
    /**
     * Created on the first showLedouDialog call and reused after that; a claim request can only
     * start from its button.
     */
    ReceiveLeDouDialog ledouDialog;
    /**
     * Raw type; the type token passed with each request is what makes onNext receive MessageData.
     */
    SubscriberOnNextListener ledouListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_success);
        tvTopTittle.setText("交易成功");
        order = (Order) getIntent().getSerializableExtra("order");
        ledouListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                // After a successful claim the amount text is hidden, so the dialog cannot be
                // reopened from it; the broadcast is for receivers of that action.
                ledouDialog.dismiss();
                receiptSuccessLedou.setVisibility(View.GONE);
                sendBroadcast(new Intent("order_statechange"));
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        // The goods of the order give LeDou once received; the dialog offers to claim them now.
        if (!StringUtils.isEmpty(order.getLedou_sum()) && Double.parseDouble(order.getLedou_sum()) > 0) {
            receiptSuccessLedou.setText("本单可领取" + order.getLedou_sum() + "个乐豆");
            receiptSuccessLedou.setVisibility(View.VISIBLE);
            showLedouDialog();
        } else {
            receiptSuccessLedou.setVisibility(View.GONE);
        }
    }

    void showLedouDialog() {
        if (ledouDialog == null) {
            ledouDialog = new ReceiveLeDouDialog(this, R.style.popup_dialog_style);
        }
        // show comes before showLedou, and the click listener is set again on every call,
        // replacing the previous one.
        ledouDialog.show();
        ledouDialog.showLedou(order.getLedou_sum(), order.getLebi_value());
        ledouDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the claim button sends a request; any other click the dialog reports closes
                // it.
                if (v.getId() == R.id.bt_get_ledou) {
                    JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                    builder.putObject("order_id", order.getOrder_id());
                    // The answer goes to ledouListener, whose success path dismisses the dialog.
                    HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(ledouListener, ReceiptSuccessActivity.this, new TypeToken<HttpResult<MessageData>>() {
                    }.getType()), URLs.getLeDouApi, builder);
                } else {
                    ledouDialog.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.receipt_success_ledou, R.id.receipt_success_order, R.id.receipt_success_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receipt_success_ledou:
                showLedouDialog();
                break;
            case R.id.receipt_success_order:
                // Detail and review both replace this screen through AppManager; the review gets
                // the whole order, the detail only its id.
                Intent detail = new Intent(this, OrderDetailActivity.class);
                detail.putExtra("orderId", order.getOrder_id());
                startActivity(detail);
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.receipt_success_evaluate:
                Intent evaluate = new Intent(this, EvaluateActivity.class);
                evaluate.putExtra("order", order);
                startActivity(evaluate);
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }
}
