/*
 * Produces one row per Shopcart item for an order's goods list, showing image, name, attributes,
 * price and count. getView inflates item_order_goods only when no recycled view is given;
 * otherwise it takes the ViewHolder from the view's tag. A null item leaves the row as it was.
 * setGroupKey stores a string on the adapter.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.Shopcart;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

//订单商品列表adapter
public class OrderGoodsListAdapter extends AdapterBase<Shopcart> {
    String groupKey;
    public OrderGoodsListAdapter(Context context) {
        super(context);
    }
    public void setGroupKey(String value){
        this.groupKey = value;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // Views are found once per inflated row; recycled rows reuse the holder stored in their
        // tag.
        if(convertView == null){
            convertView = View.inflate(getContext(),R.layout.item_order_goods,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Shopcart bean = getItem(position);
        if(bean != null){
            // The image URL is URLs.getHomeUrl() followed by the item's thumbnail path, with
            // loading_img as both placeholder images.
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+bean.getGoods_thumb(),viewHolder.orderGoodsImage,R.drawable.loading_img,R.drawable.loading_img);
            viewHolder.orderGoodsName.setText(bean.getGoods_name());
            // Shows the yuan sign before the price, so 12.5 appears as ￥12.5.
            viewHolder.orderGoodsPrice.setText("￥"+bean.getGoods_price());
            viewHolder.orderGoodsAttr.setText(bean.getGoods_attr());
            String oldPrice = "￥"+bean.getGoods_price();
            SpannableString sp1 = new SpannableString(oldPrice);
            sp1.setSpan(new StrikethroughSpan(),0,String.valueOf(bean.getGoods_price()).length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The count is prefixed with x, so 3 items show as x3.
            viewHolder.orderGoodsNum.setText("x"+bean.getGoods_number());

        }
        return convertView;
    }

    /**
     * Static holder whose package-visible fields are assigned by the generated
     * OrderGoodsListAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.order_goods_image)
        ImageView orderGoodsImage;
        @BindView(R.id.order_goods_name)
        TextView orderGoodsName;
        @BindView(R.id.order_goods_attr)
        TextView orderGoodsAttr;
        @BindView(R.id.order_goods_price)
        TextView orderGoodsPrice;
        @BindView(R.id.order_goods_num)
        TextView orderGoodsNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
