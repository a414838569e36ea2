/*
 * Shows shipment tracking for one order. onCreate builds the reply listener and wires the dial
 * action, then posts the orderId extra to the logistics API, and the reply fills the header and
 * the trace list. The header layout becomes visible only when a reply arrives, and the call row
 * only when that reply has a carrier phone number.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.LogisticsTraceAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.LogisticsInfo;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;

/**
 * 物流详情: the carrier, waybill number and shipment trace of the order passed as "orderId", newest
 * step first; tapping the carrier's phone opens the dialer.
 */
public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.logistics_detail_name)
    TextView logisticsDetailName;
    @BindView(R.id.logistics_detail_order_code)
    TextView logisticsDetailOrderCode;
    @BindView(R.id.wuliu_top_layout)
    LinearLayout wuliuTopLayout;
    @BindView(R.id.logistics_detail_listview)
    RecyclerView logisticsDetailListview;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_trace_name)
    TextView tvTraceName;
    @BindView(R.id.tv_trace_bianhao)
    TextView tvTraceBianhao;
    @BindView(R.id.call_phone_layout)
    LinearLayout callPhoneLayout;

    SubscriberOnNextListener logisticsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        tvTopTittle.setText("物流详情");
        // The RecyclerView needs a layout manager before onNext gives it an adapter.
        logisticsDetailListview.setLayoutManager(new LinearLayoutManager(this));
        // Built before the request at the end of onCreate, which hands it to ProgressSubscriber.
        logisticsListener = new SubscriberOnNextListener<LogisticsInfo>() {
            @Override
            public void onNext(LogisticsInfo info) {
                wuliuTopLayout.setVisibility(View.VISIBLE);
                logisticsDetailName.setText(info.getShipping_name());
                logisticsDetailOrderCode.setText(info.getInvoice_no());
                // An empty phone hides the call row, so its dial listener cannot be tapped with no
                // number to show.
                if (StringUtils.isEmpty(info.getShipping_tel())) {
                    callPhoneLayout.setVisibility(View.GONE);
                } else {
                    tvCallPhone.setText(info.getShipping_tel());
                    callPhoneLayout.setVisibility(View.VISIBLE);
                }
                // Each reply gets a new adapter holding that reply's trace list.
                logisticsDetailListview.setAdapter(new LogisticsTraceAdapter(LogisticsDetailActivity.this, info.getTraces()));
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        callPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number back from tvCallPhone, so it dials what the row shows;
                // ACTION_DIAL only opens the dialer, and the user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvCallPhone.getText())));
            }
        });
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // A missing orderId extra puts null into order_id.
        builder.putObject("order_id", getIntent().getStringExtra("orderId"));
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(logisticsListener, this, new TypeToken<HttpResult<LogisticsInfo>>() {
        }.getType()), URLs.logisticsApi, builder);
    }
}
