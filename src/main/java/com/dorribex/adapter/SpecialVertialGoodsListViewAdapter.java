/*
 * Lists topic-page goods vertically, each row showing a picture, name, bare price and an optional
 * bonus line. Each row created in onCreateViewHolder gets the adapter as click listener,
 * onBindViewHolder fills it and tags it with its position, and onClick passes that tagged position
 * to the listener from setOnItemClickListener. The item list is shared by binding, counting and
 * getItem, and setData swaps it without notifying the RecyclerView.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;

import java.util.List;

/**
 * 专题页竖向列表
 */

public class SpecialVertialGoodsListViewAdapter extends RecyclerView.Adapter<SpecialVertialGoodsListViewAdapter.ViewHolder> implements View.OnClickListener {
    int position;
    private List<DatainfoBean> items;
    private Context context;

    public SpecialVertialGoodsListViewAdapter(Context context, List<DatainfoBean> items) {
        this.items = items;
        this.context = context;
    }

    public DatainfoBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_vertial_goods_list, parent, false);
        ViewHolder holder = new ViewHolder(v);

        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DatainfoBean goodsBean = getItem(position);
        // The image URL is the home base URL joined with the item's thumbnail path, with the same
        // drawable as placeholder and fallback.
        ImageLodingUtil.fromContext(context).loadImageWithThumbnailAlt(URLs.getHomeUrl() + goodsBean.getImg_thumb(), holder.imgShow, R.drawable.image_home_loding2, R.drawable.image_home_loding2);
        holder.tvName.setText(goodsBean.getGoods_name());
        // Unlike the grid adapter, the price gets no currency prefix here.
        holder.tvPrice.setText(String.valueOf(goodsBean.getShop_price()));
        // The null check runs first, then emptiness, then parsing; the bonus line shows only when
        // the parsed value is above zero.
        if (goodsBean.getGive_integral() != null && !StringUtils.isEmpty(goodsBean.getGive_integral()) && Double.valueOf(goodsBean.getGive_integral()) > 0) {
            holder.tvLedouPrice.setText("赠乐豆  " + goodsBean.getGive_integral());
            holder.tvLedouPrice.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bonus line's space so rows stay the same height.
            holder.tvLedouPrice.setVisibility(View.INVISIBLE);
        }


        // onClick relies on this tag being the current position of the recycled row.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    private SpecialVertialGoodsListViewAdapter.OnItemClickListener onItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(SpecialVertialGoodsListViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The caller must notify the adapter after this for the list to redraw.
     */
    public void setData(List<DatainfoBean> items) {
        this.items = items;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_commodity_picture)
        ImageView imgShow;//商品图片
        @BindView(R.id.tv_commodity_name)
        TextView tvName;
        @BindView(R.id.tv_commodity_price)
        TextView tvPrice;
        @BindView(R.id.tv_ledou_price)
        TextView tvLedouPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
