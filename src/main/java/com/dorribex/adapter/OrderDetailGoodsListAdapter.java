/*
 * Builds one row view per ShopCartListBean.GoodsBean for an order's goods list, with AdapterBase
 * supplying the context and the items. getView inflates item_order_detail_goods only when no
 * recycled view is offered, and it keeps the ViewHolder in the view's tag. It then fills the
 * image, name, attributes, price, quantity and ledou area from the bean at that position. A null
 * bean leaves a recycled row showing whatever it held before.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

//订单商品列表adapter
public class OrderDetailGoodsListAdapter extends AdapterBase<ShopCartListBean.GoodsBean> {
    public OrderDetailGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // Recycled rows carry the ViewHolder set in their tag, so the view lookups run once per
        // inflated row rather than on every call.
        if(convertView == null){
            convertView = View.inflate(getContext(),R.layout.item_order_detail_goods,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShopCartListBean.GoodsBean bean = getItem(position);
        if(bean != null){
            // The bean's thumbnail path is appended to URLs.getHomeUrl(), and loading_img is
            // passed as both placeholder images.
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+bean.getGoods_thumb(),viewHolder.ivAdapterListPic,R.drawable.loading_img,R.drawable.loading_img);
            viewHolder.tvIntro.setText(bean.getGoods_name());
            // The price is shown as the yuan sign followed by the value, so a price of 12.5
            // appears as ￥12.5.
            viewHolder.tvPrice.setText("￥"+bean.getGoods_price());
            viewHolder.tvColorSize.setText(bean.getGoods_attr());
            String oldPrice = "￥"+bean.getGoods_price();
            SpannableString sp1 = new SpannableString(oldPrice);
            sp1.setSpan(new StrikethroughSpan(),0,String.valueOf(bean.getGoods_price()).length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvBuyNum.setText("数量:x"+bean.getGoods_number());
            // Both branches set visibility because the row may be recycled from a bean that had
            // ledou. INVISIBLE hides the layout but keeps its space in the row.
            if(bean.getGoods_ledou() >0){
                viewHolder.giftLedou.setText(String.valueOf(bean.getGoods_ledou()));
                viewHolder.ledouLayout.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ledouLayout.setVisibility(View.INVISIBLE);
            }

        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the generated
     * OrderDetailGoodsListAdapter$ViewHolder_ViewBinding, which assigns them directly, so they
     * cannot be private.
     */
    class ViewHolder {
        @BindView(R.id.iv_adapter_list_pic)
        ImageView ivAdapterListPic;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_color_size)
        TextView tvColorSize;
        @BindView(R.id.tv_buy_num)
        TextView tvBuyNum;
        @BindView(R.id.tv_price)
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
