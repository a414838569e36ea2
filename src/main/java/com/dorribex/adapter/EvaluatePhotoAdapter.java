/*
 * Shows the thumbnail of each ShopCartListBean.GoodsBean, one image per cell. getView reuses a
 * cell through the holder in its tag. It loads the image from the home URL joined with the item's
 * goods_thumb path, passing loading_img for both drawable arguments of the loader.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class EvaluatePhotoAdapter extends AdapterBase<ShopCartListBean.GoodsBean> {

    public EvaluatePhotoAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.evaluate_photo_adapter, null);
            holder = new ViewHolder(convertView);
            holder.img_makeup = (ImageView) convertView.findViewById(R.id.img_hotstyle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopCartListBean.GoodsBean item = getItem(position);
        // The address is a plain concatenation, so goods_thumb is expected to be a path relative
        // to URLs.getHomeUrl().
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+item.getGoods_thumb(), holder.img_makeup,R.drawable.loading_img,R.drawable.loading_img);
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
