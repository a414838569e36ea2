/*
 * Feeds a fixed list of Fragments to a pager by index, while FragmentStatePagerAdapter handles
 * creating the pages and saving their state.
 */
package com.dorribex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExamplePagerAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments = new ArrayList<Fragment>();
	public ExamplePagerAdapter(FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	@Override
	public int getCount() {
		// A null list gives zero pages instead of failing.
		return fragments != null ? fragments.size() : 0;
	}
}
