/*
 * Shows each GalleryBean as one image, loaded from the home URL followed by the bean's image path.
 * The image is sized as a square as wide as the screen. Views are recycled through a holder kept
 * in the view's tag, and the size is set again on every call.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.GalleryBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

/**
 * 商品详情轮播图
 */

public class GoodsDetailPhotoAdapter extends AdapterBase<GalleryBean> {
    public GoodsDetailPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HomeViewHolder holder;
        if(view==null){
            // view.inflate is the static View.inflate reached through a variable that is still
            // null. Java allows this because static calls do not use the instance.
            view = view.inflate(getContext(), R.layout.goods_detail_photo_item, null);
            holder = new HomeViewHolder();
            holder.imgHousehold = (ImageView) view.findViewById(R.id.img_household);
            view.setTag(holder);
        }else{
            holder = (HomeViewHolder) view.getTag();
        }
        GalleryBean userBean = getItem(position);
        //设置图片宽高相等
        int width = MyApplication.getInstance().getScreenWidth() ;
        ViewGroup.LayoutParams params = holder.imgHousehold.getLayoutParams();
        params.width = width;
        params.height = width;
        holder.imgHousehold.setLayoutParams(params);

        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() +   userBean.getImg_url(), holder.imgHousehold, R.drawable.loading_img, R.drawable.loading_img);
        return view;
    }

    /**
     * Caches the single image view so recycled rows skip findViewById.
     */
    private class HomeViewHolder {
        public ImageView imgHousehold;
    }

}
