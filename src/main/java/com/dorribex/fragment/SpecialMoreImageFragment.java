/*
 * Shows goods images as a two-column grid and forwards a tapped item to a listener. initView
 * builds the adapter from goodsList once, so setGoodsList must be called before it.
 * setOnClearListener must be called before any tap.
 */
package com.dorribex.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorribex.R;
import com.dorribex.activity.MainActivity;
import com.dorribex.adapter.SpecialMoreImageViewAdapter;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.HomeOnClearInterface;

import java.util.List;

public class SpecialMoreImageFragment extends BaseFragment {

    MainActivity activity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SpecialMoreImageViewAdapter adapter;

    List<DatainfoBean> goodsList;

    HomeOnClearInterface clearListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host activity is a MainActivity, and any other host throws
        // ClassCastException.
        activity = (MainActivity) getActivity();
    }

    private void setupAdapter() {
        adapter = new SpecialMoreImageViewAdapter(activity, goodsList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_special_more_image);
        // Two columns per row, so three images fill one full row and a half row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        setupAdapter();
        adapter.setOnItemClickListener(new SpecialMoreImageViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Resolves the tapped item through the adapter rather than goodsList, then passes
                // it to clearListener, which must already be set.
                clearListener.onClear(adapter.getItem(position));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setOnClearListener(HomeOnClearInterface clearListener) {
        this.clearListener = clearListener;
    }

    public void setGoodsList(List<DatainfoBean> goodsList) {
        this.goodsList = goodsList;
    }
}
