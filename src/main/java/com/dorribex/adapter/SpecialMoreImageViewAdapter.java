/*
 * Shows topic-page pictures in a RecyclerView, each cell sized to half the screen width with a
 * fixed 370:235 shape. Cells are inflated in onCreateViewHolder with the adapter as their click
 * listener, and onBindViewHolder sizes the image, starts its load and tags the cell with its
 * position. onClick turns that tag back into a position for the registered OnItemClickListener.
 * setData only replaces the list, so redraws are up to the caller.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

import java.util.List;

/**
 * 专题页展示图片
 */

public class SpecialMoreImageViewAdapter extends RecyclerView.Adapter<SpecialMoreImageViewAdapter.ViewHolder> implements View.OnClickListener {
    int position;
    private List<DatainfoBean> items;
    private Context context;

    public SpecialMoreImageViewAdapter(Context context, List<DatainfoBean> items) {
        this.items = items;
        this.context = context;
    }

    public DatainfoBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_more_image, parent, false);
        ViewHolder holder = new ViewHolder(v);

        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DatainfoBean goodsBean = getItem(position);
        // Half the screen after a 5dp margin; e.g. a 1080px screen where dip2px gives 15 gives
        // (1080-15)/2 = 532px.
        int width = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(context, 5)) / 2;
        ViewGroup.LayoutParams params = holder.imgItem.getLayoutParams();
        params.width = width;
        // Multiplying before dividing keeps integer precision; with width 532 this gives
        // 532*235/370 = 337px.
        params.height = width * 235 / 370;
        holder.imgItem.setLayoutParams(params);
        ImageLodingUtil.fromContext(context).loadImageWithThumbnailAlt(URLs.getHomeUrl() + goodsBean.getImg_thumb(), holder.imgItem, R.drawable.image_home_loding1, R.drawable.image_home_loding1);

        // The stored position is what onClick reads back, so it must be refreshed on every bind of
        // a reused cell.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Nothing happens when no listener has been set.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    private SpecialMoreImageViewAdapter.OnItemClickListener onItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(SpecialMoreImageViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setData(List<DatainfoBean> items) {
        this.items = items;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        ImageView imgItem;// 商品图片


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
