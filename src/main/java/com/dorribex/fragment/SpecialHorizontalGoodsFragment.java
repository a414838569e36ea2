/*
 * Shows goods as a two-column grid and hands a tapped item to a listener. setGoodsList must come
 * before initView, which builds the adapter from that list once, and later list changes reach the
 * screen only through refreshGoods. clearListener must be set before any tap.
 */
package com.dorribex.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorribex.R;
import com.dorribex.activity.MainActivity;
import com.dorribex.adapter.SpecialGoodsGridViewAdapter;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.HomeOnClearInterface;

import java.util.List;

public class SpecialHorizontalGoodsFragment extends BaseFragment {

    MainActivity activity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SpecialGoodsGridViewAdapter adapter;

    List<DatainfoBean> goodsList;

    HomeOnClearInterface clearListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host activity is a MainActivity, and any other host throws
        // ClassCastException here.
        activity = (MainActivity) getActivity();
    }

    private void setupAdapter() {
        adapter = new SpecialGoodsGridViewAdapter(activity, goodsList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_special_horizontal_goods_image);
        // Span count 2 lays items out two per row, so five goods fill rows of 2, 2 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        setupAdapter();
        adapter.setOnItemClickListener(new SpecialGoodsGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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

    public List<DatainfoBean> getGoodsList() {
        return goodsList;
    }

    public void refreshGoods() {
        // Valid only after initView has created the adapter; it re-sends goodsList, so a list
        // replaced through setGoodsList is shown as well.
        adapter.setData(goodsList);
        adapter.notifyDataSetChanged();
    }
}
