/*
 * Shows Commodity items from AdapterBase in a ListView-style list using the single-column goods
 * row. getView inflates a row only when no recycled view is offered, and keeps its ViewHolder as
 * the view's tag. It then fills name, price, the optional block, the image size and the image on
 * every call. The show or hide rule and the image URL are the same as in the RecyclerView
 * adapter's vertical binding.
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

public class CommodityDisplayGoodsVerticalAdapter extends AdapterBase<Commodity> {

    public CommodityDisplayGoodsVerticalAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ViewHolder holderview = null;
        Commodity commodity = null;
        // A null convertView means nothing can be reused, so a row is inflated and its holder
        // stored as a tag. Otherwise the recycled view's tag must already hold this ViewHolder
        // type.
        if (arg1 == null) {
            arg1 = View.inflate(getContext(), R.layout.commodity_display_new_goods_vertical_item,
                    null);
            holderview = new ViewHolder(arg1);
            arg1.setTag(holderview);
        } else {
            holderview = (ViewHolder) arg1.getTag();
        }
        // Reset on every call because recycled rows arrive with whatever state their last item
        // left behind.
        holderview.viewLine.setVisibility(View.VISIBLE);
        commodity = getItem(arg0);
        holderview.tvName.setText(commodity.getGoods_name());

        holderview.tvPrice.setText("￥" + commodity.getShop_price());

        // "3" shows the value and the block, while "0" or "" hide it. Non-numeric text throws
        // NumberFormatException from Double.valueOf.
        if (!StringUtils.isEmpty(commodity.getGive_integral())
                && commodity.getGive_integral() != null
                && Double.valueOf(commodity.getGive_integral()) > 0) {
            holderview.giftLedou.setText(commodity.getGive_integral());
            holderview.shaixuanLayout.setVisibility(View.VISIBLE);
        } else {
            holderview.shaixuanLayout.setVisibility(View.INVISIBLE);
        }

        // Unlike the RecyclerView holder, the size is recomputed and reapplied on every getView,
        // for example (1080 - 30) / 3 = 350 when the screen width is 1080 and dip2px returns 30.
        int width = (MyApplication.getInstance().getScreenWidth() - Util
                .dip2px(getContext(), 10.0F)) / 3;
        ViewGroup.LayoutParams l2 = holderview.imgShow
                .getLayoutParams();
        l2.width = width;
        l2.height = width;
        holderview.imgShow.setLayoutParams(l2);

        // Loaded after the size is set so the request targets the resized view. The drawable is
        // passed as both placeholder arguments.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + commodity.getGoods_thumb(), holderview.imgShow, R.drawable.loading_img, R.drawable.loading_img);
        return arg1;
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
        @BindView(R.id.shaixuan_layout)
        LinearLayout shaixuanLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
