/*
 * Builds one channel's page: a swipeable carousel of product cards, a grid of five ranking images
 * plus a full-ranking entry, an auto-playing image banner, and a paged two-column "guess you like"
 * product grid. initView sizes views from the screen width, wires pull-to-refresh and load-more,
 * creates the network callbacks, then requests the channel data. A successful channel response
 * feeds setupCarousel, showRankImages, setupBanner and appendGoods. Callbacks report to uiHandler
 * by message code, and uiHandler toggles the error layout and ends the refresh animations. pageNo
 * is shared by load-more, appendGoods and failure rollback, collectPosition links a card tap to
 * its collect callback, and rankList with rankCateId links the ranking, the category popup and the
 * click handler.
 */
package com.dorribex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.TopSellingListActivity;
import com.dorribex.adapter.ChannelGeneralItemAdapter;
import com.dorribex.adapter.ChannelGuessYouLikeGridViewAdapter;
import com.dorribex.entity.ChannelCateBean;
import com.dorribex.entity.ChannelGeneralBean;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.FixedPopupWindow;
import com.dorribex.view.RecyclerViewSpacesItemDecoration;
import com.dorribex.view.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Class: 频道模块的常规布局类
 */
public class ChannelGeneralFragment extends BaseFragment implements
        ChannelGeneralItemAdapter.BtAddShoppingCart,ChannelGeneralItemAdapter.BtIsCollect {


    /**
     * Bound views are valid only between ButterKnife.bind in initView and unbind in onDestroyView,
     * so every network callback and uiHandler checks getView() before touching them.
     */
    @BindView(R.id.smart_refreshlayout)SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.banner)Banner banner;
    @BindView(R.id.viewPager)ViewPager mViewPager;
    @BindView(R.id.layout_paihang_title)LinearLayout layoutPaihangTitle;
    @BindView(R.id.layout_paihang)LinearLayout layoutPaihang;
    @BindView(R.id.iv_paihang1)ImageView ivPaihang1;
    @BindView(R.id.iv_paihang2)ImageView ivPaihang2;
    @BindView(R.id.iv_paihang3)ImageView ivPaihang3;
    @BindView(R.id.iv_paihang4)ImageView ivPaihang4;
    @BindView(R.id.iv_paihang5)ImageView ivPaihang5;
    /**
     * This entry is a LinearLayout rather than an image; showRankImages never loads into it, and
     * tapping it opens the full ranking list for rankCateId.
     */
    @BindView(R.id.iv_paihang6)LinearLayout ivPaihang6;
    @BindView(R.id.layout_shaixuan)LinearLayout layoutShaixuan;
    @BindView(R.id.iv_card_bg)ImageView ivCardBg;
    @BindView(R.id.layout_youlike)LinearLayout layoutYoulike;
    @BindView(R.id.layout_my_data)LinearLayout layoutMyData;
    @BindView(R.id.layout_home)LinearLayout layoutHome;
    @BindView(R.id.layout_indicator)LinearLayout layoutIndicator;
    @BindView(R.id.iv_down_up)ImageView ivDownUp;
    @BindView(R.id.tv_shaixuan_title)TextView tvShaixuanTitle;
    @BindView(R.id.fl_layout_top)FrameLayout flLayoutTop;
    @BindView(R.id.recyclerView)RecyclerView recyclerView;
    @BindView(R.id.error_layout)LinearLayout errorLayout;
    @BindView(R.id.error_tv_notice)TextView errorTvNotice;
    @BindView(R.id.error_image)ImageView errorImage;
    @BindView(R.id.error_tv_refresh)TextView errorTvRefresh;



    private Unbinder unbinder;

    /**
     * Each listener is built in initView and passed inside a ProgressSubscriber by the matching
     * request method, so no request may run before initView has assigned them.
     */
    SubscriberOnNextListener channelLoadListener;      // 频道数据加载成功后的回调
    SubscriberOnNextListener addCartListener;
    SubscriberOnNextListener collectListener;
    SubscriberOnNextListener cancelCollectListener;
    SubscriberOnNextListener goodsListListener;
    SubscriberOnNextListener rankListListener;

    /**
     * Created anew by setupCarousel on every channel response; the collect callbacks call
     * notifyDataSetChanged on it, so they rely on a carousel having been set up first.
     */
    ChannelGeneralItemAdapter itemAdapter;
    ChannelGuessYouLikeGridViewAdapter guessLikeAdapter;


    /**
     * Rebuilt on every showFilterPopup call; the tag click listener reads this field to dismiss
     * the current instance.
     */
    private PopupWindow filterPopup;
    private View filterPopupView;   // popup弹窗的view
    /**
     * Replaced whenever the carousel is rebuilt, after its old indicator views are cleared from
     * layoutIndicator.
     */
    private ViewPagerIndicator pageIndicator;
    /**
     * Stays null until the first non-null channel response; uiHandler message 0 uses it to choose
     * between the full-page offline error and a short toast.
     */
    ChannelGeneralBean generalData = null;
    /**
     * Computed once in initView from the screen width and handed to the carousel adapter as its
     * item size.
     */
    private int viewPagerHeight = -1;     // 轮播图父布局的高度值

    List<String> bannerUrls = new ArrayList<>();
    /**
     * Comma-joined cart record ids, kept in step with the "rec_ids" SharedPreferences entry by
     * addCartListener.
     */
    String recIds = "";
    /**
     * Holds the collect flag of the card being toggled: copied from the tapped card, then set to
     * "1" or "0" by the collect callbacks.
     */
    String collectState = "";
    /**
     * Page of the goods grid: reset to 1 on refresh, incremented before a load-more request and
     * decremented when that request fails; appendGoods clears the grid only while it is 1.
     */
    int pageNo = 1;


    /**
     * Replaced by reference in setupCarousel; the collect callbacks update is_collect on the entry
     * at collectPosition.
     */
    List<ChannelGeneralBean.GoodsLunboBean> lunboList = new ArrayList<>();
    List<DatainfoBean> goodsList= new ArrayList<>();
    /**
     * Filled from the fragment arguments in initView; supplies the popup tags and the initial
     * ranking category.
     */
    List<ChannelCateBean> cateList = new ArrayList<>();   // 综合频道,分类列表
    String selectedCateName = "";
    /**
     * Starts as the first category's id and changes whenever a popup tag is tapped; passed to the
     * full ranking list screen.
     */
    String rankCateId = "";     // 排行榜当前分类id
    /**
     * Set by onCollectClick before the collect request, read by both collect callbacks to find the
     * card to update.
     */
    int collectPosition;
    String channelId = "";      // 频道id
    /**
     * Set only by showRankImages with at least five entries; onViewClicked ignores taps on ranking
     * images until then.
     */
    List<ChannelGeneralBean.GoodsRankBean> rankList = new ArrayList<>();


    /**
     * Packs the category list and channel id under the keys initView reads back; the list is cast
     * to Serializable, so a list class that is not Serializable throws ClassCastException here.
     */
    public static ChannelGeneralFragment newInstance(List<ChannelCateBean> cateBeanList, String channelId) {
        Bundle args = new Bundle();
        args.putSerializable("cateBeanList", (Serializable) cateBeanList);
        args.putString("channel_id",channelId);
        ChannelGeneralFragment fragment = new ChannelGeneralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be attached before ButterKnife.bind, which looks up every @BindView id
        // in getRootView().
        bindLayout(this, R.layout.fragment_channel_general);
        unbinder = ButterKnife.bind(this, getRootView());

        cateList = (List<ChannelCateBean>) getArguments().getSerializable("cateBeanList");
        channelId = getArguments().getString("channel_id");
        // With an empty category list the title keeps its layout text and rankCateId stays empty;
        // the title is replaced only when the first category has type 1.
        if (cateList.size() > 0) {
            if (cateList.get(0).getType() == 1) {
                tvShaixuanTitle.setText(cateList.get(0).getChannel_cate_name());
            }
            rankCateId = cateList.get(0).getChannel_cate_id();
        }

        // Two-column grid; goodsList is shared with the adapter and refilled by appendGoods.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        guessLikeAdapter = new ChannelGuessYouLikeGridViewAdapter(getActivity(), goodsList);
        recyclerView.setAdapter(guessLikeAdapter);

        // Horizontal spacing of 20 on each side with no vertical spacing, passed by key to
        // RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", 0);
        spaceMap.put("bottom_decoration", 0);
        spaceMap.put("left_decoration", 20);
        spaceMap.put("right_decoration", 20);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));

        // All sizes below are derived from the screen width in pixels, so the proportions hold on
        // any density.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams layoutParmas = mViewPager.getLayoutParams();
        // Carousel height is (width - 40dp) * 376 / 750, multiplying before dividing to keep
        // integer precision; on a 1080px screen at 3x density: (1080 - 120) * 376 / 750 = 481px.
        layoutParmas.height = (dm.widthPixels - Util.dip2px(getActivity(), 40)) * 376 / 750;
        mViewPager.setLayoutParams(layoutParmas);
        // The same height is kept for setupCarousel, which passes it to the card adapter.
        viewPagerHeight = (dm.widthPixels - Util.dip2px(getActivity(), 40)) * 376 / 750;

        // 设置卡片大图的宽高
        ViewGroup.LayoutParams layoutParmas3 = (ViewGroup.LayoutParams) ivCardBg.getLayoutParams();
        layoutParmas3.width = dm.widthPixels;
        // Background card keeps a 750:346 ratio; at 1080px wide it is 1080 * 346 / 750 = 498px
        // tall.
        layoutParmas3.height = dm.widthPixels * 346 / 750;
        ivCardBg.setLayoutParams(layoutParmas3);

        // 设置卡片第一张的宽高
        ViewGroup.LayoutParams layoutParmas11 = (ViewGroup.LayoutParams) ivPaihang1.getLayoutParams();
        // The large ranking image is a square two-thirds of (width - 48dp); at 1080px and 3x
        // density: (1080 - 144) * 2 / 3 = 624px.
        layoutParmas11.width = (dm.widthPixels - Util.dip2px(getActivity(), 48)) * 2 / 3;
        layoutParmas11.height = (dm.widthPixels - Util.dip2px(getActivity(), 48)) * 2 / 3;
        ivPaihang1.setLayoutParams(layoutParmas11);

        // 设置卡片第二张的宽高
        ViewGroup.LayoutParams layoutParmas12 = (ViewGroup.LayoutParams) ivPaihang2.getLayoutParams();
        // The two small images stack beside the large one: (936 / 3) - 12 = 300px each, and with
        // the third image's 8dp (24px) top margin they total 300 + 300 + 24 = 624px, matching the
        // large image.
        layoutParmas12.width = (dm.widthPixels - Util.dip2px(getActivity(), 48)) / 3 - Util.dip2px(getActivity(), 4);
        layoutParmas12.height = (dm.widthPixels - Util.dip2px(getActivity(), 48)) / 3 - Util.dip2px(getActivity(), 4);
        ivPaihang2.setLayoutParams(layoutParmas12);

        // 设置卡片第三张的宽高
        ViewGroup.MarginLayoutParams layoutParmas13 = (ViewGroup.MarginLayoutParams) ivPaihang3.getLayoutParams();
        layoutParmas13.width = (dm.widthPixels - Util.dip2px(getActivity(), 48)) / 3 - Util.dip2px(getActivity(), 4);
        layoutParmas13.height = (dm.widthPixels - Util.dip2px(getActivity(), 48)) / 3 - Util.dip2px(getActivity(), 4);
        layoutParmas13.topMargin = Util.dip2px(getActivity(), 8);
        ivPaihang3.setLayoutParams(layoutParmas13);

        // 设置卡片第四张的宽高
        ViewGroup.LayoutParams layoutParams4 = (ViewGroup.LayoutParams) ivPaihang4.getLayoutParams();
        // The bottom row holds three equal squares of (width - 56dp) / 3; at 1080px and 3x
        // density: (1080 - 168) / 3 = 304px, separated by the 8dp left margins set on the fourth
        // and fifth below.
        layoutParams4.width = (dm.widthPixels - Util.dip2px(getActivity(), 56)) / 3;
        layoutParams4.height = (dm.widthPixels - Util.dip2px(getActivity(), 56)) / 3;
        ivPaihang4.setLayoutParams(layoutParams4);

        // 设置卡片第五张的宽高
        ViewGroup.MarginLayoutParams layoutParam5 = (ViewGroup.MarginLayoutParams) ivPaihang5.getLayoutParams();
        layoutParam5.width = (dm.widthPixels - Util.dip2px(getActivity(), 56)) / 3;
        layoutParam5.height = (dm.widthPixels - Util.dip2px(getActivity(), 56)) / 3;
        layoutParam5.leftMargin = Util.dip2px(getActivity(), 8);
        ivPaihang5.setLayoutParams(layoutParam5);

        // 设置卡片第六张的宽高
        ViewGroup.MarginLayoutParams layoutParam6 = (ViewGroup.MarginLayoutParams) ivPaihang6.getLayoutParams();
        layoutParam6.width = (dm.widthPixels - Util.dip2px(getActivity(), 56)) / 3;
        layoutParam6.height = (dm.widthPixels - Util.dip2px(getActivity(), 56)) / 3;
        layoutParam6.leftMargin = Util.dip2px(getActivity(), 8);
        ivPaihang6.setLayoutParams(layoutParam6);

        // 设置图片轮播的宽高
        ViewGroup.LayoutParams layoutParmas2 = (ViewGroup.LayoutParams) banner.getLayoutParams();
        // Banner keeps a 250:85 ratio across the full width; 1080px wide gives 1080 * 85 / 250 =
        // 367px tall.
        layoutParmas2.height = dm.widthPixels * 85 / 250;
        layoutParmas2.width = dm.widthPixels;
        banner.setLayoutParams(layoutParmas2);

        // Refresh sets pageNo back to 1 before reloading, so the "like" list in the response
        // replaces the grid instead of being appended; offline it posts message 0 without a
        // request.
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(getActivity())) {
                    pageNo = 1;
                    loadChannelGeneral(false);
                } else {
                    uiHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // pageNo is raised before the request and lowered again by goodsListListener on failure;
        // when offline it is left unchanged.
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(getActivity())) {
                    pageNo++;
                    loadNextPage();
                } else {
                    uiHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // 频道数据加载成功之后的回调
        channelLoadListener = new SubscriberOnNextListener<ChannelGeneralBean>() {
            @Override
            public void onNext(ChannelGeneralBean t) {
                // The response can arrive after the view is destroyed; it is dropped then, since
                // the bound views are released.
                if (getView() == null) return;
                // A null response is handled as the offline case, which shows the no-network page
                // only if nothing was loaded before.
                if (t == null || "".equals(t)) {
                    uiHandler.obtainMessage(0).sendToTarget();
                } else {
                    generalData = t;
                    errorLayout.setVisibility(View.GONE);
                    flLayoutTop.setVisibility(View.VISIBLE);
                    layoutYoulike.setVisibility(View.VISIBLE);
                    layoutIndicator.setVisibility(View.VISIBLE);
                    layoutPaihang.setVisibility(View.VISIBLE);
                    // Each section is rebuilt only when its list is non-empty; an empty or missing
                    // list leaves the previous content of that section in place.
                    if (t.getGoods_lunbo() != null && t.getGoods_lunbo().size() > 0) {
                        setupCarousel(t.getGoods_lunbo(), viewPagerHeight);
                    }

                    if (t.getGoods_rank() != null && t.getGoods_rank().size() > 0) {
                        showRankImages(t.getGoods_rank());
                    }

                    if (t.getChannel_list() != null && t.getChannel_list().size() > 0) {
                        setupBanner(t.getChannel_list());
                    }

                    if (t.getLike() != null && t.getLike().size() > 0) {
                        appendGoods(t.getLike());
                    }

                }
                // Message 4 is posted on both branches so the refresh and load-more animations
                // always stop.
                uiHandler.obtainMessage(4).sendToTarget();
            }

            @Override
            public void onFailure(String message) {
                // Any request failure replaces the page with the no-data error layout.
                uiHandler.obtainMessage(3).sendToTarget();
            }
        };

        // 添加到购物车成功之后的回调
        addCartListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData t) {
                // 添加到购物车成功
                if (t.getStatus() == 1) {
                    showToast(t.getMessage());
                    // Merges the new record id into the stored list: empty storage gives "15",
                    // stored "12" gives "12,15", and stored "15" stays "15"; only a match on the
                    // whole stored string skips the append.
                    recIds = SharedPreferencesUtils.getParam(getActivity(),"rec_ids", "").toString();
                    if (recIds.equals("")) {
                        recIds = t.getRec_id();
                    } else {
                        if (recIds.equals(t.getRec_id())) {
                            recIds = t.getRec_id();
                        } else {
                            recIds = recIds + "," + t.getRec_id();
                        }
                    }
                    SharedPreferencesUtils.setParam(getActivity(),"rec_ids", recIds);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };

        // 收藏成功后的回调
        collectListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData t) {
                // Marks the tapped card as collected and redraws the carousel so its collect state
                // changes.
                collectState = "1";
                showToast(t.getMessage());
                lunboList.get(collectPosition).setIs_collect("1");
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };

        // 取消收藏成功后的回调
        cancelCollectListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData t) {

                // Mirror of collectListener: marks the card at collectPosition as not collected
                // and redraws.
                collectState = "0";
                showToast(t.getMessage());
                lunboList.get(collectPosition).setIs_collect("0");
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };

        // 商品列表加载成功后的回调
        goodsListListener = new SubscriberOnNextListener<List<DatainfoBean>>() {
            @Override
            public void onNext(List<DatainfoBean> t) {
                if (getView() == null) return;
                // The load-more animation is ended before the data is checked, so an empty page
                // also stops it.
                smartRefreshlayout.finishLoadmore();
                if (t != null && t.size() > 0) {
                    appendGoods(t);
                }
            }

            @Override
            public void onFailure(String message) {
                if (getView() != null) smartRefreshlayout.finishLoadmore();
                // Rolling back pageNo makes the next load-more request the same page again.
                pageNo--;
            }
        };

        // 频道排行榜加载成功之后的回调
        rankListListener = new SubscriberOnNextListener<List<ChannelGeneralBean.GoodsRankBean>>() {
            @Override
            public void onNext(List<ChannelGeneralBean.GoodsRankBean> t) {
                if (getView() == null) return;
                // A null or empty ranking leaves the current images and rankList unchanged;
                // showRankImages also ignores lists shorter than five.
                if (t != null && !"".equals(t) && t.size() > 0) {
                    showRankImages(t);
                }

            }

            @Override
            public void onFailure(String message) {

            }
        };

        // 加载频道内容
        if (Util.isNetworkConnected(getActivity())) {
            loadChannelGeneral(true);
        } else {
            uiHandler.obtainMessage(0).sendToTarget();
        }


    }

    /** 用来填充相关的商品数据 */
    private void appendGoods(List<DatainfoBean> t) {
        // Page 1 means an initial load or a refresh, so the old goods are discarded before the new
        // ones are added.
        if (pageNo == 1) {
            goodsList.clear();
        }
        goodsList.addAll(t);
        // The adapter is handed the same list instance each time, then told to redraw all items.
        guessLikeAdapter.setGoods(goodsList);
        guessLikeAdapter.notifyDataSetChanged();

        // 为商品列表item注册点击事件
        guessLikeAdapter.setItemClickListener(new ChannelGuessYouLikeGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity (), GoodsDetailsActivityNew.class);
                intent.putExtra("goods_id",guessLikeAdapter.getBean(position).getRelate_id());
                startActivity(intent);
            }
        });
    }

    /** 用来设置轮播图 */
    private void setupBanner(List<ChannelGeneralBean.ChannelListBean> t) {
        // Banner URLs are rebuilt from scratch, each channel image path prefixed with the image
        // host.
        bannerUrls.clear();
        for (int i = 0; i < t.size(); i++) {
            bannerUrls.add(URLs.getImageHost() + t.get(i).getChannel_img());
        }

        banner.setBannerStyle(1);
        banner.setImages(bannerUrls);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The same drawable serves as both the loading and the error placeholder.
                ImageLodingUtil.fromContext(getActivity()).loadImage(((String) path), imageView, R.drawable.image_band, R.drawable.image_band);
            }
        });
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(6);
        // The offscreen limit equals the image count, so every banner page stays loaded.
        banner.setOffscreenPageLimit(bannerUrls.size());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击回调的事件
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /** 用来设置排行榜 */
    private void showRankImages(List<ChannelGeneralBean.GoodsRankBean> t) {
        // Fewer than five entries are ignored: the images and rankList keep their previous
        // content. Entries beyond the fifth are kept in rankList but not shown.
        if (t.size() >= 5) {
            rankList.clear();
            // rankList now refers to the caller's list, which later taps read by index 0 to 4.
            rankList = t;
            ImageLodingUtil.fromContext(getActivity()).loadImage(URLs.getImageHost() + t.get(0).getGoods_img(), ivPaihang1, R.drawable.image_home_loding2,
                    R.drawable.image_home_loding2);
            ImageLodingUtil.fromContext(getActivity()).loadImage(URLs.getImageHost() + t.get(1).getGoods_img(), ivPaihang2, R.drawable.image_home_loding2,
                    R.drawable.image_home_loding2);
            ImageLodingUtil.fromContext(getActivity()).loadImage(URLs.getImageHost() + t.get(2).getGoods_img(), ivPaihang3, R.drawable.image_home_loding2,
                    R.drawable.image_home_loding2);
            ImageLodingUtil.fromContext(getActivity()).loadImage(URLs.getImageHost() + t.get(3).getGoods_img(), ivPaihang4, R.drawable.image_home_loding2,
                    R.drawable.image_home_loding2);
            ImageLodingUtil.fromContext(getActivity()).loadImage(URLs.getImageHost() + t.get(4).getGoods_img(), ivPaihang5, R.drawable.image_home_loding2,
                    R.drawable.image_home_loding2);
        }
    }

    /** 用来设置轮播记录 */
    private void setupCarousel(List<ChannelGeneralBean.GoodsLunboBean> t, int position) {
        // 设置轮播的的adapter
        lunboList.clear();
        // The adapter and the collect callbacks share this list instance, so setting is_collect on
        // it changes what the adapter draws.
        lunboList = t;
        itemAdapter = new ChannelGeneralItemAdapter(getContext(), lunboList);
        itemAdapter.setAddCartListener((ChannelGeneralItemAdapter.BtAddShoppingCart) this);
        itemAdapter.setCollectListener((ChannelGeneralItemAdapter.BtIsCollect) this);
        // The parameter carries viewPagerHeight, used by the adapter as its item size.
        itemAdapter.setItemSize(position);
        mViewPager.setAdapter(itemAdapter);
        // A 10dp gap between pages, converted to pixels with the current display metrics.
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                .getDisplayMetrics()));

        // Old indicator views are removed so rebuilding the carousel does not add a second set.
        if (pageIndicator != null) {
            pageIndicator = null;
            layoutIndicator.removeAllViews();
        }
        pageIndicator = new ViewPagerIndicator(getActivity(), mViewPager, layoutIndicator, lunboList.size());
        mViewPager.setOnPageChangeListener(pageIndicator);
    }

    /** 用来请求频道的数据 */
    private void loadChannelGeneral(boolean isSet) {
        // 按照频道的id获取内容
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        // Only the channel id is sent; the response carries the carousel, ranking, banner and
        // first "like" page together.
        jb.putObject("channel_id", channelId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(channelLoadListener, getActivity(), isSet, new TypeToken<HttpResult<ChannelGeneralBean>>() {}.getType()),
                URLs.CHANNEL_GENERAL, jb);

    }

    /** 用来请求下一页的数据 */
    void loadNextPage() {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        // Only the page number is sent, without the channel id.
        jb.putInt("pages", pageNo);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(goodsListListener, getActivity(), false, true, new TypeToken<HttpResult<List<DatainfoBean>>>() {}.getType()),
                URLs.GUESS_LIKE_LIST, jb);
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife bindings are released together with the view. Pending handler messages
        // are dropped here, since they would touch unbound views.
        uiHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    // Callback实现
    @Override
    public void onAddCartClick(int position, String id) {
        // Rapid repeat taps and offline taps are ignored without any message.
        if (Util.isNotFastClick()) {
            if (Util.isNetworkConnected(getActivity())) {
                addToCart(id);
            }
        }
    }

    @Override
    public void onCollectClick(int position, String id, String isCollect) {
        // collectPosition is recorded before the network and login checks, so it is updated even
        // when no request follows.
        if (Util.isNotFastClick()) {
            collectPosition = position;
            if (Util.isNetworkConnected(getActivity())) {
                if (MyApplication.getInstance().isLogin()) {
                    collectState = isCollect;
                    // "0" means not yet collected and sends a collect request; any other value
                    // sends a cancel request.
                    if (collectState.equals("0")) {
                        collectGoods(id);
                    } else {
                        cancelCollect(id);
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        }
    }

    /** 添加到购物车 */
    void addToCart(String goodsId) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.putObject("goodsid", goodsId);
        // Each tap adds exactly one item, along with the device IMEI.
        jb.putObject("goods_number", "1");
        jb.putObject("appimei", Util.getImei(getActivity()));
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(addCartListener, getActivity(), true, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.ADD_SHOPPING_CART, jb);
    }

    /** 收藏商品 */
    void collectGoods(String goodsId) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.putObject("goodsid", goodsId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(collectListener, getActivity(), false, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.ADD_COLLECT, jb);
    }

    /** 取消收藏商品 */
    void cancelCollect(String goodsId) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.putObject("goodsid", goodsId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cancelCollectListener, getActivity(), false, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.CANCEL_COLLECT, jb);
    }

    @OnClick({  R.id.iv_paihang1, R.id.iv_paihang2, R.id.iv_paihang3, R.id.iv_paihang4, R.id.iv_paihang5,
            R.id.iv_paihang6, R.id.layout_shaixuan })
    public void onViewClicked(View view) {
        if (Util.isNotFastClick()) {
            // Ranking image taps do nothing until rankList holds at least five entries; the filter
            // and the full-list entry always respond.
            if (rankList.size() < 5 && view.getId() != R.id.layout_shaixuan && view.getId() != R.id.iv_paihang6) return;
            switch (view.getId()) {
                case R.id.layout_shaixuan:
                    showFilterPopup();
                    break;

                case R.id.iv_paihang1:
                    Intent intent19 = new Intent();
                    intent19.setClass(getActivity(), GoodsDetailsActivityNew.class);
                    // These lookups assume showRankImages has already stored at least five
                    // entries. Before that, rankList is empty and these taps are ignored.
                    intent19.putExtra("goods_id", rankList.get(0).getGoods_id());
                    startActivity(intent19);
                    break;
                case R.id.iv_paihang2:
                    Intent intent18 = new Intent();
                    intent18.setClass(getActivity(), GoodsDetailsActivityNew.class);
                    intent18.putExtra("goods_id", rankList.get(1).getGoods_id());
                    startActivity(intent18);
                    break;
                case R.id.iv_paihang3:
                    Intent intent17 = new Intent();
                    intent17.setClass(getActivity(), GoodsDetailsActivityNew.class);
                    intent17.putExtra("goods_id", rankList.get(2).getGoods_id());
                    startActivity(intent17);
                    break;
                case R.id.iv_paihang4:
                    Intent intent16 = new Intent();
                    intent16.setClass(getActivity(), GoodsDetailsActivityNew.class);
                    intent16.putExtra("goods_id", rankList.get(3).getGoods_id());
                    startActivity(intent16);
                    break;
                case R.id.iv_paihang5:
                    Intent intent15 = new Intent();
                    intent15.setClass(getActivity(), GoodsDetailsActivityNew.class);
                    intent15.putExtra("goods_id", rankList.get(4).getGoods_id());
                    startActivity(intent15);
                    break;
                case R.id.iv_paihang6:
                    Intent intent14 = new Intent();
                    intent14.setClass(getActivity(), TopSellingListActivity.class);
                    // The full-list entry opens the ranking of the category selected in the filter.
                    intent14.putExtra("channel_cate_id", rankCateId);
                    // The full-list screen is titled with the category name currently shown in the
                    // filter title.
                    intent14.putExtra("title", tvShaixuanTitle.getText().toString());
                    startActivity(intent14);
                    break;
            }
        }
    }

    /** 用来展示“分类” */
    private void showFilterPopup() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        filterPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_shaixuan_layout, null);
        ImageView ivPaihangToggle = (ImageView) filterPopupView.findViewById(R.id.iv_shaixuan_btn);
        final TagFlowLayout flowLayout = (TagFlowLayout) filterPopupView.findViewById(R.id.id_flowlayout);
        // The first category name, if any, is the fallback when no tag
        // is selected.
        selectedCateName = cateList.isEmpty() ? "" : cateList.get(0).getChannel_cate_name();
        // At most one category can be selected at a time.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(new TagAdapter<ChannelCateBean>(cateList) {
            @Override
            public View getView(FlowLayout parent, int position, ChannelCateBean s) {
                TextView textView = (TextView) inflater.inflate(R.layout.channel_shaixuan_item, flowLayout, false);
                textView.setText(s.getChannel_cate_name());
                // Every tag view is drawn in its selected style regardless of which tag is
                // selected.
                textView.setSelected(true);
                return textView;

            }

            @Override
            public boolean setSelected(int position, ChannelCateBean o) {
                // Pre-selects the tag whose name equals the current filter title, so reopening the
                // popup shows the current category.
                return o.getChannel_cate_name().equals(tvShaixuanTitle.getText().toString());
            }
        });

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Turns the selected index set into a number by its text form: {2} prints as "[2]"
                // and gives "2"; an empty set "[]" gives "", which keeps the first-category
                // fallback set above.
                String position = selectPosSet.toString();
                position = position.substring(position.indexOf("[") + 1, position.indexOf("]"));
                if (!StringUtils.isEmpty(position)) {
                    selectedCateName = cateList.get(Integer.parseInt(position)).getChannel_cate_name();
                }
                tvShaixuanTitle.setText(selectedCateName);
            }
        });

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag closes the popup and requests the ranking for that tag's category.
                if (filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
                loadRankByCate(cateList.get(position).getChannel_cate_id());
                return true;
            }
        });

        // 创建一个popup窗口
        filterPopup = new FixedPopupWindow(filterPopupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setBackgroundDrawable(new ColorDrawable(0));
        filterPopup.showAsDropDown(layoutPaihangTitle);
        filterPopup.setAnimationStyle(R.style.PopupAnimation);
    }

    /** 根据分类id获取排行榜数据 */
    private void loadRankByCate(String channelCateId) {
        // rankCateId changes before the request, so the full-list entry uses the new category even
        // if this request fails.
        rankCateId = channelCateId;
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.putObject("channel_cate_id", channelCateId);
        // A failure leaves the old ranking images in place, since rankListListener does nothing on
        // failure.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(rankListListener, getActivity(),
                true, true, new TypeToken<HttpResult<List<ChannelGeneralBean.GoodsRankBean>>>() {}.getType()), URLs.CHANNEL_RANK, jb);
    }


    @Override
    public void onStart() {
        // Auto-play runs only while the fragment is started and is stopped again in onStop.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        banner.stopAutoPlay();
    }

    // 用来处理一般的消息提示
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages for a destroyed view are dropped; onDestroyView also clears pending ones.
            if (getView() == null) return;
            switch (msg.what) {
                // Offline: shows the no-network page if no channel data was ever loaded, otherwise
                // only a toast so the loaded content stays visible.
                case 0:
                    if (generalData == null || generalData.equals("")) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.image_no_intent);
                        errorLayout.setVisibility(View.VISIBLE);
                        flLayoutTop.setVisibility(View.GONE);
                        layoutYoulike.setVisibility(View.GONE);
                        layoutIndicator.setVisibility(View.GONE);
                        layoutPaihang.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.GONE);
                    } else {
                        showToast("暂无网络，请稍候再试");
                    }
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;

                // Shows an end-of-data toast and stops both animations.
                case 1:
                    showToast("数据加载完毕");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;

                // Hides every section, the error layout included, and stops both animations.
                case 2:
                    errorLayout.setVisibility(View.GONE);
                    flLayoutTop.setVisibility(View.GONE);
                    layoutYoulike.setVisibility(View.GONE);
                    layoutIndicator.setVisibility(View.GONE);
                    layoutPaihang.setVisibility(View.GONE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;

                // Load failure: shows the no-data page in place of all sections.
                case 3:
                    errorTvNotice.setText("暂无数据，请稍后重试");
                    errorImage.setImageResource(R.drawable.no_data_collcet);
                    errorLayout.setVisibility(View.VISIBLE);
                    flLayoutTop.setVisibility(View.GONE);
                    layoutYoulike.setVisibility(View.GONE);
                    layoutIndicator.setVisibility(View.GONE);
                    layoutPaihang.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;

                // Normal completion only stops the refresh and load-more animations.
                case 4:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
