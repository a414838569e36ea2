package com.dorribex.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.adapter.GoodsConfigAdapter;
import com.dorribex.entity.GoodsConfigBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 规格参数: the goods's spec table, one key/value row per entry.
 */
public class GoodsConfigFragment extends BaseFragment {

    /**
     * The rows travel in the arguments bundle under "pro", so they survive fragment re-creation.
     */
    public static GoodsConfigFragment newInstance(List<GoodsConfigBean> pro) {
        Bundle args = new Bundle();
        // A null list is stored as an empty ArrayList, so initView never hands the adapter null.
        // Any other list must be Serializable, or this cast throws ClassCastException.
        args.putSerializable("pro", pro == null ? new ArrayList<GoodsConfigBean>() : (Serializable) pro);
        GoodsConfigFragment fragment = new GoodsConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        bindLayout(this, R.layout.fragment_goods_config);
        ListView listView = (ListView) findView(R.id.lv_config);
        // This unchecked cast relies on newInstance having stored a list under "pro". Without
        // newInstance, getArguments() is null and this line throws.
        listView.setAdapter(new GoodsConfigAdapter(getActivity(), (List<GoodsConfigBean>) getArguments().getSerializable("pro")));
    }
}
