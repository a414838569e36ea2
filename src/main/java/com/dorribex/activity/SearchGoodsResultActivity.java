/*
 * Shows paged search results for the keyword passed in the launching intent, with sort controls
 * and a switch between a two-column grid and a one-column list. loadData posts keyword, page and
 * sortType to the search endpoint. onNextListener merges each page into the shared commodities
 * list behind resultAdapter, which smartAdapter wraps so a footer can be added. It then posts a
 * code to uiHandler, which ends the refresh and load-more indicators and picks the error or footer
 * state. Each sort change that loads resets page to 1, so the callback replaces the list instead
 * of appending.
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
import com.dorribex.adapter.SearchGoodsResultListAdapter;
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
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品结果页
 */
public class SearchGoodsResultActivity extends BaseActivity {

    @BindView(R.id.iv_search)
    TextView tvSearch;
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.commodity_xinpin)
    CheckBox commodityXinpin;
    @BindView(R.id.commodity_xiaoliang)
    CheckBox commodityXiaoliang;
    @BindView(R.id.commodity_price)
    CheckBox commodityPrice;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout; //错误提示

    String keyword; //搜索关键字
    View bottomHeadView; //尾部提示视图
    SearchGoodsResultListAdapter resultAdapter; //适配器
    SmartRecyclerAdapter smartAdapter; //智能适配器
    /**
     * The next page to request, starting at 1. onNext increments it only after a non-empty page,
     * and page 1 tells onNext to replace commodities rather than append to them.
     */
    int page = 1; //页码

    Drawable arrowNone = null;
    Drawable arrowTop = null;
    Drawable arrowBottom = null;
    Drawable arrowUp = null;
    Drawable arrowDown = null;
    Drawable arrowDownGray = null;
    /**
     * The list instance passed to resultAdapter in onCreate. onNext changes it in place and then
     * calls notifyDataSetChanged; item clicks index into it by adapter position.
     */
    List<Commodity> commodities = new ArrayList<>();

    String sortType = "is_new"; // 排序类型 （排序:is_new:新品优先, is_comment: 评论数高到低 is_ledou: 赠乐豆高到低 price_up: 价格从低到高 price_down: 价格从高到低 sales_down:销量从高到低）
    /**
     * The last sort picked in the popup, restored when the new-first control is tapped while its
     * popup is not due to open; new-first until a popup item is chosen.
     */
    String savedSortType = "is_new";
    View popView; //弹出popu 视图
    CommodityDisplatXinpinPopViewAdapter xinpinPopAdapter;
    /**
     * Message codes: 0 is no network, 2 only ends the indicators, 3 is an empty first page, and 4
     * is the end of results. Every handled code finishes both refresh and load-more, so the pull
     * indicator never stays spinning.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //没有网络
                    if (resultAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 1:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 2:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 3:
                    // An empty first page: the list is hidden and the no-products panel takes its
                    // place.
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.no_data_product);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 4://添加尾部视图
                    // Load-more stays off, and the footer stays, until a refresh or a sort tap
                    // turns load-more back on and removes the footer.
                    smartRefreshlayout.setEnableLoadmore(false);
                    errorLayout.setVisibility(View.GONE);
                    smartAdapter.setFooterView(bottomHeadView);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private SubscriberOnNextListener onNextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_result);
        errorTvRefresh.setVisibility(View.GONE);
        ButterKnife.bind(this);

        resultAdapter = new SearchGoodsResultListAdapter(this, commodities); //适配器
        smartAdapter = new SmartRecyclerAdapter(resultAdapter); //智能加载更多适配器
        initBottomHeadView();

        // The first layout is the two-column grid, because isLinearLayout starts false.
        applyLayoutManager();

        // setCompoundDrawables draws a drawable only inside its bounds, so each arrow is sized
        // once here to its minimum width and height.
        arrowNone = getResources().getDrawable(R.drawable.image_jiantou_none);
        arrowNone.setBounds(0, 0, arrowNone.getMinimumWidth(), arrowNone.getMinimumHeight());
        arrowTop = getResources().getDrawable(R.drawable.image_jiantou_top);
        arrowTop.setBounds(0, 0, arrowTop.getMinimumWidth(), arrowTop.getMinimumHeight());
        arrowBottom = getResources().getDrawable(R.drawable.image_jiantou_bottom);
        arrowBottom.setBounds(0, 0, arrowBottom.getMinimumWidth(), arrowBottom.getMinimumHeight());
        arrowUp = getResources().getDrawable(R.drawable.image_up);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        arrowDown = getResources().getDrawable(R.drawable.image_down);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        arrowDownGray = getResources().getDrawable(R.drawable.image_down_gray);
        arrowDownGray.setBounds(0, 0, arrowDownGray.getMinimumWidth(), arrowDownGray.getMinimumHeight());


        // The keyword may be null or empty. In that case the title falls back to a generic label,
        // and the keyword is still sent unchanged.
        keyword = getIntent().getStringExtra("searchtr");
        tvSearch.setText(StringUtils.isEmpty(keyword) ? "搜索结果" : keyword);

        // The label order must match the position branches in the popup's item listener: 0 maps to
        // is_new, 1 to is_comment and 2 to is_ledou.
        sortLabels.add("新品优先");
        sortLabels.add("评论数从高到低");
        sortLabels.add("赠乐豆从高到低");


        // Refresh restarts at page 1 and removes the footer and load-more lock set by message 4.
        // It passes false as the loading flag, whereas sort taps pass true.
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(SearchGoodsResultActivity.this)) {
                    smartRefreshlayout.setEnableLoadmore(true);
                    page = 1;
                    smartAdapter.removeFooterView();
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    uiHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // Load-more leaves page where onNext last advanced it, so it fetches the next page.
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(SearchGoodsResultActivity.this)) {
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    uiHandler.obtainMessage(0).sendToTarget();
                }
            }
        });


        //数据回调
        onNextListener = new SubscriberOnNextListener<List<Commodity>>() {
            @Override
            public void onNext(List<Commodity> extras) {
                errorLayout.setVisibility(View.GONE);
                // Example: page 1 returns 20 items, so the list is cleared and refilled and page
                // becomes 2. A later load-more asks for page 2 and appends; an empty answer there
                // posts 4.
                if (page == 1) {
                    commodities.clear();
                    recyclerView.scrollToPosition(0);
                }
                commodities.addAll(extras);
                resultAdapter.notifyDataSetChanged();
                if (extras.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    page++;
                    uiHandler.obtainMessage(2).sendToTarget();
                } else if (extras.size() == 0 && page == 1) {
                    uiHandler.obtainMessage(3).sendToTarget();
                } else if (extras.size() == 0 && page != 1) {
                    uiHandler.obtainMessage(4).sendToTarget();
                } else {
                    uiHandler.obtainMessage(2).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msg) {
                recyclerView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorTvNotice.setText(msg);
                errorImage.setImageResource(R.drawable.no_data_product);
                uiHandler.obtainMessage(2).sendToTarget();
            }
        };

        resultAdapter.setOnItemClickListener(new SearchGoodsResultListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the details screen using the goods_id of the tapped item in commodities.
                startActivity(new Intent(SearchGoodsResultActivity.this, GoodsDetailsActivityNew.class).putExtra("goods_id", commodities.get(position).getGoods_id()));
            }
        });
        loadData(true);
    }

    private void initBottomHeadView() {
        bottomHeadView = View.inflate(this, R.layout.listview_bottom_head, null);
    }


    /**
     * The request uses the app-wide base parameters plus keyword, page and sortType, so callers
     * must set page and sortType before calling. The reply is parsed as HttpResult of a Commodity
     * list and handed to onNextListener. When offline, it posts code 0 instead of sending a
     * request.
     */
    void loadData(boolean loadingFlag) {
        if (Util.isNetworkConnected(this)) {
            JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
            builder.putObject("keywords", keyword); //关键字
            builder.putInt("pages", page); //页码
            builder.putObject("sort", sortType); //排序

            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(onNextListener, this, loadingFlag, new TypeToken<HttpResult<List<Commodity>>>() {
            }.getType()), URLs.searchGoodsListApi, builder);
        } else {
            uiHandler.obtainMessage(0).sendToTarget();
        }
    }

    private boolean isLinearLayout = false;

    /**
     * Flips the mode and the switch icon, then rebuilds the layout manager. The adapter and the
     * loaded data are kept.
     */
    private void toggleLayout() {
        if (isLinearLayout) {
            isLinearLayout = false;
            btnSwitch.setImageResource(R.drawable.seach_find_2);
        } else {
            isLinearLayout = true;
            btnSwitch.setImageResource(R.drawable.seach_find_1);
        }
        applyLayoutManager();
    }

    /**
     * addItemDecoration stacks decorations, so this flag limits grid spacing to one instance even
     * after repeated toggles back to the grid.
     */
    boolean needsDecoration = true;

    void applyLayoutManager() {
        if (isLinearLayout) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setAdapter(smartAdapter);
            recyclerView.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(smartAdapter); //网格显示
        }

        if (isLinearLayout) {
            // Type 1 is for list rows and type 2 for grid cells, matching the manager just set.
            resultAdapter.setLayoutType(1);
        } else {
            resultAdapter.setLayoutType(2);
            if (needsDecoration) {
                needsDecoration = false;
                recyclerView.addItemDecoration(new SpaceItemDecoration(10));
            }
        }
    }

    /**
     * While this is above zero, a tap on the new-first control opens the popup. It starts at 1, so
     * the first tap opens the popup. Sales and price taps set it to 0, so the next new-first tap
     * reloads with savedSortType without the popup, and the tap after that opens the popup again.
     */
    int xinpinClickCount = 1;
    /**
     * Its parity picks the price direction: odd means ascending and even means descending. Other
     * controls reset it to 0, so the next price tap starts ascending.
     */
    int priceClickCount = 0;
    /**
     * Set after a sales tap so that repeated sales taps do not reload. The other sort controls
     * clear it.
     */
    boolean salesChecked = false;

    @Override
    @OnClick({R.id.iv_search, R.id.btn_switch, R.id.commodity_xinpin, R.id.commodity_xiaoliang, R.id.commodity_price, R.id.error_tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            // A retry restarts from page 1 with the current sort.
            case R.id.error_tv_refresh: //点击刷新
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkConnected(this)) {
                    page = 1;
                    loadData(true);
                } else {
                    uiHandler.obtainMessage(0).sendToTarget();
                    showToastResource(R.string.no_intent_message);
                }
                break;
            case R.id.iv_search:
                AppManager.getAppManager().finishActivity(this); //返回
                break;
            case R.id.btn_switch: //切换布局
                toggleLayout();
                break;
            case R.id.commodity_xinpin: //新品优先
                smartRefreshlayout.setEnableLoadmore(true);
                smartAdapter.removeFooterView();
                commodityXinpin.setChecked(true);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(false);
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null, null, arrowNone, null);
                salesChecked = false;
                if (xinpinClickCount > 0) {
                    showXinpinPopup();
                } else {
                    page = 1;
                    sortType = savedSortType;
                    loadData(true);
                }
                ++xinpinClickCount;
                // The popup is showing right after showXinpinPopup, so the arrow points up; after
                // the direct-reload path the arrow points down.
                if (xinpinPopupWindow != null && xinpinPopupWindow.isShowing()) {
                    commodityXinpin.setCompoundDrawables(null, null, arrowUp, null);
                } else {
                    commodityXinpin.setCompoundDrawables(null, null, arrowDown, null);
                }
                break;
            case R.id.commodity_xiaoliang: // 销量高到低
                smartRefreshlayout.setEnableLoadmore(true);
                smartAdapter.removeFooterView();
                xinpinClickCount = 0;
                commodityXinpin.setChecked(false);
                commodityPrice.setChecked(false);
                commodityXiaoliang.setChecked(true);
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null, null, arrowNone, null);
                commodityXinpin.setCompoundDrawables(null, null, arrowDownGray, null);
                // A repeated tap on the sales sort that is already active only resets the other
                // controls.
                if (!salesChecked) {
                    page = 1;
                    sortType = "sales_down";
                    loadData(true);
                }
                salesChecked = true;
                break;
            case R.id.commodity_price: //价格
                page = 1;
                smartRefreshlayout.setEnableLoadmore(true);
                smartAdapter.removeFooterView();
                xinpinClickCount = 0;
                salesChecked = false;
                commodityXinpin.setChecked(false);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(true);
                ++priceClickCount;
                commodityXinpin.setCompoundDrawables(null, null, arrowDownGray, null);
                // Example: taps 1, 2 and 3 give price_up, price_down and price_up, with the top,
                // bottom and top arrows.
                if (priceClickCount % 2 == 0) { //偶数第二次
                    commodityPrice.setCompoundDrawables(null, null, arrowBottom, null);
                    sortType = "price_down";
                    loadData(true);
                } else { //奇数第一次
                    commodityPrice.setCompoundDrawables(null, null, arrowTop, null);
                    sortType = "price_up";
                    loadData(true);
                }
                break;
        }
    }


    List<String> sortLabels = new ArrayList<>(); //排序的关键字
    private FixedPopupWindow xinpinPopupWindow;
    /**
     * Kept across popup rebuilds, so each new popup highlights the last chosen row.
     */
    int selectedSortIndex = 0; //选择的排序序号

    /**
     * Inflates a new popup view and adapter on each call. Choosing a row sets sortType and
     * savedSortType, restarts at page 1 and loads. Touching elsewhere on the content dismisses the
     * popup, and the dismiss listener restores the down arrow.
     */
    private void showXinpinPopup() {
        popView = LayoutInflater.from(this).inflate(R.layout.xinpin_top_popview, null);
        ListView listView = (ListView) popView.findViewById(R.id.xinpin_top_popview_listview);
        xinpinPopAdapter = new CommodityDisplatXinpinPopViewAdapter(this);
        listView.setAdapter(xinpinPopAdapter); //排序列表
        xinpinPopAdapter.setData(sortLabels);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectedSortIndex = position;
                xinpinPopAdapter.setSelectedPosition(position);
                xinpinPopupWindow.dismiss();
                smartAdapter.removeFooterView();
                // The control text becomes the first two characters of the label, or the first
                // three for position 2 in the branch below.
                commodityXinpin.setText(sortLabels.get(position).substring(0, 2));
                commodityXinpin.setChecked(true);
                if (position == 0) { //新品优先
                    page = 1;
                    sortType = "is_new";
                    savedSortType = sortType;
                    loadData(true);
                } else if (position == 1) { //评论数从高到低
                    page = 1;
                    sortType = "is_comment";
                    savedSortType = sortType;
                    loadData(true);
                } else if (position == 2) { //赠乐豆从高到低
                    commodityXinpin.setText(sortLabels.get(position).substring(0, 3));
                    page = 1;
                    sortType = "is_ledou";
                    savedSortType = sortType;
                    loadData(true);
                }
            }
        });
        // The popup fills the space below the anchor, so taps beside the list land on the content
        // view and dismiss the popup through the touch listener set below.
        xinpinPopupWindow = new FixedPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        xinpinPopupWindow.setFocusable(true);
        xinpinPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        xinpinPopupWindow.showAsDropDown(commodityXinpin);
        xinpinPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // Highlights the row chosen last time, or row 0 before any choice.
        xinpinPopAdapter.setSelectedPosition(selectedSortIndex);

        // Consuming each touch on the content view closes the popup without choosing, so sortType
        // stays as it was.
        xinpinPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                xinpinPopupWindow.dismiss();
                commodityXinpin.setChecked(true);
                return true;
            }
        });

        xinpinPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                commodityXinpin.setChecked(true);
                commodityXinpin.setCompoundDrawables(null, null, arrowDown, null);
            }
        });
    }
}
