/*
 * Builds the account page: profile header, currency balances, order counters, a message badge and
 * a paged list of recommended items shown by a child SpecialHorizontalGoodsFragment. onCreate
 * prepares two network response listeners. initView binds the layout, sets up the badge, the
 * scroll, refresh and load-more handlers, and requests the first recommendation page. onResume
 * repaints the login-dependent views from the application's current user and refetches the profile
 * when logged in. The page counter is shared by loadDataInfo, showDataInfo and the refresh
 * handler, and taps on recommended items come back through onClear.
 */
package com.dorribex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.CommodityDisplayNewActivity;
import com.dorribex.activity.CommodityDisplayTwoActivity;
import com.dorribex.activity.DaRenGoodsDetailActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.HeadlinesDetailActivity;
import com.dorribex.activity.HelpCenterActivity;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.MessageCenterActivity;
import com.dorribex.activity.MyBalanceActivity;
import com.dorribex.activity.MyCollectionActivity;
import com.dorribex.activity.MyEvaluateActivity;
import com.dorribex.activity.MyFootMarkActivity;
import com.dorribex.activity.MyLeBiActivity;
import com.dorribex.activity.MyLeDouActivity;
import com.dorribex.activity.MyMoneyNewActivity;
import com.dorribex.activity.MyOrderActivity;
import com.dorribex.activity.MyOrderListActivity;
import com.dorribex.activity.NewInviteFriendsActivity;
import com.dorribex.activity.NewMyFriendCircleActivity;
import com.dorribex.activity.SettingActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.activity.UserInfoManagerActivity;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.User;
import com.dorribex.entity.UserInfo;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.HomeOnClearInterface;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.ToTopImageView;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.CircularImage;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements HomeOnClearInterface so the child goods fragment, which receives this as its
 * listener, can hand a tapped item back through onClear.
 */
public class MyFragment extends BaseFragment implements HomeOnClearInterface {

