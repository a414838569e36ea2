/*
 * Fills list rows that each show one Commodity: its name, its price with a yuan sign, an optional
 * gift points amount and a square thumbnail loaded from the home URL. getView reuses a recycled
 * row when one is passed in. The row's ViewHolder is kept in its tag, so child views are looked up
 * only once per inflated row. Items come from AdapterBase through getItem.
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

public class HomeGoodsVerticalAdapter extends AdapterBase<Commodity> {

    public HomeGoodsVerticalAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeGoodsVerticalAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.home_new_goods_vertical_item, null);
            holder = new HomeGoodsVerticalAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeGoodsVerticalAdapter.ViewHolder) convertView.getTag();
        }
        // Set to visible on every bind whatever the position, so a recycled row cannot keep
        // another state.
        holder.viewLine.setVisibility(View.VISIBLE);
        Commodity commodity = getItem(position);

        holder.tvName.setText(commodity.getGoods_name());
        holder.tvPrice.setText("￥" + commodity.getShop_price());
        // Double.valueOf throws on text that is not a number, so a non-empty give_integral must be
        // numeric. "5" shows the layout with 5, while "0", "" or null hides it. INVISIBLE keeps
        // the layout's space, so rows with and without points stay the same height.
        if (commodity.getGive_integral() != null && !StringUtils.isEmpty(commodity.getGive_integral()) && Double.valueOf(commodity.getGive_integral()) > 0) {
            holder.giftLedou.setText(commodity.getGive_integral());
            holder.ledouLayout.setVisibility(View.VISIBLE);
        } else {
            holder.ledouLayout.setVisibility(View.INVISIBLE);
        }
        // three square images per row
        int with = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(getContext(), 10)) / 3;
        ViewGroup.LayoutParams params = holder.imgShow.getLayoutParams();
        params.width = with;
        params.height = with;
        holder.imgShow.setLayoutParams(params);
        // The same drawable serves as both the loading and the failure placeholder.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + commodity.getGoods_thumb(), holder.imgShow, R.drawable.loading_img, R.drawable.loading_img);

        return convertView;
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
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ledou_layout)
        LinearLayout ledouLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
