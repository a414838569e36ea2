/*
 * Shows a user's profile header (avatar, name, registration time, level badges and three totals)
 * above one of three paged lists picked by tabs. onCreate binds the views, builds the adapters and
 * two network listeners, then requests the header data; a successful header response fills the
 * header and starts the list load for the current tab. The tab code in tabState is shared by the
 * request builder, the list response listener, the message handler and the click handlers, and
 * each tab keeps its own cached rows and next-page counter. After each response, UI updates are
 * posted as messages 0 to 4 to messageHandler, which also stops the pull-to-refresh animations. A
 * second copy of the tab row (the "_hide" views) is styled in step with the first and is shown
 * only once the page is scrolled past the measured header height.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyMakerHomeOrderListAdapter;
import com.dorribex.adapter.MyMakerOrderListRecommendAdapter;
import com.dorribex.adapter.MyMakerOrderListSellerAdapter;
import com.telrodex.widget.CircularImage;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyFriendCircleHomeBaseBean;
import com.dorribex.entity.MyFriendCircleHomeListBean;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.NotifyingScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.telrodex.widget.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面(主页)
 */
public class MyFriendCircleHomeActivity extends BaseActivity {

    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    /**
     * Error panel shown by message 0 when a load fails or there is no network while the current
     * tab's adapter still has no rows.
     */
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.ivmyMaker_circle)
    CircularImage ivmyMakerCircle;
    @BindView(R.id.tv_maker_name)
    TextView tvMakerName;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_leshang2)
    TextView tvLeShang2;
    @BindView(R.id.tv_leshang)
    TextView tvLeshang;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.layout_all_income)
    LinearLayout layoutAllIncome;
    @BindView(R.id.tab_share_shouyi)
    TextView tabShareShouyi;
    @BindView(R.id.tab_share_income)
    TextView tabShareIncome;
    @BindView(R.id.tab_view1)
    View tabView1;
    @BindView(R.id.linear_tab1)
    LinearLayout linearTab1;
    @BindView(R.id.tab_recommend_shouyi)
    TextView tabRecommendShouyi;
    @BindView(R.id.tab_recommend_income)
    TextView tabRecommendIncome;
    @BindView(R.id.tab_view2)
    View tabView2;
    @BindView(R.id.linear_tab2)
    LinearLayout linearTab2;
    @BindView(R.id.tab_my_seller)
    TextView tabMySeller;
    @BindView(R.id.tab_my_seller_num)
    TextView tabMySellerNum;
    @BindView(R.id.tab_view3)
    View tabView3;
    @BindView(R.id.linear_tab3)
    LinearLayout linearTab3;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.layout_user_info)
    RelativeLayout layoutUserInfo;
    /**
     * The "_hide" views mirror the tab row above; updateTabStyles styles both copies, onClick
     * treats them the same, and the scroll listener shows llTabHide only past headerHeight.
     */
    @BindView(R.id.tab_share_shouyi_hide)
    TextView tabShareShouyiHide;
    @BindView(R.id.tab_share_income_hide)
    TextView tabShareIncomeHide;
    @BindView(R.id.tab_view1_hide)
    View tabView1Hide;
    @BindView(R.id.linear_tab1_hide)
    LinearLayout linearTab1Hide;
    @BindView(R.id.tab_recommend_shouyi_hide)
    TextView tabRecommendShouyiHide;
    @BindView(R.id.tab_recommend_income_hide)
    TextView tabRecommendIncomeHide;
    @BindView(R.id.tab_view2_hide)
    View tabView2Hide;
    @BindView(R.id.linear_tab2_hide)
    LinearLayout linearTab2Hide;
    @BindView(R.id.tab_my_seller_hide)
    TextView tabMySellerHide;
    @BindView(R.id.tab_my_seller_num_hide)
    TextView tabMySellerNumHide;
    @BindView(R.id.tab_view3_hide)
    View tabView3Hide;
    @BindView(R.id.linear_tab3_hide)
    LinearLayout linearTab3Hide;
    @BindView(R.id.ll_tab_hide)
    LinearLayout llTabHide;
    @BindView(R.id.scroll_layout)
    NotifyingScrollView scrollLayout;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.order_listview)
    MyListView orderListview;


    /**
     * Current tab code: "601" for the first tab, "602" for the second, "603" for the third, as set
     * in onClick and selectTab. It is sent as "state" in each list request and read again when the
     * response arrives to pick the list and adapter. It starts at "601", so the first list load
     * after the header data fetches the first tab.
     */
    String tabState = "601";

    /**
     * Read from the "user_id" intent extra in onCreate; sent with every list request and passed on
     * when a recommend row is opened. getStringExtra gives null when the extra is absent.
     */
    String userId = "";

    /**
     * Both listeners are created in onCreate before the first request; loadBaseInfo and
     * loadOrderList hand them to ProgressSubscriber, which calls onNext or onFailure.
     */
    private SubscriberOnNextListener baseInfoListener;
    private SubscriberOnNextListener listDataListener;
    @BindView(R.id.layout_order_list)
    LinearLayout layoutOrderList;
    @BindView(R.id.layout_order_recommend_list)
    LinearLayout layoutOrderRecommendList;
    @BindView(R.id.layout_order_seller_list)
    LinearLayout layoutOrderSellerList;
    @BindView(R.id.layout_user_header)
    LinearLayout headerLayout;

    /**
     * True means the next list request asks for page 1 and its response replaces the tab's rows;
     * the load-more listener sets it false so responses are appended. One flag is shared by all
     * three tabs.
     */
    boolean firstPage = true;
    /**
     * Next page number for each tab. A first-page response resets it to 1 and every non-empty page
     * adds 1: a first page of 10 rows leaves orderPage at 2, so the next load-more sends pages=2,
     * and a non-empty reply moves it to 3.
     */
    int orderPage = 1;
    int recommendPage = 1;
    int sellerPage = 1;

    MyMakerHomeOrderListAdapter orderAdapter;
    MyMakerOrderListRecommendAdapter recommendAdapter;
    MyMakerOrderListSellerAdapter sellerAdapter;
    /**
     * Cached rows per tab; selectTab shows a non-empty cache instead of fetching again. On a first
     * page the field is replaced by the response's own list; later pages are appended to it.
     */
    List<MyFriendCircleHomeListBean.DataBean.ListBean> orderList = new ArrayList<>();
    List<MyFriendCircleHomeListBean.DataBean.ListBean> recommendList = new ArrayList<>();
    List<MyFriendCircleHomeListBean.DataBean.ListBean> sellerList = new ArrayList<>();
    /**
     * Set once from the header's measured height in the global layout listener; the scroll
     * listener compares against it.
     */
    private int headerHeight;

    /**
     * Message codes: 0 after a failure or no network, 1 when a later page comes back empty, 2
     * after a page with rows, 3 when the first page is empty, 4 once the header has been measured.
     * Every case ends both the refresh and the load-more animation so the spinner never stays on.
     * The no-argument Handler is built while the activity is constructed, so messages run on the
     * main thread.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only the active tab's adapter decides: if it already holds rows they stay
                    // visible and just the error panel is hidden, so a failed load-more does not
                    // blank the page.
                    if (tabState.equals("601")) {
                        if( orderAdapter.getCount() ==  0){
                            errorLayout.setVisibility(View.VISIBLE);
                            errorTvNotice.setText(R.string.no_intent);
                            errorImage.setImageResource(R.drawable.no_data_intent);
                            scrollLayout.setVisibility(View.GONE);
                        }else{
                            errorLayout.setVisibility(View.GONE);
                        }
                    } else if (tabState.equals("602")) {
                        if( recommendAdapter.getCount() ==  0){
                            errorLayout.setVisibility(View.VISIBLE);
                            errorTvNotice.setText(R.string.no_intent);
                            errorImage.setImageResource(R.drawable.no_data_intent);
                            scrollLayout.setVisibility(View.GONE);
                        }else{
                            errorLayout.setVisibility(View.GONE);
                        }

                    } else if (tabState.equals("603")) {
                        if( sellerAdapter.getCount() ==   0){
                            errorLayout.setVisibility(View.VISIBLE);
                            errorTvNotice.setText(R.string.no_intent);
                            errorImage.setImageResource(R.drawable.no_data_intent);
                            scrollLayout.setVisibility(View.GONE);
                        }else{
                            errorLayout.setVisibility(View.GONE);
                        }
                    }
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();

                    break;
                // Sent when an empty page arrives with the tab's counter above 1, such as a
                // load-more that asks for page 3 and gets no rows.
                case 1:
                    showToast("数据加载完毕");
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    errorLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                // The scroll view stays visible so the header and tabs remain; the list is hidden
                // and tvNoData shows a message chosen for the active tab.
                case 3:
                    errorLayout.setVisibility(View.GONE);
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    if (tabState.equals("601")) {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("您的创客还未购物哦，快去分享赚收益吧~");
                        scrollLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        orderListview.setVisibility(View.GONE);
                    } else if (tabState.equals("602")) {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("您暂未有推荐的收益哦~");
                        scrollLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        orderListview.setVisibility(View.GONE);
                    } else if (tabState.equals("603")) {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("您还未有创客入驻成为供货商哦~");
                        scrollLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        orderListview.setVisibility(View.GONE);
                    }
                    break;
                // Posted once from the global layout listener, so the scroll listener is installed
                // only after headerHeight holds a real value.
                case 4:
                    // 根据滚动距离展示/隐藏 二级导航
                    scrollLayout.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
                        @Override
                        public void onScrollStateChanged(int state) {

                        }

                        @Override
                        public void onScrollChanged(ScrollView scrollView, int l, int scrollY, int oldl, int oldt) {
                            // 滚动顶部距离
                            int top = scrollY < 0 ? 0 : scrollY;
                            if (top > headerHeight) {
                                llTabHide.setVisibility(View.VISIBLE);
                            } else {
                                llTabHide.setVisibility(View.GONE);
                            }
                        }
                    });

                    mRefreshLayout.finishLoadmore();

                    mRefreshLayout.finishRefresh();

                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_maker_home);
        // Binding must come before any use of the view fields below, including the adapters' list
        // view and the title bar.
        ButterKnife.bind(this);
        tvTopTittle.setText("我的主页");
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setTextColor(getResources().getColor(R.color.co_666666));
        tvTopRight.setTextSize(15f);
        tvTopRight.setText("邀请");
        Intent intent = getIntent();
        // Adapters are created before any request starts, so responses and messages never see a
        // null adapter.
        userId = intent.getStringExtra("user_id");
        orderAdapter = new MyMakerHomeOrderListAdapter(this);
        recommendAdapter = new MyMakerOrderListRecommendAdapter(this);
        sellerAdapter = new MyMakerOrderListSellerAdapter(this);

        // With a network, switches to append mode and requests the active tab's stored next page
        // without a progress dialog. Offline, message 0 stops the spinner and shows the error
        // panel if the tab has no rows.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {


            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(MyFriendCircleHomeActivity.this)) {
                    firstPage = false;
                    loadOrderList(false);
                } else {
                    MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        //创客基础信息
        baseInfoListener = new SubscriberOnNextListener<MyFriendCircleHomeBaseBean.DataBean>() {

            // Fills the header and both tab rows' totals, then starts the list load. The list is
            // fetched only after this succeeds; a failure sends message 0 instead, and with empty
            // adapters the error panel appears.
            @Override
            public void onNext(MyFriendCircleHomeBaseBean.DataBean dataBeanData) {
                if (dataBeanData != null && !dataBeanData.equals("")) {
                    String faceUrl = URLs.getHomeUrl() + dataBeanData.getAvatar();
                    ImageLodingUtil.fromContext(MyFriendCircleHomeActivity.this).loadImageWithThumbnail(faceUrl,
                            ivmyMakerCircle, R.drawable.default_moren, R.drawable.default_moren);
                    tvMakerName.setText(dataBeanData.getNick_name());
                    tvRegisterTime.setText("注册时间：" + dataBeanData.getReg_time());
                    tvIncome.setText(dataBeanData.getTotol_money());

                    tabShareIncome.setText(dataBeanData.getFenxiang());
                    tabRecommendIncome.setText(dataBeanData.getTuijian());
                    tabMySellerNum.setText(dataBeanData.getShangjia());

                    tabShareIncomeHide.setText(dataBeanData.getFenxiang());
                    tabRecommendIncomeHide.setText(dataBeanData.getTuijian());
                    tabMySellerNumHide.setText(dataBeanData.getShangjia());

                    // 设置乐友等级
                    List<MyFriendCircleHomeBaseBean.DataBean.LevelBean> levelBeanList = dataBeanData.getLevel();
                    // Exactly one level hides the second badge and exactly two fill both; any
                    // other count leaves the badges as they are. Each level_color must be a string
                    // Color.parseColor accepts, such as "#RRGGBB", or it throws, and each badge
                    // background must be a GradientDrawable for the cast to work.
                    if (levelBeanList.size() == 1) {
                        tvLeShang2.setVisibility(View.GONE);
                        String levelColor = levelBeanList.get(0).getLevel_color();
                        String levelName = levelBeanList.get(0).getLevel_name();
                        GradientDrawable drawable = (GradientDrawable) tvLeshang.getBackground();
                        drawable.setColor(Color.parseColor(levelColor));
                        tvLeshang.setText(levelName);
                    } else if (levelBeanList.size() == 2) {
                        tvLeShang2.setVisibility(View.VISIBLE);
                        String levelColor1 = levelBeanList.get(0).getLevel_color();
                        String levelName1 = levelBeanList.get(0).getLevel_name();
                        GradientDrawable drawable = (GradientDrawable) tvLeshang.getBackground();
                        drawable.setColor(Color.parseColor(levelColor1));
                        tvLeshang.setText(levelName1);

                        String levelColor2 = levelBeanList.get(1).getLevel_color();
                        String levelName2 = levelBeanList.get(1).getLevel_name();
                        GradientDrawable drawable2 = (GradientDrawable) tvLeShang2.getBackground();
                        drawable2.setColor(Color.parseColor(levelColor2));
                        tvLeShang2.setText(levelName2);
                    }
                    // Loads the current tab, at first "601" with firstPage true, so pages=1 is
                    // sent and no progress dialog is shown.
                    loadOrderList(false);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(0).sendToTarget();
            }
        };

        //加载数据
        listDataListener = new SubscriberOnNextListener<MyFriendCircleHomeListBean.DataBean>() {

            // Routes the rows by the value tabState has when the response arrives, then updates
            // visibility, the page counter and the message sent.
            @Override
            public void onNext(MyFriendCircleHomeListBean.DataBean dataListBean) {
                if (dataListBean != null && !dataListBean.equals("")) {
                    List<MyFriendCircleHomeListBean.DataBean.ListBean> listBean = dataListBean.getList();
                    if (tabState.equals("601")) {
                        // The single list view is re-pointed at this tab's adapter on every
                        // response, because all three tabs share it.
                        orderListview.setAdapter(orderAdapter);
                        if (listBean == null || listBean.equals("")) {
                            orderListview.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            orderListview.setVisibility(View.VISIBLE);
                            // A first page replaces the cached rows and resets the counter; a
                            // later page is appended and the whole list is handed to the adapter
                            // again.
                            if (firstPage) {
                                orderPage = 1;
                                orderList = listBean;
                                orderAdapter.setData(orderList);
                            } else {
                                orderList.addAll(listBean);
                                orderAdapter.setData(orderList);
                            }
                            // A non-empty page moves the counter on and sends 2. An empty page
                            // sends 3 when the counter is 1 and 1 otherwise. For example, an empty
                            // first page resets orderPage to 1 and gives 3 (empty-text view),
                            // while an empty reply with orderPage at 4 gives 1 (toast).
                            if (listBean.size() > 0) {
                                orderPage = orderPage + 1;
                                scrollLayout.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.GONE);
                                orderListview.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(2).sendToTarget();
                            } else {
                                if (listBean.size() == 0 && orderPage == 1) {
                                    MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(3).sendToTarget();
                                } else {
                                    MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(1).sendToTarget();
                                }
                            }
                        }

                    } else if (tabState.equals("602")) {
                        // Same steps as the "601" branch, using recommendAdapter, recommendList
                        // and recommendPage.
                        orderListview.setAdapter(recommendAdapter);
                        if (listBean == null || listBean.equals("")) {
                            orderListview.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            orderListview.setVisibility(View.VISIBLE);
                            if (firstPage) {
                                recommendPage = 1;
                                recommendList = listBean;
                                recommendAdapter.setData(recommendList);
                            } else {
                                recommendList.addAll(listBean);
                                recommendAdapter.setData(recommendList);
                            }
                            if (listBean.size() > 0) {
                                recommendPage = recommendPage + 1;
                                scrollLayout.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.GONE);
                                orderListview.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(2).sendToTarget();
                            } else {
                                if (listBean.size() == 0 && recommendPage == 1) {
                                    MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(3).sendToTarget();
                                } else {
                                    MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(1).sendToTarget();
                                }
                            }
                        }

                    } else if (tabState.equals("603")) {
                        // Same steps as the "601" branch, using sellerAdapter, sellerList and
                        // sellerPage.
                        orderListview.setAdapter(sellerAdapter);
                        if (listBean == null || listBean.equals("")) {
                            orderListview.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            orderListview.setVisibility(View.VISIBLE);
                            if (firstPage) {
                                sellerPage = 1;
                                sellerList = listBean;
                                sellerAdapter.setData(sellerList);
                            } else {
                                sellerList.addAll(listBean);
                                sellerAdapter.setData(sellerList);
                            }
                            if (listBean.size() > 0) {
                                sellerPage = sellerPage + 1;
                                scrollLayout.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.GONE);
                                orderListview.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(2).sendToTarget();
                            } else {
                                if (listBean.size() == 0 && sellerPage == 1) {
                                    MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(3).sendToTarget();
                                } else {
                                    MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(1).sendToTarget();
                                }
                            }
                        }

                    }

                }
            }

            // Shows the failure text and sends 0, which decides between the error panel and
            // keeping the rows from the active tab's adapter count.
            @Override
            public void onFailure(String message) {
                showToast(message);
                MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(0).sendToTarget();
            }
        };


        // The first load shows a progress dialog (true). Offline, message 0 finds every adapter
        // empty and shows the error panel.
        if (Util.isNetworkAvailable(this)) {
            loadBaseInfo(true);
        } else {
            MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(0).sendToTarget();
        }


        // Only rows of the "602" tab open a detail screen; position i indexes recommendList, the
        // data given to recommendAdapter. Clicks in the other tabs do nothing.
        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (tabState.equals("602")) {
                    Intent intent1 = new Intent();
                    intent1.setClass(MyFriendCircleHomeActivity.this, GoodsIncomeDetailsActivity.class);
                    intent1.putExtra("user_id", userId);
                    intent1.putExtra("goods_id", recommendList.get(i).getRelate_id());
                    startActivity(intent1);
                }
            }
        });
        // The header has no height until it is laid out, so it is read in a global layout
        // callback. The listener removes itself on the first call, so the height is measured once
        // and message 4 is sent once.
        ViewTreeObserver vto = headerLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取高度
                headerHeight = headerLayout.getHeight();
                MyFriendCircleHomeActivity.this.headerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                MyFriendCircleHomeActivity.this.messageHandler.sendEmptyMessage(4);
            }
        });

        //无网络点击重新获取数据
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNetworkAvailable(MyFriendCircleHomeActivity.this)) {
                    loadBaseInfo(false);
                } else {
                    MyFriendCircleHomeActivity.this.showToastResource(R.string.no_intent_message);
                    MyFriendCircleHomeActivity.this.messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
    }


    /**
     * 按当前选项加载列表数据
     */
    private void loadOrderList(boolean progressFlag) {
        // Starts from the app's common request parameters, then adds the user, the tab code and
        // the page. For example, tab "602" with firstPage false and recommendPage 3 sends pages=3;
        // with firstPage true any tab sends 1.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("user_id", userId);
        builder.putObject("state", tabState);
        if (firstPage) {
            builder.putInt("pages", 1);
        } else {
            if (tabState.equals("601")) {
                builder.putInt("pages", orderPage);
            } else if (tabState.equals("602")) {
                builder.putInt("pages", recommendPage);
            } else if (tabState.equals("603")) {
                builder.putInt("pages", sellerPage);
            }
        }

        // The type token tells ProgressSubscriber to parse an HttpResult wrapper; listDataListener
        // receives its DataBean payload.
        Type type = new TypeToken<HttpResult<MyFriendCircleHomeListBean.DataBean>>() {
        }.getType();
        ProgressSubscriber<String> subscriber =
                new ProgressSubscriber(listDataListener, this, progressFlag, type);
        HttpMethods.getInstance().postJsonV2(subscriber, URLs.myCircleListApi, builder);
    }

    /**
     * 创客基础信息
     */
    private void loadBaseInfo(boolean progressFlag) {
        // Sends only the common request parameters, with no user_id or tab code, and hands the
        // result to baseInfoListener.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        Type type = new TypeToken<HttpResult<MyFriendCircleHomeBaseBean.DataBean>>() {
        }.getType();
        ProgressSubscriber<String> subscriber =
                new ProgressSubscriber(baseInfoListener, this, progressFlag, type);
        HttpMethods.getInstance().postJsonV2(subscriber, URLs.myCircleIndexApi, builder);
    }


    /**
     * A tab in the visible row and its copy in the mirrored row map to the same tab. tabState is
     * set first, then both rows are restyled, then selectTab shows cached rows or fetches.
     */
    @OnClick({R.id.tv_top_right, R.id.linear_tab1, R.id.linear_tab2, R.id.linear_tab3, R.id.linear_tab1_hide, R.id.linear_tab2_hide, R.id.linear_tab3_hide, R.id.error_tv_refresh})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_right:
                startActivity(new Intent(this, AddHappyFansActivity.class));
                break;
            case R.id.linear_tab1:
            case R.id.linear_tab1_hide:
                tabState = "601";
                updateTabStyles(1);
                selectTab(1);
                break;
            case R.id.linear_tab2:
            case R.id.linear_tab2_hide:
                tabState = "602";
                updateTabStyles(2);
                selectTab(2);
                break;

            case R.id.linear_tab3:
            case R.id.linear_tab3_hide:
                tabState = "603";
                updateTabStyles(3);
                selectTab(3);
                break;
            default:
                break;
        }

    }

    /**
     * @param index 点击那个TAB
     */
    private void selectTab(int index) {
        switch (index) {
            case 1:
                tabState = "601";
                if (orderList != null && orderList.size() > 0) {
                    orderListview.setAdapter(orderAdapter);
                    orderAdapter.setData(orderList);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    loadOrderList(false);
                }
                break;
            case 2:
                tabState = "602";
                if (recommendList != null && recommendList.size() > 0) {
                    orderListview.setAdapter(recommendAdapter);
                    recommendAdapter.setData(recommendList);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    firstPage = true;
                    loadOrderList(false);
                }
                break;

            case 3:
                tabState = "603";
                if (sellerList != null && sellerList.size() > 0) {
                    orderListview.setAdapter(sellerAdapter);
                    sellerAdapter.setData(sellerList);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    firstPage = true;
                    loadOrderList(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新分享收益、推荐收益、我的卖家三个选项样式
     */
    private void updateTabStyles(int type) {
        switch (type) {
            case 1:
                tvNoData.setVisibility(View.GONE);
                tabView1.setVisibility(View.VISIBLE);  // 指示条
                // The indicators of tabs that are not chosen are made INVISIBLE, not GONE, so they
                // keep their space and the tab row does not shift when the selection moves.
                tabView2.setVisibility(View.INVISIBLE);
                tabView3.setVisibility(View.INVISIBLE);
                tabShareShouyi.setTextColor(getResources().getColor(R.color.title_color));  // 分享收益、推荐收益、我的卖家字体颜色
                tabRecommendShouyi.setTextColor(getResources().getColor(R.color.co_333333));
                tabMySeller.setTextColor(getResources().getColor(R.color.co_333333));
                tabShareIncome.setTextColor(getResources().getColor(R.color.title_color));
                tabRecommendIncome.setTextColor(getResources().getColor(R.color.co_333333));
                tabMySellerNum.setTextColor(getResources().getColor(R.color.co_333333));
                layoutOrderList.setVisibility(View.VISIBLE);
                layoutOrderRecommendList.setVisibility(View.GONE);
                layoutOrderSellerList.setVisibility(View.GONE);

                tabView1Hide.setVisibility(View.VISIBLE);  //隐藏状态下指示条
                tabView2Hide.setVisibility(View.INVISIBLE);
                tabView3Hide.setVisibility(View.INVISIBLE);

                tabShareShouyiHide.setTextColor(getResources().getColor(R.color.title_color));  // 隐藏状态下分享收益、推荐收益、我的卖家字体颜色
                tabRecommendShouyiHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabMySellerHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabShareIncomeHide.setTextColor(getResources().getColor(R.color.title_color));
                tabRecommendIncomeHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabMySellerNumHide.setTextColor(getResources().getColor(R.color.co_333333));
                break;
            case 2:
                tvNoData.setVisibility(View.GONE);
                tabView1.setVisibility(View.INVISIBLE);
                tabView2.setVisibility(View.VISIBLE);
                tabView3.setVisibility(View.INVISIBLE);
                tabShareShouyi.setTextColor(getResources().getColor(R.color.co_333333));
                tabRecommendShouyi.setTextColor(getResources().getColor(R.color.title_color));
                tabMySeller.setTextColor(getResources().getColor(R.color.co_333333));
                tabShareIncome.setTextColor(getResources().getColor(R.color.co_333333));
                tabRecommendIncome.setTextColor(getResources().getColor(R.color.title_color));
                tabMySellerNum.setTextColor(getResources().getColor(R.color.co_333333));
                layoutOrderList.setVisibility(View.GONE);
                layoutOrderRecommendList.setVisibility(View.VISIBLE);
                layoutOrderSellerList.setVisibility(View.GONE);

                tabView1Hide.setVisibility(View.INVISIBLE);
                tabView2Hide.setVisibility(View.VISIBLE);
                tabView3Hide.setVisibility(View.INVISIBLE);
                tabShareShouyiHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabRecommendShouyiHide.setTextColor(getResources().getColor(R.color.title_color));
                tabMySellerHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabShareIncomeHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabRecommendIncomeHide.setTextColor(getResources().getColor(R.color.title_color));
                tabMySellerNumHide.setTextColor(getResources().getColor(R.color.co_333333));
                break;
            case 3:
                tvNoData.setVisibility(View.GONE);
                tabView1.setVisibility(View.INVISIBLE);
                tabView2.setVisibility(View.INVISIBLE);
                tabView3.setVisibility(View.VISIBLE);
                tabShareShouyi.setTextColor(getResources().getColor(R.color.co_333333));
                tabRecommendShouyi.setTextColor(getResources().getColor(R.color.co_333333));
                tabMySeller.setTextColor(getResources().getColor(R.color.title_color));
                tabShareIncome.setTextColor(getResources().getColor(R.color.co_333333));
                tabRecommendIncome.setTextColor(getResources().getColor(R.color.co_333333));
                tabMySellerNum.setTextColor(getResources().getColor(R.color.title_color));
                layoutOrderList.setVisibility(View.GONE);
                layoutOrderRecommendList.setVisibility(View.GONE);
                layoutOrderSellerList.setVisibility(View.VISIBLE);

                tabView1Hide.setVisibility(View.INVISIBLE);
                tabView2Hide.setVisibility(View.INVISIBLE);
                tabView3Hide.setVisibility(View.VISIBLE);
                tabShareShouyiHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabRecommendShouyiHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabMySellerHide.setTextColor(getResources().getColor(R.color.title_color));
                tabShareIncomeHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabRecommendIncomeHide.setTextColor(getResources().getColor(R.color.co_333333));
                tabMySellerNumHide.setTextColor(getResources().getColor(R.color.title_color));
                break;
            default:
                break;
        }
    }

}