    @BindView(R.id.me_head_portrait)
    CircularImage meHeadPortrait;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_regedit)
    TextView tvRegedit;
    /**
     * Badges for the five order states; every profile response shows each one with its count when
     * nonzero and hides it when zero, and logging out hides all five.
     */
    @BindView(R.id.daifukuan_num)
    TextView daifukuanNum;
    @BindView(R.id.fahuo_num)
    TextView fahuoNum;
    @BindView(R.id.shouhuo_num)
    TextView shouhuoNum;
    @BindView(R.id.evaluate_num)
    TextView evaluateNum;
    @BindView(R.id.tui_num)
    TextView tuiNum;
    /**
     * Currency balances shown with two decimals; logged out, onResume resets them to 0.00 strings.
     */
    @BindView(R.id.tv_LeDou)
    TextView tvLeDou;
    @BindView(R.id.tv_LeBi)
    TextView tvLeBi;
    @BindView(R.id.tv_Balance)
    TextView tvBalance;
    @BindView(R.id.feedback_layout)
    LinearLayout feedbackLayout;
    @BindView(R.id.title2_layout)
    LinearLayout title2Layout;
    /**
     * Back-to-top button; its visibility is rechecked on every scroll-move touch, and tapping it
     * hides it and scrolls to the top.
     */
    @BindView(R.id.return_top)
    ToTopImageView imageTop;
    /**
     * Pull-to-refresh container; each request path calls finishRefresh or finishLoadmore so its
     * indicators stop.
     */
    @BindView(R.id.pull_refresh_scrollview)
    SmartRefreshLayout mPullRefreshListView;
    @BindView(R.id.my_frament_scrollview)
    ScrollView myFramentScrollview;
    /**
     * Host activity, cast in onCreate and used as the Context for intents, preferences and network
     * checks; the cast throws ClassCastException if the host is any other activity.
     */
    MainActivity mainActivity;

    @BindView(R.id.me_sex_bg)
    ImageView meSexBg;
    @BindView(R.id.me_sex_bg_layout)
    LinearLayout meSexBgLayout;
    /**
     * Profile snapshot: read from the application on each resume and replaced by each profile
     * response.
     */
    User user;
    /**
     * Last profile response; it stays null until the first response arrives, and onResume uses
     * that to decide whether to show a loading dialog.
     */
    UserInfo userInfo;
    Badge messageBadge;
    /**
     * Layout measured once after the first layout pass to store a vertical position in
     * preferences.
     */
    @BindView(R.id.l_getHeight)
    LinearLayout lGetHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // The child goods fragment is added through the activity's manager into layout_my_data, so
        // the fragment manager must be set before showDataInfo runs.
        fragmentManager = mainActivity.getSupportFragmentManager();
        // Profile listener: caches the response, stops the refresh indicator, then fills names,
        // balances, avatar, sex badge, level and the order counters.
        userInfoListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                MyFragment.this.userInfo = userInfo;
                mPullRefreshListView.finishRefresh();
                // Keeps the previous grade URL when the new one is empty, so the level label and
                // settings entries still receive the last known link.
                if (MyFragment.this.userInfo != null && MyFragment.this.userInfo.getUser_info() != null && !MyFragment.this.userInfo.getUser_info().getMygrade_url().equals("")) {
                    mygradeUrl = MyFragment.this.userInfo.getUser_info().getMygrade_url();
                }

                // Both name forms are saved in preferences under real_name and real_name_all.
                SharedPreferencesUtils.put(mainActivity, "real_name", userInfo.getUser_info().getReal_name());
                SharedPreferencesUtils.put(mainActivity, "real_name_all", userInfo.getUser_info().getReal_name_all());
                // Balance strings are parsed to Double and printed with two decimals, e.g. "12.5"
                // shows as 12.50; String.format uses the default locale, so the decimal separator
                // can be a comma.
                tvLeDou.setText(String.format("%.2f", Double.valueOf(userInfo.getUser_info().getLedou())));
                tvLeBi.setText(String.format("%.2f", Double.valueOf(userInfo.getUser_info().getLebi())));
                tvBalance.setText("￥" + String.format("%.2f", Double.valueOf(userInfo.getUser_info().getUser_money())));
                // The avatar path is joined to the home URL, and the default head drawable is
                // passed for both fallback image slots.
                ImageLodingUtil.fromContext(getContext()).loadImage(URLs.getHomeUrl() + userInfo.getUser_info().getUser_avatar(), meHeadPortrait, R.drawable.mypage_img_head, R.drawable.mypage_img_head);
                user = userInfo.getUser_info();
                // Sex code "1" selects the boy badge, "0" the girl badge, and an empty or any
                // other value hides the badge.
                if (!StringUtils.isEmpty(user.getSex()) && user.getSex().equals("1")) {
                    meSexBg.setImageResource(R.drawable.image_boy);
                    meSexBgLayout.setBackgroundResource(R.drawable.sex_boy_bg_round);
                    meSexBgLayout.setVisibility(View.VISIBLE);
                } else if (!StringUtils.isEmpty(user.getSex()) && user.getSex().equals("0")) {
                    meSexBg.setImageResource(R.drawable.image_girl);
                    meSexBgLayout.setBackgroundResource(R.drawable.sex_girl_bg_round);
                    meSexBgLayout.setVisibility(View.VISIBLE);
                } else {
                    meSexBgLayout.setVisibility(View.GONE);
                }
                tvLogin.setText(user.getNick_name());
                tvRegedit.setVisibility(View.GONE);
                // Label is "V" followed by the level and its name, e.g. level 3 with name "Gold"
                // reads "V3Gold".
                tvLevel.setText("V" + user.getLevel() + user.getLevel_name());
                tvLevel.setVisibility(View.VISIBLE);
                // Hands the fresh user to the application object, the same place onResume reads
                // the current user from on its next run.
                MyApplication.getInstance().setUser(user);


                // Each counter follows the same rule: a nonzero count is shown as its number, e.g.
                // 2 unpaid orders shows "2", and zero hides the badge.
                if (userInfo.getOrder_info().getUnpaied() != 0) {
                    daifukuanNum.setVisibility(View.VISIBLE);
                    daifukuanNum.setText(String.valueOf(userInfo.getOrder_info().getUnpaied()));
                } else {
                    daifukuanNum.setVisibility(View.GONE);
                }

                if (userInfo.getOrder_info().getUnshiped() != 0) {
                    fahuoNum.setVisibility(View.VISIBLE);
                    fahuoNum.setText(String.valueOf(userInfo.getOrder_info().getUnshiped()));
                } else {
                    fahuoNum.setVisibility(View.GONE);
                }

                if (userInfo.getOrder_info().getUnreceived() != 0) {
                    shouhuoNum.setVisibility(View.VISIBLE);
                    shouhuoNum.setText(String.valueOf(userInfo.getOrder_info().getUnreceived()));
                } else {
                    shouhuoNum.setVisibility(View.GONE);
                }
                if (userInfo.getOrder_info().getUndiscuss() != 0) {
                    evaluateNum.setVisibility(View.VISIBLE);
                    evaluateNum.setText(String.valueOf(userInfo.getOrder_info().getUndiscuss()));
                } else {
                    evaluateNum.setVisibility(View.GONE);
                }

                if (userInfo.getOrder_info().getUnreturns() != 0) {
                    tuiNum.setVisibility(View.VISIBLE);
                    tuiNum.setText(String.valueOf(userInfo.getOrder_info().getUnreturns()));
                } else {
                    tuiNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                mPullRefreshListView.finishRefresh();
            }
        };


        // Recommendation listener: an empty page leaves the list and page counter untouched, while
        // a nonempty one is merged through showDataInfo and reveals the section and its title.
        dataInfoListener = new SubscriberOnNextListener<List<DatainfoBean>>() {

            @Override
            public void onNext(List<DatainfoBean> list) {
                if (list.size() > 0) {
                    showDataInfo(list);
                    title2Layout.setVisibility(View.VISIBLE);
                    layoutMyData.setVisibility(View.VISIBLE);
                }
                // The same request serves both pull-to-refresh and load-more, so both indicators
                // are stopped here.
                mPullRefreshListView.finishLoadmore();
                mPullRefreshListView.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                mPullRefreshListView.finishLoadmore();
            }
        };
    }

    /**
     * Child fragment created on the first nonempty page and reused for every later page.
     */
    SpecialHorizontalGoodsFragment goodsFragment;
    FragmentManager fragmentManager;
    /**
     * Next page number to request; starts at 1, is reset to 1 on pull-to-refresh and advances only
     * after a nonempty page.
     */
    int page = 1;
    /**
     * Grade page URL from the profile response, passed to the level and settings screens; empty
     * until a response supplies one.
     */
    String mygradeUrl = "";
    /**
     * Unread-message count read from preferences as a string; an empty value is treated as "0".
     */
    String noticeNum = "";
    @BindView(R.id.layout_my_data)
    LinearLayout layoutMyData;
    private SubscriberOnNextListener userInfoListener;
    private SubscriberOnNextListener dataInfoListener;

    /**
     * Page 1 clears the existing list before appending so a refresh replaces the content, while
     * later pages append; e.g. 10 items on page 1 then 8 on page 2 gives 18 items and page becomes
     * 3.
     */
    void showDataInfo(List<DatainfoBean> list) {
        if (goodsFragment != null) {
            List<DatainfoBean> ls = goodsFragment.getGoodsList();
            if (page == 1) {
                ls.clear();
            }
            ls.addAll(list);
            goodsFragment.setGoodsList(ls);
            goodsFragment.refreshGoods();
        } else {
            // The first call creates the fragment with this page and adds it in a transaction;
            // commit schedules the add rather than running it at once.
            goodsFragment = new SpecialHorizontalGoodsFragment();
            goodsFragment.setOnClearListener(this);
            goodsFragment.setGoodsList(list);
            fragmentManager.beginTransaction().add(R.id.layout_my_data, goodsFragment).commit();
        }
        // Advancing here makes the next load-more request the following page.
        page++;

    }

    /**
     * Binds the layout, wires the badge, scroll, refresh, layout and message-icon listeners, then
     * requests the first recommendation page.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_me);
        // The preference value is cast to String, and an empty value becomes "0" first because
        // Integer.parseInt rejects an empty string.
        noticeNum = (String) SharedPreferencesUtils.get(mainActivity, "noticenum", "0");
        if (noticeNum.equals("")) {
            noticeNum = "0";
        }
        int number = Integer.parseInt(noticeNum);
        // The badge is attached to the message icon, and its target view later receives the click
        // handler.
        messageBadge = new QBadgeView(getContext()).bindTarget(findView(R.id.iv_message));
        messageBadge.setBadgeTextSize(8, true);
        messageBadge.stroke(Color.WHITE, 1, true);
        messageBadge.setBadgeNumber(number);
        messageBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        messageBadge.setBadgeBackgroundColor(-956582);
        // Returning false lets the ScrollView still handle the touch; each move only asks the top
        // button to recheck whether it should show.
        myFramentScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (arg1.getAction() == MotionEvent.ACTION_MOVE) {
                    imageTop.checkVisibility(myFramentScrollview);
                }
                return false;
            }
        });
        // Refresh reloads the profile without a loading dialog and restarts recommendations; page
        // must be reset before loadDataInfo reads it.
        mPullRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserInfo(false);
                page = 1;
                loadDataInfo();
            }
        });
        // Load-more requests the current page, which showDataInfo already advanced after the
        // previous nonempty page.
        mPullRefreshListView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadDataInfo();
            }
        });

        // Runs once after the first layout pass; the listener removes itself with the newer call
        // on Jelly Bean and later, and with the deprecated one before that.
        lGetHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    lGetHeight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    lGetHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Remember the vertical middle of the layout once it has been measured
                SharedPreferencesUtils.put(mainActivity, "my_zuji_height", lGetHeight.getTop() + lGetHeight.getHeight() / 2 + 10);
                // The guide is shown only after the position is stored, e.g. top 400 and height
                // 120 stores 400 + 60 + 10 = 470.
                mainActivity.showMyGuide();
            }
        });

        // The message icon opens the message center when logged in and the login screen otherwise.
        messageBadge.getTargetView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MyApplication.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(mainActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mainActivity, MessageCenterActivity.class));
                }
            }
        });
        // The first recommendation load runs with page at 1, so showDataInfo creates the child
        // fragment.
        loadDataInfo();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private int getVisibleTop() {
        Rect r = new Rect();
        mainActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    /**
     * Repaints the header each time the page returns, because login state or profile may have
     * changed while another screen was shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        user = MyApplication.getInstance().getCurrentUser();
        noticeNum = (String) SharedPreferencesUtils.get(mainActivity, "noticenum", "0");
        if (noticeNum.equals("")) {
            noticeNum = "0";
        }
        int number = Integer.parseInt(noticeNum);
        messageBadge.setBadgeNumber(number);
        if (MyApplication.getInstance().isLoggedIn()) {
            tvLogin.setText(user.getNick_name());
            tvRegedit.setVisibility(View.GONE);
            tvLevel.setText("V" + user.getLevel() + user.getLevel_name());
            tvLevel.setVisibility(View.VISIBLE);
            // The loading dialog appears only for the first fetch, when no profile response is
            // cached; later resumes refresh quietly.
            if (userInfo == null) {
                loadUserInfo(true);
            } else {
                loadUserInfo(false);
            }
            if (!StringUtils.isEmpty(user.getSex()) && user.getSex().equals("1")) {
                meSexBg.setImageResource(R.drawable.image_boy);
                meSexBgLayout.setBackgroundResource(R.drawable.sex_boy_bg_round);
                meSexBgLayout.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(user.getSex()) && user.getSex().equals("0")) {
                meSexBg.setImageResource(R.drawable.image_girl);
                meSexBgLayout.setBackgroundResource(R.drawable.sex_girl_bg_round);
                meSexBgLayout.setVisibility(View.VISIBLE);
            } else {
                meSexBgLayout.setVisibility(View.GONE);
            }
        } else {
            // Logged out, the header shows the login prompt and register entry, and every counter,
            // balance and the avatar go back to defaults.
            tvLogin.setText("登录");
            meSexBgLayout.setVisibility(View.GONE);
            tvRegedit.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.GONE);
            daifukuanNum.setVisibility(View.GONE);
            fahuoNum.setVisibility(View.GONE);
            shouhuoNum.setVisibility(View.GONE);
            evaluateNum.setVisibility(View.GONE);
            tuiNum.setVisibility(View.GONE);
            tvLeDou.setText("0.00");
            tvLeBi.setText("0.00");
            tvBalance.setText("￥0.00");
            meHeadPortrait.setImageResource(R.drawable.mypage_img_head);
        }
    }

    /**
     * Posts the common request params plus pages set to the current page to the recommendation
     * API; offline, it only stops the load-more indicator.
     */
    void loadDataInfo() {
        if (Util.isNetworkAvailable(mainActivity)) {
            JsonBuilder builer = MyApplication.getInstance().buildRequestParams();
            builer.putInt("pages", page);
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(dataInfoListener, mainActivity, false,
                    new TypeToken<HttpResult<List<DatainfoBean>>>() {
                    }.getType()), URLs.indexLikeApi, builer);
        } else {
            // Null check because this can run before the views are bound or after they are
            // released.
            if (mPullRefreshListView != null)
                mPullRefreshListView.finishLoadmore();
        }
    }

    @Override
    @OnClick({2131297063, 2131297045, 2131297066,
            2131297067, 2131297014, 2131297670,
            2131297711, 2131296846, 2131297056,
            2131296539, 2131296632, 2131297411,
            2131296617, 2131297547, 2131297053,
            2131296517, 2131297046, 2131296590,
            2131297226, 2131296537, 2131296415,
            2131296636, 2131297664, R.id.return_top})
    public void onClick(View v) {
        // Dispatches by view id; most account entries open LoginActivity instead of their target
        // when the user is not logged in.
        Intent intent;
        switch (v.getId()) {
            // Both this entry and the return entry below open customer service contact, with no
            // login check.
            case R.id.business_settled_layout:
                Util.contactCustomerService(mainActivity);
                break;
            case R.id.mybalance_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyBalanceActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.myledou_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyLeDouActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // The help center opens without any login check.
            case R.id.customer_tel_layout:
                intent = new Intent(mainActivity, HelpCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.mylebi_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyLeBiActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);

                break;
            case R.id.pengyou_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, NewMyFriendCircleActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // The four order tabs open the same order screen and differ only in the state code and
            // title extras they pass.
            case R.id.daifukuan_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyOrderActivity.class);
                    intent.putExtra("state", "101");
                    intent.putExtra("title", "待付款");
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.shouhuo_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyOrderActivity.class);
                    intent.putExtra("state", "112");
                    intent.putExtra("title", "待收货");
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.fahuo_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyOrderActivity.class);
                    intent.putExtra("state", "102");
                    intent.putExtra("title", "待发货");
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.evaluate_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyOrderActivity.class);
                    intent.putExtra("state", "132");
                    intent.putExtra("title", "待评价");
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tui_layout:
                Util.contactCustomerService(mainActivity);
                break;
            // Opens the grade page at mygradeUrl, which stays empty until a profile response
            // supplies one.
            case R.id.tv_level:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, UrlActivity.class);
                    intent.putExtra("url", mygradeUrl);
                    intent.putExtra("title", "我的等级");
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.iv_setting:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, SettingActivity.class);
                    // Settings also receives the grade URL, under the mygrade_url key.
                    intent.putExtra("mygrade_url", mygradeUrl);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.my_orders:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyOrderListActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // The avatar, name and register entries share one rule: login when logged out, profile
            // management otherwise.
            case R.id.me_head_portrait:
            case R.id.tv_login:
            case R.id.tv_regedit:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, LoginActivity.class);
                } else {
                    intent = new Intent(mainActivity, UserInfoManagerActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.collection_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyCollectionActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.feedback_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyFootMarkActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.my_evaluste_layout:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyEvaluateActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.my_money:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, MyMoneyNewActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // Hides the button right away instead of waiting for the next scroll touch, then
            // scrolls smoothly to the top.
            case R.id.return_top:
                imageTop.setVisibility(View.GONE);
                myFramentScrollview.smoothScrollTo(0, 0);
                break;
            // Both QR entries open the invite screen.
            case R.id.erweima_layout:
            case R.id.my_erweima:
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(mainActivity, NewInviteFriendsActivity.class);
                } else {
                    intent = new Intent(mainActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the common request params to the user-info API; showLoading is forwarded to
     * ProgressSubscriber and is true only on a resume with no cached profile.
     */
    void loadUserInfo(boolean showLoading) {
        JsonBuilder builer = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(userInfoListener, getContext(), showLoading,
                new TypeToken<HttpResult<UserInfo>>() {
                }.getType()), URLs.getUserInfoApi, builer);
    }

    /**
     * Called by the child goods fragment with the tapped item; its type picks the destination, and
     * relate_id is passed under a key that differs by type; any type outside 1 to 6 does nothing.
     */
    @Override
    public void onClear(DatainfoBean item) {

        Intent intent;
        switch (item.getType()) {
            case 1:
                intent = new Intent(mainActivity, GoodsDetailsActivityNew.class);
                intent.putExtra("goods_id", item.getRelate_id());
                startActivity(intent);

                break;
            case 2:
                intent = new Intent(mainActivity, CommodityDisplayNewActivity.class);
                intent.putExtra("cat_id", item.getRelate_id());
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(mainActivity, DaRenGoodsDetailActivity.class);

                intent.putExtra("id", item.getRelate_id());

                startActivity(intent);
                break;
            case 4:
                intent = new Intent(mainActivity, HeadlinesDetailActivity.class);
                intent.putExtra("id", item.getRelate_id());
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(mainActivity, UrlActivity.class);
                intent.putExtra("url", item.getUrl());
                intent.putExtra("title", item.getTitle());
                // Share extras are added only when is_share equals 1; for any other value the page
                // opens with just the URL and title.
                if (item.getIs_share() == 1) {
                    intent.putExtra("share", item.getIs_share());
                    intent.putExtra("share_url", item.getShare().getUrl());
                    intent.putExtra("share_title", item.getShare().getTitle());
                    intent.putExtra("share_thumb", item.getShare().getThumb());
                    intent.putExtra("share_desc", item.getShare().getDesc());
                }
                startActivity(intent);
                break;
            case 6:
                // Type 6 passes cat_id like type 2, but opens a different activity and also passes
                // the item title.
                intent = new Intent(mainActivity, CommodityDisplayTwoActivity.class);
                intent.putExtra("cat_id", item.getRelate_id());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
