/*
 * Lists cart goods on the order confirmation page, one row per GoodsBean supplied by AdapterBase.
 * Each row shows the thumbnail, name, attributes, price, quantity and gift amount. Rows are reused
 * through a ChildViewHolder kept in the view's tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

/**
 * 订单确认页 购物车列表适配器
 */
public class ShopCartOrderAdapter extends AdapterBase<ShopCartListBean.GoodsBean>{
    public ShopCartOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;

        if(convertView==null){
            convertView= View.inflate(getContext(), R.layout.item_shopcart_order,null);
            holder=new ChildViewHolder();
            holder.picView= (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);
            holder.introView= (TextView) convertView.findViewById(R.id.tv_intro);
            holder.colorSizeView= (TextView) convertView.findViewById(R.id.tv_color_size);
            holder.priceView= (TextView) convertView.findViewById(R.id.tv_price);
            holder.buyNumView= (TextView) convertView.findViewById(R.id.tv_buy_num);
            holder.giftLedouView = (TextView) convertView.findViewById(R.id.gift_ledou);
            holder.ledouLayout = (LinearLayout) convertView.findViewById(R.id.ledou_layout);
            convertView.setTag(holder);
        }else{
            holder= (ChildViewHolder) convertView.getTag();
        }
        ShopCartListBean.GoodsBean goodsBean=getItem(position);
        // A null item leaves a reused row showing the data it last held.
        if (goodsBean!=null){
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+goodsBean
            .getGoods_thumb(), holder.picView,
            R.drawable.loading_img, R.drawable.loading_img);
            holder.introView.setText(goodsBean.getGoods_name());
            holder.priceView.setText("¥"+goodsBean.getGoods_price());
            holder.colorSizeView.setText(goodsBean.getGoods_attr());

            SpannableString msp = new SpannableString("¥" + goodsBean.getGoods_price());
            // The span covers the price text plus one for the ¥ sign: a price of 99.5 gives
            // "¥99.5", spanning 0 to 5.
            msp.setSpan(new StrikethroughSpan(), 0, String.valueOf(goodsBean.getGoods_price()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Shows as, for example, 数量x3 for three units.
            holder.buyNumView.setText("数量x"+goodsBean.getGoods_number());

            // 设置赠送乐豆
            if (Double.valueOf(goodsBean.getGoods_ledou())>0) {
                holder.giftLedouView.setText(String.valueOf(goodsBean.getGoods_ledou()));
                holder.ledouLayout.setVisibility(View.VISIBLE);
            } else {
                holder.ledouLayout.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    private class ChildViewHolder{
        ImageView picView;
        TextView introView;
        TextView colorSizeView;
        TextView priceView;
        TextView buyNumView;
        TextView giftLedouView;
        LinearLayout ledouLayout;
    }
}
