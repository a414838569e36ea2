/*
 * Fills each selectable goods row with its thumbnail, name, price and a tick image, reusing
 * recycled rows.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

/**
 * My goods to attach to a post: thumb, name, price and a tick on the goods marked is_check.
 */
public class CheckGoodsListAdapter extends AdapterBase<Commodity> {

    public CheckGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_check_goods, null);
        }
        // Row views are found anew on each call; nothing is cached on the row.
        Commodity goods = getItem(position);
        // The image URL joins the home URL and thumb path directly, and the price is ￥ plus the
        // raw shop price. The check image is set in both states, so a recycled row never keeps an
        // old tick.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + goods.getGoods_thumb(),
                (ImageView) convertView.findViewById(R.id.item_goods_thumb), R.drawable.image_goods_loding, R.drawable.image_goods_loding);
        ((TextView) convertView.findViewById(R.id.item_goods_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.item_goods_price)).setText("￥" + goods.getShop_price());
        ((ImageView) convertView.findViewById(R.id.item_goods_check)).setImageResource(
                goods.is_check() ? R.drawable.shop_cart_cb_select : R.drawable.shop_cart_cb_normal);
        return convertView;
    }
}
