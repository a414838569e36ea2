/*
 * Shows each Commodity as a grid cell with its name, price and a square image loaded from the home
 * URL followed by the goods thumbnail path. Cells are recycled through a holder kept in the view's
 * tag. The image is resized on every call to half the screen width less 10dp.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

public class GoodsGridViewAdapter extends AdapterBase<Commodity> {
    public GoodsGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.list_me_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Commodity goods = getItem(position);
        holder.tvMeName.setText(goods.getGoods_name());
        // The price is shown as plain text with no currency sign, unlike the yuan-prefixed price
        // in GoodsCouDanAdapter.
        holder.tvMePrice.setText(String.valueOf(goods.getShop_price()));

        // Fits two cells per row: on a 1080px screen at density 3, (1080 - 30) / 2 = 525px. The
        // height is set to the same value so the image stays square.
        int width = (MyApplication.getInstance().getScreenWidth() - Util.dpToPx(getContext(), 10.0F)) / 2;
        ViewGroup.LayoutParams params = holder.imgItem.getLayoutParams();
        params.width = width;
        params.height = width;
        // Setting the params again makes the view take its new size on the next layout pass.
        holder.imgItem.setLayoutParams(params);

        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + goods.getGoods_thumb(), holder.imgItem, R.drawable.loading_img, R.drawable.loading_img);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.tv_me_name)
        TextView tvMeName;
        @BindView(R.id.tv_me_price)
        TextView tvMePrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
