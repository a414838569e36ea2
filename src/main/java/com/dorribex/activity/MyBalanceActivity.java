/*
 * Shows the user's account balance and a paged list of balance records, and starts the withdrawal
 * flow. onResume fetches the account and the first page of records. The refresh layout's pull and
 * load-more listeners and the two synchronized rows of filter tabs all call loadBills, which
 * builds its request from the shared isRefresh, page and billType fields. Responses reach listener
 * objects built in onCreate; these fill the adapter and then post a code to the handler, which
 * ends the refresh animations or shows an empty or offline notice. The withdraw button asks the
 * server for real-name status, then either shows a dialog or opens the withdrawal screen with the
 * cached balance.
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
import com.dorribex.entity.User;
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
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.widget.MyListView;
import com.zf.iosdialog.widget.AlertDialog;

import java.lang.reflect.Type;
import java.util.List;

public class MyBalanceActivity extends BaseActivity {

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
    @BindView(R.id.my_balance_rb2_1)
    RadioButton myBalanceRb21;
    @BindView(R.id.my_balance_rb2_2)
    RadioButton myBalanceRb22;
    @BindView(R.id.my_balance_rb2_3)
    RadioButton myBalanceRb23;
    @BindView(R.id.my_balance_rg2)
    RadioGroup myBalanceRg2;
    @BindView(R.id.my_balance_rb3)
    RadioButton myBalanceRb3;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.layout_gongneng)
    RelativeLayout layoutGongneng;
    @BindView(R.id.view_hide)
    View hide_view;
    @BindView(R.id.layout_guanggaokuai)
    LinearLayout layoutGuanggaokuai;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.error_image)
    ImageView tvErrorImage;
    @BindView(R.id.error_tv_notice)
    TextView tvErrorNotice;

    /**
     * Adapter for the record list: a refresh clears it and sets new data, and a load-more appends
     * to it.
     */
    MyMoneyBalanceNewAdapter adapter;
    //用户
    User user7;
    /**
     * Last account returned by the server. It stays null until the first account request succeeds,
     * and the withdrawal path reads its balance.
     */
    UserAccount userAccount;

    /**
     * When true, the next bill request asks for page 1 and its response replaces the list. When
     * false (load-more), the request asks for the current page and the response is appended.
     */
    boolean isRefresh = true;
    /**
     * Next page to request on load-more. It is reset to 1 on each refreshing response and
     * incremented after each non-empty one, so after the first page of records arrives it is 2.
     */
    int page = 1;
    /**
     * Record filter sent as "type": 0, 1 or 2, chosen by the filter tabs.
     */
    int billType = 0;
    /**
     * Result callbacks, built once in onCreate and handed to every request of their kind.
     */
    SubscriberOnNextListener accountSubscriber;
    SubscriberOnNextListener billSubscriber;
    SubscriberOnNextListener realNameSubscriber;
    AlertDialog dialog;
    /**
     * Message and button label for the next real-name dialog. realNameSubscriber sets them just
     * before calling showRealNameDialog, which reads them.
     */
    String dialogMessage = "";
    String dialogButtonText = "";
    //realNameState  0未认证  1需添加银行卡  3审核中 4审核未通过
    int realNameState = 0;
    /**
     * Heights of layoutGongneng and layoutGuanggaokuai, captured once after layout. Their sum is
     * the scroll offset past which the floating tab row appears.
     */
    private int topMenuHeight;
    private int adHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybalance);
        ButterKnife.bind(this);
        tvTopTittle.setText("\u4f59\u989d");
        // Cached current user; the real-name callback writes the returned name into it.
        user7 = MyApplication.getInstance().getCurrentUser();
        accountSubscriber = new SubscriberOnNextListener<UserAccount>() {

            @Override
            public void onNext(UserAccount userAccount) {
                MyBalanceActivity.this.userAccount = userAccount;
                // The headline field gets the balance plus a suffix string, while the available
                // field shows the bare value.
                myBalanceNumber.setText(userAccount.getUser_money() + "\u5143");
                myBalanceNumberUse.setText(userAccount.getUser_money());
                myBalanceNumberDongjie.setText(userAccount.getFrozen_money());
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        realNameSubscriber = new SubscriberOnNextListener<MessageData>() {

            @Override
            public void onNext(MessageData messageData) {
                // Branches on the server's real-name code. Codes 0, 3, 4 and 1 set the dialog text
                // and state and show the dialog; 2 proceeds to withdrawal; any other code only
                // shows a toast.
                if (messageData.getIsreal() == 0) {
                    dialogMessage = "\u60a8\u5fc5\u987b\u901a\u8fc7\u5b9e\u540d\u8ba4\u8bc1\u5ba1\u6838\u540e\u624d\u80fd\u63d0\u73b0";
                    dialogButtonText = "\u7acb\u5373\u8ba4\u8bc1";
                    realNameState = 0;
                    showRealNameDialog();
                } else if (messageData.getIsreal() == 3) {
                    dialogMessage = "\u60a8\u7684\u5b9e\u540d\u8ba4\u8bc1\u4fe1\u606f\u5ba1\u6838\u4e2d\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85";
                    dialogButtonText = "\u6211\u77e5\u9053\u4e86";
                    realNameState = 3;
                    showRealNameDialog();
                } else if (messageData.getIsreal() == 4) {
                    dialogMessage = "\u60a8\u7684\u5b9e\u540d\u8ba4\u8bc1\u672a\u901a\u8fc7\uff0c\u518d\u6b21\u8ba4\u8bc1\uff1f";
                    dialogButtonText = "\u8ba4\u8bc1";
                    realNameState = 4;
                    showRealNameDialog();
                } else if (messageData.getIsreal() == 1) {
                    dialogMessage = "\u60a8\u5fc5\u987b\u6dfb\u52a0\u4e00\u5f20\u94f6\u884c\u5361\u624d\u53ef\u63d0\u73b0";
                    dialogButtonText = "\u786e\u8ba4";
                    realNameState = 1;
                    // For codes 1 and 2, the returned name is stored both on the in-memory user
                    // and in shared preferences under "real_name".
                    String real_name = messageData.getReal_name();
                    user7.setReal_name(real_name);
                    SharedPreferencesUtils.put(MyBalanceActivity.this, "real_name", real_name);
                    showRealNameDialog();
                } else if (messageData.getIsreal() == 2) {
                    String real_name = messageData.getReal_name();
                    user7.setReal_name(real_name);
                    SharedPreferencesUtils.put(MyBalanceActivity.this, "real_name", real_name);
                    // Withdrawal needs the cached balance. If the account has not loaded yet, this
                    // shows a toast, requests the account again with the loading flag set, and
                    // returns, so the user must tap again.
                    if (userAccount == null) {
                        showToast("\u8bf7\u6c42\u5931\u8d25");
                        loadAccount(true);
                        return;
                    }
                    // Opens the withdrawal screen with type 0 and the balance string as "number".
                    Intent intent = new Intent(MyBalanceActivity.this, MyMoneyActivityTiXian.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("number", userAccount.getUser_money());
                    startActivity(intent);

                } else {
                    showToast("\u8bf7\u6c42\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh requests page 1 again and hides any notice. Without a network it
                // posts code 0 instead, so the refresh animation still ends.
                if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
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
                // Load-more keeps the current list and requests the current page.
                if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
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
        billSubscriber = new SubscriberOnNextListener<List<MyBill>>() {


            @Override
            public void onNext(List<MyBill> bills) {
                // On a refresh, the list is replaced and page is set back to 1 before the size
                // check below increments it.
                if (isRefresh) {
                    page = 1;
                    adapter.clearData();
                    adapter.setData(bills);
                } else {
                    adapter.addData(bills);
                }
                // Picks the handler code. Any records: page advances and code 2 ends the
                // animations. No records while page is 1: code 3 shows the empty notice. No
                // records on a later page: code 1 just ends the animations. Example: a refresh
                // returns 10 records, so page becomes 2; a load-more then returns 0, page is still
                // 2, so code 1 is sent.
                if (bills.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (bills.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure, the server message replaces the notice text and code 2 ends the
                // animations. page is left unchanged, so the next load-more asks for the same
                // page.
                tvErrorNotice.setText(message);
                tvErrorNotice.setVisibility(View.VISIBLE);
                handler.obtainMessage(2).sendToTarget();
            }
        };

        // Each of these listeners removes itself after its first call, so each height is captured
        // once. Until then both heights are 0 and any positive scroll shows the floating row.
        layoutGongneng.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topMenuHeight = layoutGongneng.getHeight();
                layoutGongneng.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                handler.sendEmptyMessage(4);
            }
        });
        layoutGuanggaokuai.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adHeight = layoutGuanggaokuai.getHeight();
                layoutGuanggaokuai.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                handler.sendEmptyMessage(4);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Negative offsets from overscroll are treated as 0.
                if (scrollY < 0) {
                    scrollY = 0;
                }
                // Example: with heights 120 and 300, the floating tab group and its spacer view
                // appear once scrollY passes 420, and hide again at 420 or less.
                if (scrollY > topMenuHeight + adHeight) {
                    myBalanceRg2.setVisibility(View.VISIBLE);
                    hide_view.setVisibility(View.VISIBLE);
                } else {
                    myBalanceRg2.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first visit, with no account yet, passes true as the loading flag to
        // ProgressSubscriber; later resumes pass false.
        if (userAccount == null) {
            loadAccount(true);
        } else {
            loadAccount(false);
        }
        // Every resume reloads page 1 of the current filter, replacing the list.
        isRefresh = true;
        page = 1;
        if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
            loadBills(false);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    void loadAccount(boolean loading) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        String url;
        url = URLs.getUserAccountApi;
        // Gson's TypeToken keeps the generic type HttpResult<UserAccount>, so the response can be
        // parsed with its type parameter.
        Type type = new TypeToken<HttpResult<UserAccount>>() {
        }.getType();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(accountSubscriber, this, loading, type), url, builder);
    }


    void loadBills(boolean loading) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // A refresh always sends page 1 regardless of page, because page is only reset when the
        // refreshing response reaches billSubscriber.
        if (isRefresh) {
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        builder.putInt("type", billType);

        String url;
        url = URLs.userMoneyLogV2Api;
        Type type = new TypeToken<HttpResult<List<MyBill>>>() {
        }.getType();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(billSubscriber, this, loading, type), url, builder);
    }

    // 0: 无网络  1、2: 结束刷新与加载  3: 暂无记录
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tvErrorImage.setVisibility(View.VISIBLE);
                    tvErrorNotice.setVisibility(View.VISIBLE);
                    // Code 0 swaps in the no-network image and string, then shows a toast.
                    tvErrorImage.setImageResource(R.drawable.no_data_intent);
                    tvErrorNotice.setText(R.string.no_intent);
                    // Both finish calls are made, so whichever of refresh or load-more is running
                    // ends.
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    showToast("\u6682\u65e0\u7f51\u7edc\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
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
                    // Code 3 shows the empty-record image and message.
                    tvErrorImage.setImageResource(R.drawable.no_data_bill);
                    tvErrorNotice.setText("\u60a8\u8fd8\u6ca1\u6709\u76f8\u5173\u7684\u8bb0\u5f55\u54e6~");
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
     * Two tab rows carry the same three filters: rb1/rb2_1 give 0, rb2/rb2_2 give 1, rb3/rb2_3
     * give 2. Clicking one checks its twin in the other row so both rows show the same choice,
     * then resets paging and reloads page 1.
     */
    @OnClick({R.id.bt_tixian, R.id.my_balance_rb2, R.id.my_balance_rb1, R.id.my_balance_rb3, R.id.my_balance_rb2_1, R.id.my_balance_rb2_2, R.id.my_balance_rb2_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_tixian:
                JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                String url = URLs.isRealApi;
                Type type = new TypeToken<HttpResult<MessageData>>() {
                }.getType();
                // Asks the server for real-name status, with the answer going to
                // realNameSubscriber. This constructor form takes no loading flag.
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(realNameSubscriber, this, type), url, builder);
                break;
            case R.id.my_balance_rb1:
                myBalanceRb21.setChecked(true);
                billType = 0;
                isRefresh = true;
                page = 1;

                if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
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

                if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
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

                if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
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

                if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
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

                if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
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

                if (Util.isNetworkAvailable(MyBalanceActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
                break;
            default:
                break;
        }
    }

    public void showRealNameDialog() {
        // A new dialog is built on every call from the dialogMessage, dialogButtonText and
        // realNameState set just before.
        dialog = new AlertDialog(this).builder();
        dialog.setMsg(dialogMessage);
        // State 3 gets only a positive button, whose handler does nothing more.
        if (realNameState == 3) {
            dialog.setPositiveButton(dialogButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            // The other states get a negative button with an empty handler and an action button.
            dialog.setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.setPositiveButton(dialogButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State 1 opens the bank-card screen, passing come 0, type 0 and the cached
                    // balance; states 0 and 4 open VerifiedActivity.
                    if (realNameState == 1) {
                        //添加银行卡
                        Intent intent = new Intent(MyBalanceActivity.this, AddBankCartActivity.class);
                        intent.putExtra("come", 0);
                        intent.putExtra("type", 0);
                        intent.putExtra("number", userAccount.getUser_money());
                        startActivity(intent);
                    } else if (realNameState == 0 || realNameState == 4) {
                        //实名认证
                        Intent intent = new Intent(MyBalanceActivity.this, VerifiedActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
        dialog.show();
    }

}
