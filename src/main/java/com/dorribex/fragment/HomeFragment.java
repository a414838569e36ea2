/*
 * Shows a shopping home screen built from one index request: a banner sized from the screen width,
 * pages of toolbar shortcuts, a scrolling notice strip and a column of section fragments, with
 * goods pages appended on load-more. The index result is cached through MyApplication under the
 * key "IndexDataNew", so the screen can be drawn from cache first and redrawn when a fresh
 * response arrives, or when a request fails but a cache exists. Four requests (index, version
 * check, goods page, newcomer offer) each hand a listener built in onCreate to a new
 * ProgressSubscriber, so onCreate must have run before any of them is issued. The field page is
 * shared by setupSpecials, showGoodsList and loadMoreData to track which goods page comes next.
 * Clicks from child section fragments and the newcomer list come back through onClear and
 * onItemClick, which map item types to activities.
 */
package com.dorribex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.ChannelPageActivity;
import com.dorribex.activity.CommodityDisplayActivity;
import com.dorribex.activity.CommodityDisplayNewActivity;
import com.dorribex.activity.CommodityDisplayTwoActivity;
import com.dorribex.activity.CommodityDisplayTwoNewActivity;
import com.dorribex.activity.DaRenGoodsDetailActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.HeadlinesDetailActivity;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.MessageCenterActivity;
import com.dorribex.activity.NewClassRoomActivity;
import com.dorribex.activity.SearchGoodsActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.adapter.ImagePagerAdapter;
import com.dorribex.adapter.NoviceExclusiveProductAdapter;
import com.dorribex.dialog.AppCodeUpActicityDialog;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.entity.HomeListBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.IndexDataNew;
import com.dorribex.entity.News;
import com.dorribex.entity.NoviceExclusiveBean;
import com.dorribex.entity.SpecialBeanNew;
import com.dorribex.entity.ToolbarsBean;
import com.dorribex.entity.Version;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.HomeOnClearInterface;
import com.dorribex.util.HomeOnItemClickInterface;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.NoticeView;
import com.dorribex.util.ToTopImageView;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;
import com.telrodex.widget.AutoHeightViewPager;
import com.telrodex.widget.MyListView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;

// 首页
public class HomeFragment extends BaseFragment implements HomeOnClearInterface, HomeOnItemClickInterface {

    /**
     * Scrolling news strip. setupNotice and onResume start its flipping, onPause stops it, and
     * item clicks open the item's url.
     */
    @BindView(R.id.notice_view)
    NoticeView noticeView;
    /**
     * Return-to-top button. The scroll view's touch listener asks it to check the scroll position
     * on every move event, and onDestroyView clears its callbacks.
     */
    @BindView(R.id.return_top)
    ToTopImageView imageTop;
    /**
     * Pull-to-refresh container. A refresh reloads the index and a load-more fetches the next
     * goods page. It is hidden whenever errorLayout is shown, and the success and failure paths
     * call finishRefresh or finishLoadmore so the indicator stops.
     */
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mPullRefreshListView;
    @BindView(R.id.img_btn_message)
    ImageView ivMessage;
    /**
     * Image carousel. indexDataListener sets its height before setupBanner fills it, and autoplay
     * follows onStart and onStop.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * LinearLayout that receives the section fragments in the order they are added; setupSpecials
     * empties it before a rebuild.
     */
    @BindView(R.id.layout_data)
    LinearLayout layoutData;
    @BindView(R.id.home_scrollview)
    ScrollView homeScrollview;

    /**
     * Set by a cast in onCreate, so the fragment must be hosted by MainActivity or the cast throws
     * ClassCastException.
     */
    MainActivity activity;
    Unbinder unbinder;
    /**
     * Next goods page to send as "pages" to the like api. A pull refresh resets it to 1, a type 5
     * section in the index sets it to 2, and showGoodsList adds one for each non-empty page shown.
     */
    int page = 1;
    /**
     * Unread message count as text, read from the SharedPreferences key "noticenum"; an empty
     * value is treated as "0" before parsing.
     */
    String noticeNum = "";
    List<News> newsList;
    @BindView(R.id.iv_search)
    TextView iv_search;
    /**
     * Loaded from the MyApplication cache key "configData" in initView; only its main-page search
     * keyword is used here, as the search box text.
     */
    ConfigData configData;

