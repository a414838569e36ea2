/*
 * Hosts three child list screens in a ViewPager under a fixed tab strip with a red sliding
 * underline, with tab labels taken from a string array. initView builds the child fragments, the
 * indicator and the adapter. It then registers a broadcast receiver on the hosting MainActivity
 * that jumps to the second tab, and onDestroyView unregisters it. Activity results whose request
 * code has its upper bits set are handed on to the child recorded by startActivityForFragment.
 */
package com.dorribex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.dorribex.R;
import com.dorribex.activity.MainActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.telrodex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements IndicatorViewPager.OnIndicatorPageChangeListener {
    @BindView(R.id.car_viewPager)
    ViewPager viewPager;

    @BindView(R.id.car_indicator)
    FixedIndicatorView indicator1;

    private IndicatorViewPager indicatorPager;
    /**
     * Static and public, so it is overwritten each time initView runs and holds the labels of the
     * latest instance.
     */
    public static String[] titles;

    MainActivity activity;

    List<Fragment> fragments = new ArrayList<>();

    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_find);
        titles = getResources().getStringArray(R.array.find_toutiao);
        fragments.add(new DarenGoodGoodsFrament());
        fragments.add(new FindHeadlinesFrament());
        fragments.add(new MyReleaseFrament());
        // The underline is 2 high, sits at the bottom and is one fifth of the screen width, for
        // example 216 on a screen 1080 wide.
        ColorBar scrollBar = new ColorBar(activity, Color.RED, 2, ScrollBar.Gravity.BOTTOM);
        scrollBar.setWidth(ScreenUtils.getScreenWidth((Context) activity) / 5);
        indicator1.setScrollBar(scrollBar);
        indicatorPager = new IndicatorViewPager(indicator1, viewPager);
        // With a limit of 3, all three pages stay alive once created instead of being torn down
        // when off screen.
        indicatorPager.setPageOffscreenLimit(3);
        indicatorPager.setAdapter(new MyAdapter(getChildFragmentManager(), titles));
        indicatorPager.setOnIndicatorPageChangeListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("find_toutiao");
        activity.registerReceiver(receiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: a request code of 0x20005 shifts to 2, which is non-zero, so code 5 goes to the
        // recorded child; a code below 0x10000 is ignored here.
        if (requestCode >> 16 != 0) {
            if (currentFragment != null) {
                //将结果转发给发起请求的子Fragment
                currentFragment.onActivityResult(requestCode & 0xFFFF, resultCode, data);
            }
        }
    }

    /**
     * Records fragment before starting the activity so that onActivityResult knows which child
     * gets the result.
     */
    private void startActivityForFragment(Fragment fragment, Intent intent, int requestCode) {
        this.currentFragment = fragment;
        activity.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            if (!e.getMessage().contains("Receiver not registered")) {
                throw e;
            }
        }
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Any non-null intent on the registered action switches, with animation, to index
                // 1, the headlines page.
                indicatorPager.setCurrentItem(1, true);
            }
        }
    };

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles;

        public MyAdapter(FragmentManager fragmentManager, String[] titles) {
            super(fragmentManager);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The tab count follows the titles array, while getFragmentForPage reads from
            // fragments at the same index.
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.toutiao_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified.
            return PagerAdapter.POSITION_NONE;
        }
    }

}
