/*
 * Gives a ViewPager its pages from a fragment list supplied by the caller, by index, and the page
 * count is the list size. destroyItem has an empty body, so the superclass's removal of pages that
 * leave the pager's window does not run.
 */
package com.dorribex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class ClassifyPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;

    public ClassifyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
