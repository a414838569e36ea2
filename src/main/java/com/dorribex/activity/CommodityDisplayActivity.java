/*
 * Shows a paged grid or list of commodities for the category id passed in the intent, with three
 * sort tabs and a popup of extra sort options. Every load goes through loadCommodities, which
 * posts the category, page and sortKey. The shared onNextListener then merges results into
 * commodities and posts codes to the handler, which ends the refresh and load-more animations and
 * toggles the error layout. The refreshing flag must be set before each load because it decides
 * both the requested page and whether the reply replaces or extends the list.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 商品陈列
 */

public class CommodityDisplayActivity extends BaseActivity{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    @BindView(R.id.error_image)
    ImageView errorImage;

    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;

    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;

    @BindView(R.id.commodity_xinpin)
    CheckBox commodityXinpin;

    @BindView(R.id.commodity_xiaoliang)
    CheckBox commodityXiaoliang;

    @BindView(R.id.commodity_price)
    CheckBox commodityPrice;

    @BindView(R.id.btn_switch)
    ImageView btnSwitch;

    View popupView;//弹窗view，用于创建新品的弹窗布局
    CommodityDisplatXinpinPopViewAdapter xinpinPopAdapter;
    CommodityDisplayGoodsRecyclerViewAdapter goodsAdapter;
    SmartRecyclerAdapter smartAdapter;//加了加载更多布局的适配器

    /**
     * Rebuilt on every showXinpinPopup call and null until the first popup.
     */
    private FixedPopupWindow popupWindow;


    /**
     * Next page to request on load-more. A refreshing reply resets it to 1 and each non-empty
     * reply raises it by one, so after the first page it is 2.
     */
    int currentPage = 1;
    /**
     * When true, page 1 is requested and the reply replaces the list; when false, currentPage is
     * requested and the reply is appended. Each trigger sets it, and replies never reset it.
     */
    boolean refreshing = true;

    /**
     * Price tab icons: neutral, ascending and descending.
     */
    Drawable arrowNone = null;
    Drawable arrowUp = null;
    Drawable arrowDown = null;


    /**
     * Icons on the new-items tab: up while its popup is showing, down otherwise.
     */
    Drawable sortUp = null;
    Drawable sortDown = null;

    /**
     * Shown on the new-items tab while another tab is selected.
     */
    Drawable sortDownGray = null;

    List<Commodity> commodities = new ArrayList<>();

    /**
     * Sort parameter sent with every request; the initial value matches the first popup row.
     */
    String sortKey = "is_new";
    /**
     * Sent with each request as read from the intent, even if the extra is absent.
     */
    String catId;

    View footerView;

    /**
     * Message codes: 0 no network, 2 request finished, 3 first page empty, 4 no more data (also
     * sent after a failed load-more). Every case ends the same two calls on refreshLayout.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // The error view replaces the list only when nothing is shown yet, so items
                // already loaded stay visible when the network drops.
                case 0:
                    if(goodsAdapter.getItemCount() == 0) {
                        //无网络并且列表无数据时处理
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                    }else {
                        errorLayout.setVisibility(View.GONE);//列表中有数据时隐藏错误布局
                    }
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    break;

                // Sent by onFailure after a failed refresh, which has already filled the error
                // view.
                case 1:

                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    break;

                case 2://网络请求成功关闭refreshLayout刷新与加载 状态的动作

                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    break;

                case 3://无数据

                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.no_data_product);
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    break;

                case 4://没有更多数据
                    // Disables load-more so paging stops at the end. Pull-to-refresh and every
                    // sort choice re-enable it and remove the footer.
                    refreshLayout.setEnableLoadmore(false);
                    errorLayout.setVisibility(View.GONE);
                    smartAdapter.setFooterView(footerView);//加载底部文字提示布局
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    break;

            }
            super.handleMessage(msg);
        }

    };

    /**
     * True means the grid spacing decoration still needs to be added. Clearing it after the first
     * add keeps repeated mode switches from stacking spacing.
     */
    boolean decorationAdded = true;