    /**
     * Error views shown in place of the refresh layout when there is no network, or when the index
     * request fails with nothing cached.
     */
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so the fragment is fully created before fields that depend on
        // the host activity are set.
        super.onCreate(savedInstanceState);
        // The host activity is kept for intents, preferences and network checks in every later
        // callback.
        activity = (MainActivity) getActivity();
        // Section and goods fragments are added through this child manager into layout_data, so
        // they live and die with this fragment.
        fragmentManager = getChildFragmentManager();
        newsList = new ArrayList<News>();
        // Handles a fresh index response: it resizes the banner, stores the about values, rebuilds
        // every home section and caches the whole object for the next launch.
        indexDataListener = new SubscriberOnNextListener<IndexDataNew>() {
            @Override
            public void onNext(IndexDataNew indexData) {
                mPullRefreshListView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);

                // Default banner height is a 300:640 ratio of the screen width; for a 1080 px wide
                // screen that is 1080*300/640 = 506 after integer division.
                int bannerHeight = MyApplication.getInstance().getScreenWidth() * 300 / 640;
                // The server size is only used when both sides are non-zero, so the division below
                // can never be by zero; a 750x350 size on a 1080 px screen gives 1080*350/750 =
                // 504.
                if (indexData.getBannersize() != null && indexData.getBannersize().getHeight() != 0 && indexData.getBannersize().getWidth() != 0) {
                    int h = indexData.getBannersize().getHeight();
                    int w = indexData.getBannersize().getWidth();
                    bannerHeight = MyApplication.getInstance().getScreenWidth() * h / w;
                }
                ViewGroup.LayoutParams vp = banner.getLayoutParams();
                vp.height = bannerHeight;
                banner.setLayoutParams(vp);

                // These three values are written to SharedPreferences under about_* keys so they
                // outlive this response.
                SharedPreferencesUtils.put(activity, "about_url", indexData.getUrl());
                SharedPreferencesUtils.put(activity, "about_copyright", indexData.getCopyright());
                SharedPreferencesUtils.put(activity, "about_sdl_url", indexData.getAbout_sdl_url());

                // setupSpecials runs last because it may reset page to 2 and replaces the goods
                // fragment that later load-more pages append to.
                setupBanner(indexData.getBannerlist());
                setupToolbars(indexData.getToolbars());
                setupNotice(indexData.getNewslist());
                setupSpecials(indexData.getSpecial());

                // The cached copy is read back by initView on the next start and by onFailure when
                // a request fails.
                MyApplication.getInstance().saveObject(indexData, "IndexDataNew");

                // Stops the refresh indicator once all sections have been rebuilt.
                mPullRefreshListView.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                // On failure a cached index, if present, is shown as if it were fresh; only with
                // no cache does the screen switch to the error layout with the failure message.
                IndexDataNew indexData = null;
                if ((IndexDataNew) MyApplication.getInstance().loadObject("IndexDataNew") != null) {
                    indexData = (IndexDataNew) MyApplication.getInstance().loadObject("IndexDataNew");
                    setupBanner(indexData.getBannerlist());
                    setupToolbars(indexData.getToolbars());
                    setupNotice(indexData.getNewslist());
                    setupSpecials(indexData.getSpecial());
                    mPullRefreshListView.finishRefresh();

                } else {
                    // Nothing to show, so the refresh layout is hidden and errorLayout displays
                    // the message with the no-data image.
                    mPullRefreshListView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText(msg);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    mPullRefreshListView.finishRefresh();
                }


            }
        };
        // Handles the version check: the result is cached under "version" and, when isneedupd
        // equals 1, the update dialog activity is opened.
        versionListener = new SubscriberOnNextListener<Version>() {
            @Override
            public void onNext(Version version) {
                MyApplication.getInstance().saveObject(version, "version");
                if (version.getIsneedupd() == 1) {
                    // The download name is built from the server version, so a version of "3.2"
                    // yields "sdl3.2.apk".
                    String fileName = "sdl" + version.getVersion() + ".apk";
                    Intent intent = new Intent(activity, AppCodeUpActicityDialog.class);
                    intent.putExtra("version", version);
                    intent.putExtra("fileName", fileName);
                    // NEW_TASK lets the dialog start in its own task and EXCLUDE_FROM_RECENTS
                    // keeps it out of the recent apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }

            // A failed version check is dropped without any message so it never interrupts the
            // home screen.
            @Override
            public void onFailure(String msg) {

            }
        };
        // Handles one goods page from the like api, on success or failure ending the load-more
        // indicator and bringing back the newcomer entry hidden when loading began.
        pageListener = new SubscriberOnNextListener<List<DatainfoBean>>() {
            @Override
            public void onNext(List<DatainfoBean> list) {
                mPullRefreshListView.finishLoadmore();
                showNoviceExclusiveDelayed();
                // A null or empty page leaves page unchanged, so the next load-more asks for the
                // same page number again.
                if (list != null && list.size() > 0) {
                    showGoodsList(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                mPullRefreshListView.finishLoadmore();
                showNoviceExclusiveDelayed();
            }
        };
        // Handles the newcomer offer request triggered from the layout_novice_exclusive click;
        // success opens the popup, failure shows the message as a toast.
        noviceListener = new SubscriberOnNextListener<NoviceExclusiveBean>() {

            @Override
            public void onNext(NoviceExclusiveBean t) {
                showNoviceExclusiveDialog(t);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show((Context) activity, msg);
            }
        };
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The superclass runs first, then the layout is inflated before ButterKnife binds fields
        // to the root view; any view access before the bind would see null fields.
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_home);
        unbinder = ButterKnife.bind(this, getRootView());

        // Same count logic as onResume: an empty stored string becomes "0" so parseInt gets
        // digits.
        noticeNum = (String) SharedPreferencesUtils.get(activity, "noticenum", "0");
        if (noticeNum.equals("")) {
            noticeNum = "0";
        }
        // Integer.parseInt throws NumberFormatException for non-numeric text, so the stored value
        // must hold only a number.
        int numbers = Integer.parseInt(noticeNum);

        // The badge is attached to the message button and drawn at its top end with the stored
        // unread count.
        badge = new QBadgeView(getContext()).bindTarget(findView(R.id.img_btn_message));
        badge.setBadgeTextSize(8.0F, true);
        badge.stroke(Color.WHITE, 1.0F, true);
        badge.setBadgeNumber(numbers);
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeBackgroundColor(0xfff1675a);

        // When the cached config carries a non-empty main-page keyword, it replaces the search box
        // text; a null config or keyword object skips this.
        configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
        if (configData != null) {
            if (configData.getSearch_keywords() != null) {
                if (!StringUtils.isEmpty(configData.getSearch_keywords().getMain_page())) {
                    iv_search.setText(configData.getSearch_keywords().getMain_page());
                }
            }
        }

        //下拉刷新
        mPullRefreshListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh with network resets page to 1 and reloads the index without the dialog
                // flag; without network the error layout replaces the list.
                if (Util.isNetworkAvailable(activity)) {
                    page = 1;
                    loadHomeData(false);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorTvNotice.setText(R.string.no_intent);
                }
            }
        });

        // Load-more hides the newcomer entry while the page loads; pageListener or loadMoreData
        // brings it back 700 ms after loading ends.
        mPullRefreshListView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                layoutNoviceExclusive.setVisibility(View.GONE);
                loadMoreData();
            }
        });

        noticeView.setOnItemClickListener(new NoticeView.OnItemClickListener() {
            @Override
            public void onItemClick(TextView textView, int position) {
                // The guard keeps get(position) from running on an empty or missing notice list.
                if (noticeView.getNoticeList() != null && noticeView.getNoticeList().size() > 0) {
                    // 跳转详情
                    Intent intent = new Intent(activity, UrlActivity.class);
                    intent.putExtra("url", noticeView.getNoticeList().get(position).getUrl());
                    intent.putExtra("title", "快报详情");
                    startActivity(intent);
                }
            }
        });
        // Keeps the toolbar page dots in step with the selected toolbar page.
        toolbarsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Dots are repainted only when a dot exists for the selected index, which keeps
                // getChildAt within range when fewer dots than pages exist.
                if (toolbarsLayout.getChildCount() > i) {
                    for (int j = 0; j < toolbarsLayout.getChildCount(); j++) {
                        ImageView imageView = (ImageView) toolbarsLayout.getChildAt(j);
                        if (j == i) {
                            imageView.setImageResource(R.drawable.goods_detail_red_round_select);
                        } else {
                            imageView.setImageResource(R.drawable.goods_detail_write_round_select);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Checks the return-top button on every move event of the scroll view.
        homeScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    imageTop.checkScroll(homeScrollview);
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });

        // Start-up has three paths: with a cache it is drawn at once and refreshed in the
        // background when online; with no cache but a network it loads with the dialog flag set;
        // with neither the error layout is shown.
        if ((IndexDataNew) MyApplication.getInstance().loadObject("IndexDataNew") != null) {
            IndexDataNew indexData = (IndexDataNew) MyApplication.getInstance().loadObject("IndexDataNew");
            setupBanner(indexData.getBannerlist());
            setupToolbars(indexData.getToolbars());
            setupNotice(indexData.getNewslist());
            setupSpecials(indexData.getSpecial());
            if (Util.isNetworkAvailable(activity)) {
                loadHomeData(false);
                loadVersion(false);
            }

        } else if (Util.isNetworkAvailable(activity)) {
            // The dialog flag is true here because there is nothing on screen yet while the first
            // request runs.
            loadHomeData(true);
            loadVersion(false);
        } else {
            // No cache and no network: the no-network image and message replace the list.
            errorLayout.setVisibility(View.VISIBLE);
            mPullRefreshListView.setVisibility(View.GONE);
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
        }
        // The message button opens the login screen for a signed-out user and the message center
        // otherwise.
        badge.getTargetView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(activity, MessageCenterActivity.class));
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // The superclass runs first, then the four pending requests are unsubscribed so their
        // listeners stop touching this fragment's views.
        super.onDestroy();
        // imagePagerAdapter is only notified when it has been assigned.
        if (imagePagerAdapter != null) {
            imagePagerAdapter.notifyDataSetChanged();
        }
        try {

            // Each subscriber is null until its request has been made once, hence the separate
            // checks.
            if (homeSubscriber != null) {
                homeSubscriber.unsubscribe();
            }
            if (versionSubscriber != null) {
                versionSubscriber.unsubscribe();
            }
            if (pageSubscriber != null) {
                pageSubscriber.unsubscribe();
            }
            if (noviceSubscriber != null) {
                noviceSubscriber.unsubscribe();
            }
        } catch (IllegalArgumentException ex) {
            // Only an IllegalArgumentException whose message contains "Receiver not registered" is
            // swallowed; any other one is thrown again.
            if (ex.getMessage().contains("Receiver not registered"))
                ; // Ignore this exception
            else
                // unexpected, re-throw
                throw ex;
        }
        try {
            // Unbinding releases the ButterKnife view references; any exception raised here is
            // ignored so destruction completes.
            this.unbinder.unbind();
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the notice animation while the screen is not in front.
        noticeView.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping resumes only when a notice list with at least one item is present.
        if (noticeView != null) {
            if (noticeView.getNoticeList() != null && noticeView.getNoticeList().size() > 0) {
                noticeView.startFlipping();
            }
        }

        /**
         * 设置消息数量
         */
        noticeNum = (String) SharedPreferencesUtils.get(activity, "noticenum", "0");
        // The unread count is reread on every resume so the badge reflects changes made on other
        // screens.
        if (noticeNum.equals("")) {
            noticeNum = "0";
        }
        int numbers = Integer.parseInt(noticeNum);
        badge.setBadgeNumber(numbers);

        // An open newcomer popup is dismissed when the fragment comes back to the front.
        if (noviceWindow != null && noviceWindow.isShowing()) {
            noviceWindow.dismiss();
        }
    }

    /**
     * Kept so onDestroy can unsubscribe the index request.
     */
    private Subscriber<String> homeSubscriber;

    /**
     * Posts the common request params to the index api; showDialog is passed straight to
     * ProgressSubscriber and the result goes to indexDataListener.
     */
    void loadHomeData(boolean showDialog) {
        JsonBuilder json = MyApplication.getInstance().buildRequestParams();
        // The anonymous TypeToken subclass captures the full generic type
        // HttpResult<IndexDataNew>, which Gson needs to parse the response.
        homeSubscriber = new ProgressSubscriber(indexDataListener, activity, showDialog, new TypeToken<HttpResult<IndexDataNew>>() {
        }.getType());
        HttpMethods.getInstance().postJsonV2(homeSubscriber, URLs.indexV2Api, json);
    }

    /**
     * Requests one page of goods from the like api using the current page value; without network
     * it ends the load-more state at once.
     */
    void loadMoreData() {
        if (Util.isNetworkAvailable(activity)) {
            JsonBuilder json = MyApplication.getInstance().buildRequestParams();
            // The page number goes out under the key "pages"; after an index with a type 5 section
            // page is 2, so the first load-more asks for page 2.
            json.putInt("pages", page);
            pageSubscriber = new ProgressSubscriber(pageListener, activity, false, new TypeToken<HttpResult<List<DatainfoBean>>>() {
            }.getType());
            HttpMethods.getInstance().postJsonV2(pageSubscriber, URLs.indexLikeApi, json);
        } else {
            // With no network the load-more indicator is ended at once so it does not keep spinning.
            if (mPullRefreshListView != null) {
                // finishLoadmore stops the spinner and the newcomer entry is restored as on a
                // normal reply.
                mPullRefreshListView.finishLoadmore();
                showNoviceExclusiveDelayed();
            }

        }

    }

    /**
     * Kept so onDestroy can unsubscribe the goods page request.
     */
    private Subscriber<String> pageSubscriber;

    /**
     * The first goods page creates the fragment. Later pages are appended to its existing list.
     * Every page shown raises page by one.
     */
    void showGoodsList(List<DatainfoBean> goods) {
        // Example: with page 2 and an existing goods fragment, ten new items are appended to its
        // list, it is told to refresh, and page becomes 3.
        if (horizontalGoodsFragment != null) {
            page++;
            // The old and new goods are merged into the list taken from the fragment, and that
            // list is then set back on it before refreshGoods.
            List<DatainfoBean> oldGoods = horizontalGoodsFragment.getGoodsList();
            oldGoods.addAll(goods);
            horizontalGoodsFragment.setGoodsList(oldGoods);
            horizontalGoodsFragment.refreshGoods();
        } else {
            page++;
            // With no goods fragment yet, a new one is created and added to the end of
            // layout_data, below all sections, and tracked in specialFragments so the next rebuild
            // removes it.
            horizontalGoodsFragment = new SpecialHorizontalGoodsFragment();
            horizontalGoodsFragment.setOnClearListener(HomeFragment.this);
            horizontalGoodsFragment.setGoodsList(goods);
            specialFragments.add(horizontalGoodsFragment);
            fragmentManager.beginTransaction().add(R.id.layout_data, horizontalGoodsFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Kept so onDestroy can unsubscribe the version check.
     */
    private Subscriber<String> versionSubscriber;

    /**
     * Sends the installed version name to the version api; versionListener decides whether to open
     * the update dialog.
     */
    void loadVersion(boolean showDialog) {
        JsonBuilder json = MyApplication.getInstance().buildRequestParams();
        json.putObject("version", Util.getVersionName(activity));
        versionSubscriber = new ProgressSubscriber(versionListener, activity, showDialog, new TypeToken<HttpResult<Version>>() {
        }.getType());
        HttpMethods.getInstance().postJsonV2(versionSubscriber, URLs.checkVerApi, json);
    }

    /**
     * Reused list of full image URLs; setupBanner clears it before refilling.
     */
    List<String> bannerUrls = new ArrayList<>();
    ImagePagerAdapter imagePagerAdapter;

    void setupBanner(final List<com.dorribex.entity.Banner> banners) {
        // Clearing first keeps a second call from stacking old URLs behind new ones; banners must
        // be non-null, and an empty list leaves the banner with no images.
        bannerUrls.clear();
        //拼接图片地址
        for (int i = 0; i < banners.size(); i++) {
            // Each image URL is the home base URL followed by the banner's content path.
            bannerUrls.add(URLs.getHomeUrl() + banners.get(i).getContent());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片集合
        banner.setImages(bannerUrls);

        // Loads each banner image center-cropped with the image_band drawable as both the
        // placeholder and the error image.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, final ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLodingUtil.fromContext(getActivity()).loadImageWithThumbnail(((String) path), imageView, R.drawable.image_band,R.drawable.image_band);
            }
        });
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播是否自动播放
        banner.isAutoPlay(true);
        //设置轮播的时间间隔
        banner.setDelayTime(4000);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        // The offscreen limit equals the image count so every banner page stays loaded while
        // cycling.
        banner.setOffscreenPageLimit(bannerUrls.size());
        // Routes a tap by banner type: 1 and 6 open the url in a web screen, 2 and 7 open category
        // lists, 3 opens goods details, and any other type does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // id stays empty unless an attr with key "id" is found, which is what triggers the
                // failure toast below.
                String id = "";
                if (banners.get(position).getType() == 1 || banners.get(position).getType() == 6) {
                    if (!StringUtils.isEmpty(banners.get(position).getUrl())) {
                        Intent intent = new Intent(activity, UrlActivity.class);
                        intent.putExtra("url", banners.get(position).getUrl());
                        intent.putExtra("title", banners.get(position).getAd_name());
                        // Share extras are added only when is_share equals 1; then getShare() must
                        // be non-null.
                        if (banners.get(position).getIs_share() == 1) {
                            intent.putExtra("share", banners.get(position).getIs_share());
                            intent.putExtra("share_url", banners.get(position).getShare().getUrl());
                            intent.putExtra("share_title", banners.get(position).getShare().getTitle());
                            intent.putExtra("share_thumb", banners.get(position).getShare().getThumb());
                            intent.putExtra("share_desc", banners.get(position).getShare().getDesc());
                        }
                        activity.startActivity(intent);
                    }

                } else if (banners.get(position).getType() == 2) {
                    // Missing or empty attrs show the failure toast instead of opening the
                    // category list.
                    if (banners.get(position).getAttrs() != null && banners.get(position).getAttrs().size() > 0) {
                        for (int j = 0; j < banners.get(position).getAttrs().size(); j++) {
                            // The loop runs over every attr, so if several carry the key "id" the
                            // last one wins.
                            if (banners.get(position).getAttrs().get(j).getKey().equals("id")) {
                                id = banners.get(position).getAttrs().get(j).getValue();
                            }
                        }
                        if (!StringUtils.isEmpty(id)) {
                            Intent intent = new Intent(activity, CommodityDisplayActivity.class);
                            intent.putExtra("cat_id", id);
                            activity.startActivity(intent);
                        } else {
                            ToastUtil.showText(activity, "获取数据失败,请稍后再试");
                        }

                    } else {
                        ToastUtil.showText(activity, "获取数据失败,请稍后再试");
                    }

                } else if (banners.get(position).getType() == 3) {
                    // Type 3 uses the same id lookup but opens the goods detail screen with the id
                    // as goods_id.
                    if (banners.get(position).getAttrs() != null && banners.get(position).getAttrs().size() > 0) {
                        for (int j = 0; j < banners.get(position).getAttrs().size(); j++) {
                            if (banners.get(position).getAttrs().get(j).getKey().equals("id")) {
                                id = banners.get(position).getAttrs().get(j).getValue();
                            }
                        }
                        if (!StringUtils.isEmpty(id)) {
                            Intent intent = new Intent(activity, GoodsDetailsActivityNew.class);
                            intent.putExtra("goods_id", id);
                            activity.startActivity(intent);
                        } else {
                            ToastUtil.showText(activity, "获取数据失败,请稍后再试");
                        }

                    } else {
                        ToastUtil.showText(activity, "获取数据失败,请稍后再试");
                    }

                } else if (banners.get(position).getType() == 7) {
                    // Type 7 uses the same id lookup and opens the newer category list screen.
                    if (banners.get(position).getAttrs() != null && banners.get(position).getAttrs().size() > 0) {
                        for (int j = 0; j < banners.get(position).getAttrs().size(); j++) {
                            if (banners.get(position).getAttrs().get(j).getKey().equals("id")) {
                                id = banners.get(position).getAttrs().get(j).getValue();
                            }
                        }
                        if (!StringUtils.isEmpty(id)) {
                            Intent intent = new Intent(activity, CommodityDisplayNewActivity.class);
                            intent.putExtra("cat_id", id);
                            activity.startActivity(intent);
                        } else {
                            ToastUtil.showText(activity, "获取数据失败,请稍后再试");
                        }

                    } else {
                        ToastUtil.showText(activity, "获取数据失败,请稍后再试");
                    }

                }
            }
        });
        // start() comes last so it runs with the images, loader, animation and click listener
        // already set.
        banner.start();
    }

    /**
     * Holds the page dots for the toolbar pager; addPageIndicators rebuilds them.
     */
    @BindView(R.id.tab_home_toolbars_layout)
    LinearLayout toolbarsLayout;
    @BindView(R.id.home_toolbars)
    AutoHeightViewPager toolbarsViewPager;

    /**
     * One ToolbarFragment per page of up to ten shortcuts, served by MyFrageStatePagerAdapter.
     */
    List<Fragment> toolbarFragments = new ArrayList<>();

    void setupToolbars(List<ToolbarsBean> toolbars) {
        int pageNum;
        // Pages hold ten shortcuts each, rounding up: 23 items give 3 pages, 20 give 2, and an
        // empty list gives 0 pages and an empty pager.
        if (toolbars.size() % 10 == 0) {
            pageNum = toolbars.size() / 10;
        } else {
            pageNum = toolbars.size() / 10 + 1;
        }

        // Dots are only added when there is more than one page to switch between.
        if (pageNum > 1) {
            addPageIndicators(pageNum);
        }
        toolbarFragments.clear();
        for (int i = 0; i < pageNum; i++) {
            List<ToolbarsBean> toolbarsBeans = new ArrayList<>();
            // The last page takes the remainder, so with 23 items page 2 covers items 20 to 22
            // while earlier pages take exactly ten.
            if (i == pageNum - 1) {
                toolbarsBeans.addAll(toolbars.subList(i * 10, toolbars.size()));
            } else {
                toolbarsBeans.addAll(toolbars.subList(i * 10, (i + 1) * 10));
            }
            toolbarFragments.add(ToolbarFragment.newInstance(toolbarsBeans));
        }

        // A new adapter is set on every call so the pager picks up the rebuilt fragment list; it
        // uses the activity's fragment manager rather than the child manager.
        MyFrageStatePagerAdapter adapter = new MyFrageStatePagerAdapter(activity.getSupportFragmentManager());
        toolbarsViewPager.setAdapter(adapter);
    }

    /**
     * A null or empty list leaves the current notices and their flipping untouched.
     */
    void setupNotice(List<News> news) {
        if (news != null && news.size() > 0) {
            noticeView.setNoticeList(news);
            noticeView.startFlipping();
        }
    }

    /**
     * Serves pages straight from toolbarFragments, so that list must be rebuilt before a new
     * adapter is set.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return toolbarFragments.get(position);
        }

        @Override
        public int getCount() {
            return toolbarFragments.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            int currentItem = toolbarsViewPager.getCurrentItem();
        }
    }


    /**
     * The child manager saved in onCreate; every section fragment is added and removed through it.
     */
    FragmentManager fragmentManager;
    SpecialTitleFragment titleFragment;
    SpecialOneImageFragment oneImageFragment;
    SpecialHorizontalSlideGoodsFragment horizontalSlideFragment;
    SpecialMoreImageFragment moreImageFragment;
    SpecialThreeImageFragment threeImageFragment;
    /**
     * Goods fragment that load-more pages append to; set by a type 5 section or by the first goods
     * page, and nulled when sections are rebuilt.
     */
    SpecialHorizontalGoodsFragment horizontalGoodsFragment;
    SpecialVerticalGoodsFragment verticalGoodsFragment;
    /**
     * Every section and goods fragment added to layout_data, kept so the next rebuild can remove
     * them all.
     */
    List<Fragment> specialFragments = new ArrayList<>();

    /**
     * Old section fragments and views are removed first. Sections are then added in server order,
     * one fragment transaction each; commitAllowingStateLoss lets this run after the state has
     * been saved.
     */
    void setupSpecials(List<SpecialBeanNew> specials) {
        // Removals are batched into one transaction committed before any new add, so old sections
        // leave before new ones arrive.
        if (!specialFragments.isEmpty()) {
            FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
            for (Fragment old : specialFragments) {
                removeTransaction.remove(old);
            }
            removeTransaction.commitAllowingStateLoss();
            specialFragments.clear();
            // Reset so a later goods page creates a fresh fragment instead of appending to a
            // removed one.
            horizontalGoodsFragment = null;
        }
        // Also drops any views still left in the container from the previous layout.
        layoutData.removeAllViews();
        for (SpecialBeanNew special : specials) {
            // Every section whose type is not 1 gets a title fragment above its content.
            if (special.getType() != 1) {
                titleFragment = new SpecialTitleFragment();
                titleFragment.setOnClearListener(HomeFragment.this);
                titleFragment.setBean(special);
                specialFragments.add(titleFragment);
                fragmentManager.beginTransaction().add(R.id.layout_data, titleFragment)
                        .commitAllowingStateLoss();

            }
            if (special.getDatainfo() != null) {
                for (HomeListBean homeListBean : special.getDatainfo()) {
                    // Each data block maps by type to one fragment class: 1 one image, 2
                    // horizontal slide goods, 3 three images, 4 more images, 5 horizontal goods, 6
                    // vertical goods; unknown types add nothing.
                    switch (homeListBean.getType()) {
                        case 1:
                            oneImageFragment = new SpecialOneImageFragment();
                            oneImageFragment.setOnClearListener(this);
                            oneImageFragment.setGoodsList(homeListBean.getList());
                            specialFragments.add(oneImageFragment);
                            fragmentManager.beginTransaction().add(R.id.layout_data, oneImageFragment)
                                    .commitAllowingStateLoss();
                            break;
                        case 2:
                            horizontalSlideFragment = new SpecialHorizontalSlideGoodsFragment();
                            horizontalSlideFragment.setOnClearListener(this);
                            horizontalSlideFragment.setGoodsList(homeListBean.getList());
                            specialFragments.add(horizontalSlideFragment);
                            fragmentManager.beginTransaction().add(R.id.layout_data, horizontalSlideFragment)
                                    .commitAllowingStateLoss();
                            break;
                        case 3:
                            threeImageFragment = new SpecialThreeImageFragment();
                            threeImageFragment.setOnClearListener(this);
                            threeImageFragment.setGoodsList(homeListBean.getList());
                            specialFragments.add(threeImageFragment);
                            fragmentManager.beginTransaction().add(R.id.layout_data, threeImageFragment)
                                    .commitAllowingStateLoss();
                            break;
                        case 4:
                            moreImageFragment = new SpecialMoreImageFragment();
                            moreImageFragment.setOnClearListener(this);
                            moreImageFragment.setGoodsList(homeListBean.getList());
                            specialFragments.add(moreImageFragment);
                            fragmentManager.beginTransaction().add(R.id.layout_data, moreImageFragment)
                                    .commitAllowingStateLoss();
                            break;
                        case 5:
                            // A type 5 block carries the first goods page, so the next load-more
                            // must ask for page 2, and this fragment becomes the one later pages
                            // append to.
                            page = 2;
                            horizontalGoodsFragment = new SpecialHorizontalGoodsFragment();
                            horizontalGoodsFragment.setOnClearListener(HomeFragment.this);
                            horizontalGoodsFragment.setGoodsList(homeListBean.getList());
                            specialFragments.add(horizontalGoodsFragment);
                            fragmentManager.beginTransaction().add(R.id.layout_data, horizontalGoodsFragment)
                                    .commitAllowingStateLoss();
                            break;
                        case 6:
                            verticalGoodsFragment = new SpecialVerticalGoodsFragment();
                            // The vertical goods fragment takes the same click callback through
                            // setHomeClearListener.
                            verticalGoodsFragment.setHomeClearListener(this);
                            verticalGoodsFragment.setGoodsList(homeListBean.getList());
                            specialFragments.add(verticalGoodsFragment);
                            fragmentManager.beginTransaction().add(R.id.layout_data, verticalGoodsFragment)
                                    .commitAllowingStateLoss();
                            break;
                    }
                }
            }
        }

    }

    /**
     * 向指示器布局动态添加view
     *
     * @param count
     */
    private void addPageIndicators(int count) {
        // Rebuilds the dots: old ones are removed, then count new ones are added with the first
        // shown as selected to match page 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so each dot after the first sits 10 px from the previous one.
        layoutParams.setMargins(10, 0, 0, 0);
        // Views are removed from the last index down so each remaining index stays valid.
        for (int i = toolbarsLayout.getChildCount() - 1; i >= 0; i--) {
            toolbarsLayout.removeViewAt(i);
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(activity);
            //默认选中第一个
            if (i == 0) {
                imageView.setImageResource(R.drawable.goods_detail_red_round_select);
            } else {
                imageView.setImageResource(R.drawable.goods_detail_write_round_select);
            }
            imageView.setLayoutParams(layoutParams);
            toolbarsLayout.addView(imageView);
        }
    }

    /**
     * Unread message badge created in initView; onResume updates its number.
     */
    Badge badge;

    @Override
    public void onDestroyView() {
        // The superclass runs first, then the return-top button's pending callbacks are cleared.
        super.onDestroyView();
        if (imageTop != null) {
            imageTop.clearCallbacks();
        }
    }

    View noviceDialogView;
    NoviceExclusiveProductAdapter noviceAdapter;
    List<NoviceExclusiveBean.GoodsBean> noviceGoods = new ArrayList<>();
    /**
     * Listeners built once in onCreate and handed to a new ProgressSubscriber on every request.
     */
    private SubscriberOnNextListener indexDataListener;
    private SubscriberOnNextListener versionListener;
    private SubscriberOnNextListener pageListener;
    private SubscriberOnNextListener noviceListener;
    private Subscriber<String> noviceSubscriber;
    private PopupWindow noviceWindow;

    @Override
    @OnClick({R.id.img_btn_fenlei, R.id.error_tv_refresh, R.id.ll, R.id.layout_novice_exclusive, R.id.iv_search, R.id.return_top})
    public void onClick(View view) {
        // Taps that come too soon after the previous one, as judged by Util.isNotFastClick, are
        // ignored.
        if (!Util.isNotFastClick()) {
            // 快速点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_search:
                // The current search box text is passed on as the "search" extra.
                startActivity(new Intent(activity, SearchGoodsActivity.class).putExtra("search", iv_search.getText().toString()));
                break;
            // The category button switches MainActivity to the tab tagged "second".
            case R.id.img_btn_fenlei:
                // 产品分类
                activity.switchTab("second");
                break;
            // Hides the error layout and retries the index with the dialog flag; without network
            // the error stays visible and a toast explains why.
            case R.id.error_tv_refresh:
                //点击刷新
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkAvailable(activity)) {
                    loadHomeData(true);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    showToast(getResources().getString(R.string.no_intent_message));
                }
                break;
            // The newcomer entry only requests the offer when a network is available.
            case R.id.layout_novice_exclusive:
                // 新手专享
                if (Util.isNetworkAvailable(activity)) {
                    loadNoviceExclusive();
                } else {
                    showResToast(R.string.no_intent);
                }
                break;
        }
    }

    /**
     * Posts the common params to the newcomers api with the dialog flag set; the result reaches
     * noviceListener.
     */
    private void loadNoviceExclusive() {
        JsonBuilder json = MyApplication.getInstance().buildRequestParams();
        noviceSubscriber = new ProgressSubscriber(noviceListener, activity, true, new TypeToken<HttpResult<NoviceExclusiveBean>>() {
        }.getType());
        HttpMethods.getInstance().postJsonV2(noviceSubscriber, URLs.newcomersApi, json);
    }

    private void showNoviceExclusiveDialog(NoviceExclusiveBean data) {
        // A new view and adapter are built on every call, so each opening starts from fresh data.
        noviceDialogView = LayoutInflater.from(activity).inflate(R.layout.novice_exclusive_dialog, null);
        ImageView tvCloseBtn = (ImageView) noviceDialogView.findViewById(R.id.tv_close_btn);
        ImageView noviceSrc = (ImageView) noviceDialogView.findViewById(R.id.novice_src);
        MyListView myListView = (MyListView) noviceDialogView.findViewById(R.id.product_listview);
        TextView tvTishi = (TextView) noviceDialogView.findViewById(R.id.tv_tishi_paomadeng);
        // A TextView marquee only runs while the view is selected or focused, so it is selected
        // here.
        tvTishi.setSelected(true);
        noviceAdapter = new NoviceExclusiveProductAdapter(activity);
        myListView.setAdapter(noviceAdapter);

        tvCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses the popup held in noviceWindow.
                noviceWindow.dismiss();
            }
        });
        noviceSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewClassRoomActivity.class);
                startActivity(intent);
            }
        });

        // The image is 18 dp narrower than the screen at a 113:480 height ratio; on a 1080 px
        // screen where 18 dp is 54 px, that is 1026 by 1026*113/480 = 241.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams lp = noviceSrc.getLayoutParams();
        lp.width = width - Util.dip2px(getContext(), 18.0F);
        lp.height = (width - Util.dip2px(getContext(), 18.0F)) * 113 / 480;
        noviceSrc.setLayoutParams(lp);

        ImageLodingUtil.fromContext(activity)
                .loadImageWithThumbnail(URLs.getHomeUrl() + data.getBanner(), noviceSrc, R.drawable.image_home_loding3, R.drawable.image_home_loding3);
        noviceAdapter.setItemClickListener(HomeFragment.this);
        // The adapter is only given goods when the goods value is non-null.
        if (data.getGoods() != null && !data.getGoods().equals("")) {
            noviceAdapter.setData(data.getGoods());
        }

        // Full-width popup sized to its content; focusable and outside-touchable so a tap outside
        // it or the back key can dismiss it.
        noviceWindow = new PopupWindow(noviceDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noviceWindow.setFocusable(true);
        noviceWindow.setOutsideTouchable(true);
        // A transparent background drawable is set because PopupWindow needs one for outside
        // touches to dismiss it on older platform versions.
        noviceWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        noviceWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // The popup is anchored to the bottom of frame_layout and lifted by the tab bar height,
        // plus the navigation bar height on API levels above 21 when a navigation bar is present.
        int mSystemBarHeight = activity.findViewById(android.R.id.tabs).getHeight();
        if (Build.VERSION.SDK_INT > 21) {
            boolean b = Util.hasNavigationBar(activity);
            if (b) {
                int height = Util.getNavigationBarHeight(activity);
                noviceWindow.showAtLocation((View) activity.findViewById(R.id.frame_layout), Gravity.BOTTOM, 0, mSystemBarHeight + height);
            } else {
                noviceWindow.showAtLocation((View) activity.findViewById(R.id.frame_layout), Gravity.BOTTOM, 0, mSystemBarHeight);
            }
        }
        noviceWindow.showAtLocation((View) activity.findViewById(R.id.frame_layout), Gravity.BOTTOM, 0, mSystemBarHeight);
    }

    @Override
    public void onClear(DatainfoBean datainfoBean) {
        // Routes a section item by type: 1 goods details, 2 second-level category, 3 expert
        // details, 4 headline, 5 web page, 6 and 7 two activity screens, 8 channel page; other
        // types do nothing.
        switch (datainfoBean.getType()) {
            case 1:
                //商品详情
                Intent intent1 = new Intent(activity, GoodsDetailsActivityNew.class);
                intent1.putExtra("goods_id", datainfoBean.getRelate_id());
                startActivity(intent1);
                break;
            case 2:
                // 二级分类
                Intent intent2 = new Intent(activity, CommodityDisplayNewActivity.class);
                intent2.putExtra("cat_id", datainfoBean.getRelate_id());
                startActivity(intent2);
                break;
            case 3:
                //达人详情
                Intent intent = new Intent(activity, DaRenGoodsDetailActivity.class);
                intent.putExtra("id", datainfoBean.getRelate_id());
                startActivity(intent);
                break;
            case 4:
                //头条详情
                Intent intent3 = new Intent(activity, HeadlinesDetailActivity.class);
                intent3.putExtra("id", datainfoBean.getRelate_id());
                startActivity(intent3);
                break;
            case 5:
                //打开网页
                Intent intent4 = new Intent(activity, UrlActivity.class);
                intent4.putExtra("url", datainfoBean.getUrl());
                intent4.putExtra("title", datainfoBean.getTitle());
                // Share extras are added only when is_share equals 1, and then getShare() must be
                // non-null.
                if (datainfoBean.getIs_share() == 1) {
                    intent4.putExtra("share", datainfoBean.getIs_share());
                    intent4.putExtra("share_url", datainfoBean.getShare().getUrl());
                    intent4.putExtra("share_title", datainfoBean.getShare().getTitle());
                    intent4.putExtra("share_thumb", datainfoBean.getShare().getThumb());
                    intent4.putExtra("share_desc", datainfoBean.getShare().getDesc());
                }
                startActivity(intent4);
                break;
            case 6:
                // 打开活动
                Intent intent5 = new Intent(activity, CommodityDisplayTwoActivity.class);
                intent5.putExtra("ac_id", datainfoBean.getRelate_id());
                intent5.putExtra("title", datainfoBean.getTitle());
                startActivity(intent5);
                break;
            case 7:
                // 打开活动
                Intent intent6 = new Intent(activity, CommodityDisplayTwoNewActivity.class);
                intent6.putExtra("ac_id", datainfoBean.getRelate_id());
                intent6.putExtra("title", datainfoBean.getTitle());
                startActivity(intent6);
                break;
            case 8:
                //一级分类
                Intent intent7 = new Intent(activity, ChannelPageActivity.class);
                intent7.putExtra("channel_id", datainfoBean.getRelate_id());
                intent7.putExtra("title", datainfoBean.getGoods_name());
                startActivity(intent7);
                break;
        }
    }

    @Override
    public void onItemClick(NoviceExclusiveBean.GoodsBean goodsBean) {
        // The popup is closed before leaving so it is not still open on return.
        if (noviceWindow != null && noviceWindow.isShowing()) {
            noviceWindow.dismiss();
        }
        Intent intent = new Intent(activity, GoodsDetailsActivityNew.class);
        // Appending "" turns relate_id into a String extra, which the goods detail screen reads as
        // goods_id.
        intent.putExtra("goods_id", goodsBean.getRelate_id() + "");
        startActivity(intent);
    }

    public void showNoviceExclusiveDelayed() {
        // new Handler() binds to the calling thread's Looper, so the entry becomes visible 700 ms
        // later on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers the view having been unbound before the delay ends.
                if (layoutNoviceExclusive != null) {
                    layoutNoviceExclusive.setVisibility(View.VISIBLE);
                }
            }
        }, 700);
    }

    /**
     * Newcomer offer entry, hidden during load-more and shown again 700 ms after a page load ends.
     */
    @BindView(R.id.layout_novice_exclusive)
    LinearLayout layoutNoviceExclusive;


    @Override
    public void onStart() {
        super.onStart();

        // Autoplay runs only while the fragment is started, matching the stop in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping autoplay here keeps the carousel from cycling while the screen is not visible.
        banner.stopAutoPlay();
    }

}
