/*
 * Hosts the user's orders as five tabs of OrderFrament pages in a ViewPager, with an underline
 * indicator and a search button that opens SearchOrderListActivity. Tab labels come from the
 * my_order string array, while the pages come from the fragments list built in onCreate, and the
 * adapter pairs them by index. Activity results for requests started from a fragment are forwarded
 * by hand to the fragment recorded in startActivityFromFragment.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.fragment.OrderFrament;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.telrodex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单页面
 */
public class MyOrderListActivity extends BaseActivity implements IndicatorViewPager.OnIndicatorPageChangeListener {
    public static String[] tabTitles; // 标题
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;// 标题
    @BindView(R.id.iv_search_orderlist)
    ImageView ivSearchOrderlist;//搜索
    @BindView(R.id.car_viewPager)
    ViewPager viewPager;
    /**
     * 下划线指示器
     */
    @BindView(R.id.car_indicator)
    FixedIndicatorView indicator1;
    private IndicatorViewPager indicatorPager;
    int position = -1;// 接收传送过来的指示器位置
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        tvTitle.setText("我的订单");
        position = getIntent().getIntExtra("position", 0);// 接收传递下划线指示器的位置

        tabTitles = getResources().getStringArray(R.array.my_order);// 外部文件初始化下划线指示器的标题
        // 加载下划线指示器对应的fragment
        fragments.add(OrderFrament.newInstance(555, ""));// 全部订单
        fragments.add(OrderFrament.newInstance(101, "待付款"));// 待付款
        fragments.add(OrderFrament.newInstance(102, "待发货"));// 待发货
        fragments.add(OrderFrament.newInstance(112, "待收货"));// 待收货
        fragments.add(OrderFrament.newInstance(132, "待评价"));// 待评价

        // 加载下划线
        final ColorBar colorBar = new ColorBar(MyOrderListActivity.this, Color.RED, 4, ScrollBar.Gravity.BOTTOM);
        // The bar width is one fifth of the screen, one share for each of the five tabs.
        colorBar.setWidth(ScreenUtils.getScreenWidth((Context) this) / 5);
        indicator1.setScrollBar(colorBar);

        indicatorPager = new IndicatorViewPager(indicator1, viewPager);
        // Keeps one page on each side of the current one alive.
        indicatorPager.setPageOffscreenLimit(1);
        // 初始化公共标题
        indicatorPager.setAdapter(new MyAdapter(getSupportFragmentManager(), tabTitles));

        indicatorPager.setOnIndicatorPageChangeListener(this);
        // Only 2 selects a different starting tab, the third page; any other value, including the
        // default 0, opens the first.
        if (position == 2) {
            indicatorPager.setCurrentItem(2, false);
        } else {
            indicatorPager.setCurrentItem(0, false);
        }

        ivSearchOrderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MyOrderListActivity.this, SearchOrderListActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onIndicatorPageChange(int i, int i1) {
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles; // 标题

        public MyAdapter(FragmentManager fragmentManager, String stitles[]) {
            super(fragmentManager);
            this.titles = stitles;
        }

        @Override
        public int getCount() {
            // Tab count follows the title array, so the array must not have more entries than
            // fragments, or getFragmentForPage indexes past the list.
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Reuses the tab view when the indicator passes one back, and inflates the
                // TextView layout only the first time.
                convertView = LayoutInflater.from(MyOrderListActivity.this).inflate(R.layout.order_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed whenever the adapter is
         * notified, so the pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The support library puts a fragment index in the upper 16 bits of requests started from
        // a fragment. For example, 0x10005 shifted right by 16 gives 1, so it is forwarded with
        // only its lower 16 bits, 5, to the fragment that last started an activity.
        if ((requestCode >> 16) != 0 && currentFragment != null) {
            currentFragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Remembers which fragment started the request so onActivityResult can route the result
        // back to it; a later request from another fragment replaces it.
        currentFragment = fragment;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

}
