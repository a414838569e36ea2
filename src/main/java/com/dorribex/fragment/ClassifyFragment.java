/*
 * Shows a category browser: a horizontal category strip, a pager holding one ClassifyTypeFragment
 * per category, and a popup grid offering the same categories. initView builds the adapters around
 * one shared categories list, then requests the list from the server and switches between the data
 * layout and the error layout. The strip, the popup grid, the pager and the activity's tab index
 * are kept on the same selected position by the click handlers and onPageSelected. A message badge
 * shows a count read from shared preferences, and it is refreshed on every resume. The activity
 * field is set in onCreate, and initView and all handlers depend on it being set first.
 */
package com.dorribex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.MessageCenterActivity;
import com.dorribex.activity.SearchGoodsActivity;
import com.dorribex.adapter.ClassificationHorizontalCatAdapter;
import com.dorribex.adapter.ClassificationHorizontalCatUpAdapter;
import com.dorribex.adapter.ClassifyPagerAdapter;
import com.dorribex.entity.Category;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;

public class ClassifyFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.car_viewPager)
    ViewPager viewPager;

    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.data_layout)
    LinearLayout layoutData;

    /**
     * catAdapter drives the horizontal strip and catUpAdapter drives the popup grid. Both are
     * built from the same categories list and must have their selected positions updated together.
     */
    ClassificationHorizontalCatAdapter catAdapter;
    ClassifyPagerAdapter pagerAdapter;
    ConfigData configData;
    LinearLayoutManager layoutManager;

    /**
     * Filled in place by the load callback. Positions in this list are the positions used by both
     * adapters and by the pager.
     */
    List<Category> categories = new ArrayList<>();

    /**
     * Kept as text because it comes from shared preferences as a String.
     */
    String noticeNum = "";
    Badge badge;
    MainActivity activity;
    /**
     * Holds only the most recent request, which is what onDestroyView cancels.
     */
    private Subscriber<String> subscriber;
    private SubscriberOnNextListener onNextListener;


    /**
     * The page list handed to the pager adapter. setupPagerFragments rebuilds it in place and then
     * notifies that adapter.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_classify);
        // An empty stored value is turned into "0" before parsing, so a blank preference shows a
        // zero badge rather than failing in parseInt.
        noticeNum = (String) SharedPreferencesUtils.getParam(activity, "noticenum", "0");
        if (noticeNum.equals("")) {
            noticeNum = "0";
        }
        int mInt = Integer.parseInt(noticeNum);
        badge = new QBadgeView(getContext()).bindTarget(findView(R.id.img_btn_message));
        badge.setBadgeTextSize(8.0F, true);
        badge.stroke(Color.WHITE, 1.0F, true);
        badge.setBadgeNumber(mInt);
        badge.setBadgeGravity(8388661);
        badge.setBadgeBackgroundColor(-956582);
        catAdapter = new ClassificationHorizontalCatAdapter(activity, categories);
        catUpAdapter = new ClassificationHorizontalCatUpAdapter(activity, categories);
        // The strip uses a horizontal LinearLayoutManager. That manager is kept in a field because
        // scrollToCategory needs its first and last visible positions.
        recyclerView.setAdapter(catAdapter);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The search box text is replaced only when the cached config, its keyword block and the
        // sub-page keyword are all present and non-empty. Otherwise the layout's own text stays.
        configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
        if (configData != null && configData.getSearch_keywords() != null && !StringUtils.isEmpty(configData.getSearch_keywords().getSub_page())) {
            ivSearch.setText(configData.getSearch_keywords().getSub_page());
        }
        pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // A limit of 1 keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        // This fragment listens to its own pager so that swiping updates the strip through
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);
        onNextListener = new SubscriberOnNextListener<List<Category>>() {

            @Override
            public void onNext(List<Category> results) {
                // On success, the error view is hidden and the list is replaced in place, not
                // reassigned, because both adapters were given this same list object. Then the
                // pages are rebuilt to match.
                errorLayout.setVisibility(View.GONE);
                layoutData.setVisibility(View.VISIBLE);
                categories.clear();
                categories.addAll(results);
                catAdapter.notifyDataSetChanged();
                catUpAdapter.notifyDataSetChanged();
                setupPagerFragments(categories);
            }

            @Override
            public void onFailure(String resultInfo) {
                errorLayout.setVisibility(View.VISIBLE);
                layoutData.setVisibility(View.GONE);
                errorTvNotice.setText(resultInfo);
                errorImage.setImageResource(R.drawable.no_data_product);
            }
        };

        // A tap on the already-selected item does nothing. Otherwise both adapters, the activity's
        // tab index and the pager move to the new position. The pager then fires onPageSelected,
        // which scrolls the strip.
        catAdapter.setOnItemClickListener(new ClassificationHorizontalCatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (catAdapter.getSelectedPosition() != position) {
                    catAdapter.setSelectedPosition(position);
                    catUpAdapter.setSelectedPosition(position);
                    activity.setTabIndex(categories.get(position).getId());
                    viewPager.setCurrentItem(position, true);
                }
            }
        });

        // With no network, no request is sent and the error layout shows the no-network image and
        // message instead.
        if (Util.isNetworkAvailable(activity)) {
            loadCategories(true);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            layoutData.setVisibility(View.GONE);
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
        }
        // Tapping the badge's target opens the login screen when the user is not logged in, and
        // the message center when they are.
        badge.getTargetView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(activity, MessageCenterActivity.class));
                }
            }
        });
    }

    /**
     * Builds one page per category, passing its id as "cat_id". For example, categories with ids
     * 5, 7 and 9 give three pages with those ids, and the activity's tab index is set to 5. An
     * empty list leaves the pager empty and the tab index unchanged.
     */
    void setupPagerFragments(List<Category> categories) {
        fragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", categories.get(i).getId());
            ClassifyTypeFragment typeFragment = new ClassifyTypeFragment();
            typeFragment.setArguments(bundle);
            fragments.add(typeFragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // Reads the field rather than the parameter. When called from onNext, the two are the same
        // list.
        if (!this.categories.isEmpty()) {
            activity.setTabIndex(this.categories.get(0).getId());
        }
    }

    /**
     * Each call replaces the stored subscriber. The TypeToken gives the response type as
     * HttpResult wrapping a list of Category, so onNext receives List<Category>.
     */
    void loadCategories(boolean isProgress) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        subscriber = new ProgressSubscriber<>(onNextListener, activity, isProgress,
                new TypeToken<HttpResult<List<Category>>>() {
                }.getType());
        HttpMethods.getInstance().postJson(subscriber, URLs.CATEGORY_LIST, jsonBuilder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending category request when the view goes away. An
        // IllegalArgumentException whose message contains "Receiver not registered" is swallowed,
        // and any other is rethrown.
        try {
            if (subscriber != null) {
                subscriber.unsubscribe();
            }
        } catch (IllegalArgumentException e) {
            if (!e.getMessage().contains("Receiver not registered")) {
                throw e;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored count on every resume so the badge reflects changes made on other
        // screens. It relies on initView having already created the badge.
        noticeNum = (String) SharedPreferencesUtils.getParam(activity, "noticenum", "0");
        if (noticeNum.equals("")) {
            noticeNum = "0";
        }
        int mInt = Integer.parseInt(noticeNum);
        badge.setBadgeNumber(mInt);
    }

    //弹框布局里的内容
    View popView;
    //弹出的popupWindow
    private PopupWindow popupWindow;

    ClassificationHorizontalCatUpAdapter catUpAdapter;

    @OnClick({R.id.iv_search, R.id.class_image_down, R.id.error_tv_refresh})
    @Override
    public void onClick(View v) {
        // The retry button repeats the same network check as initView, either sending the request
        // again or showing the no-network state.
        switch (v.getId()) {
            case R.id.class_image_down:
                //显示弹框布局
                showCategoryPopup();
                break;
            case R.id.error_tv_refresh:
                if (Util.isNetworkAvailable(activity)) {
                    loadCategories(true);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    layoutData.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorTvNotice.setText(R.string.no_intent);
                }
                break;
            case R.id.iv_search:
                // The current text of the search box, whether the config keyword or the layout
                // default, is passed on as the "search" extra.
                startActivity(new Intent(activity, SearchGoodsActivity.class).putExtra("search", ivSearch.getText().toString()));
                break;
        }
    }

    /**
     * A new popup and content view are inflated on each call. Only the grid adapter, catUpAdapter,
     * is reused, so its selection matches the strip.
     */
    private void showCategoryPopup() {
        popView = LayoutInflater.from(activity).inflate(R.layout.class_top_popview, null);
        RecyclerView gridView = (RecyclerView) popView.findViewById(R.id.class_pop_gridview);
        ImageView classPopUp = (ImageView) popView.findViewById(R.id.class_pop_up);
        // The grid lays categories out in 3 columns.
        gridView.setLayoutManager(new GridLayoutManager(activity, 3));
        gridView.setAdapter(catUpAdapter);

        classPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The listener is set again on each show so it dismisses the popup just created. It
        // mirrors the strip's handler, but it always dismisses and scrolls the strip, even when
        // the tapped item was already selected.
        catUpAdapter.setOnItemClickListener(new ClassificationHorizontalCatUpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (catUpAdapter.getSelectedPosition() != position) {
                    catAdapter.setSelectedPosition(position);
                    catUpAdapter.setSelectedPosition(position);
                    activity.setTabIndex(categories.get(position).getId());
                    viewPager.setCurrentItem(position, true);
                }
                popupWindow.dismiss();
                scrollToCategory(layoutManager, recyclerView, position);
            }
        });
        //创建并显示popWindow
        popupWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The popup takes 70% of the screen height left after the top bar and 50dp. For example, a
        // 1920px screen with a 150px top bar at 3x density gives 1920 − 150 − 150 = 1620, and
        // round(1620 × 0.7) = 1134px.
        int totalHeight = MyApplication.getInstance().getScreenHeight() - topLayout.getHeight()
                - Util.dip2px(getActivity(), 50.0F);//减去顶部高度和底部高度
        popupWindow.setHeight(Math.round(totalHeight * 0.7f));
        // The pager is dimmed while the popup is open, and the dismiss listener below restores
        // full opacity however the popup closes.
        viewPager.setAlpha(0.2f);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(topLayout);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // A touch that reaches the popup's content root itself closes it and is consumed.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPager.setAlpha(1);
            }
        });
    }

    /**
     * Brings a strip item into view. If the position is at or before the first visible item, or
     * after the last, it jumps with scrollToPosition. If it lies in the visible range, it takes
     * the child at offset position − first and scrolls by that child's top. For example, with
     * first 2, last 5 and position 4, the child index is 2.
     */
    public static void scrollToCategory(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItemPosition) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItemPosition) {
            int top = recyclerView.getChildAt(position - firstItemPosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {


    }

    /**
     * Runs after both swipes and programmatic page changes. It syncs the strip and grid selection
     * and scrolls the strip, but unlike the click handlers it does not update the activity's tab
     * index.
     */
    @Override
    public void onPageSelected(int index) {
        catAdapter.setSelectedPosition(index);
        catUpAdapter.setSelectedPosition(index);
        scrollToCategory(layoutManager,recyclerView,index);
    }
}
