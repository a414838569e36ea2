/*
 * Opens a full-screen popup with a swipeable pager over a list of image URLs, starting at a chosen
 * position. The shared instance is created on the first getInstance call, with no locking. Both
 * entry points inflate the same layout, configure the popup the same way and hand the popup, the
 * pager and the source view to an adapter; they differ only in the adapter class and in whether
 * the source is a HorizontalListView or a GridView. Each call overwrites the stored popup, pager
 * and content view.
 */
package com.dorribex.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dorribex.R;
import com.dorribex.adapter.SamplePagerGridViewAdapter;
import com.dorribex.adapter.SamplePagerListViewAdapter;
import com.telrodex.util.HackyViewPager;
import com.telrodex.widget.HorizontalListView;

import java.util.List;

/**
 * 图片展示
 *
 */
public class ImageShow {
    private static ImageShow instance;

    private ImageShow() {
    }

    public static ImageShow getInstance() {
        if (instance == null) {
            instance = new ImageShow();
        }

        return instance;
    }
    /**
     * Hold the popup opened most recently; a new show call replaces them and does not dismiss an
     * earlier popup here.
     */
    PopupWindow popupWindow;
    HackyViewPager viewPager;
    View contentView;

    public void show(Context context, int positon, List<String> data, HorizontalListView imgList) {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.item_viewpager, null);
        // The pager is the expanded_image view of the inflated item_viewpager layout.
        viewPager = (HackyViewPager) contentView.findViewById(R.id.expanded_image);
        viewPager.setVisibility(View.VISIBLE);
// 创建一个PopuWidow对象
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
// 设置背景颜色透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// 设置popuWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.popup_dialog_style);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, -1);
        // The adapter is given the popup, the pager and the source list along with the URLs.
        SamplePagerListViewAdapter myAdapter = new SamplePagerListViewAdapter(context, data, popupWindow, viewPager,imgList);

        myAdapter.setTapMode("2");
        myAdapter.setContainerView(contentView);
        myAdapter.setCurrentIndex(positon);
        viewPager.setAdapter(myAdapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        // Set after the adapter, because the pager can only move to a position the adapter's count
        // contains.
        viewPager.setCurrentItem(positon);
    }
    /**
     * Same flow as show, with a GridView as the source and the grid adapter.
     */
    public void showInGrid(Context context, int positon, List<String> data, GridView imgGrid) {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.item_viewpager, null);
        viewPager = (HackyViewPager) contentView.findViewById(R.id.expanded_image);
        viewPager.setVisibility(View.VISIBLE);
// 创建一个PopuWidow对象
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setAnimationStyle(R.style.popup_dialog_style);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, -1);
        SamplePagerGridViewAdapter myAdapter = new SamplePagerGridViewAdapter(context, data, popupWindow, viewPager,imgGrid);

        myAdapter.setTapMode("2");
        myAdapter.setContainerView(contentView);
        myAdapter.setCurrentIndex(positon);
        viewPager.setAdapter(myAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(positon);
    }



}
