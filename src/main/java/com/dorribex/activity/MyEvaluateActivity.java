/*
 * Shows the current user's avatar and name above a tabbed pager of evaluations, with two
 * AllEvaluateFrament pages created from the numbers 1 and 2. onCreate binds the views, builds the
 * fragments and hands them through MyAdapter to an IndicatorViewPager, which links the tab strip
 * to the ViewPager. The go_evaluate view opens MyOrderActivity with a state and title passed as
 * extras. Fragments start activities through this activity, so startActivityFromFragment records
 * the requesting fragment and onActivityResult can pass the result back to it.
 */
package com.dorribex.activity;

import android.content.Intent;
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
import butterknife.OnClick;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.User;
import com.dorribex.fragment.AllEvaluateFrament;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.telrodex.util.ScreenUtils;
import com.telrodex.widget.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity implements IndicatorViewPager.OnIndicatorPageChangeListener {
    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;
    @BindView(R.id.user_info_photo)
    CircularImage userInfoPhoto;
    @BindView(R.id.tv_Name)
    TextView tvName;
    User user;
    @BindView(R.id.car_viewPager)
    ViewPager viewPager;
    public static String[] tabTitles;
    @BindView(R.id.car_indicator)
    FixedIndicatorView indicator1;
    List<Fragment> fragments = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
        // Binding must follow setContentView because it searches the inflated layout; the bound
        // fields are null until then.
        ButterKnife.bind(this);
        tvTitle.setText("我的评价");
        user = MyApplication.getInstance().getCurrentUser();
        // Assumes a non-null current user; the avatar path is appended to the home URL, and
        // user_photo is used as both placeholder and error image.
        ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getHomeUrl() + user.getUser_avatar(), userInfoPhoto, R.drawable.user_photo, R.drawable.user_photo);

        tvName.setText(user.getUser_name());
        // Tab labels come from the my_evaluate array while only two fragments are added, and the
        // adapter's count follows the labels.
        tabTitles = getResources().getStringArray(R.array.my_evaluate);
        fragments.add(AllEvaluateFrament.newInstance(1));
        fragments.add(AllEvaluateFrament.newInstance(2));
        ColorBar colorBar = new ColorBar(this, 0xFFFF0000, 4, ScrollBar.Gravity.BOTTOM);
        // Half the screen width, which matches one tab when there are two.
        colorBar.setWidth(ScreenUtils.getScreenWidth(this)/2);
        indicator1.setScrollBar(colorBar);
        indicatorViewPager = new IndicatorViewPager(indicator1, viewPager);
        // With a limit of 1, both pages of a two-page pager stay alive while the user switches
        // between them.
        indicatorViewPager.setPageOffscreenLimit(1);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(),tabTitles));
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
    }

    @Override
    @OnClick({R.id.go_evaluate})
    public void onClick(View view) {
        // The base handler runs first, and then the switch below handles go_evaluate.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.go_evaluate:
                Intent intent = new Intent(MyEvaluateActivity.this, MyOrderActivity.class);
                intent.putExtra("state","132");
                intent.putExtra("title","待评价");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests started from a fragment carry a fragment index in the upper 16 bits
        if(requestCode >>16 != 0 && currentFragment != null){
            // Example: requestCode 0x10003 shifts right to 1, which is non-zero, so the recorded
            // fragment receives 3.
            currentFragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // This is overwritten on every call, so results go to whichever fragment started an
        // activity most recently.
        currentFragment = fragment;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void onIndicatorPageChange(int position, int position1) {
    }


    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles;

        public MyAdapter(FragmentManager fm,String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Reuses convertView when one is given; otherwise inflates order_textview, whose
                // root must be a TextView for the cast below.
                convertView = LayoutInflater.from(MyEvaluateActivity.this).inflate(R.layout.order_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the shared instance from fragments rather than a new one, so each page keeps
            // the fragment built in onCreate.
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged and
            // re-create it.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
