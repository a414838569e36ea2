/*
 * Lists recommended goods, each row with image, name, lowest-price text and add time. getView
 * inflates my_recommend_goods_list_item only when no recycled view is passed in and binds its
 * views once through the ViewHolder kept in the tag. On every call it writes the current
 * RecommendGoods into those views.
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
import com.dorribex.entity.RecommendGoods;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class RecommendGoodsListAdapter extends AdapterBase<RecommendGoods> {

    public RecommendGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.my_recommend_goods_list_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RecommendGoods goods = getItem(position);
        viewHolder.recommendGoodsName.setText(goods.getGoods_name());
        // The price follows a fixed label and the ￥ sign with no formatting, e.g. prices "59.00"
        // is shown as "最低价:￥59.00".
        viewHolder.recommendGoodsPrice.setText("最低价:￥" + goods.getPrices());
        viewHolder.recommendGoodsTime.setText(goods.getAdd_time());
        // The image URL is the home URL and the item's image path joined by plain concatenation,
        // with no separator added.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + goods.getImg(),
                viewHolder.recommendGoodsImage, R.drawable.loading_img,R.drawable.loading_img);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.recommend_goods_image)
        ImageView recommendGoodsImage;
        @BindView(R.id.recommend_goods_name)
        TextView recommendGoodsName;
        @BindView(R.id.recommend_goods_price)
        TextView recommendGoodsPrice;
        @BindView(R.id.recommend_goods_time)
        TextView recommendGoodsTime;

        /**
         * ButterKnife.bind finds RecommendGoodsListAdapter$ViewHolder_ViewBinding by this class's
         * name and lets it fill the four fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
