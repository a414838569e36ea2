/*
 * Supplies banner pages that each show one gallery image loaded from the network. createView
 * inflates goods_item_head_img and keeps its root and ImageView in fields. UpdateUI then casts the
 * data to Commodity.GalleryBean and loads its image into that same ImageView, so createView must
 * run before UpdateUI.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorribex.R;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class NetworkImageHolderView implements Holder {

    private Context context;
    private ImageView imageView;
    private View rootView;

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        loadImage(context,position,(Commodity.GalleryBean) data);
    }

    @Override
    public View createView(Context context) {
        this.context = context;
         rootView =  ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.goods_item_head_img, null);
        imageView = (ImageView) rootView.findViewById(R.id.sdv_item_head_img);
        return rootView;
    }

    public void loadImage(Context context, int position, Commodity.GalleryBean data){
        // The URL is the home URL prefix joined with the bean's img_url, and the same drawable
        // fills both placeholder arguments. The loader uses the context stored by createView, not
        // the context parameter.
        ImageLodingUtil.fromContext(this.context).loadImageWithThumbnail(URLs.getHomeUrl() + data.getImg_url(), imageView, R.drawable.image_goods_loding, R.drawable.image_goods_loding);
    }
}
