/*
 * Shows each Commodity as a list row with its thumbnail, name and price. It inflates
 * commodity_display_list_item only when no recycled view is given, and otherwise reuses the holder
 * stored in the view's tag. Unlike the grid and join adapters, it leaves the image at the size set
 * in the layout.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

/**
 * 商品展示适配器
 */
public class GoodsListViewAdapter extends AdapterBase<Commodity> {
    public GoodsListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.commodity_display_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // This item supplies the image path, name and price set below. All three are written on
        // every call, so a recycled row shows the current item. The image URL is the home URL
        // followed by the thumbnail path, with loading_img passed for both drawable arguments.
        Commodity goods = getItem(position);
        /**商品图片*/
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + goods.getGoods_thumb(), holder.imgShow, R.drawable.loading_img, R.drawable.loading_img);
        /**商品名称*/
        holder.tvName.setText(goods.getGoods_name());
        /**商品价格*/
        holder.tvPrice.setText(String.valueOf(goods.getShop_price()));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img_commodity_picture)
        ImageView imgShow;
        @BindView(R.id.tv_commodity_name)
        TextView tvName;
        @BindView(R.id.tv_commodity_price)
        TextView tvPrice;

        /**
         * ButterKnife.bind assigns the three annotated fields from this row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
