/*
 * Shows Commodity items as two-per-row cards with an image, a name, a price after a currency sign
 * and an optional gift amount. Holders are bound by ButterKnife and reused through the view tag.
 * The image is sized square from the screen width and loaded from URLs.getHomeUrl() plus the
 * thumbnail path.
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

public class CommodityDisplayGoodsHorizontalAdapter extends AdapterBase<Commodity> {
    public CommodityDisplayGoodsHorizontalAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView==null){
            convertView=View.inflate(getContext(),R.layout.commodity_display_new_goods_horizontal_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        Commodity commodity=getItem(position);
        holder.tvName.setText(commodity.getGoods_name());
        holder.tvPrice.setText("￥"+commodity.getShop_price());

        // The value is parsed only after both earlier checks pass. For example, "5" shows the
        // layout with the text 5, and "0" hides it. A non-numeric string makes Double.valueOf
        // throw NumberFormatException.
        if (!StringUtils.isEmpty(commodity.getGive_integral())&&commodity.getGive_integral()!=null&&Double.valueOf(commodity.getGive_integral())>0){
            holder.giftLedou.setText(commodity.getGive_integral());
            holder.ledouLayout.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the layout's space, so cards with and without a gift stay the same
            // height.
            holder.ledouLayout.setVisibility(View.INVISIBLE);
        }

        // For example, on a 1080 px screen where dip2px returns 30, the image is (1080-30)/2 = 525
        // px on each side.
        int Width=(MyApplication.getInstance().getScreenWidth()- Util.dip2px(getContext(),10.0F))/2;
        ViewGroup.LayoutParams layout=holder.imgShow.getLayoutParams();
        layout.width=Width;
        layout.height=Width;
        holder.imgShow.setLayoutParams(layout);
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + commodity.getGoods_thumb(), holder.imgShow,R.drawable.loading_img,R.drawable.loading_img);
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
        @BindView(R.id.ledou_layout)
        LinearLayout ledouLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
