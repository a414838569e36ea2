/*
 * Screen that shows a user's account figures and a paged bill list filtered by type, and routes a
 * withdraw tap according to the verification status the server returns. Each resume fetches the
 * account and reloads the first bill page. The network listeners kept in fields get the results
 * and update the UI directly or post a handler message that ends the SmartRefreshLayout animations
 * or shows the empty or offline placeholder. The fields isRefresh, page and billType are shared
 * between the click, refresh and load-more handlers, loadBills and the bill listener, so they must
 * be set before each loadBills call. Two radio groups carry the same three bill types and are kept
 * in sync; the second one appears only when the page is scrolled past the top blocks.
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

import java.util.List;

/**
 * Activity that ties the account request, the verification-status request and the bill list
 * request to the views bound below; all of its shared state lives in package-private fields.
 */
public class MyLeDouActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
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
    @BindView(R.id.my_balance_rb2_1)
    RadioButton myBalanceRb21;
    @BindView(R.id.my_balance_rb2_2)
    RadioButton myBalanceRb22;
    @BindView(R.id.my_balance_rb2_3)
    RadioButton myBalanceRb23;
    @BindView(R.id.my_balance_rg2)
    RadioGroup myBalanceRg2;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.error_image)
    ImageView tvErrorImage;
    @BindView(R.id.error_tv_notice)
    TextView tvErrorNotice;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    /**
     * Shown and hidden together with myBalanceRg2 by the scroll listener.
     */
    @BindView(R.id.view_hide)
    View hide_view;
    //是否是刷新
    boolean isRefresh = true;
    //加载页数
    int page = 1;
    //服务器需要的帐单类型
    int billType = 0;
    @BindView(R.id.my_balance_number)
    TextView myBalanceNumber;

    /**
     * Refresh results replace the adapter's data through clear plus setData; load-more results are
     * appended with addData; NO_DATA empties it.
     */
    MyMoneyBalanceNewAdapter adapter;//帐单适配器

    /**
     * Current user from MyApplication, read once in onCreate; its real name is overwritten when
     * the status response is 1 or 2.
     */
    User user10;
    AlertDialog dialog;
    @BindView(R.id.layout_gongneng)
    RelativeLayout layoutGongneng;
    @BindView(R.id.layout_guanggaokuai)
    LinearLayout layoutGuanggaokuai;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myledou);
        // Must run after setContentView, because every @BindView field is looked up in the
        // inflated layout and would otherwise stay null.
        ButterKnife.bind(this);

        tvTopTittle.setText("乐豆");
        user10 = MyApplication.getInstance().getCurrentUser();

        //账户接口回调
        accountListener = new SubscriberOnNextListener<UserAccount>() {
            @Override
            public void onNext(UserAccount userAccount) {
                // The account is kept because the status-2 branch and the bank-card dialog read
                // getLedou from it later; while it is null, onResume requests it with the progress
                // flag on.
                MyLeDouActivity.this.userAccount = userAccount;
                // The total is shown with a "个" suffix, and the same getLedou value fills the
                // available field on the next line.
                myBalanceNumber.setText(MyLeDouActivity.this.userAccount.getLedou() + "个");//总余额
                myBalanceNumberUse.setText(MyLeDouActivity.this.userAccount.getLedou());//可用
                myBalanceNumberDongjie.setText(MyLeDouActivity.this.userAccount.getFrozen_ledou());//冻结
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
            }
        };
        //实名认证接口回调！
        realNameListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                // Dispatches on the numeric status: 0, 3 and 4 store a message, a button text and
                // realNameStatus and then open the dialog; 1 also saves the real name before the
                // dialog; 2 goes straight to MyMoneyActivityTiXian; any other value only shows a
                // toast.
                if (messageData.getIsreal() == 0) {//得到的实名认证状态是否0,还未做过实名认证
                    dialogMessage = "您必须通过实名认证审核后才能提现";
                    dialogButtonText = "立即认证";
                    realNameStatus = 0;
                    showVerifyDialog();//调用认证提示对话框
                } else if (messageData.getIsreal() == 3) {//提交的实名认证信息审核中
                    dialogMessage = "您的实名认证信息审核中，请耐心等待";
                    dialogButtonText = "我知道了";
                    realNameStatus = 3;
                    showVerifyDialog();
                } else if (messageData.getIsreal() == 4) {//实名认证未通过
                    dialogMessage = "您的实名认证未通过，再次认证？";
                    dialogButtonText = "认证";
                    realNameStatus = 4;
                    showVerifyDialog();
                } else if (messageData.getIsreal() == 1) {//实名认证已通过
                    dialogMessage = "您必须添加一张银行卡才可提现";
                    dialogButtonText = "确认";
                    realNameStatus = 1;
                    String real_name = messageData.getReal_name();
                    user10.setReal_name(real_name);
                    //真实姓名保存到 SharedPreferences
                    SharedPreferencesUtils.put(MyLeDouActivity.this, "real_name", real_name);
                    showVerifyDialog();//调用银行卡为空提示
                } else if (messageData.getIsreal() == 2) {//提现操作
                    String real_name = messageData.getReal_name();
                    user10.setReal_name(real_name);
                    //真实姓名保存到 SharedPreferences
                    SharedPreferencesUtils.put(MyLeDouActivity.this, "real_name", real_name);
                    Intent intent = new Intent(MyLeDouActivity.this, MyMoneyActivityTiXian.class);
                    intent.putExtra("type", 1);
                    // The real name is already saved at this point. Without a loaded account there
                    // is no number to pass, so the account is requested again with progress and no
                    // screen is opened.
                    if (MyLeDouActivity.this.userAccount == null) {
                        showToast("请求失败");
                        loadAccount(true);
                        return;
                    }
                    intent.putExtra("number", MyLeDouActivity.this.userAccount.getLedou());
                    startActivity(intent);
                } else {
                    // Any status outside 0 to 4 ends here without opening a dialog or a screen.
                    showToast("请求失败");
                }
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
            }
        };

        //页面刷新的监听
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always reloads from the first page, because isRefresh = true makes
                // loadBills send pages = 1 and makes the bill listener replace the adapter data.
                if (Util.isNetworkAvailable(MyLeDouActivity.this)) {
                    isRefresh = true;
                    loadBills(false);
                    tvErrorImage.setVisibility(View.GONE);
                    tvErrorNotice.setVisibility(View.GONE);
                } else {
                    handler.obtainMessage(NET_NO_INTENT).sendToTarget();
                }
            }
        });

        //页面加载的监听
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current page counter, which the bill listener advanced after
                // the last non-empty result; offline, the spinner is closed through NET_NO_INTENT.
                if (Util.isNetworkAvailable(MyLeDouActivity.this)) {
                    isRefresh = false;
                    tvErrorImage.setVisibility(View.GONE);
                    tvErrorNotice.setVisibility(View.GONE);
                    loadBills(false);
                } else {
                    handler.obtainMessage(NET_NO_INTENT).sendToTarget();
                }
            }
        });


        adapter = new MyMoneyBalanceNewAdapter(MyLeDouActivity.this);
        listview.setAdapter(adapter);

        //帐单接口回调
        billsListener = new SubscriberOnNextListener<List<MyBill>>() {
            @Override
            public void onNext(List<MyBill> myBills) {
                // On a refresh, page is reset to 1 before the counting below, so the next
                // load-more asks for page 2.
                if (isRefresh) {
                    page = 1;
                    adapter.clear();
                    adapter.setData(myBills);//给适配器数据
                } else {
                    adapter.addData(myBills);
                }
                // Example: a refresh returns 10 bills, so page goes 1 → 2. Load-more then sends
                // pages = 2 and gets 5 bills, so page becomes 3. The next load-more gets 0 bills
                // with page 3, so GONE_LOAD only stops the spinner. A refresh with 0 bills leaves
                // page at 1 and shows the NO_DATA placeholder.
                if (myBills.size() > 0) {
                    page++;
                    handler.obtainMessage(HAVE_DATA).sendToTarget();//增加页数，刷新完成
                } else if (myBills.size() == 0 && page == 1) {
                    handler.obtainMessage(NO_DATA).sendToTarget();//没有帐单
                } else {
                    handler.obtainMessage(GONE_LOAD).sendToTarget();//刷新完成
                }
            }

            @Override
            public void onFailure(String s) {
                // On failure the server message is shown in the notice text, and HAVE_DATA is sent
                // only so that the refresh and load-more animations stop; the adapter keeps its
                // data.
                tvErrorNotice.setText(s);
                tvErrorNotice.setVisibility(View.VISIBLE);
                handler.obtainMessage(HAVE_DATA).sendToTarget();//关闭头部加载
            }
        };

        //得到功能块的实际高度
        ViewTreeObserver vto = layoutGongneng.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is read once, after the first layout, and the listener removes itself
                // so later layouts don't run it again; the value feeds the scroll threshold below.
                gongnengHeight = layoutGongneng.getHeight();
                layoutGongneng.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                handler.sendEmptyMessage(4);
            }
        });
        //得到广告块的实际高度
        ViewTreeObserver vto1 = layoutGuanggaokuai.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                guanggaokuaiHeight = layoutGuanggaokuai.getHeight();
                layoutGuanggaokuai.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                handler.sendEmptyMessage(4);
            }
        });


        //头部滑动到顶端监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Negative offsets are clamped to 0 so they count as being at the top.
                if (scrollY < 0) {
                    scrollY = 0;
                }
                // The threshold is the sum of the two measured block heights: with 300 and 200 px,
                // the copy of the type tabs and hide_view appear once scrollY exceeds 500. While
                // both heights are still 0, any positive scroll shows them.
                if (scrollY > gongnengHeight + guanggaokuaiHeight) {
                    myBalanceRg2.setVisibility(View.VISIBLE);
                    hide_view.setVisibility(View.VISIBLE);
                } else {
                    myBalanceRg2.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.bt_tixian, R.id.my_balance_rb1, R.id.my_balance_rb2, R.id.my_balance_rb3, R.id.my_balance_rb2_1, R.id.my_balance_rb2_2, R.id.my_balance_rb2_3})
    public void onViewClicked(View view) {
        // Each tab in one group checks its partner in the other group (rb1 with rb2_1, rb2 with
        // rb2_2, rb3 with rb2_3) so both show the same selection. Both tabs of a pair set the same
        // billType (0, 1 or 2), reset to page 1 in refresh mode, and reload.
        switch (view.getId()) {
            //提取账户余额
            case R.id.bt_tixian:
                // The withdraw button only requests the verification status; what happens next is
                // decided in realNameListener.onNext.
                JsonBuilder jsonBuilder1 = MyApplication.getInstance().getJsonBuilder();
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(realNameListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.REAL_NAME_STATUS, jsonBuilder1);
                break;
            // isRefresh and page are reset before loadBills so the request asks for page 1 of the
            // new type, and the listener replaces the list instead of appending to it.
            case R.id.my_balance_rb1:
                myBalanceRb21.setChecked(true);
                tvErrorImage.setVisibility(View.GONE);
                tvErrorNotice.setVisibility(View.GONE);
                billType = 0;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeDouActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(NET_NO_INTENT).sendToTarget();
                }
                break;
            case R.id.my_balance_rb2:
                myBalanceRb22.setChecked(true);
                tvErrorImage.setVisibility(View.GONE);
                tvErrorNotice.setVisibility(View.GONE);
                billType = 1;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeDouActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(NET_NO_INTENT).sendToTarget();
                }
                break;
            case R.id.my_balance_rb3:
                myBalanceRb23.setChecked(true);
                tvErrorImage.setVisibility(View.GONE);
                tvErrorNotice.setVisibility(View.GONE);
                billType = 2;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeDouActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(NET_NO_INTENT).sendToTarget();
                }
                break;
            // Same as the first group's tabs, but it checks the upper-group partner instead.
            case R.id.my_balance_rb2_1:
                myBalanceRb1.setChecked(true);
                tvErrorImage.setVisibility(View.GONE);
                tvErrorNotice.setVisibility(View.GONE);
                billType = 0;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeDouActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(NET_NO_INTENT).sendToTarget();
                }
                break;
            case R.id.my_balance_rb2_2:
                myBalanceRb2.setChecked(true);
                tvErrorImage.setVisibility(View.GONE);
                tvErrorNotice.setVisibility(View.GONE);
                billType = 1;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeDouActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(NET_NO_INTENT).sendToTarget();
                }
                break;
            case R.id.my_balance_rb2_3:
                myBalanceRb3.setChecked(true);
                tvErrorImage.setVisibility(View.GONE);
                tvErrorNotice.setVisibility(View.GONE);
                billType = 2;
                isRefresh = true;
                page = 1;
                if (Util.isNetworkAvailable(MyLeDouActivity.this)) {
                    loadBills(false);
                } else {
                    handler.obtainMessage(NET_NO_INTENT).sendToTarget();
                }
                break;
        }
    }

    /**
     * Message codes for the handler below. The height listeners post 4, which is outside this set.
     */
    private static final int NO_DATA = 0x0003;//未加载出数据
    private static final int GONE_LOAD = 0x0001;//关闭加载头部
    private static final int HAVE_DATA = 0x0002;//加载到数据
    private static final int NET_NO_INTENT = 0x0000;//网络异常
    //主线程接收
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    break;
                // Empty first page: shows the no-records image and text and clears any rows still
                // in the adapter.
                case NO_DATA:
                    tvErrorImage.setVisibility(View.VISIBLE);
                    tvErrorNotice.setVisibility(View.VISIBLE);
                    tvErrorImage.setImageResource(R.drawable.no_data_bill);
                    tvErrorNotice.setText("您还没有相关的记录哦~");
                    if (adapter != null) {
                        adapter.clear();
                    }
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                // No network: shows the offline image and string, shows a toast, and stops both
                // animations; the adapter keeps its data.
                case NET_NO_INTENT://网络断开
                    tvErrorImage.setVisibility(View.VISIBLE);
                    tvErrorNotice.setVisibility(View.VISIBLE);
                    tvErrorImage.setImageResource(R.drawable.no_data_intent);
                    tvErrorNotice.setText(R.string.no_intent);
                    showToast("暂无网络，请稍候再试");
                    smartRefreshlayout.finishRefresh();//关闭下拉
                    smartRefreshlayout.finishLoadmore();//关闭上啦
                    break;
                // GONE_LOAD and HAVE_DATA act the same here; they differ only in the case the bill
                // listener chose.
                case GONE_LOAD:
                    smartRefreshlayout.finishRefresh();//关闭下拉
                    smartRefreshlayout.finishLoadmore();//关闭上啦
                    break;
                case HAVE_DATA:
                    smartRefreshlayout.finishRefresh();//关闭下拉
                    smartRefreshlayout.finishLoadmore();//关闭上啦
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Heights of the top blocks measured by the layout listeners; both stay 0 until the first
     * layout pass.
     */
    private int gongnengHeight;
    private int guanggaokuaiHeight;
    SubscriberOnNextListener billsListener;
    UserAccount userAccount;
    //提示信息
    String dialogMessage = "";
    String dialogButtonText = "";
    /**
     * Status chosen by the last verification response; read later inside the dialog's button
     * listener, so it must be set before showVerifyDialog runs.
     */
    int realNameStatus = 0;
    /**
     * 实名认证接口回调
     */
    SubscriberOnNextListener realNameListener;
    /**
     * 账户
     */
    SubscriberOnNextListener accountListener;

    @Override
    protected void onResume() {
        super.onResume();
        // The progress flag is on only while no account has been loaded yet; later resumes refresh
        // the figures with the flag off.
        if (userAccount == null) {
            loadAccount(true);
        } else {
            loadAccount(false);
        }
        // Every resume starts the bill list again from page 1 with the current billType.
        isRefresh = true;
        page = 1;

        if (Util.isNetworkAvailable(this)) {
            loadBills(false);
        } else {
            handler.obtainMessage(NET_NO_INTENT).sendToTarget();
        }
    }

    /**
     * isShow is passed to ProgressSubscriber; results go to accountListener.
     */
    void loadAccount(boolean isShow) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(accountListener, this, isShow,new TypeToken<HttpResult<UserAccount>>() {
        }.getType()), URLs.USER_ACCOUNT, jsonBuilder);
    }

    /**
     * 请求帐单数据接口
     */
    void loadBills(boolean isShow) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        // The request body carries "pages" (1 on a refresh, otherwise the page counter) and "type"
        // (billType); results go to billsListener.
        if (isRefresh) {
            jsonBuilder.putInt("pages", 1);
        } else {
            jsonBuilder.putInt("pages", page);
        }
        jsonBuilder.putInt("type", billType);

        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(billsListener, this, isShow,new TypeToken<HttpResult<List<MyBill>>>() {
        }.getType()), URLs.LEDOU_BILL_LIST, jsonBuilder);
    }

    /**
     * Builds a new dialog on each call from dialogMessage, dialogButtonText and realNameStatus,
     * which the status listener sets just before calling it.
     */
    public void showVerifyDialog() {
        dialog = new AlertDialog(this).builder();
        dialog.setMsg(dialogMessage);
        // Status 3 gets a single button that does nothing when tapped; every other status gets a
        // cancel button and an action button.
        if (realNameStatus == 3) {
            dialog.setPositiveButton(dialogButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.setPositiveButton(dialogButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 1 opens AddBankCartActivity with come = 0, type = 1 and the account's
                    // getLedou value; statuses 0 and 4 open VerifiedActivity; any other status
                    // only closes the dialog.
                    if (realNameStatus == 1) {
                        Intent intent1 = new Intent(MyLeDouActivity.this, AddBankCartActivity.class);
                        intent1.putExtra("come", 0);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("number", userAccount.getLedou());
                        startActivity(intent1);
                    } else if (realNameStatus == 0 || realNameStatus == 4) {
                        Intent intent = new Intent(MyLeDouActivity.this, VerifiedActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
        dialog.show();

    }
}
