/*
 * Shows a paged list of goods for the id passed as ac_id in the intent. Tabs pick a sort order,
 * and a button switches between a one-column list and a two-column grid. loadData posts the id,
 * page and sort key, and each result arrives in onNextListener, which replaces or appends
 * goodsList, advances page and posts a code to messageHandler. The handler stops the refresh
 * indicators and shows the error panel or the end-of-list footer. Pull-to-refresh, load-more and
 * every sort change share the isRefresh, page and sortType fields, which loadData reads when it
 * builds the request, so they must be set before it is called.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.dorribex.view.SmartRecyclerAdapter;
import com.dorribex.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityDisplayTwoActivity extends BaseActivity {
    /**
     * Wraps goodsAdapter so a footer can be added when no more pages exist and removed again on
     * refresh or a sort change.
     */
    SmartRecyclerAdapter smartAdapter;
    CommodityDisplayGoodsRecyclerViewAdapter goodsAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.commodity_xinpin)
    CheckBox commodityXinpin;
    @BindView(R.id.commodity_xiaoliang)
    CheckBox commodityXiaoliang;
    @BindView(R.id.commodity_price)
    CheckBox commodityPrice;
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
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_switch)//切换按钮
            ImageView btnSwitch;

    /**
     * Footer shown under the last item once a load-more returns nothing; inflated once in
     * onCreate.
     */
    View bottomHeadView;

    /**
     * Sent unchanged as ac_id in every request; null if the intent lacks the extra.
     */
    String acId;
    /**
     * Next page to request on load-more: onNext resets it to 1 on a refresh and increments it
     * after each non-empty page.
     */
    int page = 1;
    /**
     * True for the first load, pull-to-refresh, retry and sort changes, false for load-more; it
     * decides both the requested page and whether onNext replaces or appends.
     */
    boolean isRefresh = true;

    /**
     * These drawables are loaded once in onCreate with their bounds set, because
     * setCompoundDrawables draws a drawable only at the bounds it already has.
     */
    Drawable arrowNone = null;
    Drawable arrowUp = null;
    Drawable arrowDown = null;
    Drawable sortUp = null;
    Drawable sortDown = null;
    Drawable sortDownGray = null;

    /**
     * Sort key sent with each request; the tabs and the popup switch it among the values set in
     * onClick and showXinpinPopup.
     */
    String sortType = "is_new";

    /**
     * Starts at 1 so the first tap on the new-goods tab opens the popup; the sales and price tabs
     * reset it to 0, so the next tap reloads with the last chosen option instead.
     */
    int xinpinClickCount = 1;
    /**
     * Odd counts sort by rising price and even counts by falling price; the other tabs reset it to
     * 0.
     */
    int priceClickCount = 0;
    /**
     * Stops repeat taps on the sales tab from reloading an order that is already shown.
     */
    boolean salesChecked = false;

    List<Commodity> goodsList = new ArrayList<>();
    String title;
    /**
     * Created with no looper argument while the activity is being constructed, so messages run on
     * the main thread, where the view changes below must happen.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 0 means no network, 1 and 2 mean the loading spinners just stop, 3 means the first
            // page came back empty or a refresh failed, and 4 means there are no more pages or a
            // load-more request failed.
            // Every branch finishes both the refresh and the load-more indicators.
            switch (msg.what) {
                case 0:
                    // With no network, the error panel replaces the list only when nothing is
                    // loaded; items already shown stay visible.
                    if (goodsAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    mRefreshLayout.finishLoadmore();// 刷新完成
                    mRefreshLayout.finishRefresh();
                    break;
                case 1:
                    mRefreshLayout.finishLoadmore();// 刷新完成
                    mRefreshLayout.finishRefresh();
                    break;
                case 2:
                    mRefreshLayout.finishLoadmore();// 刷新完成
                    mRefreshLayout.finishRefresh();
                    break;
                case 3:
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.no_data_product);
                    mRefreshLayout.finishLoadmore();// 刷新完成
                    mRefreshLayout.finishRefresh();
                    break;
                case 4:
                    // Load-more is turned off so the list stops asking for pages past the end;
                    // pull-to-refresh and the three sort tabs turn it on again and remove this
                    // footer.
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadmore(false);
                    errorLayout.setVisibility(View.GONE);
                    smartAdapter.addFooterView(bottomHeadView);
                    mRefreshLayout.finishLoadmore();// 刷新完成
                    mRefreshLayout.finishRefresh();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Receives every request result; it is built in onCreate before the first loadData, which
     * hands it to each ProgressSubscriber.
     */
    private SubscriberOnNextListener onNextListener;
    //边缘分割线
    boolean decorationPending = true;
    /**
     * True shows one item per row with a LinearLayoutManager, false shows a two-column grid; it
     * starts false.
     */
    private boolean gridMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_display_two);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        tvTitle.setTextColor(getResources().getColor(R.color.co_333333));
        tvTitle.setText(StringUtils.isEmpty(title) ? "更多" : title);
        arrowNone = getResources().getDrawable(R.drawable.image_jiantou_none);
        arrowNone.setBounds(0, 0, arrowNone.getMinimumWidth(), arrowNone.getMinimumHeight());
        arrowUp = getResources().getDrawable(R.drawable.image_jiantou_top);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        arrowDown = getResources().getDrawable(R.drawable.image_jiantou_bottom);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        sortUp = getResources().getDrawable(R.drawable.image_up);
        sortUp.setBounds(0, 0, sortUp.getMinimumWidth(), sortUp.getMinimumHeight());
        sortDown = getResources().getDrawable(R.drawable.image_down);
        sortDown.setBounds(0, 0, sortDown.getMinimumWidth(), sortDown.getMinimumHeight());
        sortDownGray = getResources().getDrawable(R.drawable.image_down_gray);
        sortDownGray.setBounds(0, 0, sortDownGray.getMinimumWidth(), sortDownGray.getMinimumHeight());
        acId = getIntent().getStringExtra("ac_id");
        // goodsList is handed over here and afterwards only cleared and filled in place by onNext,
        // followed by notifyDataSetChanged; the field is never reassigned.
        goodsAdapter = new CommodityDisplayGoodsRecyclerViewAdapter(CommodityDisplayTwoActivity.this, goodsList);
        smartAdapter = new SmartRecyclerAdapter(goodsAdapter);
        // The footer is inflated before any request starts, so code 4 in messageHandler never adds
        // a null view.
        initBottomHead();
        updateLayoutManager();
        // Option order matters: index 0 sorts by is_new, 1 by is_comment and 2 by is_ledou, both
        // in onClick and in the popup.
        xinpinOptions.add("新品优先");
        xinpinOptions.add("评论数从高到低");
        xinpinOptions.add("赠乐豆从高到低");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {/*刷新和加载*/
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, so load-more is re-enabled and the
                // end-of-list footer removed.
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterView();
                if (Util.isNetworkConnected(CommodityDisplayTwoActivity.this)) {

                    isRefresh = true;
                    // showProgress is false here and on load-more; the first load, retry and the
                    // sort tabs pass true.
                    loadData(false);

                } else {
                    showToastResource(R.string.no_intent_message);
                    // Code 0 stops both indicators so the pull gesture does not keep spinning.
                    messageHandler.obtainMessage(0).sendToTarget();
                }

            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (Util.isNetworkConnected(CommodityDisplayTwoActivity.this)) {
                    isRefresh = false;
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }

            }
        });
        onNextListener = new SubscriberOnNextListener<List<Commodity>>() {
            @Override
            public void onNext(List<Commodity> data) {
                // On refresh the old items are dropped and the list scrolls to the top before the
                // new page is added.
                if (isRefresh) {
                    page = 1;
                    goodsList.clear();
                    recyclerView.scrollToPosition(0);
                }
                goodsList.addAll(data);
                goodsAdapter.notifyDataSetChanged();
                // Example: the first load asks for page 1 and gets 20 items, so page becomes 2. A
                // load-more then asks for page 2; if it returns none, page stays 2 and code 4 adds
                // the end footer. An empty first page keeps page at 1 and gives code 3.
                if (data.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    page++;
                    messageHandler.obtainMessage(2).sendToTarget();
                } else if (data.size() == 0 && page == 1) {
                    messageHandler.obtainMessage(3).sendToTarget();
                } else if (data.size() == 0 && page != 1) {
                    messageHandler.obtainMessage(4).sendToTarget();
                } else {
                    messageHandler.obtainMessage(2).sendToTarget();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed refresh shows the empty panel in place of the list; a failed load-more
                // keeps the items and only shows the server message.
                if (isRefresh) {
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.no_data_product);
                } else {
                    showToast(errorMessage);
                }
                messageHandler.obtainMessage(isRefresh ? 3 : 4).sendToTarget();
            }
        };
        goodsAdapter.setOnItemClickListener(new CommodityDisplayGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail page with the goods_id of the tapped item.
                startActivity(new Intent(CommodityDisplayTwoActivity.this, GoodsDetailsActivityNew.class).putExtra("goods_id", goodsList.get(position).getGoods_id()));
            }
        });
        // The retry link starts hidden, and nothing in this class shows it again.
        errorTvRefresh.setVisibility(View.GONE);
        // isRefresh still holds its initial true, so the first request asks for page 1 with the
        // default is_new sort and showProgress true.
        loadData(true);
    }

    /**
     * Builds a new layout manager on each switch and sets the same adapter in both branches, so
     * the items survive the change; the adapter gets layout type 1 for the list and 2 for the
     * grid.
     */
    private void updateLayoutManager() {
        if (gridMode) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setAdapter(smartAdapter);
            recyclerView.setLayoutManager(layoutManager);

        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(smartAdapter);
        }
        if (gridMode) {
            goodsAdapter.setLayoutType(1);
        } else {
            goodsAdapter.setLayoutType(2);
            // The spacing decoration is added the first time grid mode is shown and then kept, so
            // toggling back and forth never stacks extra spacing.
            if (decorationPending) {
                decorationPending = false;
                recyclerView.addItemDecoration(new SpaceItemDecoration(10));
            }
        }
    }

    private void initBottomHead() {
        bottomHeadView = View.inflate(this, R.layout.listview_bottom_head, null);
    }

    /**
     * Reads acId, isRefresh, page and sortType at call time: a refresh always asks for page 1
     * whatever page holds, and the response goes to onNextListener. Without a network it only
     * shows a toast and posts code 0.
     */
    void loadData(boolean showProgress) {
        if (Util.isNetworkConnected(CommodityDisplayTwoActivity.this)) {
            JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
            jsonBuilder.putObject("ac_id", acId);
            if (isRefresh) {
                jsonBuilder.putInt("pages", 1);
            } else {
                jsonBuilder.putInt("pages", page);
            }
            jsonBuilder.putObject("sort", sortType);
            // The TypeToken makes the subscriber parse the body as an HttpResult holding a list of
            // Commodity.
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<>(
                            onNextListener,
                            this, showProgress,
                            new TypeToken<HttpResult<List<Commodity>>>() {
                            }.getType()),
                    URLs.getListByActivityV2Api, jsonBuilder);
        } else {
            showToastResource(R.string.no_intent_message);
            messageHandler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Created anew on every showXinpinPopup call and null until the first one.
     */
    private PopupWindow popupWindow;
    private View popupView;
    CommodityDisplatXinpinPopViewAdapter xinpinAdapter;
    /**
     * Index into xinpinOptions of the last chosen option, reused when the tab is tapped again
     * after another tab was active.
     */
    int xinpinIndex = 0;

    /**
     * Flips gridMode and the switch icon, then rebuilds the layout through updateLayoutManager.
     */
    private void toggleGridMode() {
        if (gridMode) {
            gridMode = false;
            btnSwitch.setImageResource(R.drawable.seach_find_2);
        } else {
            gridMode = true;
            btnSwitch.setImageResource(R.drawable.seach_find_1);
        }
        updateLayoutManager();
    }

    @OnClick({R.id.btn_switch, R.id.commodity_xinpin, R.id.commodity_xiaoliang, R.id.commodity_price, R.id.error_tv_refresh})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch://切换图标显示
                toggleGridMode();
                break;
            case R.id.commodity_xinpin://新品
                // Each sort tab sets isRefresh and re-enables load-more, so its reload replaces
                // the list from page 1.
                isRefresh = true;
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterView();
                commodityXinpin.setChecked(true);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(false);
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null, null, arrowNone, null);
                salesChecked = false;
                // Example: at start the count is 1, so the first tap opens the popup and the
                // second closes it. After a tap on sales or price the count is 0, so the next tap
                // here reloads with the option at xinpinIndex without opening the popup, and the
                // count becomes 1 again.
                if (xinpinClickCount > 0) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        showXinpinPopup();
                    }
                } else {
                    if (xinpinIndex == 0) {
                        page = 1;
                        sortType = "is_new";
                        loadData(true);
                    } else if (xinpinIndex == 1) {
                        page = 1;
                        sortType = "is_comment";
                        loadData(true);
                    } else if (xinpinIndex == 2) {
                        commodityXinpin.setText(xinpinOptions.get(xinpinIndex).substring(0, 3));
                        page = 1;
                        sortType = "is_ledou";
                        loadData(true);
                    }
                }
                xinpinClickCount++;
                // The arrow points up while the popup is open and down once it is closed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    commodityXinpin.setCompoundDrawables(null, null, sortUp, null);
                } else {
                    commodityXinpin.setCompoundDrawables(null, null, sortDown, null);
                }
                break;
            case R.id.commodity_xiaoliang://销量
                isRefresh = true;
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterView();
                xinpinClickCount = 0;
                commodityXinpin.setChecked(false);
                commodityPrice.setChecked(false);
                commodityXiaoliang.setChecked(true);
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null, null, arrowNone, null);
                commodityXinpin.setCompoundDrawables(null, null, sortDownGray, null);
                // Only the first tap after another tab reloads; further taps leave the sales order
                // as it is.
                if (!salesChecked) {
                    page = 1;
                    sortType = "sales_down";
                    loadData(true);
                }
                salesChecked = true;
                break;
            case R.id.commodity_price://价格
                page = 1;
                isRefresh = true;
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterView();
                xinpinClickCount = 0;
                salesChecked = false;
                commodityXinpin.setChecked(false);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(true);
                // Example: the first tap makes the count 1, which is odd, so prices sort upward; a
                // second tap makes it 2 and sorts downward; tapping another tab resets it to 0.
                priceClickCount++;
                commodityXinpin.setCompoundDrawables(null, null, sortDownGray, null);
                if (priceClickCount % 2 == 0) {
                    commodityPrice.setCompoundDrawables(null, null, arrowDown, null);
                    sortType = "price_down";
                    loadData(true);
                } else {
                    commodityPrice.setCompoundDrawables(null, null, arrowUp, null);
                    sortType = "price_up";
                    loadData(true);
                }
                break;
            case R.id.error_tv_refresh:
                // Retry hides the panel and reloads page 1 with the current sort.
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkConnected(CommodityDisplayTwoActivity.this)) {
                    page = 1;
                    isRefresh = true;
                    loadData(true);
                } else {
                    messageHandler.obtainMessage(0).sendToTarget();
                    showToastResource(R.string.no_intent_message);
                }
                break;
        }
    }


    List<String> xinpinOptions = new ArrayList<>();

    /**
     * Builds a new drop-down under the new-goods tab that lists xinpinOptions with xinpinIndex
     * marked. Picking a row stores its index, relabels the tab with the first characters of the
     * option text and reloads page 1 with the matching sort.
     */
    private void showXinpinPopup() {
        popupView = LayoutInflater.from(CommodityDisplayTwoActivity.this).inflate(R.layout.xinpin_top_popview, null);
        ListView xinpinListView = (ListView) popupView.findViewById(R.id.xinpin_top_popview_listview);
        xinpinAdapter = new CommodityDisplatXinpinPopViewAdapter(CommodityDisplayTwoActivity.this);
        xinpinListView.setAdapter(xinpinAdapter);
        xinpinAdapter.setData(xinpinOptions);
        xinpinListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                xinpinIndex = position;
                xinpinAdapter.setSelectedPosition(position);
                popupWindow.dismiss();
                // The label takes the first two characters of the option, or three for the third
                // option, as set just below.
                commodityXinpin.setText(xinpinOptions.get(position).substring(0, 2));
                commodityXinpin.setChecked(true);
                if (position == 0) {
                    page = 1;
                    sortType = "is_new";
                    loadData(true);
                } else if (position == 1) {
                    page = 1;
                    sortType = "is_comment";
                    loadData(true);
                } else if (position == 2) {
                    commodityXinpin.setText(xinpinOptions.get(position).substring(0, 3));
                    page = 1;
                    sortType = "is_ledou";
                    loadData(true);
                }
            }
        });
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and given a background, so a tap outside or the back key
        // closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(commodityXinpin);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Marks the current option once the adapter has its data.
        xinpinAdapter.setSelectedPosition(xinpinIndex);
        // Touches that reach the content view close the popup and keep the tab checked.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                popupWindow.dismiss();
                commodityXinpin.setChecked(true);
                return true;
            }
        });
        // Every dismissal, whether by row pick, outside tap or a second tab tap, resets the arrow
        // to down and keeps the tab checked.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                commodityXinpin.setChecked(true);
                commodityXinpin.setCompoundDrawables(null, null, sortDown, null);
            }
        });
    }
}
