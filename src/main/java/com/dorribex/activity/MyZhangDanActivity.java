/*
 * Loads the bill list page by page from URLs.ALL_BILL_LIST into a ListView, or shows an empty view
 * when there is nothing to list. The refresh and load-more listeners set the shared refreshing
 * flag and then call loadBills. The single billsListener reads that flag when the reply arrives
 * and decides whether to replace or append rows and how to move page. The success path, the
 * failure path and the no-network path all stop both the refresh and the load-more animations.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyZhangDanAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyBill;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 账单: every change of the user's balance, LeDou, LeBi and exchange points, newest first, with
 * pull-to-refresh and load-more paging.
 */
public class MyZhangDanActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    MyZhangDanAdapter adapter;
    /**
     * The next page for load-more; a refresh asks for page 1.
     */
    int page = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. It is read when the
     * request is built and again when the reply arrives.
     */
    boolean refreshing = true;
    SubscriberOnNextListener billsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhangdan);
        tvTopTittle.setText("账单");
        adapter = new MyZhangDanAdapter(this);
        listview.setAdapter(adapter);
        billsListener = new SubscriberOnNextListener<List<MyBill>>() {
            @Override
            public void onNext(List<MyBill> bills) {
                // Example: a refresh returns 10 bills, so page is reset to 1, the rows are
                // replaced and page becomes 2. A load-more then asks for page 2 and appends. If it
                // returns 0 bills, page stays 2 and the "all loaded" toast shows.
                if (refreshing) {
                    page = 1;
                    adapter.setData(bills);
                } else {
                    adapter.addData(bills);
                }
                if (bills.size() > 0) {
                    page++;
                } else if (!refreshing) {
                    showToast("数据加载完毕");
                }
                // Decided from the adapter's total row count, so an empty load-more page after
                // earlier data keeps the list visible.
                showEmpty(adapter.getCount() == 0, R.drawable.no_data_bill, "您还没有相关的记录哦~");
                smartRefreshlayout.finishRefresh();
                smartRefreshlayout.finishLoadmore();
            }

            @Override
            public void onFailure(String message) {
                // On failure page and rows stay unchanged, so the next load-more asks for the same
                // page again.
                showToast(message);
                smartRefreshlayout.finishRefresh();
                smartRefreshlayout.finishLoadmore();
            }
        };
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshing = true;
                // Gestures pass false, so no progress dialog is shown; only the first load in
                // onCreate passes true.
                loadBills(false);
            }
        });
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshing = false;
                loadBills(false);
            }
        });
        loadBills(true);
    }

    void loadBills(boolean showDialog) {
        // Offline, no request is made. The no-network image and notice are set but only become
        // visible when the list has no rows.
        if (!Util.isNetworkAvailable(this)) {
            showToast("暂无网络，请稍候再试");
            showEmpty(adapter.getCount() == 0, R.drawable.no_data_intent, getString(R.string.no_intent));
            smartRefreshlayout.finishRefresh();
            smartRefreshlayout.finishLoadmore();
            return;
        }
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        // A refresh always asks for page 1 whatever page holds; the reply handler then resets page
        // to match.
        builder.putInt("pages", refreshing ? 1 : page);
        builder.putInt("type", 0);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(billsListener, this, showDialog, new TypeToken<HttpResult<List<MyBill>>>() {
        }.getType()), URLs.ALL_BILL_LIST, builder);
    }

    /**
     * Sets the image and notice even when empty is false, and keeps exactly one of the empty view
     * and the list visible.
     */
    void showEmpty(boolean empty, int image, String notice) {
        errorImage.setImageResource(image);
        errorTvNotice.setText(notice);
        errorLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        listview.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
