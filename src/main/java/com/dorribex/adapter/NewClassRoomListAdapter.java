/*
 * Lists NewRoomListBean entries as cards: a picture scaled to the screen width at a fixed aspect
 * ratio, with a title below it. The constructor reads the screen width once from the Activity's
 * default display. getView then sizes each row's image and title from that stored width and loads
 * the image by URL into the picture.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.NewRoomListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

public class NewClassRoomListAdapter extends AdapterBase<NewRoomListBean> {

    Activity activity;

    public NewClassRoomListAdapter(Activity context) {
        super(context);
        this.activity = context;
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read once here, and every row sized in getView uses this stored value.
        screenWidth = dm.widthPixels;
    }
    /**
     * Overwritten in each getView call with the picture height it just computed.
     */
    int pictureHeight=0;
    private int screenWidth;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (null == view) {
            view = View.inflate(getContext(), R.layout.item_new_classroom_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        NewRoomListBean bean = (NewRoomListBean) getItem(i);
        holder.tvTitle.setText(bean.getTitle());



        ViewGroup.LayoutParams layoutParams = holder.ivPicture.getLayoutParams();
        // The image and title widths are both the screen width minus 20dp, and the height keeps a
        // 430:750 ratio. Example: on a 1080px screen at 3x density the width is 1080 - 60 = 1020,
        // and the height is 1020 * 430 / 750 = 584, because integer division drops the fraction.
        layoutParams.width = (screenWidth - Util.dp2px(getContext(), 20.0F));
        layoutParams.height = (screenWidth - Util.dp2px(getContext(), 20.0F)) * 430 / 750;
        pictureHeight = layoutParams.height;
        holder.ivPicture.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.tvTitle.getLayoutParams();
        layoutParams1.width = (screenWidth - Util.dp2px(getContext(), 20.0F));
        // The title height wraps its text, and only its width is pinned to match the picture.
        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.tvTitle.setLayoutParams(layoutParams1);


        // The URL is the home URL prefix plus the bean's img_path. The image_home_loding3 drawable
        // is passed for both placeholder slots.
        ImageLodingUtil.fromContext(activity).loadImageCached(URLs.getHomeUrl() + bean.getImg_path(), holder.ivPicture, R.drawable.image_home_loding3, R.drawable.image_home_loding3);

        return view;
    }

    static class ViewHolder {


        @BindView(R.id.iv_backgroud)
        ImageView ivPicture;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
