/*
 * Displays the related images of a HeadLines entry as square tiles that share the screen width
 * among a set number of columns. getView reuses each row through the ViewHolder kept in the view's
 * tag and resizes the ImageView before any loading starts. It then hands the full image URL, the
 * home URL followed by the item's relative path, to the image loader, with the same loading
 * drawable for both drawable arguments.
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

public class FindHeadLinesListviewPhotoAdapter extends AdapterBase<HeadLines.RelateImgBean> {

    /**
     * Tiles per row. getView divides by it, so it must be positive; zero throws
     * ArithmeticException.
     */
    int columns;


    public FindHeadLinesListviewPhotoAdapter(Context context,int columns) {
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
        int screenWidth = MyApplication.getInstance().getScreenWidth();
        ViewGroup.LayoutParams lp = holder.img_makeup.getLayoutParams();
        // Example: a 1080 px screen, with 60 dp equal to 180 px and 3 columns, gives (1080 - 180)
        // / 3 = 300, so each tile is 300 by 300 px.
        lp.width = (screenWidth - Util.dpToPx(getContext(),60f))/columns;
        lp.height = lp.width;
        holder.img_makeup.setLayoutParams(lp);

        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(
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
