/*
 * Shows the related images of a HeadLines entry as square tiles in a grid with a given column
 * count, using the same row layout as FindHeadLinesListviewPhotoAdapter. getView recycles rows
 * through the tagged ViewHolder. It starts loading the image from the home URL plus the item's
 * relative path, and only afterwards sets the tile's width and height.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.HeadLines;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

public class FindHeadLinesPhotoAdapter extends AdapterBase<HeadLines.RelateImgBean> {

    /**
     * Columns per row. It is used as a divisor in getView, so a zero value throws
     * ArithmeticException.
     */
    int columns;


    public FindHeadLinesPhotoAdapter(Context context,int columns) {
        super(context);
        this.columns = columns;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.find_headlines_photoadapter, null);
            holder = new ViewHolder(convertView);
            holder.img_makeup = (ImageView) convertView.findViewById(R.id.img_hotstyle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HeadLines.RelateImgBean item=getItem(position);

        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(
                URLs.getHomeUrl() + item.getImg_url(),
                holder.img_makeup,
                R.drawable.image_goods_loding,
                R.drawable.image_goods_loding);

        int screenWidth = MyApplication.getInstance().getScreenWidth();
        ViewGroup.LayoutParams lp = holder.img_makeup.getLayoutParams();
        // The size is written to the same layout params object after the load call. Example: a
        // 1080 px screen, with 60 dp equal to 180 px and 4 columns, gives 900 / 4 = 225 px square.
        lp.width = (screenWidth - Util.dpToPx(getContext(),60f))/columns;
        lp.height = lp.width;
        holder.img_makeup.setLayoutParams(lp);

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
