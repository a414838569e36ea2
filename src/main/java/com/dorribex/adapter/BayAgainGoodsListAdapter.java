/*
 * Fills each row of the changed-price list from one GoodsChange: thumbnail, name, the order-time
 * price and the current price.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.GoodsChange;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

/**
 * The goods of an order whose price changed since it was placed (GoodsBayAgainListDialog): the
 * price paid then and the price now.
 */
public class BayAgainGoodsListAdapter extends AdapterBase<GoodsChange> {

    public BayAgainGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_bay_again_goods, null);
        }
        // All four row views are looked up again on each call, since this adapter keeps no view
        // holder.
        GoodsChange goods = getItem(position);
        // The image URL is the home URL with the goods' thumb path appended as is, and the loading
        // drawable is passed for both of the last two arguments. Both prices are the raw getter
        // values behind a fixed label and ￥, with no formatting or rounding here.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + goods.getGoods_thumb(),
                (ImageView) convertView.findViewById(R.id.goods_image), R.drawable.loading_img, R.drawable.loading_img);
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.goods_old_price)).setText("下单价:￥" + goods.getGoods_price());
        ((TextView) convertView.findViewById(R.id.goods_new_price)).setText("现价:￥" + goods.getShop_price());
        return convertView;
    }
}
