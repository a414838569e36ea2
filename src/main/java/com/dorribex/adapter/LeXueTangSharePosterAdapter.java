/*
 * Fills share-poster rows with a title, an add time and a banner image loaded from the home URL
 * with the item's image path appended. The image height is computed once in the constructor and
 * applied to every row, so all banners share one height set from the screen width. Rows are
 * recycled through the holder stored in each view's tag.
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
import com.dorribex.entity.LeXueTangNewPeople;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

public class LeXueTangSharePosterAdapter extends AdapterBase<LeXueTangNewPeople> {

    int contentWidth, imageHeight;

    public LeXueTangSharePosterAdapter(Context context) {
        super(context);
        // Screen width less 40dp of side margins; for example, 1080 px at density 3 gives 1080 -
        // 120 = 960.
        contentWidth = MyApplication.getInstance().getScreenWidth() - Util.dip2px(getContext(), 40.0F);
        // Height at a 300:750 ratio of the width, multiplied first so integer division loses less;
        // 960 gives 384.
        imageHeight = (contentWidth * 300) / 750;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.activity_lexuetang_share_poster_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        LeXueTangNewPeople bean = getItem(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getAdd_time());

        // Only the height is changed; the width stays as the layout sets it.
        ViewGroup.LayoutParams mLayoutParams = holder.ivVideo.getLayoutParams();
        mLayoutParams.height = imageHeight;
        holder.ivVideo.setLayoutParams(mLayoutParams);

        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + bean.getImg_url(), holder.ivVideo, R.drawable.image_band, R.drawable.image_band);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.iv_Video)
        ImageView ivVideo;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
