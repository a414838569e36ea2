/*
 * Lists favourite goods for MyCollectionActivity, caching each row's image and two text views in a
 * ViewHolder stored as the tag.
 */
package com.dorribex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.activity.MyCollectionActivity;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

/**
 * 收藏的商品：图片、名称、价格
 */
public class MyCollectionListViewAdapter extends AdapterBase<Commodity> {

    /**
     * Takes the activity itself as the context for inflating rows and loading images.
     */
    public MyCollectionListViewAdapter(MyCollectionActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_collection_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Commodity goods = getItem(position);
        // The image URL is the home URL followed by the thumb path. The price shows as ￥ plus the
        // raw shop price, e.g. 12.50 becomes ￥12.50.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + goods.getGoods_thumb(), holder.goodsImage, R.drawable.image_goods_loding, R.drawable.image_goods_loding);
        holder.goodsName.setText(goods.getGoods_name());
        holder.goodsPrice.setText("￥" + goods.getShop_price());
        return convertView;
    }

    /**
     * Built once per inflated row and read back from the tag when the row is reused.
     */
    static class ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsPrice;

        ViewHolder(View view) {
            goodsImage = (ImageView) view.findViewById(R.id.goods_image);
            goodsName = (TextView) view.findViewById(R.id.goods_name);
            goodsPrice = (TextView) view.findViewById(R.id.goods_price);
        }
    }
}
