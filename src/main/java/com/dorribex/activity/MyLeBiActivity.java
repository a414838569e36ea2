/*
 * Runs the lebi balance screen: it shows the account's balance figures, a paged bill list filtered
 * by type, and a dialog that converts exchange points. onResume starts both server loads, and each
 * SubscriberOnNextListener writes its response into the views. The bill listener also sends a code
 * to handler, which ends the SmartRefreshLayout's refresh or load-more animation and shows the
 * empty or no-network notice. The page, isRefresh and billType fields are shared by every path
 * that calls loadBills. Each path must set them before the call, because loadBills reads all
 * three.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyMoneyBalanceNewAdapter;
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
import com.telrodex.widget.MyListView;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * 我的乐币
 */
public class MyLeBiActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.my_balance_number)
    TextView myBalanceNumber;
    @BindView(R.id.my_balance_number_use)
    TextView myBalanceNumberUse;
    @BindView(R.id.my_balance_number_dongjie)
    TextView myBalanceNumberDongjie;
    @BindView(R.id.my_balance_rb1)
    RadioButton myBalanceRb1;
    @BindView(R.id.my_balance_rb2)
    RadioButton myBalanceRb2;
    @BindView(R.id.my_balance_rb3)
    RadioButton myBalanceRb3;
    @BindView(R.id.my_balance_rg)
    RadioGroup myBalanceRg;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.error_image)
    ImageView tvErrorImage;
    @BindView(R.id.error_tv_notice)
    TextView tvErrorNotice;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.my_balance_rg2)
    RadioGroup myBalanceRg2;
    @BindView(R.id.duihuandian)
    TextView duihuandian;
    @BindView(R.id.layout_gongneng)
    RelativeLayout layoutGongneng;
    @BindView(R.id.layout_duihuandian)
    LinearLayout layoutDuihuandian;
    @BindView(R.id.view_hide)
    View hide_view;
    @BindView(R.id.layout_guanggaokuai)
    LinearLayout layoutGuanggaokuai;
    @BindView(R.id.my_balance_rb2_1)
    RadioButton myBalanceRb21;
    @BindView(R.id.my_balance_rb2_2)
    RadioButton myBalanceRb22;
    @BindView(R.id.my_balance_rb2_3)
    RadioButton myBalanceRb23;
    /**
     * Backs the bill list; billsListener either replaces its rows on a refresh or appends them on
     * a load-more.
     */
    MyMoneyBalanceNewAdapter balanceAdapter;

    /**
     * Receives the account response and copies the balance figures into the header views.
     */
    SubscriberOnNextListener accountListener;
    /**
     * Receives one page of bills and advances the paging state.
     */
    SubscriberOnNextListener billsListener;
    /**
     * Chooses the next screen from the isreal value in the response.
     */
    SubscriberOnNextListener realNameListener;
    /**
     * Receives the result of a conversion, then reloads the account and the first page of bills.
     */
    SubscriberOnNextListener convertListener;


    boolean isRefresh = true; //刷新 true  加载更多 false
    int page = 1; //页数
    int billType = 0; // bill filter sent as "type"

    /**
     * Measured height of the function header, filled in once by its one-shot layout listener; zero
     * until that listener runs.
     */
    private int functionLayoutHeight;
    /**
     * Measured height of the ad block, filled in the same way; this height plus the header height
     * is the scroll threshold for the floating filter bar.
     */
    private int adLayoutHeight;

    /**
     * Latest account from the server, null until the first successful load; the conversion dialog
     * and realNameListener read their numbers from it.
     */
    UserAccount userAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylebi);
        ButterKnife.bind(this);
        tvTopTittle.setText("乐币");

        // The lebi count gets a unit suffix. The transferable and frozen amounts are set as
        // strings straight from the entity.
        accountListener = new SubscriberOnNextListener<UserAccount>() {
            @Override
            public void onNext(UserAccount data) {
                userAccount = data;
                myBalanceNumber.setText(userAccount.getLebi() + "个");

                myBalanceNumberUse.setText(userAccount.getKezhuan_lebi());

                myBalanceNumberDongjie.setText(userAccount.getFrozen_lebi());
                duihuandian.setText(userAccount.getLedou_fan() + " >");

            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

        realNameListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                // Mapping: isreal 0 opens verification, 1 opens bank-card entry with "come"=0, and
                // 2 opens the withdrawal screen. Any other value shows a toast and returns before
                // the shared extras, because intent would still be null at that point.
                Intent intent = null;
                if (messageData.getIsreal() == 0) {
                    intent = new Intent(MyLeBiActivity.this, VerifiedActivity.class);
                } else if (messageData.getIsreal() == 1) {
                    intent = new Intent(MyLeBiActivity.this, AddBankCartActivity.class);
                    intent.putExtra("come", 0);
                } else if (messageData.getIsreal() == 2) {
                    intent = new Intent(MyLeBiActivity.this, MyMoneyActivityTiXian.class);
                } else {
                    showToast("请求失败");
                    return;
                }
                intent.putExtra("type", 0);
                intent.putExtra("number", userAccount.getUser_money());
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

        convertListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData data) {
                showToast(data.getMessage());
                // The progress flag is true only while no account has been shown yet, so a later
                // reload runs without it. The paging reset before loadBills makes the request
                // fetch page 1 and replace the list.
                if (userAccount == null) {
                    loadUserAccount(true);
                } else {
                    loadUserAccount(false);
                }
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network, message 0 shows the no-network notice and still ends the
                // refresh animation, so the gesture doesn't hang.
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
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
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
                    // isRefresh false makes loadBills send the current page counter rather than 1,
                    // and makes billsListener append instead of replace.
                    isRefresh = false;
                    tvErrorImage.setVisibility(View.GONE);
                    tvErrorNotice.setVisibility(View.GONE);
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        balanceAdapter = new MyMoneyBalanceNewAdapter(this);
        listview.setAdapter(balanceAdapter);

        billsListener = new SubscriberOnNextListener<List<MyBill>>() {
            @Override
            public void onNext(List<MyBill> myBills) {
                // A refresh resets page to 1 and replaces the rows. The non-empty branch below
                // then moves the counter to the next page to request. Example: a refresh returns
                // 10 bills, so page becomes 2 and the next load-more asks for pages=2; if that
                // load-more returns 10, page becomes 3.
                if (isRefresh) {
                    page = 1;
                    balanceAdapter.clear();
                    balanceAdapter.setData(myBills);
                } else {
                    balanceAdapter.addData(myBills);
                }

                if (myBills.size() > 0) {
                    tvErrorImage.setVisibility(View.GONE);
                    tvErrorNotice.setVisibility(View.GONE);
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (myBills.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only the notice text is made visible here; the error image keeps whatever
                // visibility it had. Message 2 then ends the refresh or load-more.
                tvErrorNotice.setText(msg);
                tvErrorNotice.setVisibility(View.VISIBLE);
                handler.obtainMessage(2).sendToTarget();
            }
        };

        // The height is only known after layout, so it is read on the first global layout pass.
        // The listener then removes itself so the value is taken just once.
        layoutGongneng.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        functionLayoutHeight = layoutGongneng.getHeight();
                        layoutGongneng.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        handler.sendEmptyMessage(4);
                    }
                });

        layoutGuanggaokuai.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adLayoutHeight = layoutGuanggaokuai.getHeight();
                        layoutGuanggaokuai.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        handler.sendEmptyMessage(4);

                    }
                });

        // show the floating filter bar once the header and ad block are scrolled past
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Overscroll can report a negative offset; clamping it to 0 keeps it below any
                // threshold.
                if (scrollY < 0) {
                    scrollY = 0;
                }
                // Example: a header of 300 px and an ad block of 200 px give a threshold of 500,
                // so scrollY 501 shows the floating bar and 500 hides it. Before both heights are
                // measured the threshold is 0, so any positive scroll shows it.
                if (scrollY > functionLayoutHeight + adLayoutHeight) {
                    myBalanceRg2.setVisibility(View.VISIBLE);
                    hide_view.setVisibility(View.VISIBLE);
                } else {
                    myBalanceRg2.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Runs the view updates for the codes sent by the listeners. Every handled code calls both
     * finishRefresh and finishLoadmore, so whichever gesture started the load is ended.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent when no network is available: shows the no-network image, text and toast.
                case 0:
                    tvErrorImage.setVisibility(View.VISIBLE);
                    tvErrorNotice.setVisibility(View.VISIBLE);
                    tvErrorImage.setImageResource(R.drawable.no_data_intent);
                    tvErrorNotice.setText(R.string.no_intent);

                    showToast("暂无网络，请稍候再试");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                // Codes 1 and 2 only stop the animations. Code 1 is sent at the end of the list
                // and code 2 after a non-empty page or a failed request.
                case 1:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 2:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                // Sent only when the first page comes back empty.
                case 3:
                    tvErrorImage.setVisibility(View.VISIBLE);
                    tvErrorNotice.setVisibility(View.VISIBLE);
                    tvErrorImage.setImageResource(R.drawable.no_data_bill);
                    tvErrorNotice.setText("您还没有相关的记录哦~");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Reloads the account and the first page of bills each time the screen comes to the front, so
     * balances changed on other screens are shown. The account progress flag is true only on the
     * first load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (userAccount == null) {
            loadUserAccount(true);
        } else {
            loadUserAccount(false);
        }
        isRefresh = true;
        page = 1;
        if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
            loadBills(false);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }

    }

    /**
     * The isShow flag is passed straight to ProgressSubscriber. The response type is given as a
     * TypeToken so the generic HttpResult<UserAccount> can be parsed.
     */
    void loadUserAccount(boolean isShow) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(accountListener, this, isShow,
                new TypeToken<HttpResult<UserAccount>>() {
                }.getType()), URLs.USER_ACCOUNT, builder);
    }

    /**
     * Reads the shared paging state: a refresh always asks for pages=1, and a load-more asks for
     * the stored page counter. The current billType is sent as "type" in both cases.
     */
    void loadBills(boolean isShow) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        if (isRefresh) {
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        builder.putInt("type", billType);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(billsListener, this, isShow,
                new TypeToken<HttpResult<List<MyBill>>>() {
                }.getType()), URLs.BILL_LIST, builder);
    }


    /**
     * The two radio groups, the inline one and the floating bar, hold the same three filters. Each
     * click checks the matching button in the other group so both groups show the same choice. It
     * then sets billType to 0, 1 or 2 and resets to a fresh first-page load.
     */
    @OnClick({R.id.my_balance_rb1, R.id.my_balance_rb2, R.id.my_balance_rb3, R.id.layout_duihuandian, R.id.my_balance_rb2_1, R.id.my_balance_rb2_2, R.id.my_balance_rb2_3, R.id.bt_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Example: tapping rb1 checks rb2_1 and sets billType 0. The request then sends
            // pages=1 and type=0, and the result replaces the list.
            case R.id.my_balance_rb1:
                myBalanceRb21.setChecked(true);
                billType = 0;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
                break;
            case R.id.my_balance_rb2_1:
                myBalanceRb1.setChecked(true);
                billType = 0;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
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
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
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
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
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
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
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
                if (Util.isNetworkAvailable(MyLeBiActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
                break;
            // Opens the exchange-point screen that the duihuandian figure links to.
            case R.id.layout_duihuandian:
                Intent intent = new Intent();
                intent.setClass(this, MyDuiHuanDianActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_tixian:
                showConvertDialog();
                break;
        }
    }

    /**
     * Returns early when no account has loaded, because the dialog text needs the consume and
     * obtain numbers from it. The request goes out only after the positive button is pressed;
     * cancel just closes the dialog.
     */
    void showConvertDialog() {
        if (userAccount == null) {
            return;
        }
        new AlertDialog(MyLeBiActivity.this).builder()
                .setMsg("本次转换将消耗" + userAccount.getConsume_num() + "个兑换点," +
                        "获得" + userAccount.getObtain_num() + "个乐豆,转换不可撤销，确定转换吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No fields are added to the builder for this request; convertListener
                        // handles the reply and refreshes the screen.
                        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
                        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(convertListener, MyLeBiActivity.this,
                                new TypeToken<HttpResult<MessageData>>() {
                                }.getType()), URLs.CONVERT_EXCHANGE_POINTS, builder);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

}
