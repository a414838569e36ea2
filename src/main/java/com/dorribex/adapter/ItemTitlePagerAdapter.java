/*
 * Serves a tab pager whose page count and tab labels come from the titles array, while each page's
 * fragment is looked up by the same index in a parallel list. Replacing either collection through
 * its setter triggers a data-set refresh, so the pager redraws with the new pages or labels.
 */
package com.dorribex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ItemTitlePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        this.notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // The count follows titles, so the fragment list needs at least titles.length entries.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


}
