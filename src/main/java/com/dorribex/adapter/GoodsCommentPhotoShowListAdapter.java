/*
 * Shows a list of relative image paths as square thumbnails, three per screen width, for the
 * photos attached to a goods comment in GoodsCommentListAdapter. getView recycles rows through the
 * tagged ViewHolder and sizes the ImageView. It then loads the home URL plus the path, passing the
 * loading_img drawable for both drawable arguments.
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
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

public class GoodsCommentPhotoShowListAdapter extends AdapterBase<String> {

    public GoodsCommentPhotoShowListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_goods_comment_photo_show, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        int screenWidth = MyApplication.getInstance().getScreenWidth();
        // Example: a 1080 px screen minus 50 dp as 150 px gives 930 / 3 = 310 px per side, and the
        // width and height are then set equal.
        int w = (screenWidth - Util.dpToPx(getContext(), 50f)) / 3;
        ViewGroup.LayoutParams lp = holder.orderGoodsImage.getLayoutParams();
        lp.width = w;
        lp.height = w;
        holder.orderGoodsImage.setLayoutParams(lp);

        ImageLodingUtil
                .fromContext(getContext())
                .loadImageWithThumbnail(URLs.getHomeUrl() + item, holder.orderGoodsImage,
                        R.drawable.loading_img, R.drawable.loading_img);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.goods_comment_photo)
        ImageView orderGoodsImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