    /**
     * False means the two-column grid, which is the initial mode.
     */
    private boolean isListMode = false;

    /**
     * Starts at 1 because the new-items tab is selected at launch, so its first tap opens the
     * popup. The other tabs reset it to 0, so the next tap reloads instead.
     */
    int xinpinClickCount = 1;
    /**
     * Price tab taps since another tab was chosen; odd counts sort ascending and even counts
     * descending.
     */
    int priceClickCount = 0;

    /**
     * Set after the sales tab loads, so tapping it again does not reload.
     */
    boolean salesSelected = false;

    private SubscriberOnNextListener onNextListener;//封装http请求返回监听

    /**
     * Labels for the popup rows; rows 0 to 2 map to is_new, is_comment and is_ledou in
     * showXinpinPopup.
     */
    List<String> sortOptions = new ArrayList<>();
    /**
     * Last chosen popup row, highlighted again each time the popup is rebuilt.
     */
    int selectedSortIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_display);
        //绑定视图
        ButterKnife.bind(this);
        // ButterKnife.bind has to run first because setupRecyclerView and the listeners below use
        // bound views.
        goodsAdapter = new CommodityDisplayGoodsRecyclerViewAdapter(this,commodities);
        smartAdapter = new SmartRecyclerAdapter(goodsAdapter);//给列表adapter添加加载更多布局

        createFooterView();

        // Needs smartAdapter from above, since both layout modes attach it.
        setupRecyclerView();

        // Bounds are set because setCompoundDrawables draws with the drawable's own bounds; with
        // zero bounds the tab icons would not appear.
        arrowNone = getResources().getDrawable(R.drawable.image_jiantou_none);
        arrowNone.setBounds(0, 0, arrowNone.getMinimumWidth(), arrowNone.getMinimumHeight());

        arrowUp = getResources().getDrawable(R.drawable.image_jiantou_top);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());

        arrowDown= getResources().getDrawable(R.drawable.image_jiantou_bottom);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());

        sortUp = getResources().getDrawable(R.drawable.image_up);
        sortUp.setBounds( 0, 0, sortUp.getMinimumWidth(), sortUp.getMinimumHeight());

        sortDown= getResources().getDrawable(R.drawable.image_down);
        sortDown.setBounds(0, 0, sortDown.getMinimumWidth(), sortDown.getMinimumHeight());

        sortDownGray= getResources().getDrawable(R.drawable.image_down_gray);
        sortDownGray.setBounds(0, 0, sortDownGray.getMinimumWidth(), sortDownGray.getMinimumHeight());

        catId = getIntent().getStringExtra("cat_id");

        sortOptions.add("新品优先");
        sortOptions.add("评论数从高到低");
        sortOptions.add("赠乐豆从高到低");


        // Pull-to-refresh re-enables paging, drops the end-of-list footer and reloads page 1
        // without the progress dialog.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CommodityDisplayActivity.this.refreshLayout.setEnableRefresh(true);
                CommodityDisplayActivity.this.refreshLayout.setEnableLoadmore(true);
                smartAdapter.removeFooterView();//去掉加载更多
                //网络请求商品列表数据
                if(Util.isNetworkConnected(CommodityDisplayActivity.this)) {//有网络
                    refreshing = true;//加载更多 /下拉刷新
                    loadCommodities(false);
                }else{//无网络
                    handler.obtainMessage(0).sendToTarget();
                }

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps the current items and asks for currentPage.
                if(Util.isNetworkConnected(CommodityDisplayActivity.this)) {//有网络
                    refreshing = false;//加载更多 /下拉刷新
                    loadCommodities(false);
                }else{//无网络
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // http返回监听
        onNextListener = new SubscriberOnNextListener<List<Commodity>>() {
            @Override
            public void onNext(List<Commodity> result) {

                // A refreshing reply discards the old items and scrolls to the top before
                // appending.
                if(refreshing){
                    currentPage = 1;
                    commodities.clear();
                    recyclerView.scrollToPosition(0);
                }

                commodities.addAll(result);

                goodsAdapter.notifyDataSetChanged();

                // Trace: a refresh returning 20 items leaves currentPage at 2. A later load-more
                // returning 0 items sees page 2 and sends 4, while an empty first page sends 3.
                if(result.size()>0) {//有数据
                    errorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    currentPage++;
                    handler.obtainMessage(2).sendToTarget();
                }else if(result.size()==0 && currentPage==1){//无数据


                    handler.obtainMessage(3).sendToTarget();
                }else if(result.size()==0 && currentPage!=1){//无更多数据


                    handler.obtainMessage(4).sendToTarget();
                }else{


                    handler.obtainMessage(2).sendToTarget();
                }

            }

            @Override
            public void onFailure(String message) {

                if(refreshing) {//如果是下拉刷新，把布局更换为错误布局
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText(message);//错误提示信息
                    errorImage.setImageResource(R.drawable.no_data_product);
                }else{//加载更多就不需要更换列表状态为错误
                    showToast(message);
                }

                // After a failed load-more, code 4 also shows the end footer and disables further
                // load-more.
                handler.obtainMessage(refreshing ? 1 : 4).sendToTarget();

            }

        };

        // The goods_id of the tapped entry in commodities is passed to the details screen.
        goodsAdapter.setOnItemClickListener(new CommodityDisplayGoodsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转商品详情页
                startActivity(new Intent(CommodityDisplayActivity.this,GoodsDetailsActivityNew.class)
                        .putExtra("goods_id",commodities.get(position).getGoods_id()));
            }
        });

        // Only the message and image of the error layout are used here.
        errorTvRefresh.setVisibility(View.GONE);//错误布局的刷新按钮提前设置为隐藏

        // Initial load. refreshing starts true, so page 1 is requested with the progress dialog,
        // and onNextListener must already be assigned by this point.
        loadCommodities(true);
    }

    /**
     * 加载更多 底部文字提示布局
     */
    private void createFooterView() {
        // Inflated once with no parent and reused as the adapter footer whenever code 4 arrives.
        footerView = View.inflate(this,R.layout.listview_bottom_head,null);
    }


    /**
     * 根据显示模式设置recyclerView的布局
     */
    void setupRecyclerView(){

        // The same smartAdapter serves both modes; only the layout manager and the adapter's
        // layout type change.
        if(isListMode){
            LinearLayoutManager layoutMgr = new LinearLayoutManager(this);//线性布局
            recyclerView.setAdapter(smartAdapter);
            recyclerView.setLayoutManager(layoutMgr);//列表上下滑动

        }else{
            GridLayoutManager layoutMgr = new GridLayoutManager(this,2);//每行显示两列
            recyclerView.setLayoutManager(layoutMgr);
            recyclerView.setAdapter(smartAdapter);
        }

        if(isListMode) {
            goodsAdapter.setLayoutType(1);
        }else{
            goodsAdapter.setLayoutType(2);

            // Nothing removes the decoration, so it stays on the RecyclerView after switching to
            // list mode.
            if(decorationAdded) {
                decorationAdded = false;
                recyclerView.addItemDecoration(new SpaceItemDecoration(10));
            }
        }
    }





    /**
     * 网络请求商品列表数据
     * @param isShowProgressBar 是否显示加载动画
     *                          true   第一次、点击错误布局刷新按钮
     *                          false   加载更多、下拉刷新
     */
    void loadCommodities(boolean isShowProgressBar){
        //有网络
        if(Util.isNetworkConnected(this)){
            // Base request parameters come from the application, and catid, pages and sort are
            // added to them.
            JsonBuilder json = MyApplication.getInstance().buildRequestParams();
            json.putObject("catid", catId);
            if(refreshing) {//下拉刷新时、发送请求page为1，否则使用当前页码
                json.putInt("pages", 1);
            }else{
                json.putInt("pages", currentPage);
            }
            json.putObject("sort", sortKey);

            // isShowProgressBar only controls the subscriber's progress dialog. The anonymous
            // TypeToken subclass carries the full generic type HttpResult<List<Commodity>>, which
            // erasure would otherwise drop, to the subscriber.
            HttpMethods.getInstance().postJsonV2(
                    new ProgressSubscriber(onNextListener, this, isShowProgressBar, new TypeToken<HttpResult<List<Commodity>>>() {}.getType())
                    , URLs.getListByAttrApi, json);
        }else{
            handler.obtainMessage(0).sendToTarget();//无网络
        }
    }


    /**
     * 切换商品列表 容器是网格布局或者列表布局，图标也对应切换
     */
    private void toggleViewMode(){
        // Flips the mode, swaps the switch icon and rebuilds the layout.
        if(isListMode){
            isListMode = false;
            btnSwitch.setImageResource(R.drawable.seach_find_2);
        }else{
            isListMode = true;
            btnSwitch.setImageResource(R.drawable.seach_find_1);
        }
        setupRecyclerView();
    }



    @OnClick({R.id.iv_search, R.id.btn_switch,R.id.commodity_xinpin, R.id.commodity_xiaoliang,R.id.commodity_price,R.id.error_tv_refresh})
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.iv_search:
                startActivity(new Intent(this, SearchGoodsActivity.class));
                break;

            case R.id.commodity_xinpin:
                // Each tab first sets refreshing and clears the end-of-list state, so the coming
                // reply replaces the list from page 1.
                refreshing = true;
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setEnableRefresh(true);
                smartAdapter.removeFooterView();//去掉加载更多

                commodityXinpin.setChecked(true);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(false);
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null,null, arrowNone,null);
                salesSelected = false;

                // Trace: at launch the count is 1, so a tap opens the popup. After the sales or
                // price tab sets it to 0, a tap reloads with is_new and raises the count to 1.
                if(xinpinClickCount>0){
                    showXinpinPopup();
                }else {
                    currentPage = 1;
                    sortKey ="is_new";//新品优先
                    loadCommodities(true);
                }

                xinpinClickCount++;//为显示新品排序弹窗做标记

                // The popup is showing only if it was just opened, so the arrow points up; after a
                // plain reload it points down.
                if(popupWindow!=null && popupWindow.isShowing()){
                    commodityXinpin.setCompoundDrawables(null,null, sortUp,null);
                }else{

                    commodityXinpin.setCompoundDrawables(null,null, sortDown,null);
                }
                break;

            case R.id.commodity_xiaoliang:
                refreshing = true;
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setEnableRefresh(true);
                smartAdapter.removeFooterView();//去掉加载更多
                xinpinClickCount = 0;
                commodityXinpin.setChecked(false);
                commodityPrice.setChecked(false);
                commodityXiaoliang.setChecked(true);
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null,null, arrowNone,null);
                commodityXinpin.setCompoundDrawables(null,null, sortDownGray,null);
                // Reloads only when arriving from another tab, since the price and new-items tabs
                // clear salesSelected.
                if(!salesSelected){
                    currentPage = 1;
                    sortKey = "sales_down";//按销量降序排列
                    loadCommodities(true);
                }

                salesSelected = true;
                break;

            case R.id.commodity_price:
                currentPage = 1;
                refreshing = true;
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setEnableRefresh(true);
                smartAdapter.removeFooterView();//去掉加载更多
                xinpinClickCount = 0;
                salesSelected = false;
                commodityXinpin.setChecked(false);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(true);
                priceClickCount ++;
                commodityXinpin.setCompoundDrawables(null,null, sortDownGray,null);
                // Trace: the first tap makes the count 1, giving price_up; the second makes it 2,
                // giving price_down. Choosing another tab resets it to 0.
                if (priceClickCount % 2 == 0) {//计算点击奇数次还是偶数次
                    commodityPrice.setCompoundDrawables(null,null, arrowDown,null);
                    sortKey = "price_down";//价格降序排列
                    loadCommodities(true);
                }else {
                    commodityPrice.setCompoundDrawables(null,null, arrowUp,null);
                    sortKey = "price_up";//按价格升序排列
                    loadCommodities(true);
                }

                break;

            // When still offline, code 0 brings the error view back only if the list is empty.
            case R.id.error_tv_refresh://点击错误布局的刷新
                errorLayout.setVisibility(View.GONE);
                if(Util.isNetworkConnected(CommodityDisplayActivity.this)) {//有网络
                    currentPage = 1;
                    refreshing = true;
                    loadCommodities(true);
                }else{//无网络

                    handler.obtainMessage(0).sendToTarget();
                    showToastResource(R.string.no_intent_message);
                }
                break;

            case R.id.btn_switch:
                toggleViewMode();
                break;


        }
    }


    /**
     * 新品排序弹窗
     */


    private void showXinpinPopup(){

        // Any open popup is dismissed before a new view, adapter and window are built, so only one
        // is on screen.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.xinpin_top_popview, null);
        ListView popListView = (ListView) popupView.findViewById(R.id.xinpin_top_popview_listview);
        xinpinPopAdapter = new CommodityDisplatXinpinPopViewAdapter(this);
        popListView.setAdapter(xinpinPopAdapter);

        xinpinPopAdapter.setData(sortOptions);

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stores the choice so the next popup highlights it.
                selectedSortIndex = position;
                xinpinPopAdapter.setSelectedPosition(position);
                popupWindow.dismiss();

                commodityXinpin.setText(sortOptions.get(position).substring(0,2));//截取字符串前两个字
                smartAdapter.removeFooterView();//去掉加载更多
                refreshLayout.setEnableLoadmore(true);
                commodityXinpin.setChecked(true);

                // Each row resets to page 1 and reloads with its own sort key and the progress
                // dialog.
                if(position == 0){
                    currentPage = 1;//刷新到第一页数据
                    sortKey = "is_new";
                    loadCommodities(true);

                }else if(position == 1){//评论数从高到低排序
                    currentPage = 1;//刷新到第一页数据
                    sortKey = "is_comment";
                    loadCommodities(true);
                }else if(position == 2){//按赠乐豆从高到低排序
                    // Overrides the two-character label set above with three characters for this
                    // row.
                    commodityXinpin.setText(sortOptions.get(position).substring(0,3));
                    currentPage = 1;//刷新到第一页数据
                    sortKey = "is_ledou";
                    loadCommodities(true);
                }

            }
        });

        // A full-screen, non-focusable window with a transparent background, anchored below the
        // new-items tab.
        popupWindow = new FixedPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        popupWindow.showAsDropDown(commodityXinpin);
        //设置动画渐变的效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Highlights the previous choice in the freshly built adapter.
        xinpinPopAdapter.setSelectedPosition(selectedSortIndex);
        //给popupwindow设置触摸监听器、用于区域外部的点击事件处理
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            /**
             * 设置触摸监听
             * @param v
             * @param event
             * @return
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击区域外部时，取消新品弹窗并拦截此次触摸事件
                popupWindow.dismiss();
                commodityXinpin.setChecked(true);
                // Returning true consumes the touch after closing the popup.
                return true;
            }
        });

        /**
         * PopWindow隐藏监听
         */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether from a row, a touch or a rebuilt popup, restores the
                // down arrow and the checked state.
                commodityXinpin.setChecked(true);
                commodityXinpin.setCompoundDrawables(null,null, sortDown,null);
            }
        });

    }

}
