/*
 * Loads one order's detail when the screen opens and fills the order number and payment-info list
 * from it. The user then picks a reason and types a description before the after-sales request is
 * posted. Both network calls go through HttpMethods.postJsonV2 with a ProgressSubscriber, which
 * hands the parsed reply to one of two listeners built in onCreate; the listeners are created
 * before the first request that needs them. The reason dialog is built on first use and kept for
 * later openings. A successful request broadcasts an order state change and returns RESULT_OK
 * before the screen finishes.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.RefundPayInfoListAdapter;
import com.dorribex.dialog.RefundReasonListDialog;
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
import com.telrodex.widget.MyListView;

import java.util.Arrays;
import java.util.List;

/**
 * 申请售后 for the order passed as "orderId": shows what was paid, takes a reason from
 * RefundReasonListDialog and a description, and sends the request.
 */
public class RefundActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.refund_order_sn)
    TextView refundOrderSn;
    @BindView(R.id.refund_pay_info_listview)
    MyListView refundPayInfoListview;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_content)
    EditText refundContent;

    /**
     * Taken from the "orderId" extra and sent as order_id in both requests.
     */
    String orderId;
    RefundPayInfoListAdapter adapter;
    RefundReasonListDialog reasonDialog;
    /**
     * Fixed list read from the refund_reasons string array. The dialog shows it, and a picked
     * position indexes back into it.
     */
    List<String> reasons;
    SubscriberOnNextListener orderListener;
    SubscriberOnNextListener refundListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        tvTopTittle.setText("申请售后");
        orderId = getIntent().getStringExtra("orderId");
        reasons = Arrays.asList(getResources().getStringArray(R.array.refund_reasons));
        adapter = new RefundPayInfoListAdapter(this);
        refundPayInfoListview.setAdapter(adapter);
        // Handles the order-detail reply by showing the order number and giving the pay_info list
        // to the adapter.
        orderListener = new SubscriberOnNextListener<Order>() {
            @Override
            public void onNext(Order order) {
                refundOrderSn.setText("订单编号:" + order.getOrder_sn());
                adapter.setData(order.getPay_info());
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        // On success, shows the server message, broadcasts "order_statechange", sets RESULT_OK for
        // the caller and closes this screen through AppManager.
        refundListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                sendBroadcast(new Intent("order_statechange"));
                setResult(RESULT_OK);
                AppManager.getAppManager().finishActivity(RefundActivity.this);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", orderId);
        // The anonymous TypeToken subclass carries the full generic type HttpResult<Order>, which
        // a plain class literal cannot express, so the reply can be parsed into it.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(orderListener, this, new TypeToken<HttpResult<Order>>() {
        }.getType()), URLs.orderDetailApi, builder);
    }

    @OnClick({R.id.refund_reason, R.id.refund_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_reason:
                showReasonDialog();
                break;
            case R.id.refund_submit:
                // In this class the reason text is only set by a pick in the dialog, so empty text
                // means no reason was chosen, and submission stops with a toast.
                if (StringUtils.isEmpty(refundReason.getText().toString())) {
                    showToast("请选择售后原因");
                    return;
                }
                JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                builder.putObject("order_id", orderId);
                builder.putObject("reason", refundReason.getText().toString());
                // The description is optional and trimmed; an empty string is sent when nothing
                // was typed.
                builder.putObject("content", refundContent.getText().toString().trim());
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(refundListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.refundApi, builder);
                break;
        }
    }

    /**
     * Builds the bottom-anchored dialog on the first call and reuses it after that. The reasons
     * and both listeners are set again on every call, after show().
     */
    private void showReasonDialog() {
        if (reasonDialog == null) {
            reasonDialog = new RefundReasonListDialog(this, R.style.popup_dialog_style);
            Window window = reasonDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            reasonDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        reasonDialog.show();
        reasonDialog.setReasons(reasons);
        reasonDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same reasons list that was given to the dialog, so the
                // label shown is exactly what gets submitted.
                refundReason.setText(reasons.get(position));
                reasonDialog.dismiss();
            }
        });
    }
}
