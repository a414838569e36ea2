/*
 * Shows one product category's content as a vertical stack of child fragments, and opens the
 * matching screen when an item in them is clicked. When the view is set up, the fragment posts its
 * cat_id to the category-special endpoint. Each block in the response becomes a child fragment
 * chosen by its type code and added to layoutData in response order. Pull-to-refresh reloads these
 * blocks. Load-more posts cat_id and pageNumber to the goods-list endpoint and appends the results
 * to the horizontal goods child. Child fragments report clicks through onClear, which maps the
 * item's type to an activity Intent.
 */
package com.dorribex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.entity.HomeListBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.SpecialBeanNew;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.HomeOnClearInterface;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 商品分类
 */
public class ClassifyTypeFragment extends BaseFragment implements HomeOnClearInterface {

    /**
     * Filled by ClassifyTypeFragment_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.layout_class_data)
    LinearLayout layoutData;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    /**
     * Next goods page for load-more, sent as "pages". Refresh resets it to 1, a type-5 block sets
     * it to 2, and each delivered goods page adds 1.
     */
    int pageNumber = 1;
    FragmentManager childFragmentManager;
    MainActivity mainActivity;
    /**
     * Read from the "cat_id" argument in onAttach and sent with both requests. It stays 0 when the
     * fragment has no arguments.
     */
    int catId = 0;

