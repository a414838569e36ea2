/*
 * Fills cells of Commodity items with a name, a price, an integral badge and a square thumbnail.
 * getView recycles cells through the ViewHolder in the view tag. It sets each image side to half
 * of the screen width minus 10 dp, then loads the thumbnail from URLs.getHomeUrl() plus the thumb
 * path through ImageLodingUtil.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.StringUtils;

/**
 * 首页横向箱子商品
 */

public class HomeGoodsHorizontalAdapter extends AdapterBase<Commodity>{

    public HomeGoodsHorizontalAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        @BindView(R.id.goods_name_img)
        ImageView imgShow;
        @BindView(R.id.goods_name)
        TextView tvName;
        @BindView(R.id.goods_price)
        TextView tvPrice;
        @BindView(R.id.gift_ledou)
        TextView giftLedou;
        @BindView(R.id.ledou_layout)
        LinearLayout ledouLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.home_new_goods_horizontal_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Commodity commodity = getItem(position);
        holder.tvName.setText(commodity.getGoods_name());
        holder.tvPrice.setText("￥" + commodity.getShop_price());
        // The badge appears only when give_integral is non-empty and parses above 0. Otherwise
        // INVISIBLE hides it but keeps its space, and a value that is not a number throws
        // NumberFormatException.
        if (commodity.getGive_integral() != null && !StringUtils.isEmpty(commodity.getGive_integral()) && Double.valueOf(commodity.getGive_integral()) > 0) {
            holder.giftLedou.setText(commodity.getGive_integral());
            holder.ledouLayout.setVisibility(View.VISIBLE);
        } else {
            holder.ledouLayout.setVisibility(View.INVISIBLE);
        }

        //计算图片大小
        int imageSize = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(getContext(), 10.0F)) / 2;
        // The computed size is written into the existing LayoutParams as both width and height,
        // giving a square image. Integer division drops any half pixel; for example, a
        // getScreenWidth of 1080 and a dip2px result of 30 give (1080 - 30) / 2 = 525.
        ViewGroup.LayoutParams lp = holder.imgShow.getLayoutParams();
        lp.width = imageSize;
        lp.height = imageSize;
        holder.imgShow.setLayoutParams(lp);
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail( URLs.getHomeUrl()+commodity.getGoods_thumb(), holder.imgShow, R.drawable.loading_img, R.drawable.loading_img);
        return convertView;
    }
}
