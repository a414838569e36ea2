/*
 * Shows the user's balance count and a paged list of bill records for one of three types. onResume
 * loads the account and resets the list to page 1. Pull-to-refresh and load-more call loadBills,
 * and billListener uses isRefresh and page to decide whether the results replace or extend the
 * adapter. Each type tab has a twin in a second radio group, which appears once the scroll passes
 * the measured height of two header blocks. The handler stops the refresh spinners and shows the
 * no-network or empty states.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyMoneyBalanceNewAdapter;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.MyBill;
import com.dorribex.entity.UserAccount;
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
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyListView;

import java.util.List;

/**
 * 我的兑换点
 */
public class MyDuiHuanDianActivity extends BaseActivity {

    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.my_balance_number)
    TextView myBalanceNumber;

    @BindView(R.id.my_balance_rb1)
    RadioButton myBalanceRb1;
    @BindView(R.id.my_balance_rb2)
    RadioButton myBalanceRb2;
    @BindView(R.id.my_balance_rb3)
    RadioButton myBalanceRb3;
    @BindView(R.id.my_balance_rg)
    RadioGroup myBalanceRg;
    /**
     * Mirrors the first group's three buttons. Clicking either copy checks its twin, so both
     * groups always show the same type.
     */
    @BindView(R.id.my_balance_rb2_1)
    RadioButton myBalanceRb21;
    @BindView(R.id.my_balance_rb2_2)
    RadioButton myBalanceRb22;
    @BindView(R.id.my_balance_rb2_3)
    RadioButton myBalanceRb23;
    @BindView(R.id.my_balance_rg2)
    RadioGroup myBalanceRg2;
    @BindView(R.id.view_hide)
    View view_hide;

    @BindView(R.id.listview)
    MyListView listview;
    MyMoneyBalanceNewAdapter adapter;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.error_image)
    ImageView tvErrorImage;
    @BindView(R.id.error_tv_notice)
    TextView tvErrorNotice;

    @BindView(R.id.layout_gongneng)
    LinearLayout layoutGongneng;
    @BindView(R.id.layout_guanggaokuai)
    LinearLayout layoutGuanggaokuai;
    /**
     * Both heights stay 0 until the global layout listeners in onCreate have measured them.
     */
    private int layoutGongnengHeight;
    private int layoutGuanggaokuaiHeight;

    /**
     * Created in onCreate before onResume first uses them in requests.
     */
    SubscriberOnNextListener userAccountListener,messageListener, billListener;
    UserAccount userAccount;
    /**
     * true makes the next response replace the list and loadBills request page 1. false makes it
     * append, with the request sending page.
     */
    boolean isRefresh = true;
    /**
     * The next page to request. It is raised by one after each non-empty response.
     */
    int page = 1;
    /**
     * Sent as "type". Values 0, 1 and 2 are set by the first, second and third tab of either
     * group.
     */
    int billType = 0;

    /**
     * what 0 means no network and 3 means the first page is empty. Both show the error image and
     * notice. 1 and 2 only stop the refresh and load-more spinners.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tvErrorImage.setVisibility(View.VISIBLE);
                    tvErrorNotice.setVisibility(View.VISIBLE);
                    tvErrorImage.setImageResource(R.drawable.no_data_intent);
                    tvErrorNotice.setText(R.string.no_intent);
                    showToast("\u6682\u65e0\u7f51\u7edc\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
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
                    tvErrorImage.setVisibility(View.VISIBLE);
                    tvErrorNotice.setVisibility(View.VISIBLE);
                    tvErrorImage.setImageResource(R.drawable.no_data_bill);
                    tvErrorNotice.setText("\u60a8\u8fd8\u6ca1\u6709\u76f8\u5173\u7684\u8bb0\u5f55\u54e6~");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_duihuandian);
        ButterKnife.bind(this);
        tvTopTittle.setText("\u5151\u6362\u70b9");
        //初始化监听
        userAccountListener = new SubscriberOnNextListener<UserAccount>() {
            @Override
            public void onNext(UserAccount userAccount) {
                MyDuiHuanDianActivity.this.userAccount = userAccount;
                myBalanceNumber.setText(userAccount.getLedou_fan()+"\u4e2a");
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        //跳转提现
        messageListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                Intent intent = null;
                // getIsreal picks the destination. 0 opens VerifiedActivity, 1 opens
                // AddBankCartActivity with come=0, and 2 opens MyMoneyActivityTiXian. Any other
                // value shows a toast and returns before an intent is built.
                if (messageData.getIsreal() == 0) {
                    //未认证
                    intent = new Intent(MyDuiHuanDianActivity.this, VerifiedActivity.class);
                } else if (messageData.getIsreal() == 1) {
                    //未绑定银行卡
                    intent = new Intent(MyDuiHuanDianActivity.this, AddBankCartActivity.class);
                    intent.putExtra("come", 0);
                } else if (messageData.getIsreal() == 2) {
                    //提现
                    intent = new Intent(MyDuiHuanDianActivity.this, MyMoneyActivityTiXian.class);
                } else {
                    showToast("\u8bf7\u6c42\u5931\u8d25");
                    return;
                }
                intent.putExtra("type",0);
                // Reads userAccount, so the account response must have arrived before this one.
                intent.putExtra("number",userAccount.getUser_money());
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Offline refreshes post message 0, which both shows the no-network state and ends
                // the spinner.
                if (Util.isNetworkConnected(MyDuiHuanDianActivity.this)) {
                    isRefresh = true;
                    loadBills(false);
                    tvErrorImage.setVisibility(View.GONE);
                    tvErrorNotice.setVisibility(View.GONE);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(MyDuiHuanDianActivity.this)) {
                    // false makes loadBills send the current page and makes billListener append
                    // the results.
                    isRefresh = false;
                    tvErrorImage.setVisibility(View.GONE);
                    tvErrorNotice.setVisibility(View.GONE);
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter = new MyMoneyBalanceNewAdapter(this);
        listview.setAdapter(adapter);
        billListener = new SubscriberOnNextListener<List<MyBill>>() {
            @Override
            public void onNext(List<MyBill> bills) {
                // Example: after onResume, page is 1 and 10 bills arrive. They replace the data
                // and page becomes 2. Load-more then sends pages=2, and 10 more are appended,
                // making page 3. If the next call returns 0, page stays 3 and message 1 ends the
                // spinner. Message 3, the empty state, shows only when the empty list is on page
                // 1.
                if (isRefresh) {
                    page = 1;
                    adapter.setData(bills);
                } else {
                    adapter.addData(bills);
                }
                if (bills.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                    tvErrorImage.setVisibility(View.GONE);
                    tvErrorNotice.setVisibility(View.GONE);
                } else if (bills.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String message) {
                // Shows the server message in the notice view and uses message 2 only to stop the
                // spinners.
                tvErrorNotice.setText(message);
                tvErrorNotice.setVisibility(View.VISIBLE);
                handler.obtainMessage(2).sendToTarget();
            }
        };
        // Measures the height once after the first layout and then removes itself, so later
        // layouts do not overwrite the value.
        layoutGongneng.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutGongnengHeight = layoutGongneng.getHeight();
                layoutGongneng.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                handler.sendEmptyMessage(4);
            }
        });

        layoutGuanggaokuai.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutGuanggaokuaiHeight = layoutGuanggaokuai.getHeight();
                layoutGuanggaokuai.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                handler.sendEmptyMessage(4);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                //滚动的距离
                int scroll = scrollY;
                // Negative offsets are clamped to 0, so they count as no scroll.
                if (scroll < 0) {
                    scroll = 0;
                }
                // Example: with heights 300 and 200, the second group and view_hide appear once
                // scrollY exceeds 500. Before measurement both heights are 0, so any positive
                // scroll shows them.
                if (scroll > (layoutGongnengHeight + layoutGuanggaokuaiHeight )) {
                    myBalanceRg2.setVisibility(View.VISIBLE);
                    view_hide.setVisibility(View.VISIBLE);
                } else {
                    myBalanceRg2.setVisibility(View.GONE);
                    view_hide.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShow is true only while no account has been loaded yet. Later resumes reload with
        // false.
        if (userAccount == null) {
            loadUserAccount(true);
        } else {
            loadUserAccount(false);
        }
        // Every resume restarts the list from page 1 in replace mode.
        isRefresh = true;
        page = 1;
        if (Util.isNetworkConnected(this)) {
            loadBills(false);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * 获取用户资金信息
     */
    void loadUserAccount(boolean isShow) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(userAccountListener, this, isShow, new TypeToken<HttpResult<UserAccount>>() {
        }.getType()), URLs.getUserAccountApi, builder);
    }

    void loadBills(boolean isShow) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        if (isRefresh) {
            // In refresh mode the request always sends page 1, whatever the page field holds.
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        builder.putInt("type", billType);
        // The type token tells ProgressSubscriber to parse the response as
        // HttpResult<List<MyBill>> before billListener receives it.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(billListener, this, isShow, new TypeToken<HttpResult<List<MyBill>>>() {
        }.getType()), URLs.leDouFanLogV2Api, builder);
    }

    @OnClick({R.id.my_balance_rb1,
            R.id.my_balance_rb2,
            R.id.my_balance_rb3,
            R.id.my_balance_rb2_1,
            R.id.my_balance_rb2_2,
            R.id.my_balance_rb2_3,
            R.id.duihuandian_shuoming,
            R.id.bt_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the "main_seletype" broadcast with type "first", then asks AppManager to
            // return to MainActivity.
            case R.id.bt_tixian:
                //返回首页
                Intent intent = new Intent();
                intent.setAction("main_seletype");
                intent.putExtra("type", "first");
                sendBroadcast(intent);
                AppManager.getInstance().returnToActivity(MainActivity.class);
                break;
            case R.id.my_balance_rb1:
                // Each tab checks its twin, sets billType, and resets to page 1 before reloading.
                // The six cases differ only in the twin and the type.
                myBalanceRb21.setChecked(true);
                billType = 0;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkConnected(this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

                break;
            case R.id.my_balance_rb2:
                myBalanceRb22.setChecked(true);
                billType = 1;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkConnected(this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
                break;
            case R.id.my_balance_rb3:
                myBalanceRb23.setChecked(true);
                billType = 2;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkConnected(this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
                break;



            // The second group's buttons mirror the first group's, with the same types 0, 1 and 2.
            case R.id.my_balance_rb2_1:
                myBalanceRb1.setChecked(true);
                billType = 0;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkConnected(this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
                break;
            case R.id.my_balance_rb2_2:
                myBalanceRb2.setChecked(true);
                billType = 1;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkConnected(this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

                break;
            case R.id.my_balance_rb2_3:
                myBalanceRb3.setChecked(true);
                billType = 2;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkConnected(this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

                break;
            case R.id.duihuandian_shuoming:
                // Reads the object saved under "configData". A missing config, help entry or URL
                // shows a toast instead of opening UrlActivity.
                ConfigData configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
                if (configData == null || configData.getDuihuan_help() == null || StringUtils.isEmpty(configData.getDuihuan_help().getUrl())) {
                    showToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                } else {
                    Intent intent2 = new Intent(this, UrlActivity.class);
                    intent2.putExtra("url", configData.getDuihuan_help().getUrl());
                    intent2.putExtra("title", configData.getDuihuan_help().getTitle());
                    startActivity(intent2);
                }
                break;
        }
    }
}
