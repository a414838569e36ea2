/*
 * Shows one supplier's goods, taken from the intent's supplier_id, in a two-column grid or a
 * one-column list, fetched page by page from URLs.getGoodsListRawApi. Pull-to-refresh, load-more
 * and the sort check boxes all call loadGoods. Every response reaches the shared listener, which
 * fills goodsList and posts a code to handler; handler stops the refresh animations and switches
 * between the list and the error layout. The fields refreshing, page and sortOrder are shared
 * state. Set refreshing and sortOrder before calling loadGoods, because both the request body and
 * the listener read them.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.CommodityDisplayGoodsRecyclerViewAdapter;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.SmartRecyclerAdapter;
import com.dorribex.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplierGoodsListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Title from the intent's "title" extra; when it is empty, the fixed default heading is shown
     * instead.
     */
    String title;
    @BindView(R.id.commodity_xinpin)
    CheckBox commodityXinpin;
    @BindView(R.id.commodity_xiaoliang)
    CheckBox commodityXiaoliang;
    @BindView(R.id.commodity_price)
    CheckBox commodityPrice;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    /**
     * Renders goodsList. smartAdapter wraps it so a footer view can be added, and smartAdapter is
     * the adapter actually set on recyclerView.
     */
    CommodityDisplayGoodsRecyclerViewAdapter adapter;
    SmartRecyclerAdapter smartAdapter;

    /**
     * Inflated from listview_bottom_head and added through smartAdapter as a footer, below the
     * items, when a later page comes back empty.
     */
    View headerView;

    @BindView(R.id.lexuetang_refreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;

    /**
     * Page number sent on load-more. It is reset to 1 on refresh and goes up by one after each
     * non-empty response, so after one non-empty first page it holds 2.
     */
    int page = 1;

    /**
     * 刷新
     */
    boolean refreshing = true;

    /**
     * Icons shown beside commodityPrice. onCreate gives them bounds at their minimum size, because
     * setCompoundDrawables draws a drawable only with the bounds it already has.
     */
    Drawable arrowNone = null;
    Drawable arrowUp = null;
    Drawable arrowDown = null;

    private SubscriberOnNextListener listener;

    List<Commodity> goodsList = new ArrayList<>();

    /**
     * Sent as the "sort" field. A single space is the default order; the sales and price clicks
     * replace it.
     */
    String sortOrder = " "; // pricedown,priceup,sales

    /**
     * false means grid (two columns), true means a single-column list.
     */
    private boolean listMode = false;

    /**
     * Counts commodityPrice clicks since the sales sort last reset it. Odd counts sort priceup and
     * even counts sort pricedown, so click 1 is ascending and click 2 is descending.
     */
    int priceClickCount = 0;

    /**
     * True while sales is the active sort, so clicking commodityXiaoliang again does not start a
     * new request.
     */
    boolean salesSelected = false;

    /**
     * Created on the main thread, so messages run there. Codes: 0 no network, 1 and 2 only stop
     * the spinners, 3 empty first page, 4 no more pages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // listview停止加载
            switch (msg.what) {
                case 0: //  没有网络
                    // The no-network notice replaces the list only when nothing is shown yet;
                    // goods already loaded stay visible.
                    if (adapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    // Both finish calls run so that whichever gesture started, refresh or
                    // load-more, is closed.
                    mRefreshLayout.finishLoadmore();//关闭刷新
                    mRefreshLayout.finishRefresh();
                    break;
                case 1:
                    mRefreshLayout.finishLoadmore();//关闭刷新
                    mRefreshLayout.finishRefresh();
                    break;
                case 2:
                    mRefreshLayout.finishLoadmore();//关闭刷新
                    mRefreshLayout.finishRefresh();
                    break;
                case 3:
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.no_data_product);
                    mRefreshLayout.finishLoadmore();//关闭刷新
                    mRefreshLayout.finishRefresh();
                    break;
                // End of data. Load-more is turned off and the footer is appended, while refresh
                // stays on so the user can start over.
                case 4:
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadmore(false);
                    errorLayout.setVisibility(View.GONE);
                    smartAdapter.addFooterView(headerView);
                    mRefreshLayout.finishLoadmore();//关闭刷新
                    mRefreshLayout.finishRefresh();
                    break;
            }
            super.handleMessage(msg);

        }
    };

    String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_goods_list);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        tvTitle.setTextColor(getResources().getColor(R.color.co_333333));
        tvTitle.setText(StringUtils.isEmpty(title) ? "供货商商品" : title);

        arrowNone = getResources().getDrawable(R.drawable.image_jiantou_none);
        arrowNone.setBounds(0, 0, arrowNone.getMinimumWidth(), arrowNone
                .getMinimumHeight());
        arrowUp = getResources().getDrawable(R.drawable.image_jiantou_top);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp
                .getMinimumHeight());
        arrowDown = getResources().getDrawable(R.drawable.image_jiantou_bottom);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown
                .getMinimumHeight());

        supplierId = getIntent().getStringExtra("supplier_id");

        adapter = new CommodityDisplayGoodsRecyclerViewAdapter(this, goodsList);
        smartAdapter = new SmartRecyclerAdapter(adapter);

        initHeaderView();

        // listMode starts false, so the first layout is the grid and adds the spacing decoration.
        updateLayout();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on and any end-of-data footer from message 4 is
                // removed, so paging can continue after the refresh.
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterViews();
                if (Util.isNetworkAvailable(SupplierGoodsListActivity.this)) {
                    // Makes loadGoods ask for page 1 and makes the listener replace the list
                    // instead of appending to it.
                    refreshing = true;
                    loadGoods(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (Util.isNetworkAvailable(SupplierGoodsListActivity.this)) {
                    // Makes loadGoods send the current page, and the listener appends the result.
                    refreshing = false;
                    loadGoods(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        listener = new SubscriberOnNextListener<List<Commodity>>() {

            @Override
            public void onNext(List<Commodity> t) {
                // A refresh resets page to 1 before the increment below, so a non-empty refresh
                // leaves page at 2.
                if (refreshing) {
                    page = 1;
                    goodsList.clear();
                    recyclerView.scrollToPosition(0);
                }

                // goodsList is changed in place and then notifyDataSetChanged redraws it.
                goodsList.addAll(t);
                adapter.notifyDataSetChanged();

                // Example: after pages 1 and 2 have loaded, page is 3; an empty answer then posts
                // 4 (end of data). An empty answer while page is still 1 posts 3, the empty
                // notice.
                if (t.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (t.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else if (t.size() == 0 && page != 1) {
                    handler.obtainMessage(4).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }

            }

            @Override
            public void onFailure(String message) {
                // A failed refresh hides the list behind the no-goods notice, even if goods were
                // already loaded. A failed load-more only shows the message as a toast.
                if (refreshing) {
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.no_data_product);
                } else {
                    showToast(message);
                }
                // Message 4 follows a failed load-more, so load-more stays off until the next
                // refresh or sort click; message 1 keeps a failed refresh's error layout shown.
                handler.obtainMessage(refreshing ? 1 : 4).sendToTarget(); // 调用底部提示
            }
        };

        adapter.setOnItemClickListener(new CommodityDisplayGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(SupplierGoodsListActivity.this, GoodsDetailsActivityNew.class).putExtra("goods_id", goodsList.get(position).getGoods_id()));
            }
        });

        // The error layout's refresh text stays hidden on this screen, and no click handler is
        // bound to it here.
        errorTvRefresh.setVisibility(View.GONE);

        // 第一次加载用Progress
        loadGoods(true);
    }

    /**
     * Sends supplierId as suppliers_id, a page number as pages (1 when refreshing, otherwise page)
     * and sortOrder as sort. showProgress is passed to ProgressSubscriber: the first load and the
     * sort clicks pass true, refresh and load-more pass false. With no network it shows a toast
     * and posts message 0 instead of sending.
     */
    void loadGoods(boolean showProgress) {
        if (Util.isNetworkAvailable(this)) {
            JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
            jsonBuilder.putObject("suppliers_id", supplierId);
            if (refreshing) {
                jsonBuilder.putInt("pages", 1);
            } else {
                jsonBuilder.putInt("pages", page);
            }
            jsonBuilder.putObject("sort", sortOrder);

            // The TypeToken gives the full generic type HttpResult<List<Commodity>> for parsing
            // the response; listener receives the List<Commodity>.
            HttpMethods.getInstance().postJsonV2(
                    new ProgressSubscriber<>(listener,
                            this, showProgress, new TypeToken<HttpResult<List<Commodity>>>() {}.getType()),
                    URLs.getGoodsListRawApi, jsonBuilder);
        } else {
            showToastResource(R.string.no_intent_message);
            handler.obtainMessage(0).sendToTarget();
        }
    }

    private void initHeaderView() {
        // Inflated with no parent; it is attached only later, when smartAdapter adds it as a
        // footer.
        headerView = View.inflate(this, R.layout.listview_bottom_head, null);
    }

    /**
     * Sets smartAdapter again together with a LinearLayoutManager or a two-span GridLayoutManager.
     * It then tells adapter which item layout to use: 1 for list, 2 for grid.
     */
    private void updateLayout() {
        if (listMode) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setAdapter(smartAdapter);
            recyclerView.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(smartAdapter);
        }

        if (listMode) {
            adapter.setLayoutType(1);
        } else {
            adapter.setLayoutType(2);
            // The flag starts true and is cleared here, so SpaceItemDecoration(10) is added on the
            // first grid layout only and stays on recyclerView when the mode is switched later.
            if (decorationAdded) {
                decorationAdded = false;
                recyclerView.addItemDecoration(new SpaceItemDecoration(10));
            }
        }
    }

    /**
     * Flips listMode, swaps the switch icon, and then rebuilds the layout with the new mode.
     */
    private void toggleLayoutMode() {
        if (listMode) {
            listMode = false;
            ivSwitch.setImageResource(R.drawable.switch_gridview);
        } else {
            listMode = true;
            ivSwitch.setImageResource(R.drawable.switch_listview);
        }
        updateLayout();
    }

    boolean decorationAdded = true;

    /**
     * Each sort click starts a new page-1 load: refreshing is set to true, both gestures are
     * enabled, the end footer is removed, and only the clicked box is checked.
     */
    @OnClick({R.id.commodity_xinpin, R.id.commodity_xiaoliang, R.id.commodity_price, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The default sort reloads on every click, even when it is already active.
            case R.id.commodity_xinpin:
                refreshing = true;
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterViews();
                salesSelected = false;
                commodityXinpin.setChecked(true);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(false);
                commodityPrice.setCompoundDrawables(null, null, arrowNone, null);
                page = 1;
                sortOrder = " ";
                loadGoods(true);
                break;
            case R.id.commodity_xiaoliang:

                page = 1;
                refreshing = true;
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterViews();

                commodityXinpin.setChecked(false);

                commodityPrice.setChecked(false);
                commodityXiaoliang.setChecked(true);
                // Resetting the count means the next commodityPrice click (count 1) sorts
                // ascending.
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null, null, arrowNone, null);

                // A repeated click sends no request, but the page, refreshing and footer resets
                // above still take effect.
                if (!salesSelected) {
                    sortOrder = "sales";
                    loadGoods(true);
                }
                salesSelected = true;
                break;
            case R.id.commodity_price:
                page = 1;
                refreshing = true;
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterViews();

                salesSelected = false;

                commodityXinpin.setChecked(false);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(true);

                // Example: first click gives count 1 (odd) and priceup; second click gives count 2
                // (even) and pricedown.
                priceClickCount++;

                if (priceClickCount % 2 == 0) {
                    commodityPrice.setCompoundDrawables(null, null, arrowDown, null);
                    sortOrder = "pricedown";
                    loadGoods(true);
                } else {
                    commodityPrice.setCompoundDrawables(null, null, arrowUp, null);
                    sortOrder = "priceup";
                    loadGoods(true);
                }
                break;
            case R.id.iv_switch:
                toggleLayoutMode();
                break;
        }
    }
}
