/*
 * Shows a five-page onboarding pager in a full-screen window with no title bar, and leaves for
 * MainActivity by one of three routes: tapping the last page's layout, pressing the skip button,
 * or swiping left on the last page by at least a sixth of the screen width. Each route goes
 * through goToMain. goToMain stores true under the key "1.7" in shared preferences, starts
 * MainActivity and finishes this activity. The page-change listener keeps currentPage in step with
 * the pager, so the touch listener can tell when the last page is showing.
 */
package com.dorribex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.adapter.ViewPagerAdapter;
import com.telrodex.util.ScreenUtils;
import com.telrodex.util.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 引导页
 */
public class GuideActivity extends Activity {

    private RelativeLayout guideLayout;//触发跳转到主页面的事件
    private ViewPager viewPager;//用于切换引导页的容器
    private ArrayList<View> pageViews;//每一个具体的引导页面
    private View lastPageView;//最后的欢迎页面
    private LayoutInflater inflater;
    private TextView guideText = null;
    private Button skipButton;
    /**
     * Index of the selected page, written only by GuidePageChangeListener.onPageSelected; 4 is the
     * last of the five pages.
     */
    int currentPage = 0;
    ImageView guideImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcome_viewpager);

        inflater = LayoutInflater.from(this);

        //初始化需要的View
        lastPageView = inflater.inflate(R.layout.welcome_viewpageritemfive, null);
        pageViews = new ArrayList<View>();

        guideLayout = (RelativeLayout) lastPageView.findViewById(R.id.guide5_layout);
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMain();
            }
        });

        pageViews.add(inflater.inflate(R.layout.welcome_viewpageritemone, null));
        pageViews.add(inflater.inflate(R.layout.welcome_viewpageritemtwo, null));
        pageViews.add(inflater.inflate(R.layout.welcome_viewpageritemthree, null));
        pageViews.add(inflater.inflate(R.layout.welcome_viewpageritemfour, null));
        // Added last, so it sits at index 4, which is the index the swipe check tests.
        pageViews.add(lastPageView);

        viewPager = (ViewPager) findViewById(R.id.guidePages_id);

        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // while paging.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPagerAdapter(this, pageViews));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());

        // downX and upX are fields of the anonymous listener, so the down position survives until
        // the matching up event.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            float downX;
            float upX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        int width = ScreenUtils.getScreenWidth((Context) GuideActivity.this);
                        // 在最后一页向左滑动超过屏幕宽度的六分之一时进入主页面
                        if (currentPage == 4 && downX - upX >= width / 6) {
                            goToMain();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still scrolls
                // normally.
                return false;
            }
        });

        skipButton = (Button) findViewById(R.id.skip_Button);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMain();
            }
        });

    }

    /**
     * 跳转到主页面
     */
    private void goToMain() {
        // Every exit route passes through here, so the key is written whichever way the guide is
        // left.
        SharedPreferencesUtils.put(this, "1.7", true);
        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
        startActivity(intent);
        // finish takes the guide off the back stack, so pressing Back in MainActivity does not
        // return to it.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int pos) {
            // This is the only callback that updates state; the scroll callbacks are empty.
            currentPage = pos;
        }

    }
}
