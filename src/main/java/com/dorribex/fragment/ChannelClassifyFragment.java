/*
 * Shows the goods of one category as a two-column grid under an image banner, loading them page by
 * page from the server and re-sorting them through three toggle buttons and a popup list. initView
 * binds the views, reads the category id and wires pull-to-refresh, load-more and the shared
 * subscriberListener, then requests page 1. Each response passes through subscriberListener, which
 * updates goodsList and posts a code from 0 to 4 to messageHandler. messageHandler stops the
 * refresh animations and switches between the grid and the error layout. Every click handler sets
 * page and sortType before it calls loadGoods, and each non-empty result moves page forward by
 * one.
 */
package com.dorribex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.adapter.ChannelGuessYouLikeGridViewAdapter;
import com.dorribex.adapter.CommodityDisplatXinpinPopViewAdapter;
import com.dorribex.entity.ChannelCateOtherBean;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.FixedPopupWindow;
import com.dorribex.view.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 频道分类页面
 */

public class ChannelClassifyFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.commodity_xinpin)
    CheckBox commodityXinpin;
    @BindView(R.id.commodity_xiaoliang)
    CheckBox commodityXiaoliang;
    @BindView(R.id.commodity_price)
    CheckBox commodityPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    /**
     * Created over goodsList itself, so the grid shows whatever goodsList holds after
     * notifyDataSetChanged.
     */
    ChannelGuessYouLikeGridViewAdapter gridAdapter;

    /**
     * Sent as cate_id with every request; replaced in initView by the value stored in the
     * arguments.
     */
    String cateId = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stores the category id under "cate_id", the key initView reads back with getArguments().
     */
    public static ChannelClassifyFragment newInstance(String cate_id) {
        Bundle args = new Bundle();
        args.putString("cate_id", cate_id);
        ChannelClassifyFragment fragment = new ChannelClassifyFragment();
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
        bindLayout(this, R.layout.fragment_channel_classify);
        // The @BindView fields stay null until this bind on getRootView(), so every view access
        // below must come after it.
        unbinder = ButterKnife.bind(this, getRootView());
        Bundle bundle = this.getArguments();
        cateId = bundle.getString("cate_id");

        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        //创建Adapter
        gridAdapter = new ChannelGuessYouLikeGridViewAdapter(getActivity(), goodsList);
        // Spacing per side for the decoration: 20 on the left and right, 0 on the top and bottom.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 0);
        hashMap.put("bottom_decoration", 0);
        hashMap.put("left_decoration", 20);
        hashMap.put("right_decoration", 20);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));

        // The banner fills the screen width at a height of width*85/250 in integer arithmetic; a
        // 1080 px wide screen gives 91800/250 = 367 px.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = dm.widthPixels * 85 / 250;
        layoutParams.width = dm.widthPixels;
        banner.setLayoutParams(layoutParams);
        // Loaded once here; the click handlers and the popup swap these in as the right-hand icons
        // of the sort buttons.
        priceNormalDrawable = getResources().getDrawable(R.drawable.channel_price_normal);
        // 这一步必须要做,否则不会显示.
        priceNormalDrawable.setBounds(0, 0, priceNormalDrawable.getMinimumWidth(), priceNormalDrawable.getMinimumHeight());
        priceUpDrawable = getResources().getDrawable(R.drawable.channel_price_up);
        // 这一步必须要做,否则不会显示.
        priceUpDrawable.setBounds(0, 0, priceUpDrawable.getMinimumWidth(), priceUpDrawable.getMinimumHeight());
        priceDownDrawable = getResources().getDrawable(R.drawable.channel_price_down);
        // 这一步必须要做,否则不会显示.
        priceDownDrawable.setBounds(0, 0, priceDownDrawable.getMinimumWidth(), priceDownDrawable.getMinimumHeight());
        classifyUpDrawable = getResources().getDrawable(R.drawable.channel_classify_up);
        // 这一步必须要做,否则不会显示.
        classifyUpDrawable.setBounds(0, 0, classifyUpDrawable.getMinimumWidth(), classifyUpDrawable.getMinimumHeight());
        classifyDownSelectedDrawable = getResources().getDrawable(R.drawable.channel_classify_down_select);
        // 这一步必须要做,否则不会显示.
        classifyDownSelectedDrawable.setBounds(0, 0, classifyDownSelectedDrawable.getMinimumWidth(), classifyDownSelectedDrawable.getMinimumHeight());
        classifyDownNormalDrawable = getResources().getDrawable(R.drawable.channel_classify_down_normal);
        // 这一步必须要做,否则不会显示.
        classifyDownNormalDrawable.setBounds(0, 0, classifyDownNormalDrawable.getMinimumWidth(), classifyDownNormalDrawable.getMinimumHeight());

        // Cleared first so that another call cannot append the labels twice; positions 0, 1 and 2
        // map to is_new, is_comment and is_ledou in showSortPopup.
        sortOptions.clear();
        sortOptions.add("新品优先");
        sortOptions.add("评论数从高到低");
        sortOptions.add("赠乐豆从高到低");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since message 4 may have turned it off, and resets page
                // to 1 so that onNext replaces the list instead of appending to it.
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setEnableRefresh(true);
                if (Util.isNetworkAvailable(getActivity())) {
                    page = 1;
                    loadGoods(false);
                } else {
                    showResToast(R.string.no_intent_message);
                    // With no network, message 0 still stops the refresh animation and shows the
                    // no-network layout if the grid is empty.
                    messageHandler.obtainMessage(0).sendToTarget();
                }

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which onNext moved forward after the last
                // non-empty result.
                if (Util.isNetworkAvailable(getActivity())) {
                    loadGoods(false);
                } else {
                    showResToast(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // One listener serves every loadGoods call, so it reads page to decide whether a result
        // starts a new list or extends the current one.
        subscriberListener = new SubscriberOnNextListener<ChannelCateOtherBean>() {
            @Override
            public void onNext(ChannelCateOtherBean channelCateOtherBean) {
                // recyclerView is null once onDestroyView has unbound the views, so a response
                // that arrives after that is dropped here.
                if (channelCateOtherBean == null || "".equals(channelCateOtherBean) || recyclerView == null) {
                    return;
                }
                // The banner is rebuilt only when the channel list has items; otherwise the images
                // already shown stay.
                if (channelCateOtherBean.getChannel_list() != null && channelCateOtherBean.getChannel_list().size() > 0) {
                    showBanner(channelCateOtherBean.getChannel_list());
                }
                // A null goods list changes neither the list nor the page counter, and posts no
                // message.
                if (channelCateOtherBean.getGoods_list() != null) {
                    // Page 1 means a fresh query (refresh, new sort or retry), so the old items
                    // are dropped and the grid scrolls back to the top.
                    if (page == 1) {
                        goodsList.clear();
                        recyclerView.scrollToPosition(0);
                    }
                    goodsList.addAll(channelCateOtherBean.getGoods_list());
                    // The adapter is attached with the first result that has a goods list, and
                    // only once.
                    if (recyclerView.getAdapter() != gridAdapter) {
                        recyclerView.setAdapter(gridAdapter);
                    }
                    gridAdapter.notifyDataSetChanged();
                    // For example, page 1 with 10 goods moves page to 2 and posts 2; a load-more
                    // that then returns 0 goods at page 2 posts 4, which disables load-more; an
                    // empty result at page 1 posts 3, which shows the empty layout.
                    if (channelCateOtherBean.getGoods_list().size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        page++;
                        messageHandler.obtainMessage(2).sendToTarget();
                    } else if (channelCateOtherBean.getGoods_list().size() == 0 && page == 1) {
                        messageHandler.obtainMessage(3).sendToTarget();
                    } else if (channelCateOtherBean.getGoods_list().size() == 0 && page != 1) {
                        messageHandler.obtainMessage(4).sendToTarget();
                    } else {
                        messageHandler.obtainMessage(2).sendToTarget();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Same unbind guard as in onNext.
                if (recyclerView == null) {
                    return;
                }
                // A failure on the first page replaces the grid with the error layout and the
                // server's message. On a later page it only shows a toast, so the items already
                // loaded stay visible.
                if (page == 1) {
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText(message);
                    errorImage.setImageResource(R.drawable.no_data_product);
                } else {
                    showToast(message);
                }
                // Code 4 on later pages also disables load-more, so the failed page is not
                // requested again until a refresh or a sort button turns load-more back on.
                messageHandler.obtainMessage(page == 1 ? 1 : 4).sendToTarget();
            }
        };
        if (Util.isNetworkAvailable(getActivity())) {
            // The first load passes true for the dialog flag; refresh and load-more pass false.
            loadGoods(true);
        } else {
            showResToast(R.string.no_intent_message);
            messageHandler.obtainMessage(0).sendToTarget();
        }
        gridAdapter.setItemClickListener(new ChannelGuessYouLikeGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen, passing the tapped item's relate_id as goods_id.
                Intent intent = new Intent();
                intent.setClass(getActivity(), GoodsDetailsActivityNew.class);
                intent.putExtra("goods_id", gridAdapter.getBean(position).getRelate_id());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Builds each image URL by prefixing URLs.getHomeUrl() to the item's channel_img, then resets
     * the banner's image list and loader and restarts it.
     */
    private void showBanner(List<ChannelCateOtherBean.ChannelListBean> channelList) {
        // Cleared first, so each response replaces the images instead of adding to them.
        bannerUrls.clear();
        for (int i = 0; i < channelList.size(); i++) {
            bannerUrls.add(URLs.getHomeUrl() + channelList.get(i).getChannel_img());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片集合
        banner.setImages(bannerUrls);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each page loads its image through ImageLodingUtil, scaled to fit and centred,
                // with image_band as both of the drawable arguments passed in.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLodingUtil.fromContext(getActivity()).loadImageWithThumbnail((String) path, imageView, R.drawable.image_band, R.drawable.image_band);
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // The offscreen limit equals the image count, so every banner page stays loaded.
        banner.setOffscreenPageLimit(bannerUrls.size());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();
    }

    /**
     * 1-based number of the next page to request.
     */
    int page = 1;
    private SubscriberOnNextListener subscriberListener;
    private FixedPopupWindow popupWindow;

    List<String> bannerUrls = new ArrayList<>();
    /**
     * Value sent as "sort": is_new, is_comment, is_ledou, sales_down, price_up or price_down.
     */
    String sortType = "is_new";
    /**
     * Starts at 1, so the first tap on the first sort button opens the popup. The sales and price
     * buttons reset it to 0, so the next tap on this button reloads by is_new instead, and taps
     * after that open the popup.
     */
    int xinpinClickCount = 1;
    /**
     * Its parity picks the price direction: tap 1 gives price_up, tap 2 price_down, tap 3 price_up
     * again. The other two buttons reset it to 0.
     */
    int priceClickCount = 0;
    /**
     * True while the list is sorted by sales, so repeated taps on the sales button do not reload.
     */
    boolean salesSorted = false;
    boolean dataLoaded = false;
    /**
     * Kept so the popup highlights the last chosen option when it is shown again.
     */
    int selectedSortIndex = 0;
    View popView;
    Drawable priceNormalDrawable = null;
    Drawable priceUpDrawable = null;
    Drawable priceDownDrawable = null;
    Drawable classifyUpDrawable = null;
    Drawable classifyDownSelectedDrawable = null;
    Drawable classifyDownNormalDrawable = null;
    CommodityDisplatXinpinPopViewAdapter popAdapter;
    List<String> sortOptions = new ArrayList<>();

    /**
     * Builds the request from the application's common parameters plus channel, category, sort and
     * page, then posts it. The result goes to subscriberListener, which must already be assigned;
     * initView assigns it before the first call.
     */
    private void loadGoods(boolean shouldShowDialog) {
        JsonBuilder json = MyApplication.getInstance().buildRequestParams();
        json.putObject("channel_id", "12");
        json.putObject("cate_id", cateId);
        json.putObject("sort", sortType);
        if (page == 1) {
            json.putObject("pages", 1);
        } else {
            json.putObject("pages", page);
        }
        // The TypeToken gives HttpResult<ChannelCateOtherBean> as the type to parse the response
        // into.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(subscriberListener, getActivity(), shouldShowDialog, new TypeToken<HttpResult<ChannelCateOtherBean>>() {
        }.getType()), URLs.getGoodsByCateApi, json);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 处理消息队列
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages still queued after onDestroyView find refreshLayout null and are ignored.
            if (refreshLayout == null) {
                return;
            }
            switch (msg.what) {
                // Code 0 (no network) shows the no-network layout only when the grid is empty;
                // items that are already loaded stay visible.
                case 0:
                    if (gridAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                // Codes 1 and 2 only stop the refresh and load-more animations.
                case 1:
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                case 2:
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                // Code 3: the first page came back empty, so the empty-result layout takes the
                // grid's place.
                case 3:
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉，暂没有找到商品哦~");
                    errorImage.setImageResource(R.drawable.image_no_data);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
                // Code 4: end of the list. Load-more stays off until a pull-to-refresh or a sort
                // button turns it back on.
                case 4:
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadmore(false);
                    errorLayout.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Each sort button checks itself, unchecks the other two and resets their counters and icons,
     * so exactly one of the three is checked after any tap.
     */
    @OnClick({R.id.commodity_xinpin, R.id.commodity_xiaoliang, R.id.commodity_price, R.id.error_tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_xinpin:
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadmore(true);
                commodityXinpin.setChecked(true);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(false);
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null, null, priceNormalDrawable, null);
                salesSorted = false;
                // Each tap after the first on this button opens the popup; a first tap after
                // switching from another button reloads the list by is_new.
                if (xinpinClickCount > 0) {
                    showSortPopup();
                } else {
                    page = 1;
                    sortType = "is_new";
                    loadGoods(true);
                }
                xinpinClickCount++;
                // The arrow points up while the popup is showing and down otherwise; the popup's
                // dismiss listener sets it back to down when it closes.
                if (popupWindow != null && popupWindow.isShowing()) {
                    commodityXinpin.setCompoundDrawables(null, null, classifyUpDrawable, null);
                } else {
                    commodityXinpin.setCompoundDrawables(null, null, classifyDownSelectedDrawable, null);
                }

                break;
            case R.id.commodity_xiaoliang:
                page = 1;
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadmore(true);
                xinpinClickCount = 0;
                commodityXinpin.setChecked(false);
                commodityPrice.setChecked(false);
                commodityXiaoliang.setChecked(true);
                priceClickCount = 0;
                commodityPrice.setCompoundDrawables(null, null, priceNormalDrawable, null);
                commodityXinpin.setCompoundDrawables(null, null, classifyDownNormalDrawable, null);
                // Loads sales_down only on the first tap after another sort, since page is already
                // reset to 1.
                if (!salesSorted) {
                    sortType = "sales_down";
                    loadGoods(true);
                }
                salesSorted = true;

                break;
            case R.id.commodity_price:
                page = 1;
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadmore(true);
                xinpinClickCount = 0;
                salesSorted = false;
                commodityXinpin.setChecked(false);
                commodityXiaoliang.setChecked(false);
                commodityPrice.setChecked(true);
                priceClickCount++;
                commodityXinpin.setCompoundDrawables(null, null, classifyDownNormalDrawable, null);
                // Even counts sort from high to low and odd counts from low to high, with the
                // matching arrow icon.
                if (priceClickCount % 2 == 0) {
                    commodityPrice.setCompoundDrawables(null, null, priceDownDrawable, null);
                    sortType = "price_down";
                    loadGoods(true);
                } else {
                    commodityPrice.setCompoundDrawables(null, null, priceUpDrawable, null);
                    sortType = "price_up";
                    loadGoods(true);
                }
                break;
            case R.id.error_tv_refresh:
                // Hides the error layout before retrying; with no network, message 0 shows it
                // again with the no-network text if the grid is empty.
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkAvailable(getActivity())) {
                    page = 1;
                    loadGoods(true);
                } else {
                    messageHandler.obtainMessage(0).sendToTarget();
                    showResToast(R.string.no_intent_message);
                }
                break;
        }
    }

    /**
     * Inflates a new view, adapter and window on every call, fills the list with sortOptions and
     * highlights selectedSortIndex.
     */
    private void showSortPopup() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.xinpin_top_popview, null);
        ListView listView = (ListView) popView.findViewById(R.id.xinpin_top_popview_listview);
        popAdapter = new CommodityDisplatXinpinPopViewAdapter(getActivity());
        listView.setAdapter(popAdapter);
        popAdapter.setData(sortOptions);
        // 新品列表筛选点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSortIndex = position;
                popAdapter.setSelectedPosition(position);
                popupWindow.dismiss();
                // 新品/评论数从高到低/赠乐豆从高到低
                commodityXinpin.setText(sortOptions.get(position).substring(0, 2));
                commodityXinpin.setChecked(true);
                if (position == 0) {
                    page = 1;
                    sortType = "is_new";
                    loadGoods(true);
                } else if (position == 1) {
                    page = 1;
                    sortType = "is_comment";
                    loadGoods(true);
                } else if (position == 2) {
                    commodityXinpin.setText(sortOptions.get(position).substring(0, 3));
                    page = 1;
                    sortType = "is_ledou";
                    loadGoods(true);
                }

            }
        });

        // Fills the parent, takes focus and closes on outside touches; a ColorDrawable of value 0
        // is a fully transparent background.
        popupWindow = new FixedPopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        popupWindow.showAsDropDown(commodityXinpin);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popAdapter.setSelectedPosition(selectedSortIndex);
        // A touch on the popup's content view dismisses the popup, keeps the button checked and
        // consumes the event.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                commodityXinpin.setChecked(true);
                return true;
            }
        });
        // However the popup closes, the button stays checked with the downward selected arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                commodityXinpin.setChecked(true);
                commodityXinpin.setCompoundDrawables(null, null, classifyDownSelectedDrawable, null);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Shared with gridAdapter: onNext clears it or appends to it and then notifies the adapter.
     */
    List<DatainfoBean> goodsList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the null checks in subscriberListener and messageHandler depend
        // on this.
        unbinder.unbind();
    }
}
