/*
 * Builds an outer list whose rows each contain a horizontally scrolling RecyclerView of goods,
 * where each outer item is itself a list of NoviceExclusiveBean.GoodsBean. getView gives the row's
 * inner RecyclerView a horizontal LinearLayoutManager and a new NoviceExclusiveRecycleViewAdapter
 * over that row's goods. It then turns inner clicks into calls on the HomeOnItemClickInterface set
 * by setItemClickListener.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.NoviceExclusiveBean;
import com.dorribex.util.HomeOnItemClickInterface;

import java.util.List;

public class NoviceExclusiveProductAdapter extends AdapterBase<List<NoviceExclusiveBean.GoodsBean>> {


    HomeOnItemClickInterface itemClickListener;
    Context context;
    /**
     * Refers only to the inner adapter created by the latest getView call.
     */
    NoviceExclusiveRecycleViewAdapter innerAdapter;


    public NoviceExclusiveProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    boolean enabled = true;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (null == view) {
            view = View.inflate(getContext(), R.layout.recyclerview_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A new layout manager and inner adapter are created on every getView call, even for a
        // reused row, so the row always shows the goods of its current position.
        LinearLayoutManager linear = new LinearLayoutManager(context);
        linear.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recycleLayout.setLayoutManager(linear);
        innerAdapter = new NoviceExclusiveRecycleViewAdapter(context, getList().get(position));
        holder.recycleLayout.setAdapter(innerAdapter);

        //内层item点击事件
        innerAdapter.setOnItemClickListener(new NoviceExclusiveRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int innerIndex) {
                // position is captured as final, so the outer row is fixed per row build and
                // innerIndex picks the goods within it. For example, outer 2 and inner 1 pass
                // getList().get(2).get(1). itemClickListener is read at click time, so a click
                // before setItemClickListener has been called throws NullPointerException.
                itemClickListener.onItemClick(getList().get(position).get(innerIndex));
            }
        });


        return view;
    }


    public void setItemClickListener(HomeOnItemClickInterface itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder {
        @BindView(R.id.recycle_layout)
        RecyclerView recycleLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
