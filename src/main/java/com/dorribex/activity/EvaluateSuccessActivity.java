/*
 * Confirms a submitted review and lists other orders still waiting for one, each with a button to
 * review it. onCreate sets up the toolbar and the adapter, then loads up to 20 orders from the
 * comment-list endpoint when the network is connected. The same block of views is hidden when the
 * list is empty, when the request fails, or when there is no network. Any path away from this
 * screen finishes it, whether "完成", the link to MyEvaluateActivity, or picking another order to
 * review in EvaluateActivity.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.OrderEvaluateAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.Order;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.widget.MyListView;

import java.util.List;

public class EvaluateSuccessActivity extends BaseActivity implements OrderEvaluateAdapter.OrderOperating {

    OrderEvaluateAdapter adapter;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.daipingjia_listview)
    MyListView daipingjiaListview;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.l_have_comment)
    LinearLayout lHaveComment;
    @BindView(R.id.ll_pull_up)
    LinearLayout llPullUp;
    /**
     * Built in onCreate before loadOrders is called, so the request always has a listener.
     */
    SubscriberOnNextListener ordersListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_success);
        ButterKnife.bind(this);
        // The back button is hidden, so the top-right text becomes the visible way out of this
        // screen.
        btnBack.setVisibility(View.GONE);
        tvTopRight.setText("完成");
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopTittle.setText("评价成功");
        adapter = new OrderEvaluateAdapter(this);
        daipingjiaListview.setAdapter(adapter);
        adapter.setOperating(this);

        ordersListener = new SubscriberOnNextListener<List<Order>>() {

            @Override
            public void onNext(List<Order> orderList) {
                // A non-empty list fills the adapter and shows the header; an empty one hides the
                // header, the pull-up row, the divider and the list.
                if (orderList.size() > 0) {
                    adapter.setData(orderList);
                    lHaveComment.setVisibility(View.VISIBLE);
                } else {
                    lHaveComment.setVisibility(View.GONE);
                    llPullUp.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    daipingjiaListview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                llPullUp.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                lHaveComment.setVisibility(View.GONE);
                daipingjiaListview.setVisibility(View.GONE);
            }
        };
        // With no network the request is not made at all, and the section is hidden just as on
        // failure.
        if (Util.isNetworkConnected(this)) {
            loadOrders(true);
        }else {
            llPullUp.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            lHaveComment.setVisibility(View.GONE);
            daipingjiaListview.setVisibility(View.GONE);
        }
    }

    void loadOrders(boolean isDismiss) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        // The "number" limit is sent as the string "20", not as an integer.
        jsonBuilder.putObject("number", "20");
        // isDismiss is passed to ProgressSubscriber unchanged; onCreate always passes true.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(ordersListener, this, isDismiss, new TypeToken<HttpResult<List<Order>>>() {
        }.getType()), URLs.getCommentListApi, jsonBuilder);
    }

    @OnClick({R.id.evaluate_success_to_my, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right:
                AppManager.getAppManager().finishActivity(EvaluateSuccessActivity.this);
                break;
            case R.id.evaluate_success_to_my:
                // Opens the user's review list and closes this screen so it is not left on the
                // back stack.
                Intent intent = new Intent(EvaluateSuccessActivity.this, MyEvaluateActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(EvaluateSuccessActivity.this);
                break;
        }
    }

    @Override
    public void onEvaluateClick(int position) {
        Intent intent = new Intent(EvaluateSuccessActivity.this, EvaluateActivity.class);
        // The Order is passed under the "order" key, which is the Serializable extra
        // EvaluateActivity reads in its onCreate.
        intent.putExtra("order", adapter.getItem(position));
        startActivity(intent);
        AppManager.getAppManager().finishActivity(EvaluateSuccessActivity.this);
    }
}
