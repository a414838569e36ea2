/*
 * Shows goods items in a vertical RecyclerView and passes the tapped item to a listener supplied
 * by the caller. Call setGoodsList and setHomeClearListener before the view is built. initView
 * hands the list to the adapter at that point, and each tap calls the listener.
 */
package com.dorribex.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorribex.R;
import com.dorribex.activity.MainActivity;
import com.dorribex.adapter.SpecialVertialGoodsListViewAdapter;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.HomeOnClearInterface;

import java.util.List;

public class SpecialVerticalGoodsFragment extends BaseFragment {
    MainActivity activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<DatainfoBean> goodsList;

    SpecialVertialGoodsListViewAdapter adapter;
    HomeOnClearInterface homeClearListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment works only inside MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity) getActivity();
    }

    private void initAdapter() {
        // The adapter keeps the list reference that exists now, so a later setGoodsList call
        // replaces only this field and does not reach the adapter.
        adapter = new SpecialVertialGoodsListViewAdapter(activity, goodsList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_special_vertical_goods_image);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        initAdapter();
        adapter.setOnItemClickListener(new SpecialVertialGoodsListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is mapped back to its DatainfoBean through the adapter, and that
                // item is what onClear receives.
                homeClearListener.onClear(adapter.getItem(position));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setHomeClearListener(HomeOnClearInterface homeClearListener) {
        this.homeClearListener = homeClearListener;
    }

    public void setGoodsList(List<DatainfoBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<DatainfoBean> getGoodsList() {
        return goodsList;
    }
}
