/*
 * Shows one shop per row: its name and a horizontal strip of product images built from the item's
 * comma-separated thumbnail paths. The strip is rebuilt from scratch on every bind, with one
 * inflated gallery item per path, each image loaded from the home URL plus that path.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyFriendCircleHomeListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

import java.util.Arrays;
import java.util.List;

//卖家列表及其商品图片
public class MyMakerOrderListSellerAdapter extends AdapterBase<MyFriendCircleHomeListBean.DataBean.ListBean> {

    Context context;

    public MyMakerOrderListSellerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no view is recycled; the holder kept in the tag lets a reused row skip
        // the lookups.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_maker_sellerlist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyFriendCircleHomeListBean.DataBean.ListBean _item = getItem(position);

        //店铺名称
        viewHolder.tvOrderSn.setText(_item.getShop_name());

        //店铺下面的商品图片
        String img_thumb = _item.getImg_thumb();
        // img_thumb must be non-null. A value with a comma is split into paths: "a.jpg,b.jpg"
        // gives two images, "a.jpg,b.jpg," also gives two because String.split drops trailing
        // empty strings, and "a.jpg,,b.jpg" gives three.
        if(img_thumb.contains(",")){
            List<String> asList = Arrays.asList(img_thumb.split(","));
            // Cleared first because a recycled row still holds the images of the shop it showed
            // before; without this the strip would keep growing.
            viewHolder.idGallery.removeAllViews();
            for (int i = 0; i < asList.size(); i++) {
                // Each path gets its own inflated item, added in order, so the strip runs left to
                // right in the order of the string.
                View view = View.inflate(getContext(), R.layout.activity_index_gallery_item,
                        null);
                ImageView ivProduct = ((ImageView) view
                        .findViewById(R.id.id_index_gallery_item_image));
                ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + asList.get(i), ivProduct, R.drawable.default_moren, R.drawable.default_moren);
                viewHolder.idGallery.addView(view);
            }
        }else {
            // Without a comma the whole string is one path, so the strip holds exactly one image;
            // it is still cleared first for recycled rows.
            viewHolder.idGallery.removeAllViews();
            View view = View.inflate(getContext(), R.layout.activity_index_gallery_item,
                    null);
            ImageView ivProduct = ((ImageView) view
                    .findViewById(R.id.id_index_gallery_item_image));
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + img_thumb, ivProduct, R.drawable.default_moren, R.drawable.default_moren);
            viewHolder.idGallery.addView(view);
        }

        return convertView;
    }


    /**
     * The ids here must exist in item_my_maker_sellerlist, or binding fails when the row is
     * inflated.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.id_gallery)
        LinearLayout idGallery;
        @BindView(R.id.id_horizontalScrollView)
        HorizontalScrollView idHorizontalScrollView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }




}
