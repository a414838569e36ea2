/*
 * Shows a fixed list of prebuilt views as pager pages. Each page's view is also its key: it is
 * added to the container when the pager asks for the page and removed when the pager drops it.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager over a fixed list of ready-made page views (the guide pages).
 */
public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<View> views;

    public ViewPagerAdapter(Context context, ArrayList<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
