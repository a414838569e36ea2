/*
 * Shows a grid of goods for one category, loaded page by page from a server API, with a horizontal
 * category strip, a drop-down category grid and a sort popup. The request is built from the shared
 * fields selectedCategory, sortKey, refresh and page. loadData sends these fields, and
 * onNextListener's callbacks update the adapters and post a code to handler, which stops the
 * refresh and load-more indicators and toggles the error layout. Pull-to-refresh, load-more,
 * category taps and sort choices each set refresh before calling loadData, so the callback knows
 * whether to replace or append the goods.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.ClassificationHorizontalCat2Adapter;
import com.dorribex.adapter.ClassificationHorizontalCatDownAdapter;
import com.dorribex.adapter.CommodityDisplatXinpinPopViewAdapter;
import com.dorribex.adapter.CommodityDisplayGoodsHorizontalAdapter;
import com.dorribex.entity.CatBeanNew;
import com.dorribex.entity.Classification;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.FixedPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommodityDisplayNewActivity extends BaseActivity {
    /**
     * Page number sent on load-more; onNext resets it to 1 on a refresh and adds 1 after each
     * non-empty result.
     */
    int page = 1;
    /**
     * True means the next request asks for page 1 and its goods replace the grid; false means the
     * request asks for page and its goods are appended.
     */
    boolean refresh = true;
    /**
     * Empty means the default order; the sort popup sets the other keys.
     */
    String sortKey = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.shaixuan_layout)
    RelativeLayout shaixuanLayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout lexuetangRefreshLayout;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    CommodityDisplatXinpinPopViewAdapter sortAdapter;
    CommodityDisplayGoodsHorizontalAdapter goodsAdapter;
    /**
     * Backing list for both category adapters, filled once from the first response with more than
     * two categories.
     */
    List<CatBeanNew> categories = new ArrayList<>();
    ClassificationHorizontalCatDownAdapter categoryDownAdapter;
    ClassificationHorizontalCat2Adapter categoryAdapter;
    /**
     * Stays true until a response brings more than two categories, so the category list is filled
     * at most once.
     */
    boolean firstLoad = true;
    LinearLayoutManager layoutManager;
    View categoryPopupView, sortPopupView;
    /**
     * Starts out holding only the cat_id passed in the intent; onNext and the category taps
     * replace it with a full entry.
     */
    CatBeanNew selectedCategory;
    int categoryPage = 1;
    /**
     * The sort popup is built once and reused; the category popup is rebuilt on every open.
     */
    private FixedPopupWindow sortPopup;
    private PopupWindow categoryPopup;
    /**
     * Message codes: 0 no network, 2 indicators stopped after a result, 3 empty first page, 4
     * request failure; each case ends the refresh and load-more animations.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // When offline, the error layout appears only if the grid is empty, so goods
                    // that are already loaded stay visible.
                    if (goodsAdapter.getCount() == 0) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        gridView.setVisibility(View.GONE);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 1:
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 2:
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 3:
                    errorTvNotice.setText("抱歉哦,还没有相关商品");
                    errorImage.setImageResource(R.drawable.image_no_order);
                    // An empty category is not a retryable error, so the refresh button is hidden
                    // here.
                    errorTvRefresh.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 4:
                    // 加载失败
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(message);
        }
    };
    private SubscriberOnNextListener onNextListener;
    List<String> sortNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_display_new);
        ButterKnife.bind(this);
        // Until the first response arrives, this id is the only category known.
        String catId = getIntent().getStringExtra("cat_id");
        selectedCategory = new CatBeanNew();
        selectedCategory.setId(catId);

        // The order of these names must match positions 0–6 in the sort popup's switch, which map
        // to the sort keys.
        sortNames.add("综合排序");
        sortNames.add("销量优先");
        sortNames.add("新品优先");
        sortNames.add("赠乐豆从高到低");
        sortNames.add("价格从低到高");
        sortNames.add("价格从高到低");
        sortNames.add("评论数从高到低");
        categoryAdapter = new ClassificationHorizontalCat2Adapter(this, categories);
        categoryDownAdapter = new ClassificationHorizontalCatDownAdapter(this, categories);
        recyclerView.setAdapter(categoryAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The category strip scrolls horizontally.
        recyclerView.setLayoutManager(layoutManager);

        goodsAdapter = new CommodityDisplayGoodsHorizontalAdapter(this);
        gridView.setAdapter(goodsAdapter);

        lexuetangRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (Util.isNetworkAvailable(CommodityDisplayNewActivity.this)) {
                    refresh = true;
                    loadData(false);
                } else {
                    // Without a network no request is made; code 0 just stops the spinner and may
                    // show the error layout.
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        lexuetangRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (Util.isNetworkAvailable(CommodityDisplayNewActivity.this)) {
                    // With refresh false, loadData sends the current page instead of 1.
                    refresh = false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        onNextListener = new SubscriberOnNextListener<Classification>() {
            @Override
            public void onNext(Classification classification) {
                if (firstLoad) {
                    // The category strip is shown only when more than two categories come back;
                    // its first entry becomes the selection, and firstLoad flips so later
                    // responses do not add the list again.
                    if (classification.getCatelist().size() > 2) {
                        shaixuanLayout.setVisibility(View.VISIBLE);
                        selectedCategory = classification.getCatelist().get(0);

                        categories.addAll(classification.getCatelist());
                        categoryAdapter.notifyDataSetChanged();
                        categoryDownAdapter.notifyDataSetChanged();
                        firstLoad = !firstLoad;
                    } else {
                        shaixuanLayout.setVisibility(View.GONE);
                    }
                }
                // Example: a refresh returning 20 goods sets page to 1, replaces the grid, then
                // raises page to 2, so the next load-more asks for page 2.
                if (refresh) {
                    page = 1;
                    goodsAdapter.setData(classification.getGoodslist());
                    gridView.smoothScrollToPositionFromTop(0, 0);
                } else {
                    goodsAdapter.addData(classification.getGoodslist());
                }
                if (classification.getGoodslist().size() > 0) {
                    page += 1;
                    gridView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    handler.obtainMessage(2).sendToTarget();
                } else if (classification.getGoodslist().size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }

            @Override
            public void onFailure(String _msg) {
                // A failed refresh replaces the grid with the error layout; a failed load-more
                // only shows a toast and keeps the goods already loaded.
                if (refresh) {
                    errorTvNotice.setText(_msg);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                } else {
                    showToast(_msg);
                }
                handler.obtainMessage(4).sendToTarget();
            }
        };
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position maps straight to the goods adapter item, whose goods_id is
                // passed to the detail screen.
                startActivity(new Intent(CommodityDisplayNewActivity.this, GoodsDetailsActivityNew.class).putExtra("goods_id", goodsAdapter.getItem(position).getGoods_id()));
            }
        });

        categoryAdapter.setOnItemClickListener(new ClassificationHorizontalCat2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both category adapters get the same selected position, and the new category is
                // loaded from page 1 with the progress dialog shown.
                if (categoryAdapter.getItem(position).getId() != selectedCategory.getId()) {
                    refresh = true;
                    categoryAdapter.setSelectedPosition(position);
                    categoryDownAdapter.setSelectedPosition(position);
                    selectedCategory = categoryAdapter.getItem(position);
                    categoryPage = 1;
                    loadData(true);
                }
            }
        });
        // The retry button is hidden from the start; pull-to-refresh is the way to reload.
        errorTvRefresh.setVisibility(View.GONE);
        // The first load shows progress, and because refresh starts true it requests page 1.
        loadData(true);
    }

    void loadData(boolean showProgress) {
        if (Util.isNetworkAvailable(this)) {
            // The app's base request parameters are extended with cat_id, pages and sort.
            JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
            jsonBuilder.putObject("cat_id", selectedCategory.getId());
            // A refresh always sends page 1 whatever page holds; page itself is reset only when
            // the response arrives in onNext.
            if (refresh) {
                jsonBuilder.putInt("pages", 1);
            } else {
                jsonBuilder.putInt("pages", page);
            }
            jsonBuilder.putObject("sort", sortKey);
            // The TypeToken subclass keeps the generic type HttpResult<Classification> at runtime
            // so Gson can parse the response; ProgressSubscriber hands the result or failure to
            // onNextListener, and showProgress controls the dialog.
            HttpMethods.getInstance().postJsonV2(
                    new ProgressSubscriber(onNextListener, this, showProgress, new TypeToken<HttpResult<Classification>>() {
                    }.getType()), URLs.getListByAttrV2Api, jsonBuilder);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * ButterKnife routes clicks on these three ids to this method.
     */
    @OnClick({R.id.btn_switch, R.id.class_image_down, R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch:
                showSortPopup();
                break;
            case R.id.class_image_down:
                showCategoryPopup();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchGoodsActivity.class));
                break;
        }
    }

    private void showCategoryPopup() {
        // The popup view and its listeners are rebuilt on each open, while categoryDownAdapter is
        // reused, so its items and selection carry over.
        categoryPopupView = LayoutInflater.from(this).inflate(R.layout.class_top_popview, null);
        RecyclerView gridView = (RecyclerView) categoryPopupView.findViewById(R.id.class_pop_gridview);
        ImageView closeImage = (ImageView) categoryPopupView.findViewById(R.id.class_pop_up);
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        gridView.setAdapter(categoryDownAdapter);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryPopup.dismiss();
            }
        });
        categoryDownAdapter.setOnItemClickListener(new ClassificationHorizontalCatDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // After a pick the popup closes and the strip scrolls so the chosen category is in
                // view, even when the choice was already selected.
                if (categoryDownAdapter.getItem(position).getId() != selectedCategory.getId()) {
                    refresh = true;
                    categoryDownAdapter.setSelectedPosition(position);
                    categoryAdapter.setSelectedPosition(position);
                    selectedCategory = categoryDownAdapter.getItem(position);
                    categoryPage = 1;
                    loadData(true);
                }
                categoryPopup.dismiss();
                scrollToCategory(layoutManager, recyclerView, position);
            }
        });
        categoryPopup = new PopupWindow(categoryPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: with a screen height of 1920, a topLayout height of 150 and Util.dip2px
        // returning 150, height is 1620 and the popup is round(648.0) = 648 px tall.
        int height = MyApplication.getInstance().getScreenHeight() - topLayout.getHeight() - Util.dip2px(this, 50);
        categoryPopup.setHeight(Math.round(height * 0.4f));
        categoryPopup.setFocusable(true);
        categoryPopup.setOutsideTouchable(true);
        // 加载背景
        lexuetangRefreshLayout.setAlpha(0.3f);
        categoryPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        categoryPopup.showAsDropDown(topLayout);
        categoryPopup.setAnimationStyle(R.style.PopupAnimation);
        // Touches that no child view consumes, such as on empty space, close the popup; returning
        // true marks the event handled.
        categoryPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                categoryPopup.dismiss();
                return true;
            }
        });
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lexuetangRefreshLayout.setAlpha(1.0f);
            }
        });
    }

    /**
     * 将分类列表滑动到指定的分类位置
     */
    public static void scrollToCategory(LinearLayoutManager layoutManager, RecyclerView recyclerView, int toPosition) {
        // Three cases: a target before or at the first visible item, or after the last one, uses
        // scrollToPosition; a target inside the visible range is scrolled by its child's offset.
        // Example: with items 2–6 visible and a target of 4, child index 4 − 2 = 2 is used,
        // because getChildAt counts from the first visible item.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (toPosition <= firstItem) {
            recyclerView.scrollToPosition(toPosition);
        } else if (toPosition <= lastItem) {
            int movePosition = toPosition - firstItem;
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(toPosition);
        }

    }

    /**
     * 筛选排序
     */
    private void showSortPopup() {
        // The popup, its list and the sort adapter are created only on the first call.
        if (sortPopup == null) {
            sortPopupView = LayoutInflater.from(this).inflate(R.layout.xinpin_top_popview, null);
            ListView listView = (ListView) sortPopupView.findViewById(R.id.xinpin_top_popview_listview);
            sortAdapter = new CommodityDisplatXinpinPopViewAdapter(this);
            listView.setAdapter(sortAdapter);
            sortAdapter.setData(sortNames);
            // -1 is MATCH_PARENT for both width and height.
            sortPopup = new FixedPopupWindow(sortPopupView, -1, -1);
            sortPopup.setFocusable(true);
            sortPopup.setOutsideTouchable(true);
            // 加载背景
            sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sortPopup.setAnimationStyle(R.style.PopupAnimation);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                    // Every choice closes the popup, sets refresh and page back to start, and
                    // reloads with progress using the sort key for that position.
                    sortAdapter.setSelectedPosition(position);
                    sortPopup.dismiss();
                    refresh = true;
                    switch (position) {
                        case 0:
                            page = 1;
                            sortKey = "";
                            loadData(true);
                            break;
                        case 1:
                            page = 1;
                            sortKey = "sales";
                            loadData(true);
                            break;
                        case 2:
                            page = 1;
                            sortKey = "is_new";
                            loadData(true);
                            break;
                        case 3:
                            page = 1;
                            sortKey = "gives";
                            loadData(true);
                            break;
                        case 4:
                            page = 1;
                            sortKey = "priceup";
                            loadData(true);
                            break;
                        case 5:
                            page = 1;
                            sortKey = "pricedown";
                            loadData(true);
                            break;
                        case 6:
                            page = 1;
                            sortKey = "is_comment";
                            loadData(true);
                            break;
                    }
                }
            });
        }
        // Calling this while the popup is showing closes it, so the switch button toggles the
        // popup.
        if (sortPopup != null && !sortPopup.isShowing()) {
            sortPopup.showAsDropDown(topLayout);
        } else {
            sortPopup.dismiss();
        }

        // The listener is set again on each call; any touch the list does not consume closes the
        // popup.
        sortPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sortPopup.dismiss();
                return true;
            }
        });

    }
}