    /**
     * These hold only the most recently created child of each kind. Earlier instances are
     * removed from the child FragmentManager when new blocks are loaded.
     */
    SpecialOneImageFragment oneImageFragment;
    SpecialThreeImageFragment threeImageFragment;
    SpecialMoreImageFragment moreImageFragment;
    SpecialHorizontalSlideGoodsFragment horizontalSlideGoodsFragment;
    SpecialHorizontalGoodsFragment horizontalGoodsFragment;
    SpecialVerticalGoodsFragment verticalGoodsFragment;
    /**
     * Both listeners are built in initView before any request is made, so every ProgressSubscriber
     * gets a non-null listener.
     */
    private SubscriberOnNextListener specialListListener;
    private SubscriberOnNextListener goodsListListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, or this cast throws. It serves as the Context for
        // network checks, requests and Intents, and it supplies getTabIndex.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_classify_type);
        childFragmentManager = getChildFragmentManager();
        specialListListener = new SubscriberOnNextListener<List<SpecialBeanNew>>() {
            @Override
            public void onNext(List<SpecialBeanNew> beans) {
                // Stopping the refresh indicator first means it ends whether the list has data or
                // is empty.
                smartRefreshlayout.finishRefresh();
                layoutData.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // On a null or empty list the old children stay, because addSpecialFragments is
                // not called. The no-data error layout then shows next to layoutData, which stays
                // visible.
                if (beans != null && beans.size() > 0) {
                    addSpecialFragments(beans);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText(R.string.no_data);
                    errorImage.setImageResource(R.drawable.no_data_product);
                }
            }

            @Override
            public void onFailure(String errorString) {
                smartRefreshlayout.finishRefresh();
                layoutData.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorTvNotice.setText(errorString);
                errorImage.setImageResource(R.drawable.no_data_product);
            }
        };
        goodsListListener = new SubscriberOnNextListener<List<DatainfoBean>>() {
            @Override
            public void onNext(List<DatainfoBean> beans) {
                //关闭上拉加载
                smartRefreshlayout.finishLoadmore();
                // Called only on success, so pageNumber moves forward only when a page actually
                // arrives.
                showGoodsList(beans);
            }

            @Override
            public void onFailure(String errorString) {
                //关闭上拉加载
                smartRefreshlayout.finishLoadmore();
            }
        };
        //下拉刷新
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(mainActivity)) {
                    // Resets paging before the blocks reload, because a new type-5 block sets
                    // pageNumber again.
                    pageNumber = 1;
                    loadSpecialData(false);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    layoutData.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorTvNotice.setText(R.string.no_intent);
                }
            }
        });
        //上拉加载更多
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMoreGoods();
            }
        });
        // Passes true as ProgressSubscriber's hint argument only when catId equals the host's
        // current tab index. Other tabs load with false.
        if (Util.isNetworkAvailable(mainActivity)) {
            if (mainActivity.getTabIndex() == catId) {
                loadSpecialData(true);
            } else {
                loadSpecialData(false);
            }
        } else {
            layoutData.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate and initView, so catId is set before the first request is
        // built.
        if (getArguments() != null) {
            catId = getArguments().getInt("cat_id");
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * 获取分类专题
     */
    void loadSpecialData(boolean hint) {
        // Checked again here because the method is also reached from the refresh and retry paths.
        if (Util.isNetworkAvailable(mainActivity)) {
            JsonBuilder params = MyApplication.getInstance().buildRequestParams();
            params.putInt("cat_id", catId);
            // The TypeToken tells the subscriber to parse the body as
            // HttpResult<List<SpecialBeanNew>>. The result goes to specialListListener.
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(specialListListener, mainActivity, hint, new TypeToken<HttpResult<List<SpecialBeanNew>>>() {
            }.getType()), URLs.getCateListV2BottomApi, params);
        } else {
            layoutData.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
        }
    }

    /**
     * 拼接商品数据
     */
    void showGoodsList(List<DatainfoBean> goodsBeans) {
        // If a horizontal goods child exists, the new page is added to the end of its current
        // list, and the list is set back on it and redrawn. For example, after a type-5 block
        // pageNumber is 2, load-more asks for pages=2, and success here makes it 3.
        if (horizontalGoodsFragment != null) {
            pageNumber++;
            List<DatainfoBean> dataInfos = horizontalGoodsFragment.getGoodsList();
            dataInfos.addAll(goodsBeans);
            horizontalGoodsFragment.setGoodsList(dataInfos);
            horizontalGoodsFragment.refreshGoods();
        } else {
            // With no type-5 block loaded, the first page of goods creates a new horizontal goods
            // child. It is added after the existing blocks in the container.
            horizontalGoodsFragment = new SpecialHorizontalGoodsFragment();
            horizontalGoodsFragment.setOnClearListener(ClassifyTypeFragment.this);
            horizontalGoodsFragment.setGoodsList(goodsBeans);
            childFragmentManager.beginTransaction().add(R.id.layout_class_data, horizontalGoodsFragment).commit();
            pageNumber++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 加载专题商品数据
     */
    void loadMoreGoods() {
        if (Util.isNetworkAvailable(mainActivity)) {
            JsonBuilder params = MyApplication.getInstance().buildRequestParams();
            params.putInt("cat_id", catId);
            params.putInt("pages", pageNumber);
            // The result goes to goodsListListener, which stops the load-more indicator and hands
            // the list to showGoodsList.
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(goodsListListener, mainActivity, false, new TypeToken<HttpResult<List<DatainfoBean>>>() {
            }.getType()), URLs.getGoodsListApi, params);
        } else {
            // Without a network the indicator must still be closed, or it would keep spinning.
            showResToast(R.string.no_intent);
            smartRefreshlayout.finishLoadmore();
        }
    }

    void addSpecialFragments(List<SpecialBeanNew> specialBeans) {
        // This clears the views and removes child fragments from an earlier load from the child
        // FragmentManager.
        layoutData.removeAllViews();
        // The returned list may be null or contain null entries, hence the checks. All removals
        // are committed in a single transaction.
        List<Fragment> oldFragments = childFragmentManager.getFragments();
        if (oldFragments != null && !oldFragments.isEmpty()) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            for (Fragment fragment : oldFragments) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
        }
        // Cleared so that showGoodsList does not append to a removed child. It is set again only
        // if this response contains a type-5 block.
        horizontalGoodsFragment = null;
        // Each block is added in its own transaction, in the order of the response. Type codes
        // outside 1 to 6 add nothing.
        for (SpecialBeanNew bean : specialBeans) {
            for (HomeListBean homeListBean : bean.getDatainfo()) {
                switch (homeListBean.getType()) {
                    case 1:
                        oneImageFragment = new SpecialOneImageFragment();
                        oneImageFragment.setOnClearListener(ClassifyTypeFragment.this);
                        oneImageFragment.setGoodsList(homeListBean.getList());
                        childFragmentManager.beginTransaction().add(R.id.layout_class_data, oneImageFragment).commit();
                        break;
                    case 2:
                        horizontalSlideGoodsFragment = new SpecialHorizontalSlideGoodsFragment();
                        horizontalSlideGoodsFragment.setOnClearListener(ClassifyTypeFragment.this);
                        horizontalSlideGoodsFragment.setGoodsList(homeListBean.getList());
                        childFragmentManager.beginTransaction().add(R.id.layout_class_data, horizontalSlideGoodsFragment).commit();
                        break;
                    case 3:
                        threeImageFragment = new SpecialThreeImageFragment();
                        threeImageFragment.setOnClearListener(ClassifyTypeFragment.this);
                        threeImageFragment.setGoodsList(homeListBean.getList());
                        childFragmentManager.beginTransaction().add(R.id.layout_class_data, threeImageFragment).commit();
                        break;
                    case 4:
                        moreImageFragment = new SpecialMoreImageFragment();
                        moreImageFragment.setOnClearListener(ClassifyTypeFragment.this);
                        moreImageFragment.setGoodsList(homeListBean.getList());
                        childFragmentManager.beginTransaction().add(R.id.layout_class_data, moreImageFragment).commit();
                        break;
                    case 5:
                        horizontalGoodsFragment = new SpecialHorizontalGoodsFragment();
                        horizontalGoodsFragment.setOnClearListener(ClassifyTypeFragment.this);
                        horizontalGoodsFragment.setGoodsList(homeListBean.getList());
                        childFragmentManager.beginTransaction().add(R.id.layout_class_data, horizontalGoodsFragment).commit();
                        // The next load-more requests page 2 for this block's list.
                        pageNumber = 2;
                        break;
                    case 6:
                        verticalGoodsFragment = new SpecialVerticalGoodsFragment();
                        // This child type takes its click listener through setHomeClearListener
                        // rather than setOnClearListener.
                        verticalGoodsFragment.setHomeClearListener(ClassifyTypeFragment.this);
                        verticalGoodsFragment.setGoodsList(homeListBean.getList());
                        childFragmentManager.beginTransaction().add(R.id.layout_class_data, verticalGoodsFragment).commit();
                        break;
                }
            }
        }
    }

    @OnClick(R.id.error_tv_refresh)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_tv_refresh:
                // Hidden first and shown again if there is still no network. Otherwise
                // loadSpecialData runs with hint true.
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkAvailable(mainActivity)) {
                    pageNumber = 1;
                    loadSpecialData(true);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.no_data_intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 商品专题点击事件
     */
    @Override
    public void onClear(DatainfoBean dataInfo) {
        // Item types open these screens: 1 opens goods detail with goods_id, 2 opens category
        // display with cat_id, 3 and 4 open detail screens with id, 5 opens a web page, and 6
        // opens a list with ac_id and title. Any other type does nothing.
        switch (dataInfo.getType()) {
            case 1:
                Intent intent1 = new Intent(mainActivity, GoodsDetailsActivityNew.class);
                intent1.putExtra("goods_id", dataInfo.getRelate_id());
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(mainActivity, CommodityDisplayNewActivity.class);
                intent2.putExtra("cat_id", dataInfo.getRelate_id());
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(mainActivity, DaRenGoodsDetailActivity.class);
                intent3.putExtra("id", dataInfo.getRelate_id());
                startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(mainActivity, HeadlinesDetailActivity.class);
                intent4.putExtra("id", dataInfo.getRelate_id());
                startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent(mainActivity, UrlActivity.class);
                intent5.putExtra("url", dataInfo.getUrl());
                intent5.putExtra("title", dataInfo.getTitle());
                // The share extras are added only when is_share is 1. UrlActivity then receives
                // the share flag, url, title, thumb and desc together.
                if (dataInfo.getIs_share() == 1) {
                    intent5.putExtra("share", dataInfo.getIs_share());
                    intent5.putExtra("share_url", dataInfo.getShare().getUrl());
                    intent5.putExtra("share_title", dataInfo.getShare().getTitle());
                    intent5.putExtra("share_thumb", dataInfo.getShare().getThumb());
                    intent5.putExtra("share_desc", dataInfo.getShare().getDesc());
                }
                startActivity(intent5);
                break;
            case 6:
                Intent intent6 = new Intent(mainActivity, CommodityDisplayTwoActivity.class);
                intent6.putExtra("ac_id", dataInfo.getRelate_id());
                intent6.putExtra("title", dataInfo.getTitle());
                startActivity(intent6);
                break;
        }
    }
}
