/*
 * Shows goods in a single horizontally scrolling row and hands a tapped item to a listener.
 * setGoodsList must precede initView, which builds the adapter from that list, and
 * setOnClearListener must precede any tap. This fragment exposes no refresh method.
 */
package com.dorribex.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorribex.R;
import com.dorribex.activity.MainActivity;
import com.dorribex.adapter.HomeHorizontalGoodsAdapter;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.HomeOnClearInterface;

import java.util.List;

public class SpecialHorizontalSlideGoodsFragment extends BaseFragment {

    MainActivity activity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    HomeHorizontalGoodsAdapter adapter;

    List<DatainfoBean> goodsList;

    LinearLayoutManager layoutManager;

    HomeOnClearInterface clearListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_special_horizontal_slide_goods_image);
        // The adapter gets goodsList as it is set at this moment, so setGoodsList has to be called
        // before the view is built.
        adapter = new HomeHorizontalGoodsAdapter(activity, goodsList);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(activity);
        // Horizontal orientation makes the single line of items scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new HomeHorizontalGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the item in the fragment's own goodsList by adapter position; this is
                // the same list reference the adapter was given, so positions correspond as long
                // as goodsList is not replaced afterwards.
                clearListener.onClear(goodsList.get(position));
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
