/*
 * Shows a channel's home screen as a row of scrolling tabs over a ViewPager, one page per category
 * that the server returns for the channel. onCreate reads the channel id and title from the
 * launching intent and sets up the tab bar. If the device is online, it posts the channel id to
 * the channel-categories endpoint. The response listener fills the shared titles and fragments
 * lists in one loop, index by index, and only then attaches MyAdapter, which reads both lists by
 * position. The menu button opens a popup of shortcuts, and the search button opens the search
 * screen with an empty query.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.ChannelCateBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.fragment.ChannelClassifyFragment;
import com.dorribex.fragment.ChannelGeneralFragment;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.PopupWindowUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道首页
 */
public class ChannelPageActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.btn_menu)
    ImageButton btnMenu;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.viewpager_indicator)
    ScrollIndicatorView viewpagerIndicator;
    /**
     * Tab labels, kept parallel to fragments: entry i names page i, so both lists must grow
     * together.
     */
    private List<String> titles = new ArrayList<>();

    private List<Fragment> fragments;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflater;

    private PopupWindow popupWindow;
    String channelId = "";
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_page);
        ButterKnife.bind(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        fragments = new ArrayList<>();
        // getStringExtra returns null when the extra is absent, so the "" initial value does not
        // survive here and a null id can reach the request.
        channelId = getIntent().getStringExtra("channel_id");
        title = getIntent().getStringExtra("title");
        // Falls back to a fixed heading when StringUtils.isEmpty reports the passed title as
        // empty.
        if (!StringUtils.isEmpty(title)) {
            tvTopTittle.setText(title);
        } else {
            tvTopTittle.setText("频道首页");
        }
        // The indicator bar ignores tabWidth and is always 25dp wide and 4dp tall, drawn under the
        // selected tab.
        viewpagerIndicator.setScrollBar(new DrawableBar(this, R.drawable.tab_channel, ScrollBar.Gravity.BOTTOM) {
            @Override
            public int getHeight(int tabWidth) {
                return Util.dip2px(ChannelPageActivity.this, 4);
            }

            @Override
            public int getWidth(int tabWidth) {
                return Util.dip2px(ChannelPageActivity.this, 25);
            }
        });
        // The selected tab's text fades to opaque white and the others to white at 0x80 alpha,
        // about half transparent.
        viewpagerIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE,
                0x80ffffff));

        // Must be assigned before loadChannels runs, because the ProgressSubscriber is built from
        // this field when the request is made.
        onNextListener = new SubscriberOnNextListener<List<ChannelCateBean>>() {
            @Override
            public void onNext(List<ChannelCateBean> channels) {
                // A null or empty reply leaves the pager without an adapter, so no tabs appear.
                if (channels != null && channels.size() > 0) {
                    for (int i = 0; i < channels.size(); i++) {
                        titles.add(channels.get(i).getChannel_cate_name());
                        // Type 1 gets a general page that receives the whole category list plus
                        // the channel id; any other type gets a classify page keyed only by its
                        // own category id. For example, [A type 1, B type 3] gives tabs A and B,
                        // with page 0 general and page 1 classify for B's id.
                        if (channels.get(i).getType() == 1) {
                            fragments.add(ChannelGeneralFragment.newInstance(channels, channelId));
                        } else {
                            fragments.add(ChannelClassifyFragment.newInstance(channels.get(i).getChannel_cate_id()));
                        }
                    }
                    // Keeps up to two pages on each side of the current one alive, so nearby tabs
                    // are not rebuilt on every swipe.
                    mViewPager.setOffscreenPageLimit(2);
                    indicatorViewPager = new IndicatorViewPager(viewpagerIndicator, mViewPager);
                    // Set before setAdapter because getViewForTab inflates tabs with this
                    // inflater.
                    inflater = LayoutInflater.from(getApplicationContext());
                    indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
                }
            }

            // A failed load is ignored, and the screen stays without tabs.
            @Override
            public void onFailure(String message) {
            }
        };

        // When offline no request is sent, and nothing in this screen retries it later.
        if (Util.isNetworkConnected(this)) {
            loadChannels(true);
        }
        btnMenu.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    SubscriberOnNextListener onNextListener;

    /**
     * Sends the base request parameters plus channel_id. The TypeToken carries the full generic
     * type, so the reply is parsed into HttpResult<List<ChannelCateBean>> before it reaches
     * onNextListener; showProgress decides whether a progress indicator is shown.
     */
    private void loadChannels(boolean showProgress) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("channel_id", channelId);
        TypeToken<HttpResult<List<ChannelCateBean>>> typeToken = new TypeToken<HttpResult<List<ChannelCateBean>>>() {
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(onNextListener, this, showProgress, typeToken
                .getType());
        HttpMethods.getInstance()
                .postJsonV2(subscriber, URLs.channelCatesApi, params);
    }

    /**
     * Serves tabs and pages straight from the activity's titles and fragments lists, so its count
     * is the fragments list size.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given. The cast below assumes tab_top's root
            // is a TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles.get(position));
            // Adds 10dp of horizontal padding on each side, so labels do not touch their
            // neighbours.
            int padding = Util.dip2px(ChannelPageActivity.this, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed whenever the adapter is
         * notified, so all pages are rebuilt rather than kept.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick always runs, but the menu and search actions are skipped when
        // Util.isNotFastClick reports a rapid repeat.
        if (!Util.isNotFastClick())
            return;

        switch (v.getId()) {
            case R.id.btn_menu:
                showMenu(btnMenu);
                break;
            case R.id.btn_search:
                Intent intent = new Intent();
                intent.setClass(this, SearchGoodsActivity.class);
                intent.putExtra("search", "");
                startActivity(intent);
                break;

        }
    }

    private void showMenu(View anchor) {
        View contentView = createMenuView();

        // Focusable, sized to its content. The background drawable is set so the popup can be
        // closed by touching outside it or pressing back.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] location = PopupWindowUtil.calculatePopWindowPos(anchor, contentView);
        // Shifts the computed position 40px right and 15px up from what PopupWindowUtil returns.
        location[0] = location[0] + 40;
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1] - 15);
    }

    private View createMenuView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_content_layout, null);
        //按钮事件
        view.findViewById(R.id.menu_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Tells the main screen which tab to select ("first" here, "forth" below) by
                // broadcast, then unwinds the back stack to MainActivity.
                intent.setAction("main_seletype");
                intent.putExtra("type", "first");
                sendBroadcast(intent);
                AppManager.getAppManager().backToActivity(MainActivity.class);
            }
        });
        view.findViewById(R.id.menu_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("main_seletype");
                intent.putExtra("type", "forth");
                sendBroadcast(intent);
                AppManager.getAppManager().backToActivity(MainActivity.class);
            }
        });

        view.findViewById(R.id.menu_item3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Collections need a signed-in user, so a guest is sent to the login screen
                // instead.
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(ChannelPageActivity.this, MyCollectionActivity.class);
                } else {
                    intent = new Intent(ChannelPageActivity.this, LoginActivity.class);
                }
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
