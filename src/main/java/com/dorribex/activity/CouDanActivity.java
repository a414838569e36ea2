/*
 * Shows a paged, sortable, searchable list of goods that can be added to the cart to reach a
 * free-shipping threshold, with the running cart total in a footer. onCreate reads the threshold,
 * the remaining gap and the current total from the intent, then loads categories; the category
 * reply prepends an "all categories" entry and starts the first goods load. Every goods request
 * goes through loadCommodities, which builds its parameters from the shared keyword, selectedCat,
 * sortOrder, refreshing and page fields, and its reply either replaces or appends the adapter
 * data. Network callbacks post codes to handler, which swaps between the list and the error layout
 * and stops the refresh or load-more animation. Adding an item adds its price to the total and
 * records the returned cart record id in shared preferences.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.CoudanCartAdapter;
import com.dorribex.adapter.GoodsCouDanAdapter;
import com.dorribex.entity.CatBean;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ComputeUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.FixedPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 凑单专区
 */
public class CouDanActivity extends BaseActivity implements GoodsCouDanAdapter.BtJoninShop {
    @BindView(R.id.listview)
    ListView listview;
    //添加商品到购物车
    private SubscriberOnNextListener addToCartListener;
    /**
     * Position of the item whose add-to-cart request was last sent; addToCartListener reads it to
     * find the price to add.
     */
    int clickedPosition;
    String shippingMoney; //包邮金额
    String disMoney; //差*元可包邮
    /**
     * Cart total as a decimal string, parsed with Double.parseDouble by updateTotal and by the
     * add-to-cart reply.
     */
    String totalMoney;
    //搜索商品
    @BindView(R.id.iv_search)
    EditText ivSearch;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.layout_data_content)
    LinearLayout layoutDataContent;
    @BindView(R.id.error_content)
    LinearLayout errorContent;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;

    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.coudan_shopcart_message)
    TextView coudanShopcartMessage;
    @BindView(R.id.coudan_shopcart_money)
    TextView coudanShopcartMoney;
    @BindView(R.id.layout_shaixuan)
    LinearLayout layoutShaixuan;
    GoodsCouDanAdapter adapter;
    /**
     * Page number to request on load-more; set back to 1 by a refresh reply and raised by one
     * after each non-empty reply.
     */
    int page = 1;
    /**
     * True makes the next goods request ask for page 1 and replace the list; false asks for page
     * and appends the reply.
     */
    boolean refreshing = true;
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Drawable arrowNone = null;
    Drawable arrowTop = null;
    Drawable arrowBottom = null;
    Drawable sortUp = null;
    Drawable sortDown = null;
    Drawable sortDownGray = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coudan);
        ButterKnife.bind(this);
        shippingMoney = getIntent().getStringExtra("shipping_money");
        disMoney = getIntent().getStringExtra("dis_money");
        totalMoney = getIntent().getStringExtra("money");
        // Runs before any network call, so the footer shows the total passed in by the caller.
        updateTotal();

        arrowNone = getResources().getDrawable(R.drawable.image_jiantou_none);
        // setCompoundDrawables draws nothing for a drawable without bounds, so every sort icon
        // gets its intrinsic size here once.
        arrowNone.setBounds(0, 0, arrowNone.getMinimumWidth(), arrowNone.getMinimumHeight());

        arrowTop = getResources().getDrawable(R.drawable.image_jiantou_top);
        arrowTop.setBounds(0, 0, arrowTop.getMinimumWidth(), arrowTop.getMinimumHeight());

        arrowBottom = getResources().getDrawable(R.drawable.image_jiantou_bottom);
        arrowBottom.setBounds(0, 0, arrowBottom.getMinimumWidth(), arrowBottom.getMinimumHeight());

        sortUp = getResources().getDrawable(R.drawable.image_up);
        sortUp.setBounds(0, 0, sortUp.getMinimumWidth(), sortUp.getMinimumHeight());

        sortDown = getResources().getDrawable(R.drawable.image_down);
        sortDown.setBounds(0, 0, sortDown.getMinimumWidth(), sortDown.getMinimumHeight());

        sortDownGray = getResources().getDrawable(R.drawable.image_down_gray);
        sortDownGray.setBounds(0, 0, sortDownGray.getMinimumWidth(), sortDownGray.getMinimumHeight());

        adapter = new GoodsCouDanAdapter(this);
        adapter.setJoinShopListener(this);
        listview.setAdapter(adapter);

        // Each category reply rebuilds catList with an entry of id "0" at index 0 and makes it the
        // selected category, which also resets any earlier category filter to all. It then starts
        // a goods load with a progress indicator.
        catListener = new SubscriberOnNextListener<List<CatBean>>() {
            @Override
            public void onNext(List<CatBean> result) {
                catList.clear();
                CatBean allBean = new CatBean();
                allBean.setId("0");
                allBean.setName("全部分类");
                selectedCat = allBean;
                catList.add(0, allBean);
                catList.addAll(result);
                refreshing = true;
                loadCommodities(true);
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        };

        commodityListener = new SubscriberOnNextListener<List<Commodity>>() {
            @Override
            public void onNext(List<Commodity> result) {
                // A refresh reply sets page back to 1 before the increment below, so after a
                // non-empty first page page is 2 and the next load-more asks for page 2.
                if (refreshing) {
                    page = 1;
                    adapter.setData(result);
                } else {
                    adapter.addData(result);
                }

                // Example: a refresh returns 10 items, so page goes 1 to 2 and the list is shown
                // (code 2). A load-more that then returns 0 items with page 2 only stops the
                // loaders (code 4). A refresh that returns 0 items leaves page at 1 and shows the
                // empty state (code 3).
                if (result.size() > 0) {
                    page++;
                    errorContent.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    layoutShaixuan.setVisibility(View.VISIBLE);
                    layoutDataContent.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    handler.obtainMessage(2).sendToTarget();
                } else if (result.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else if (result.size() == 0 && page != 1) {
                    handler.obtainMessage(4).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed refresh replaces the list with the error layout; a failed load-more
                // only shows a toast and keeps the items already loaded.
                if (refreshing) {
                    errorTvNotice.setText(errorMessage);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    layoutShaixuan.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    showToast(errorMessage);
                }
                // Code 4 stops both the refresh and the load-more animation, whichever one started
                // this request.
                handler.obtainMessage(4).sendToTarget();
            }
        };
        addToCartListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData data) {
                // Only status 1 updates the total and the stored ids; any other status gets no
                // feedback in this listener.
                if (data.getStatus() == 1) {
                    // The price is looked up from the adapter when the reply arrives, using
                    // clickedPosition, and added to the current total.
                    totalMoney = String.valueOf(ComputeUtil.add2(Double.parseDouble(totalMoney),
                            Double.parseDouble(adapter.getItem(clickedPosition).getShop_price())));
                    updateTotal();
                    String mRec_id = SharedPreferencesUtils.getParam(CouDanActivity.this, "rec_ids", "").toString();
                    // The ids build up as a comma-separated list: stored "" and new "12" gives
                    // "12"; stored "12" and new "15" gives "12,15". The new id is not appended
                    // only when the stored value equals it exactly.
                    if (!mRec_id.equals("") && !mRec_id.equals(data.getRec_id())) {
                        mRec_id = mRec_id + "," + data.getRec_id();
                    } else {
                        mRec_id = data.getRec_id();
                    }
                    SharedPreferencesUtils.setParam(CouDanActivity.this, "rec_ids", mRec_id);
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }
        };
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(CouDanActivity.this)) {
                    refreshing = true;
                    // Passes false so no progress indicator is shown over the pull-to-refresh
                    // header.
                    loadCommodities(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(CouDanActivity.this)) {
                    // Clearing refreshing makes loadCommodities request the current page and the
                    // reply append to the list.
                    refreshing = false;
                    loadCommodities(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(CouDanActivity.this, GoodsDetailsActivityNew.class)
                        .putExtra("goods_id", adapter.getItem(position).getGoods_id()));
            }
        });

        // Nothing in this activity makes the retry text visible again, so the error layout never
        // offers a retry button.
        errorTvRefresh.setVisibility(View.GONE);

        if (Util.isNetworkConnected(CouDanActivity.this)) {
            // Goods are not loaded here directly; the category reply starts the first goods load.
            loadCategories();
        } else {
            showToastResource(R.string.no_intent_message);
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Created on the main thread with no looper argument, so messages run on the main thread after
     * the posting callback returns. Codes: 0 no network, 1 "all loaded" toast, 2 success, 3 empty
     * first page, 4 stop loaders only.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://无网络
                    // With no items loaded, the whole data area gives way to the no-network
                    // screen; with items, the list stays and only the error layout is hidden.
                    if (adapter.getCount() == 0) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        layoutDataContent.setVisibility(View.GONE);
                        errorContent.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                case 2:
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                case 3:
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorTvRefresh.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorContent.setVisibility(View.VISIBLE);
                    layoutDataContent.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                case 4:
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    public void loadCategories(){
        // The category reply goes to catListener, which fills catList and then loads goods.
        JsonBuilder paramsMap = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(
                new ProgressSubscriber(catListener, CouDanActivity.this, new TypeToken<HttpResult<List<CatBean>>>() {
                }.getType()), URLs.getCartCateListApi, paramsMap);
    }
    //获取商品列表
    void loadCommodities(boolean showProgress) {
        // Also checked here because click handlers and the category reply call this directly, not
        // only the refresh listeners.
        if (Util.isNetworkConnected(CouDanActivity.this)) {
            JsonBuilder paramsMap = MyApplication.getInstance().buildRequestParams();
            // keyword stays "" until a search is made, and the last search is kept across sort
            // changes and category picks.
            paramsMap.putObject("keywords", keyword);
            //未选分类时传 0
            if (selectedCat != null && !selectedCat.equals("") && selectedCat.getId() != null &&
                    !selectedCat.getId().equals("")) {
                paramsMap.putObject("cat_id", selectedCat.getId());
            } else {
                paramsMap.putObject("cat_id", "0");
            }
            // A refresh always asks for page 1, whatever page holds.
            if (refreshing) {
                paramsMap.putInt("pages", 1);
            } else {
                paramsMap.putInt("pages", page);
            }
            // sortOrder is "" for the default order, "sales_down", "price_up" or "price_down", set
            // by the sort tabs.
            paramsMap.putObject("sort", sortOrder);
            HttpMethods.getInstance().postJsonV2(
                    new ProgressSubscriber(commodityListener, CouDanActivity.this, showProgress,
                            new TypeToken<HttpResult<List<Commodity>>>() {
                            }.getType()), URLs.submitCoudanApi, paramsMap);
        } else {
            showToastResource(R.string.no_intent_message);
            handler.obtainMessage(0).sendToTarget();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }
    String sortOrder = "";
    //商品列表回调
    private SubscriberOnNextListener commodityListener;
    //所有分类回调
    private SubscriberOnNextListener catListener;
    private FixedPopupWindow popupWindow;
    View popupView;
    CoudanCartAdapter cartAdapter;
    CatBean selectedCat;
    @BindView(R.id.commodity_xinpin)
    CheckBox commodityXinpin;
    @BindView(R.id.commodity_xiaoliang)
    CheckBox commodityXiaoliang;
    @BindView(R.id.commodity_price)
    CheckBox commodityPrice;
    @Override
    @OnClick({R.id.coudan_go_back, R.id.commodity_xinpin, R.id.commodity_xiaoliang, R.id.commodity_price, R.id.tv_right_search})
    public void onClick(View view) {
        // The three sort tabs act as mutually exclusive checkboxes; each tab clears the others'
        // click state, so tapping back into a tab starts its cycle again.
        switch (view.getId()) {
            case R.id.tv_right_search:
                // A search keeps the current sort order and category, resets to page 1, and
                // rejects an empty keyword with a toast.
                keyword = ivSearch.getText().toString();
                if (StringUtils.isEmpty(keyword)) {
                    showToast("请输入搜索条件");
                    return;
                }
                refreshing = true;
                loadCommodities(true);
                break;
            case R.id.coudan_go_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.commodity_xinpin:
                refreshing = true;
                commodityXinpin.setChecked(true);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(false);
                priceClicks = 0;
                commodityPrice.setCompoundDrawables(null, null, arrowNone, null);
                salesSorted = false;
                // xinpinClicks starts at 1, so the first tap on this tab opens the category popup.
                // After another tab resets it to 0, the first tap loads the default order and the
                // second opens the popup.
                if(xinpinClicks>0){
                    showXinpinPopup();
                }else{
                    page = 1;
                    sortOrder = "";
                    loadCommodities(true);
                }
                xinpinClicks++;
                // The up arrow shows while the popup is open; its dismiss listener puts the down
                // arrow back.
                if(popupWindow!=null && popupWindow.isShowing()){
                    commodityXinpin.setCompoundDrawables(null, null, sortUp, null);
                }else{
                    commodityXinpin.setCompoundDrawables(null, null, sortDown, null);
                }
                break;
            case R.id.commodity_xiaoliang:
                refreshing = true;
                xinpinClicks = 0;
                commodityXinpin.setChecked(false);
                commodityPrice.setChecked(false);
                commodityXiaoliang.setChecked(true);
                priceClicks = 0;
                commodityPrice.setCompoundDrawables(null, null, arrowNone, null);

                commodityXinpin.setCompoundDrawables(null, null, sortDownGray, null);
                // Only the first tap loads sales order; repeat taps do nothing until another tab
                // clears salesSorted.
                if (!salesSorted) {
                    page = 1;
                    sortOrder = "sales_down";
                    loadCommodities(true);
                }
                salesSorted = true;
                break;
            case R.id.commodity_price:
                // Every tap reloads from page 1. An odd priceClicks sorts ascending with the top
                // arrow and an even one sorts descending: first tap 1 is ascending, second tap 2
                // is descending. Other tabs reset it to 0, so the next tap is ascending again.
                page = 1;
                refreshing = true;
                xinpinClicks = 0;
                salesSorted = false;
                commodityXinpin.setChecked(false);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(true);
                priceClicks++;
                commodityXinpin.setCompoundDrawables(null, null, sortDownGray, null);

                if (priceClicks % 2 == 0) {
                    commodityPrice.setCompoundDrawables(null, null, arrowBottom, null);
                    sortOrder = "price_down";
                    loadCommodities(true);
                } else {
                    commodityPrice.setCompoundDrawables(null, null, arrowTop, null);
                    sortOrder = "price_up";
                    loadCommodities(true);
                }
                break;
        }
    }

    String keyword = "";
    /**
     * Index into catList of the picked category, used to highlight its row when the popup opens; 0
     * is the "all categories" entry.
     */
    int selectedCatIndex = 0;

    List<CatBean> catList = new ArrayList<>();

    /**
     * Builds a new popup and adapter on each call, listing the current catList. Picking a row
     * closes the popup, shows the category name on the tab, and reloads page 1 filtered by that
     * category.
     */
    private void showXinpinPopup() {
        popupView = LayoutInflater.from(CouDanActivity.this).inflate(R.layout.xinpin_top_popview, null);
        ListView listView = (ListView) popupView.findViewById(R.id.xinpin_top_popview_listview);
        cartAdapter = new CoudanCartAdapter(CouDanActivity.this);
        listView.setAdapter(cartAdapter);
        cartAdapter.setData(catList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCatIndex = position;
                cartAdapter.setSelectedPosition(position);
                popupWindow.dismiss();
                commodityXinpin.setText(catList.get(position).getName());
                commodityXinpin.setChecked(true);

                // Reads the category back through cartAdapter at the same index; the adapter was
                // given catList, so the row and the category match.
                selectedCat = cartAdapter.getItem(selectedCatIndex);
                page = 1;
                refreshing = true;
                loadCommodities(true);
            }
        });
        popupWindow = new FixedPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // A background drawable together with focusable lets PopupWindow close itself on touches
        // outside it and on the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(commodityXinpin);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        cartAdapter.setSelectedPosition(selectedCatIndex);
        // Touches that the list does not take, such as on the empty area below it, close the popup
        // and keep the tab checked.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                commodityXinpin.setChecked(true);
                return true;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                commodityXinpin.setChecked(true);
                commodityXinpin.setCompoundDrawables(null, null, sortDown, null);
            }
        });
    }

    /**
     * xinpinClicks counts taps on the new-goods tab, priceClicks counts taps on the price tab, and
     * salesSorted marks that sales order is already loaded; the other tabs reset them.
     */
    int xinpinClicks = 1;
    int priceClicks = 0;
    boolean salesSorted = false;

    @Override
    public void onJoinShop(int position) {
        clickedPosition = position;
        JsonBuilder paramsMap = MyApplication.getInstance().buildRequestParams();
        paramsMap.putObject("goodsid", adapter.getItem(position).getGoods_id());
        paramsMap.putObject("appimei", Util.getImei(CouDanActivity.this));
        HttpMethods.getInstance().postJsonV2(
                new ProgressSubscriber(addToCartListener, CouDanActivity.this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.addCartApi, paramsMap);
    }

    /**
     * Example with shippingMoney "99" and disMoney "30": a total of 100 shows the free-shipping
     * text. A total of 80 leaves a gap of 19, which is at most 30, so it asks the buyer to spend
     * 19 more. A gap above disMoney, or an empty disMoney, leaves the message unchanged.
     */
    void updateTotal() {
        coudanShopcartMoney.setText("￥" + Util.formatPrice(totalMoney, totalMoney));
        if (!StringUtils.isEmpty(disMoney) && Double.parseDouble(totalMoney) >= Double.parseDouble(shippingMoney)) {
            coudanShopcartMessage.setText("已免运费");
        } else if (!StringUtils.isEmpty(disMoney) && ComputeUtil.subtract2(Double.parseDouble(shippingMoney), Double.parseDouble(totalMoney)) <= Double.parseDouble(disMoney)) {
            coudanShopcartMessage.setText("再买" + ComputeUtil.subtract2(Double.parseDouble(shippingMoney), Double.parseDouble(totalMoney)) + "元，可享受满免优惠");
        }
    }
}
