/*
 * Shows a list of promotions, each row with a title and an image loaded from the home URL followed
 * by the item's image path. Views are found once when a row is inflated and cached in a
 * CommodityViewHolder stored as the view's tag, so recycled rows reuse them without new lookups.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.Promotions;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class PromotionsListViewAdapter extends AdapterBase<Promotions> {

    public PromotionsListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommodityViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_promotions_list, null);
            holder = new CommodityViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_promotions_list_image);
            holder.title = (TextView) convertView.findViewById(R.id.item_promotions_list_title);
            holder.detail = (TextView) convertView.findViewById(R.id.item_promotions_list_detail);
            convertView.setTag(holder);
        } else {
            holder = (CommodityViewHolder) convertView.getTag();
        }
        Promotions promotions = getItem(position);
        // Title and image are both set on every call, so a recycled row never shows the previous
        // promotion.
        holder.title.setText(promotions.getTitle());
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+promotions.getImage(), holder.image,R.drawable.loading_img,R.drawable.loading_img);
        return convertView;
    }

    /**
     * An inner non-static class, so each holder also keeps a reference to its adapter.
     */
    class CommodityViewHolder {
        public ImageView image;
        public TextView title;
        public TextView detail;

    }

}
