/*
 * Shows a paged grid or list of goods for the activity id passed in the intent, sorted by a key
 * sent to the server. loadData posts ac_id, page and sort to the goods-list endpoint. The
 * subscriber's onNext or onFailure then updates the commodities list and page counter and sends a
 * numbered message to the Handler, which settles the error view and ends the refresh or load-more
 * animation. Pull-to-refresh, load-more, the retry text and the three sort tabs set isRefresh and
 * page before calling loadData. The new-product tab opens a popup that switches among three sort
 * keys.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.CommodityDisplatXinpinPopViewAdapter;
import com.dorribex.adapter.CommodityDisplayGoodsRecyclerViewAdapter;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.FixedPopupWindow;
import com.dorribex.view.SmartRecyclerAdapter;
import com.dorribex.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品展示页
 */
public class CommodityDisplayTwoNewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Built in onCreate; every request wraps this same listener, so each response updates the
     * shared commodities list.
     */
    private SubscriberOnNextListener subscriber;
    String title, acId;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * goodsAdapter holds the rows; smartAdapter wraps it to add bottomHeadView as an end-of-list
     * footer, and smartAdapter is the one set on the RecyclerView.
     */
    CommodityDisplayGoodsRecyclerViewAdapter goodsAdapter;
    SmartRecyclerAdapter smartAdapter;
    View bottomHeadView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request on load-more. onNext resets it to 1 on a refresh and increments it
     * after each non-empty batch: a refresh returning items leaves page at 2, so the following
     * load-more sends pages=2.
     */
    int page = 1;
    /**
     * True for requests that replace the list (refresh, sort change, retry) and false for
     * load-more, which appends. Both loadData and the subscriber read it, so it must be set before
     * loadData is called.
     */
    boolean isRefresh = true;

    @BindView(R.id.commodity_xinpin)
    CheckBox commodityXinpin;//新品
    @BindView(R.id.commodity_xiaoliang)
    CheckBox commodityXiaoliang;//销量
    @BindView(R.id.commodity_price)
    CheckBox commodityPrice;//价格
    View popView;//新品弹出的view
    CommodityDisplatXinpinPopViewAdapter popAdapter;
    Drawable arrowNone = null;//价格箭头也未展示
    Drawable arrowTop = null;//上
    Drawable arrowBottom = null;//下
    Drawable sortUpIcon = null;//展开上
    Drawable sortDownIcon = null;//展开下
    Drawable sortDownGrayIcon = null;//展开下 灰色
    /**
     * Sort key sent as the sort parameter; it starts as is_new, matching the new-product tab that
     * begins selected.
     */
    String sortType = "is_new";
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;//切换

    List<Commodity> commodities = new ArrayList<>();
    /**
     * Created on the main thread, so messages run there. Codes: 0 no network, 1 replacing request
     * failed, 2 batch loaded, 3 first page empty, 4 no more pages or load-more failed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With no network, the no-network notice replaces the list only when nothing
                    // is shown yet; otherwise the existing items stay visible.
                    if (goodsAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 1:
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 2:
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 3:
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 4:
                    // End of data: load-more is switched off and the footer shown, until a
                    // pull-to-refresh or a sort tab removes the footer and re-enables load-more.
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadmore(false);
                    errorLayout.setVisibility(View.GONE);
                    smartAdapter.setFooterView(bottomHeadView);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Keeps SpaceItemDecoration from being added again on each layout switch, which would stack
     * the spacing; the one decoration stays attached in list mode too.
     */
    boolean firstDecoration = true;
    private FixedPopupWindow popupWindow;
    /**
     * True selects a single-column list (LinearLayoutManager, layout type 1); false, the starting
     * value, selects the two-column grid (layout type 2).
     */
    private boolean isGridLayout = false;// 默认网格布局
    /**
     * Decides what a tap on the new-product tab does: above 0 it opens the sort popup, at 0 it
     * reloads with is_new. Starting at 1 means the first tap after launch opens the popup, since
     * is_new is already the active sort; the price and sales tabs reset it to 0.
     */
    int xinpinClicks=1;
    /**
     * Counts consecutive taps on the price tab to alternate the direction; the other two tabs
     * reset it to 0.
     */
    int priceClicks=0;
    /**
     * Set once the sales tab is active so repeated taps on it do not reload; the other tabs clear
     * it.
     */
    boolean salesChecked=false;
    List<String> sortOptions= new ArrayList<>();
    /**
     * Index in sortOptions of the last popup choice, highlighted again each time the popup is
     * rebuilt.
     */
    int selectedSortIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_display_two_new);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        tvTitle.setTextColor(getResources().getColor(R.color.co_333333));
        tvTitle.setText(StringUtils.isEmpty(title) ? "更多" : title);
        goodsAdapter = new CommodityDisplayGoodsRecyclerViewAdapter(CommodityDisplayTwoNewActivity.this, commodities);
        smartAdapter = new SmartRecyclerAdapter(goodsAdapter);
        initBottomHead();

        setupRecyclerView();
        // Bounds are set once here because setCompoundDrawables, used by the tab handlers, draws a
        // drawable only at the bounds it already has.
        arrowNone = getResources().getDrawable(R.drawable.image_jiantou_none);
        arrowNone.setBounds(0, 0, arrowNone.getMinimumWidth(), arrowNone.getMinimumHeight());
        arrowTop = getResources().getDrawable(R.drawable.image_jiantou_top);
        arrowTop.setBounds(0, 0, arrowTop.getMinimumWidth(), arrowTop.getMinimumHeight());
        arrowBottom = getResources().getDrawable(R.drawable.image_jiantou_bottom);
        arrowBottom.setBounds(0, 0, arrowBottom.getMinimumWidth(), arrowBottom.getMinimumHeight());
        sortUpIcon = getResources().getDrawable(R.drawable.image_up);
        sortUpIcon.setBounds(0, 0, sortUpIcon.getMinimumWidth(), sortUpIcon.getMinimumHeight());
        sortDownIcon = getResources().getDrawable(R.drawable.image_down);
        sortDownIcon.setBounds(0, 0, sortDownIcon.getMinimumWidth(), sortDownIcon.getMinimumHeight());
        sortDownGrayIcon = getResources().getDrawable(R.drawable.image_down_gray);
        sortDownGrayIcon.setBounds(0, 0, sortDownGrayIcon.getMinimumWidth(), sortDownGrayIcon.getMinimumHeight());

        acId = getIntent().getStringExtra("ac_id");
        sortOptions.add("新品优先");
        sortOptions.add("评论数从高到低");
        sortOptions.add("赠乐豆从高到低");
        // A pull first clears the end-of-data state left by message 4 (footer removed, load-more
        // enabled), then reloads page 1 without the progress indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CommodityDisplayTwoNewActivity.this.refreshLayout.setEnableLoadmore(true);
                CommodityDisplayTwoNewActivity.this.refreshLayout.setEnableRefresh(true);
                smartAdapter.removeFooterView();
                if (Util.isNetworkConnected(CommodityDisplayTwoNewActivity.this)) {
                    isRefresh = true;
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // Load-more appends the next page; with no network, message 0 only stops the spinner when
        // items are already shown.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(CommodityDisplayTwoNewActivity.this)) {
                    isRefresh = false;
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        subscriber = new SubscriberOnNextListener<List<Commodity>>() {

            @Override
            public void onNext(List<Commodity> _commodities) {
                // A refresh replaces the list: page goes back to 1 and the list scrolls to the top
                // before the new batch is appended.
                if (isRefresh) {
                    page = 1;
                    commodities.clear();
                    recyclerView.scrollToPosition(0);
                }
                commodities.addAll(_commodities);
                goodsAdapter.notifyDataSetChanged();
                // A non-empty batch advances page. An empty batch while page is 1 means nothing
                // matched (message 3); an empty batch on a later page means the end of the list
                // (message 4).
                if (_commodities.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (_commodities.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else if (_commodities.size() == 0 && page != 1) {
                    handler.obtainMessage(4).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed replacing request shows the message in the error view in place of the
                // list. A failed load-more only toasts and keeps the items, but sends message 4,
                // which also turns load-more off.
                if (isRefresh) {
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText(msg);
                    errorImage.setImageResource(R.drawable.no_data_product);
                } else {
                    showToast(msg);
                }
                handler.obtainMessage(isRefresh ? 1 : 4).sendToTarget();
            }
        };
        goodsAdapter.setOnItemClickListener(new CommodityDisplayGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped row, passing that commodity's goods_id.
                startActivity(new Intent(CommodityDisplayTwoNewActivity.this, GoodsDetailsActivityNew.class).putExtra("goods_id", commodities.get(position).getGoods_id()));
            }
        });
        // The retry text is hidden before the initial load, which shows the progress indicator
        // because isProgress is true.
        errorTvRefresh.setVisibility(View.GONE);
        loadData(true);
    }
    private void setupRecyclerView() {
        // Called from onCreate and on each layout toggle. A new LayoutManager is set each time
        // while the same smartAdapter is reused, and goodsAdapter is given the layout type that
        // matches the chosen manager.
        if (isGridLayout) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setAdapter(smartAdapter);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(smartAdapter);
        }

        if (isGridLayout) {
            goodsAdapter.setLayoutType(1); // 列表布局
        } else {
            goodsAdapter.setLayoutType(2); // 网格布局

            if (firstDecoration) {
                firstDecoration = false;
                recyclerView.addItemDecoration(new SpaceItemDecoration(10));
            }
        }
    }

    private void initBottomHead() {
        bottomHeadView = View.inflate(this, R.layout.listview_bottom_head, null);
    }

    /**
     * isProgress is passed to ProgressSubscriber; taps on tabs and retry pass true, pull and
     * load-more pass false. A replacing request always sends page 1 regardless of the page field,
     * and a load-more sends the current page.
     */
    void loadData(boolean isProgress) {
        if (Util.isNetworkConnected(this)) {
            // The JsonBuilder comes from the application instance and is filled with ac_id, pages
            // and sort for this request.
            JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
            jsonBuilder.putObject("ac_id", acId);

            if (isRefresh) {
                jsonBuilder.putInt("pages", 1);
            } else {
                jsonBuilder.putInt("pages", page);
            }
            jsonBuilder.putObject("sort", sortType);
            HttpMethods.getInstance()
                    .postJsonV2(new ProgressSubscriber<>(subscriber, this, isProgress, new TypeToken<HttpResult<List<Commodity>>>() {
                    }.getType()), URLs.ACTIVITY_GOODS_LIST, jsonBuilder);
        } else {
            showToastResource(R.string.no_intent_message);
            // Without a network no request is made; message 0 stops any running animation and
            // shows the no-network notice if the list is empty.
            handler.obtainMessage(0).sendToTarget();
        }
    }

    private void toggleLayoutMode() {
        if (isGridLayout) {
            isGridLayout = false;
            btnSwitch.setImageResource(R.drawable.seach_find_2); // 更换为网格布局的按钮图标
        } else {
            isGridLayout = true;
            btnSwitch.setImageResource(R.drawable.seach_find_1); // 更换为列表布局的按钮图标
        }
        setupRecyclerView();
    }

    @OnClick({R.id.btn_switch, R.id.error_tv_refresh,R.id.commodity_xinpin,R.id.commodity_xiaoliang,R.id.commodity_price})
    @Override
    public void onClick(View _v) {
        // Dispatches the five bound ids. The three sort tabs act as one group: each tap checks the
        // tapped tab, unchecks the other two, resets their counters and icons, and re-enables
        // refresh and load-more before reloading.
        int id = _v.getId();
        if (id == R.id.btn_switch) {
            toggleLayoutMode();
        }else if (id == R.id.error_tv_refresh){// 刷新
            errorLayout.setVisibility(View.GONE);
            if (Util.isNetworkConnected(this)) {
                page = 1;
                isRefresh = true;
                loadData(true);
            } else {
                handler.obtainMessage(0).sendToTarget();
                showToastResource(R.string.no_intent_message);
            }
        }else if (id == R.id.commodity_price) {

            page = 1;
            isRefresh = true;
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            smartAdapter.removeFooterView();
            xinpinClicks=0;
            salesChecked=false;

            commodityXinpin.setChecked(false);
            commodityXiaoliang.setChecked(false);
            commodityPrice.setChecked(true);
            priceClicks++;
            commodityXinpin.setCompoundDrawables(null, null, sortDownGrayIcon, null);
            // Example: the first tap makes priceClicks 1 (odd), which shows the up arrow and sorts
            // by price_up. A second tap makes it 2 (even), which gives price_down, and a third tap
            // goes back to price_up.
            if (priceClicks % 2 == 0) {
                commodityPrice.setCompoundDrawables(null, null, arrowBottom, null);
                sortType= "price_down";
                loadData(true);
            } else {
                commodityPrice.setCompoundDrawables(null, null, arrowTop, null);
                sortType= "price_up";
                loadData(true);
            }
        }else if (id == R.id.commodity_xiaoliang) {
            isRefresh = true;
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            smartAdapter.removeFooterView();
            xinpinClicks=0;

            commodityXinpin.setChecked(false);
            commodityPrice.setChecked(false);
            commodityXiaoliang.setChecked(true);
            priceClicks=0;
            commodityPrice.setCompoundDrawables(null, null, arrowNone, null);
            commodityXinpin.setCompoundDrawables(null, null, sortDownGrayIcon, null);
            // Only the first tap after another tab reloads; later taps keep the current sales_down
            // results.
            if (!salesChecked) {
                page = 1;
                sortType= "sales_down";
                loadData(true);
            }
            salesChecked=true;
        }else if (id == R.id.commodity_xinpin) {
            isRefresh = true;
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            smartAdapter.removeFooterView();
            commodityXinpin.setChecked(true);
            commodityXiaoliang.setChecked(false);
            commodityPrice.setChecked(false);
            priceClicks=0;
            commodityPrice.setCompoundDrawables(null, null, arrowNone, null);
            salesChecked=false;
            if (xinpinClicks>0){
                showXinpinPopup();
            }else{
                page = 1;
                sortType= "is_new";
                loadData(true);
            }
            xinpinClicks++;
            // The icon is chosen after the popup may have opened: the up arrow while it shows,
            // otherwise the down arrow.
            if (popupWindow != null && popupWindow.isShowing()) {
                commodityXinpin.setCompoundDrawables(null, null, sortUpIcon, null);
            } else {
                commodityXinpin.setCompoundDrawables(null, null, sortDownIcon, null);
            }
        }
    }
    private void showXinpinPopup(){

        // The popup view, adapter and window are built anew on every opening, and popupWindow is
        // replaced each time.
        popView = LayoutInflater.from(this).inflate(R.layout.xinpin_top_popview, null);

        ListView listView = (ListView) popView.findViewById(R.id.xinpin_top_popview_listview);
        popAdapter= new CommodityDisplatXinpinPopViewAdapter(CommodityDisplayTwoNewActivity.this);
        listView.setAdapter(popAdapter);
        popAdapter.setData(sortOptions);
        // 开始创建popupWindow
        popupWindow = new FixedPopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // A full-screen window anchored below the tab. It is focusable and outside-touchable with
        // a transparent background, so taps elsewhere dismiss it.
        popupWindow.showAsDropDown(commodityXinpin);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popAdapter.setSelectedPosition(selectedSortIndex);
        // 点击item选中
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> param, View view, int position, long id) {
                selectedSortIndex = position;
                popAdapter.setSelectedPosition(position);
                popupWindow.dismiss();
                // The tab label becomes the first two characters of the chosen option, three for
                // the third option. Each choice reloads page 1 with its own sort key.
                commodityXinpin.setText(sortOptions.get(position).substring(0,2));
                commodityXinpin.setChecked(true);
                if (position == 0) {
                    page = 1;
                    sortType= "is_new";
                    loadData(true);
                } else if (position == 1) {
                    page = 1;
                    sortType= "is_comment";
                    loadData(true);
                }else if (position == 2) {
                    commodityXinpin.setText(sortOptions.get(position).substring(0,3));
                    page = 1;
                    sortType= "is_ledou";
                    loadData(true);
                }
            }
        });
        // 点击其他区域选中
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches handled by the popup's root view rather than the list close the popup;
                // returning true consumes them.
                popupWindow.dismiss();
                commodityXinpin.setChecked(true);
                return true;
            }
        });
        // popUpWindow关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // However the popup closes, the tab stays checked and its arrow goes back to
                // pointing down.
                commodityXinpin.setChecked(true);
                commodityXinpin.setCompoundDrawables(null, null, sortDownIcon, null);
            }
        });
    }
}
