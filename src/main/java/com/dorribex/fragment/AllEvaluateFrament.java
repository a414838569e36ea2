/*
 * Shows a paged list of the user's comments of one kind, given by the "state" argument, loaded by
 * posting to URLs.COMMENT_LIST through HttpMethods. The first load in initView, pull-to-refresh,
 * load-more and the retry text all call loadData. The reply reaches the listener, which fills the
 * adapter, moves the page counter and posts a code to handler. The handler switches between the
 * list and the error layout and stops the refresh and load-more animations. The refreshing flag is
 * shared by all of them: it picks the page sent and whether rows replace or extend the adapter's
 * data.
 */
package com.dorribex.fragment;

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

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.MyEvaluateActivity;
import com.dorribex.adapter.MyCommentListAdapter;
import com.dorribex.entity.Comment;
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

public class AllEvaluateFrament extends BaseFragment {

    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.order_listview)
    ListView orderListview;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    /**
     * Next page to request; after a non-empty reply it is one past the last page loaded.
     */
    int page = 1;       //当前页
    /**
     * Sent as "type" in each request and picks the empty-list text; initView replaces it with the
     * "state" argument.
     */
    int state = 1;

    /**
     * Set in onCreate by a cast, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    MyEvaluateActivity activity;

    private SubscriberOnNextListener listener;
    MyCommentListAdapter adapter;
    /**
     * True for the first load, retry and pull-to-refresh, false for load-more; loadData reads it
     * when sending and the listener reads it again when the reply arrives.
     */
    boolean refreshing = true;

    /**
     * The type is stored under "state", the key initView reads back.
     */
    public static AllEvaluateFrament newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", type);
        AllEvaluateFrament fragment = new AllEvaluateFrament();
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MyEvaluateActivity) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.frament_evaluate_list);

        errorTvRefresh.setVisibility(View.GONE);
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts from page 1 with show set to true; without network it toasts and
                // then posts the no-network code.
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    page = 1;
                    loadData(true);
                } else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        state = getArguments().getInt("state");
        page = 1;

        // A refresh leaves page unchanged, but loadData still asks for page 1 because refreshing
        // is true, and the listener resets page when the reply comes.
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

            }
        });

        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                if (Util.isNetworkAvailable(activity)) {
                    // Load-more sends the current page value, e.g. 2 after a first reply that had
                    // rows.
                    refreshing = false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        adapter = new MyCommentListAdapter(activity);
        orderListview.setAdapter(adapter);
        // Must exist before the first loadData below, since loadData hands it to the
        // ProgressSubscriber.
        listener = new SubscriberOnNextListener<List<Comment>>() {
            @Override
            public void onNext(List<Comment> orders) {
                // Example: a refresh returning 10 rows sets page to 1, replaces the adapter data,
                // then page becomes 2 and code 2 shows the list. A later load-more sending page 2
                // that returns no rows appends nothing, page stays 2, and code 1 only stops the
                // animation.
                if (refreshing) {
                    page = 1;
                    adapter.setData(orders);
                } else {
                    adapter.addData(orders);
                }

                if (orders.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (orders.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String message) {
                // Load-more failures only toast, so rows already shown stay visible; a failed
                // refresh replaces the list with the error layout showing the message.
                if (!refreshing) {
                    showToast(message);
                } else {
                    errorTvNotice.setText(message);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                }
                handler.obtainMessage(4).sendToTarget();
            }
        };

        //加载数据
        if (Util.isNetworkAvailable(activity)) {
            //请求数据
            loadData(true);
        } else {
            // Offline at start: code 0 shows the no-network layout, because the adapter is still
            // empty.
            handler.obtainMessage(0).sendToTarget();
        }
    // Row taps go to onItemClicked, which does nothing in this class.
    orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    onItemClicked(i);
        }
    });
    }

    public void onItemClicked(int position) {

    }

    public void loadData(boolean show) {

        // The builder comes from MyApplication; this request fills in "type" and "pages".
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.putInt("type", state);
        if (refreshing) {
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        // show and activity are handed to ProgressSubscriber; the TypeToken describes HttpResult
        // wrapping a List of Comment, matching the list the listener takes in onNext.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listener, activity, show, new TypeToken<HttpResult<List<Comment>>>() {
        }.getType()), URLs.COMMENT_LIST, builder);
    }

    /**
     * Codes: 0 no network, 1 empty page after the first, 2 rows received, 3 empty first page, 4
     * request failed; every case ends both the refresh and the load-more animations.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With rows already listed, losing the network only toasts, so the list stays
                    // on screen.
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
                case 1: // 无数据
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 2: // 刷新数据
                    errorLayout.setVisibility(View.GONE);
                    orderListview.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 3: // 无数据
                    // State 1 and every other state get different empty-list texts.
                    if (state == 1) {
                        errorTvNotice.setText("您暂无商品评价哦~");
                    } else {
                        errorTvNotice.setText("您暂无有图商品评价哦~");
                    }
                    errorImage.setImageResource(R.drawable.image_no_evaluate);
                    // Clearing the adapter makes a later code 0 treat the list as empty and show
                    // the no-network layout.
                    if (adapter != null) adapter.clearData();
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

}
