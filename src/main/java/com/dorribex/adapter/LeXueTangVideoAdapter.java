/*
 * Fills video rows with a title, an add time, a play-count label, a cover image sized from the
 * screen width, and a badge shown only for recommended items. Rows are recycled through the holder
 * stored in the view tag, so each field is set on every bind, including the badge visibility in
 * both directions, or a reused row would keep the previous item's values.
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

/**
 * 乐学堂视频
 */
public class LeXueTangVideoAdapter extends AdapterBase<LeXueTangNewPeople> {
    public LeXueTangVideoAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.activity_lexuetang_video_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LeXueTangNewPeople bean = getItem(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvTime.setText(bean.getAdd_time());
        // Builds a label such as "播放 12 次" from a click count of 12.
        viewHolder.tvNum.setText("播放 " + bean.getClicks() + " 次");

        // Only the value 1 shows the badge; any other value hides it. Both branches are needed so
        // a recycled row does not keep the previous item's badge.
        if (bean.getIs_recom() == 1) {
            viewHolder.imgTuijian.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgTuijian.setVisibility(View.GONE);
        }
        // Uses the full screen width at a 300:750 ratio and is recomputed on each bind; a 1080 px
        // screen gives 1080 * 300 / 750 = 432.
        int imageHeight = (MyApplication.getInstance().getScreenWidth() * 300) / 750;
        ViewGroup.LayoutParams mLayoutParams = viewHolder.ivVideo.getLayoutParams();
        mLayoutParams.height = imageHeight;
        viewHolder.ivVideo.setLayoutParams(mLayoutParams);

        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + bean.getImg_url(), viewHolder.ivVideo, R.drawable.image_band, R.drawable.image_band);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.iv_Video)
        ImageView ivVideo;
        @BindView(R.id.img_Tuijian)
        ImageView imgTuijian;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
