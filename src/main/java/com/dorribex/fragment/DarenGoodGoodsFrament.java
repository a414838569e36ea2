/*
 * Shows a pull-to-refresh list of DaRenGoods, loaded page by page with a JSON POST. An error panel
 * takes the list's place when there is no network, no data or a failed first load. initView wires
 * the listeners and the result callback, then starts the first load; every load goes through
 * loadData, whose subscriber feeds onNextListener. The callbacks and listeners share page and
 * refreshing, and report each outcome to handler as a message code from 0 to 4, which updates the
 * panels and ends the refresh and load-more animations. Tapping a row opens the detail screen for
 * that item's id.
 */
package com.dorribex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.DaRenGoodsDetailActivity;
import com.dorribex.adapter.DaRenGoodsListAdapter;
import com.dorribex.entity.DaRenGoods;
import com.dorribex.entity.HttpResult;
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

import rx.Subscriber;

public class DarenGoodGoodsFrament extends BaseFragment {

    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.order_listview)
    ListView orderListview;

    /**
     * Holds only the latest request's subscriber, replaced on each loadData call, so onDestroyView
     * can unsubscribe it.
     */
    private Subscriber<String> subscriber;
    private SubscriberOnNextListener onNextListener;
    /**
     * Next page number to request on load-more; after a page with items it is one past the last
     * page shown.
     */
    int page = 1;
    /**
     * True when the next result should replace the list rather than be appended; it also makes
     * loadData ask for page 1.
     */
    boolean refreshing = true;
    DaRenGoodsListAdapter adapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.frament_darengoodgoods);
        // The retry text in the error panel restarts from page 1 as a fresh refresh, passing true
        // as the cancel argument, as the first load does.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNetworkConnected(getContext())) {
                    page = 1;
                    refreshing = true;
                    loadData(true);
                } else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // Pull-to-refresh leaves page as it is; loadData still asks for page 1 because refreshing
        // is true, and onNext then resets page.
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(getContext())) {
                    refreshing = true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (Util.isNetworkConnected(getContext())) {
                    refreshing = false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter = new DaRenGoodsListAdapter(getContext());
        orderListview.setAdapter(adapter);
        // Must be assigned before loadData runs, since each new subscriber is built around this
        // listener.
        onNextListener = new SubscriberOnNextListener<List<DaRenGoods>>() {
            @Override
            public void onNext(List<DaRenGoods> daRenGoods) {
                if (refreshing) {
                    page = 1;
                    adapter.setData(daRenGoods);
                } else {
                    adapter.addData(daRenGoods);
                }

                // Worked case: a refresh with 10 items sets page to 1 and then 2, so the next
                // load-more asks for page 2. An empty refresh leaves page at 1 and shows the empty
                // panel through code 3. An empty later page sends code 1 and keeps the list.
                if (daRenGoods.size() > 0) {
                    page++;
                    errorLayout.setVisibility(View.GONE);
                    handler.obtainMessage(2).sendToTarget();
                } else if (daRenGoods.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed refresh replaces the list with the message in the error panel; a failed
                // load-more keeps the list and only shows a toast.
                if (refreshing) {
                    errorTvNotice.setText(message);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                } else {
                    showToast(message);
                }
                handler.obtainMessage(4).sendToTarget();
            }
        };
        if (Util.isNetworkConnected(getContext())) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }

        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DaRenGoodsDetailActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only an IllegalArgumentException whose message mentions an unregistered receiver is
        // ignored; any other is rethrown.
        try {
            if (subscriber != null) {
                subscriber.unsubscribe();
            }
        } catch (IllegalArgumentException e) {
            if (!e.getMessage().contains("Receiver not registered")) {
                throw e;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The no-argument Handler delivers to the looper of the thread that constructs the fragment,
     * and each handled code ends both animations so neither indicator keeps running.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0, no network: an empty list gets the full no-network panel with the retry
                // text hidden, otherwise a toast keeps the current rows visible.
                case 0:
                    if (adapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.image_no_intent);
                        errorLayout.setVisibility(View.VISIBLE);
                        orderListview.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.GONE);
                    } else {
                        showToast("暂无网络，请稍候再试");
                    }
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                // Code 1: a load returned nothing after earlier pages, so a toast reports the end
                // of the data.
                case 1:
                    showToast("数据加载完毕");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 2:
                    errorLayout.setVisibility(View.GONE);
                    orderListview.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                // Code 3: the first page came back empty, so the empty panel replaces the list and
                // the retry text is hidden.
                case 3:
                    errorTvNotice.setText("抱歉哦,暂无找到达人好货");
                    errorImage.setImageResource(R.drawable.image_no_order);
                    errorLayout.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 4:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;

            }
            super.handleMessage(msg);
        }
    };


    /**
     * Builds the shared request parameters, adds the page and posts to the goods list endpoint.
     * The TypeToken tells the subscriber to parse the body as an HttpResult of a DaRenGoods list.
     * cancel is passed straight to ProgressSubscriber.
     */
    void loadData( boolean cancel) {
        JsonBuilder requestBody = MyApplication.getInstance().buildRequestParams();
        if (refreshing) {
            requestBody.putInt("pages", 1);
        } else {
            requestBody.putInt("pages", page);
        }
        subscriber = new ProgressSubscriber<>(onNextListener, getContext(), cancel, new TypeToken<HttpResult<List<DaRenGoods>>>() {
        }.getType());
        HttpMethods.getInstance().postJson(subscriber, URLs.darenGoodsListApi, requestBody);
    }

    /**
     * Holds the same error-panel views as the fragment, bound by ButterKnife from whatever view is
     * passed to the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.error_image)
        ImageView errorImage;
        @BindView(R.id.error_tv_notice)
        TextView errorTvNotice;
        @BindView(R.id.error_tv_refresh)
        TextView errorTvRefresh;
        @BindView(R.id.error_layout)
        LinearLayout errorLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
