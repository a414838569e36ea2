/*
 * Shows the user's collections as two tabbed fragment pages, with a fixed indicator above a
 * ViewPager. onCreate loads the tab titles from a string array and builds the fragment list. It
 * then configures a red underline bar and hands both the titles and the fragments to MyAdapter. It
 * also records which fragment last started an activity, so results for that request can be routed
 * back to it.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.fragment.GoodsCollectFrament;
import com.dorribex.fragment.TouTiaoCollectFrament;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.telrodex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements IndicatorViewPager.OnIndicatorPageChangeListener {
    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;
    @BindView(R.id.car_viewPager)
    ViewPager viewPager;
    @BindView(R.id.car_indicator)
    FixedIndicatorView indicator1;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Static, so it is shared by every instance and overwritten on each onCreate.
     */
    public static String[] tabTitles;
    /**
     * Positions must match the title array: index 0 is the goods page and index 1 is the TouTiao
     * page.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Set by startActivityFromFragment and read by onActivityResult. It stays null until some
     * fragment starts an activity.
     */
    private Fragment activeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        tvTitle.setText("\u6211\u7684\u6536\u85cf");
        // getCount uses this array's length, so it must have no more entries than fragments, which
        // holds two. Otherwise getFragmentForPage throws IndexOutOfBoundsException.
        tabTitles = getResources().getStringArray(R.array.my_collect);
        fragments.add(GoodsCollectFrament.newInstance());
        fragments.add(TouTiaoCollectFrament.newInstance());
        // Red bar, 4 thick, drawn at the bottom of the tabs.
        ColorBar cb = new ColorBar(this, Color.RED, 4, ScrollBar.Gravity.BOTTOM);
        // The bar is one eighth of the screen width, e.g. 1080 / 8 = 135.
        cb.setWidth(ScreenUtils.getScreenWidth((Context) this) / 8);
        indicator1.setScrollBar(cb);
        indicatorViewPager = new IndicatorViewPager(indicator1, viewPager);
        // With only two pages, a limit of 1 keeps both pages alive.
        indicatorViewPager.setPageOffscreenLimit(1);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), tabTitles));
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {

    }

    /**
     * Supplies a tab label and the prebuilt fragment for each position. Fragments come from the
     * outer list rather than being created here.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles;

        public MyAdapter(FragmentManager fragmentManager, String[] titles) {
            super(fragmentManager);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses convertView when one is given. The inflated layout's root must be a TextView
            // because of the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyCollectionActivity.this).inflate(R.layout.order_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as changed makes the pager rebuild its pages whenever the data
            // set is notified.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests started through a fragment carry extra bits above the low 16. Only those
        // results are forwarded, with the low 16 bits restored, e.g. 0x20005 & 0xffff = 5. super
        // is called only when activeFragment is unknown, e.g. after the activity was recreated.
        if (requestCode >> 16 != 0 && activeFragment != null) {
            activeFragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        } else if (activeFragment == null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Remembers the fragment before delegating, so the later result can be handed to it in
        // onActivityResult.
        activeFragment = fragment;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }
}
