/*
 * Shows one sub-member's profile and purchase list, labelled by the title passed in the intent,
 * and loads that data from a paged POST request. onCreate reads the intent extras, sets up the
 * adapter and load-more, and starts the first request; dataListener then fills the list and the
 * header from each response. The UI results go through messageHandler, which shows the error or
 * empty state and stops the refresh indicators. Two layout listeners measure the header and
 * supplier heights and then send message 4, which installs a scroll listener. That listener shows
 * a pinned order-list header once the view scrolls past both heights. isRefresh and page decide
 * whether a response replaces the list or appends to it, and which page is asked for next.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyMakerOrderListAdapter;
import com.telrodex.widget.CircularImage;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyMakerDetailsBean;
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
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的创客页面
 */
public class MyMakerActivity extends BaseActivity {
    // 消息类型
    private static final int MSG_REQUEST_ERROR = 0;
    /**
     * Message codes for messageHandler; code 4, which installs the scroll listener, is used as a
     * bare literal.
     */
    private static final int MSG_LOAD_COMPLETE = 1;
    private static final int MSG_FINISH_REFRESH = 2;
    private static final int MSG_NO_DATA = 3;

    @BindView(R.id.layout_user_header)
    LinearLayout HeaderLayout;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ivmyMaker_circle)
    CircularImage ivmyMakerCircle;
    @BindView(R.id.tv_maker_name)
    TextView tvMakerName;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_leshang)
    TextView tvLeshang;
    @BindView(R.id.tv_leshang2)
    TextView tvLeShang2;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.order_listview)
    MyListView orderListview;
    @BindView(R.id.scroll_layout)
    NotifyingScrollView scrollLayout;
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Pinned copy of the order-list header, shown only while the scroll offset is past the header
     * and supplier areas.
     */
    @BindView(R.id.layout_order_list_hide)
    LinearLayout layoutOrderListHide;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_order_list)
    LinearLayout layoutOrderList;
    /**
     * Its item count decides whether a request error replaces the whole screen or leaves the
     * current list showing.
     */
    MyMakerOrderListAdapter orderAdapter;
    /**
     * Built in onCreate before the first loadData call, so loadData must not run any earlier.
     */
    private SubscriberOnNextListener<MyMakerDetailsBean.DataBean> dataListener;
    String title = "";
    String sonId = "";
    String userId = "";
    /**
     * Set from the most recent response; until one arrives the call dialog shows an empty number.
     */
    String phone = "";
    String url = "";

    /**
     * True means the next response replaces orderList; false means it is appended. Load-more sets
     * false and the error-refresh button sets true.
     */
    boolean isRefresh = true;
    /**
     * Next page for load-more to request. Example: a refresh returning 10 orders resets this to 1
     * and then makes it 2; load-more sends pages=2 and 5 more orders make it 3; an empty reply
     * after that gives the "all loaded" toast.
     */
    int page = 1;
    /**
     * Measured after layout; zero until its layout listener runs, and supplierHeight stays zero
     * when there is no identity.
     */
    int headerHeight = 0;
    int supplierHeight = 0;
    List<MyMakerDetailsBean.DataBean.OrderListBean> orderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_maker);
        ButterKnife.bind(this);
        // son_id and user_id are sent unchanged as request parameters.
        title = getIntent().getStringExtra("title");
        sonId = getIntent().getStringExtra("son_id");
        userId = getIntent().getStringExtra("user_id");
        // The call button is shown only when the title equals this literal.
        if (title.equals("创客")) {
            tvCallPhone.setVisibility(View.VISIBLE);
        } else {
            tvCallPhone.setVisibility(View.GONE);
        }
        // The same title appears in both the heading and the empty-list text.
        tvTopTittle.setText("我的" + title);
        tvNoData.setText("您的" + title + "还未购物哦，快去分享赚收益吧~");
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setTextColor(getResources().getColor(R.color.co_666666));
        tvTopRight.setTextSize(15);
        tvTopRight.setText("邀请");
        orderAdapter = new MyMakerOrderListAdapter(MyMakerActivity.this);
        orderListview.setAdapter(orderAdapter);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (Util.isNetworkAvailable(MyMakerActivity.this)) {
                    // Cleared before the request so the response is appended and does not replace
                    // the list.
                    isRefresh = false;
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(MSG_REQUEST_ERROR).sendToTarget();
                }
            }
        });
        // Handles each response: the order list first, then the user header, level badges and
        // stored phone.
        dataListener = new SubscriberOnNextListener<MyMakerDetailsBean.DataBean>() {
            @Override
            public void onNext(MyMakerDetailsBean.DataBean result) {
                if (result != null && !result.equals("")) {
                    MyMakerDetailsBean.DataBean.UserInfoBean userInfoBean = result.getUser_info();
                    // A null order list hides the list and shows the no-data text, but the header
                    // is still filled in below.
                    if (result.getOrder_list() != null && !result.getOrder_list().equals("")) {
                        tvNoData.setVisibility(View.GONE);
                        scrollLayout.setVisibility(View.VISIBLE);
                        orderListview.setVisibility(View.VISIBLE);
                        // A refresh makes orderList the response's own list object, and later
                        // appends add to that same list.
                        if (isRefresh) {
                            page = 1;
                            orderList = result.getOrder_list();
                            orderAdapter.setData(orderList);
                        } else {
                            orderList.addAll(result.getOrder_list());
                            orderAdapter.setData(orderList);
                        }
                        // There are three outcomes. A non-empty page advances page. An empty first
                        // page shows the no-data state. An empty later page means everything is
                        // loaded.
                        if (result.getOrder_list().size() > 0) {
                            page++;
                            errorLayout.setVisibility(View.GONE);
                            scrollLayout.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                            orderListview.setVisibility(View.VISIBLE);
                            messageHandler.obtainMessage(MSG_FINISH_REFRESH).sendToTarget();
                        } else if (result.getOrder_list().size() == 0 && page == 1) {
                            //加载无数据
                            messageHandler.obtainMessage(MSG_NO_DATA).sendToTarget();
                        } else {
                            //加载完毕
                            messageHandler.obtainMessage(MSG_LOAD_COMPLETE).sendToTarget();
                        }
                    } else {
                        orderListview.setVisibility(View.GONE);
                        scrollLayout.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    // The avatar path is appended to the home URL, with the default image used as
                    // both the placeholder and the error image.
                    ImageLodingUtil.fromContext(MyMakerActivity.this).loadImageWithThumbnail(URLs.getHomeUrl() + userInfoBean.getAvatar(),
                            ivmyMakerCircle, R.drawable.default_moren, R.drawable.default_moren);
                    tvMakerName.setText(userInfoBean.getNick_name());
                    tvRegisterTime.setText("注册时间：" + userInfoBean.getReg_time());
                    tvIncome.setText(userInfoBean.getTotol_money());
                    List<MyMakerDetailsBean.DataBean.UserInfoBean.LevelBean> level = userInfoBean.getLevel();
                    MyMakerDetailsBean.DataBean.UserInfoBean.IdentityBean identity = userInfoBean.getIdentity();
                    if (identity != null && !identity.equals("")) {
                        tvSupplier.setVisibility(View.VISIBLE);
                        tvSupplier.setText(identity.getType_name() + ":" + identity.getType_content());
                        // Measures the supplier line once it is laid out, then sends message 4 so
                        // the scroll threshold includes it.
                        tvSupplier.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                supplierHeight = tvSupplier.getHeight();
                                // Removing itself means the height is taken only once per listener
                                // that is added.
                                tvSupplier.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                messageHandler.sendEmptyMessage(4);
                            }
                        });
                    } else {
                        tvSupplier.setVisibility(View.GONE);
                    }
                    // One or two levels fill one or two badges, and any other count leaves the
                    // badges as they were. Each badge background must be a GradientDrawable, and
                    // each color must be a string Color.parseColor accepts, or parseColor throws
                    // IllegalArgumentException.
                    if (level.size() == 1) {
                        tvLeShang2.setVisibility(View.GONE);
                        String level_color = level.get(0).getLevel_color();
                        String level_name = level.get(0).getLevel_name();
                        GradientDrawable myGrad = (GradientDrawable) tvLeshang.getBackground();
                        myGrad.setColor(Color.parseColor(level_color));
                        tvLeshang.setText(level_name);
                    } else if (level.size() == 2) {
                        tvLeShang2.setVisibility(View.VISIBLE);
                        String level_color = level.get(0).getLevel_color();
                        String level_name = level.get(0).getLevel_name();
                        GradientDrawable myGrad = (GradientDrawable) tvLeshang.getBackground();
                        myGrad.setColor(Color.parseColor(level_color));
                        tvLeshang.setText(level_name);
                        String level_color1 = level.get(1).getLevel_color();
                        String level_name2 = level.get(1).getLevel_name();
                        GradientDrawable myGrad2 = (GradientDrawable) tvLeShang2.getBackground();
                        myGrad2.setColor(Color.parseColor(level_color1));
                        tvLeShang2.setText(level_name2);
                    }
                    // Kept for the call dialog.
                    phone = userInfoBean.getMobile_phone();
                    url = userInfoBean.getUrl();

                }
            }

            @Override
            public void onFailure(String message) {
                // A failed request only stops the indicators; the list, page and isRefresh stay as
                // they were.
                messageHandler.obtainMessage(MSG_FINISH_REFRESH).sendToTarget();
            }
        };
        if (Util.isNetworkAvailable(MyMakerActivity.this)) {
            // The first load always requests page 1.
            loadData(true);
        } else {
            showToastResource(R.string.no_intent_message);
            messageHandler.obtainMessage(MSG_REQUEST_ERROR).sendToTarget();
        }
        // Measures the header once, after its first layout, and then installs the scroll listener
        // through message 4.
        HeaderLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerHeight = HeaderLayout.getHeight();
                HeaderLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                messageHandler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * Shows the stored phone number. Confirming opens the dialer with the number already filled
     * in, through ACTION_DIAL, which does not place the call.
     */
    public void showCallDialog() {
        new AlertDialog(this).builder().setMsg(phone).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }).show();
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isReset) {
        // Starts from the app-wide base parameters and adds the ids and page. loadData does not
        // change page itself; onNext does that when the response arrives.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("user_id", userId);
        builder.putObject("son_id", sonId);
        if (isReset) {
            // A reset always asks for page 1, whatever page currently holds.
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        // isReset is also passed to the subscriber. The TypeToken gives the parser the full
        // generic type HttpResult<DataBean>, which a class literal cannot express.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(dataListener, MyMakerActivity.this, isReset,
                        new TypeToken<HttpResult<MyMakerDetailsBean.DataBean>>() {
                        }.getType()),
                URLs.mySuborApi, builder);
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper, and all the UI
     * changes it makes run there.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_ERROR://请求出错
                    // The full-screen error appears only when nothing is listed yet; otherwise the
                    // existing orders stay visible.
                    if (orderAdapter.getCount() == 0) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        orderListview.setVisibility(View.GONE);
                        scrollLayout.setVisibility(View.GONE);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                case MSG_LOAD_COMPLETE:
                    showToast("数据加载完毕");
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    errorLayout.setVisibility(View.GONE);
                    break;
                case MSG_FINISH_REFRESH://结束刷新
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                case MSG_NO_DATA://加载无数据
                    errorLayout.setVisibility(View.GONE);
                    scrollLayout.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                // Sent by both height listeners, so the listener may be installed twice. It reads
                // headerHeight and supplierHeight on every scroll, so the latest measured values
                // apply.
                case 4://滚动监听
                    scrollLayout.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                            // A negative offset is clamped to 0.
                            t = t < 0 ? 0 : t;
                            // Example: a header of 300px, a supplier line of 60px and 5dp at
                            // density 2 (10px) give a threshold of 370. An offset of 371 shows the
                            // pinned header, and 370 hides it.
                            if (t > (headerHeight + supplierHeight + Util.dp2px(MyMakerActivity.this, 5))) {
                                layoutOrderListHide.setVisibility(View.VISIBLE);
                            } else {
                                layoutOrderListHide.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onScrollStateChanged(int type) {

                        }
                    });
                    // Also stops the refresh and load-more indicators.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * ButterKnife.bind in onCreate routes clicks on these three ids here.
     */
    @Override
    @OnClick({R.id.tv_call_phone, R.id.tv_top_right, R.id.error_tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phone:
                showCallDialog();
                break;
            case R.id.error_tv_refresh://无网断网处理、数据为空、刷新请求处理
                if (Util.isNetworkAvailable(MyMakerActivity.this)) {
                    // Retrying restarts from page 1 and replaces the current list.
                    isRefresh = true;
                    loadData(true);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(MSG_REQUEST_ERROR).sendToTarget();
                }
                break;
            case R.id.tv_top_right:
                // The top-right "invite" button opens AddHappyFansActivity.
                Intent intent = new Intent(MyMakerActivity.this, AddHappyFansActivity.class);
                startActivity(intent);
                break;
        }
    }
}
