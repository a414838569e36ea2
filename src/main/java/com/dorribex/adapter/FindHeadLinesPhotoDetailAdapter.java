/*
 * Shows the related images of a HeadLines entry with the detail row layout, loading each through
 * loadImageFitWidth. getView recycles rows through the ViewHolder stored as the view's tag. It
 * sets no size on the ImageView, so the size comes from the layout and the loader rather than from
 * a column split.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.HeadLines;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class FindHeadLinesPhotoDetailAdapter extends AdapterBase<HeadLines.RelateImgBean> {

    int columns;


    public FindHeadLinesPhotoDetailAdapter(Context context,int columns) {
        super(context);
        this.columns = columns;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.find_headlines_photo_detail_adapter, null);
            holder = new ViewHolder(convertView);
            holder.img_makeup = (ImageView) convertView.findViewById(R.id.img_hotstyle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HeadLines.RelateImgBean item=getItem(position);

        // The full URL is the home URL followed by the item's relative img_url. Both drawable
        // arguments use the same loading image.
        ImageLodingUtil.fromContext(getContext()).loadImageFitWidth(
                URLs.getHomeUrl() + item.getImg_url(),
                holder.img_makeup,
                R.drawable.image_goods_loding,
                R.drawable.image_goods_loding);

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.img_hotstyle)
        ImageView img_makeup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
