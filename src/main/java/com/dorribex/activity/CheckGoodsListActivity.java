/*
 * Lets the user pick up to six goods from a paged list fetched from the user goods-list API, and
 * returns the choice to the calling screen. onCreate either shows a list handed in by the caller
 * or starts a first request. Pull-to-refresh, load-more and the retry link all go through
 * loadCommodities, and the answers arrive in subscriberListener. That listener updates the adapter
 * and the page counter, then posts a code to handler, which ends the refresh or load-more
 * animation and shows the no-network, empty or last-page state. The top-right button gathers the
 * checked items and sends back the full loaded list, the checked list and the page counter, which
 * the caller can pass in again.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.CheckGoodsListAdapter;
import com.dorribex.entity.Commodity;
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
import com.telrodex.common.AppManager;

import java.io.Serializable;
import java.util.List;

/*
*选择商品
* */
public class CheckGoodsListActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    /**
     * adapter holds every loaded Commodity together with its is_check flag; the confirm step reads
     * the selection from here, not from checkCommodities.
     */
    CheckGoodsListAdapter adapter;
    int lastIndex = -1;
    View placeholderView;
    List<Commodity> allCommodities;
    List<Commodity> checkCommodities;

    /**
     * Next page to ask for on load-more. It is set to 1 on refresh and raised by one after each
     * non-empty answer, so after the first page of results it is 2.
     */
    int page = 1;
    /**
     * True when the next answer should replace the list instead of being appended to it; it also
     * decides whether a failure shows the full-screen error or only a toast.
     */
    boolean isRefresh = true;
    private SubscriberOnNextListener subscriberListener;
    /**
     * Message codes used here are 0 no network, 1 no more pages, 2 loaded, 3 nothing to choose
     * from and 4 request failed. Every case stops both the refresh and the load-more indicators,
     * so a gesture never stays stuck spinning.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The error page replaces the list only when the list is empty; if goods are
                // already shown they stay visible and the error layout is hidden.
                case 0:
                    //暂无网络
                    if (adapter.getCount() == 0) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        listview.setVisibility(View.GONE);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 1:
                    //the last page
                    showToast("数据加载完毕");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 2:
                    //success
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 3:
                    //暂无可选择的商品
                    errorTvNotice.setText("暂无可选择的商品");
                    errorImage.setImageResource(R.drawable.no_data_product);
                    // The retry link is hidden for this state, so after an empty result only
                    // pull-to-refresh can reload.
                    errorTvRefresh.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 4:
                    //fail
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_goods);
        ButterKnife.bind(this);
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts again from page 1 and passes true to loadCommodities, unlike the
                // pull gestures, which pass false.
                if (Util.isNetworkConnected(CheckGoodsListActivity.this)) {
                    isRefresh = true;
                    page = 1;
                    loadCommodities(true);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        tvTitle.setText("选择商品");
        tvTopRight.setText("确定");
        // These three extras are the same ones onClick puts into its result, so reopening the
        // screen with them restores the earlier list, selection and page position.
        allCommodities = (List<Commodity>) getIntent().getSerializableExtra("allCommodity");
        checkCommodities = (List<Commodity>) getIntent().getSerializableExtra("checkCommodity");
        // When a list is passed in, page continues from the caller's value, so the next load-more
        // asks for the page after those already shown.
        page = getIntent().getIntExtra("pages", 1);
        Log.i("DDDDDDDDDDD", page + "d");
        tvTopRight.setTextColor(getResources().getColor(R.color.title_color));
        tvTopRight.setVisibility(View.VISIBLE);
        adapter = new CheckGoodsListAdapter(this);
        listview.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(CheckGoodsListActivity.this)) {
                    isRefresh = true;
                    page = 1;
                    loadCommodities(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(CheckGoodsListActivity.this)) {
                    //请求网络数据
                    isRefresh = false;
                    // page is left unchanged, so the request asks for the next page.
                    loadCommodities(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        subscriberListener = new SubscriberOnNextListener<List<Commodity>>() {

            @Override
            public void onNext(List<Commodity> list) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Worked case: a refresh that returns 10 items replaces the data and sets page to
                // 1, then the size check below raises it to 2 for the next load-more.
                if (isRefresh) {
                    page = 1;
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
                // Only a non-empty answer advances page. An empty answer while page is still 1
                // means there is nothing to choose (code 3); an empty answer on a later page means
                // the last page was passed (code 1).
                if (list.size() > 0) {
                    page++;
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // success
                    handler.obtainMessage(2).sendToTarget();
                } else if (list.size() == 0 && page == 1) {
                    //暂无商品
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    //the last page
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String str) {
                // During a refresh the server message goes on the error page in place of the list;
                // during load-more the loaded items stay and the message is only toasted.
                if (isRefresh) {
                    errorTvNotice.setText(str);
                    errorImage.setImageResource(R.drawable.no_data_product);

                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    showToast(str);
                }
                //fail
                handler.obtainMessage(4).sendToTarget();
            }
        };

        //已传入商品列表时直接显示，否则请求网络
        if (allCommodities != null && allCommodities.size() > 0) {
            // The caller's list is shown as it is, with no request, and the selection flags travel
            // on the Commodity objects themselves.
            adapter.setData(allCommodities);
        } else {
            if (Util.isNetworkConnected(this)) {
                loadCommodities(true);
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the flag on the Commodity object itself, so the choice survives
                // scrolling and later appends; notifyDataSetChanged redraws the rows to show it.
                if (adapter.getItem(position).is_check()) {
                    adapter.getItem(position).setIs_check(false);
                } else {
                    adapter.getItem(position).setIs_check(true);
                }
                adapter.notifyDataSetChanged();
            }
        });


    }


    /**
     * Posts the request for one page: pages is always 1 on refresh, otherwise the current page. bl
     * is forwarded to ProgressSubscriber; the first load and retry pass true, and the pull
     * gestures pass false. The reply is parsed as HttpResult<List<Commodity>> through the Gson
     * TypeToken and delivered to subscriberListener.
     */
    void loadCommodities(boolean bl) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        if (isRefresh) {
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(subscriberListener, this, bl, new TypeToken<HttpResult<List<Commodity>>>() {
        }.getType()), URLs.getUserGoodsListApi, builder);
    }

    @OnClick({R.id.tv_top_right})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_top_right) {
            // checkCommodities is the list from the "checkCommodity" extra, so the caller must
            // supply one. It is emptied and refilled from every checked item the adapter holds,
            // across all loaded pages.
            checkCommodities.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).is_check()) {
                    checkCommodities.add(adapter.getItem(i));
                }
            }
            // The limit is checked after collecting. With seven items checked, the screen stays
            // open with a toast and the user must uncheck one.
            if (checkCommodities.size() > 6) {
                showToast("最多选择6个商品");
            } else {
                Intent intent = new Intent();
                // Sending the whole loaded list and the page counter lets the caller reopen this
                // screen without fetching again.
                intent.putExtra("allCommodity", (Serializable) adapter.getData());
                intent.putExtra("checkCommodity", (Serializable) checkCommodities);
                intent.putExtra("pages", page);
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishCurrentActivity();
            }


        }
    }

}
