/*
 * Lists the goods of an order awaiting review, each row with a thumbnail, the goods name and an
 * evaluate button. orderSn is set from outside and read when a button is tapped; the tap starts
 * EvaluateActivity with the order number and that row's goods id and thumbnail. Rows are recycled
 * through the ViewHolder kept in each view's tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.activity.EvaluateActivity;
import com.dorribex.entity.Goods;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class PendingReviewsGoodsListAdapter extends AdapterBase<Goods> {
    String orderSn;
    String orderId;

    public PendingReviewsGoodsListAdapter(Context context) {
        super(context);
    }

    /**
     * Can be set after rows are bound: click handlers read this field when tapped, not when they
     * are created.
     */
    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_pendingreviews_goods, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final Goods goods = getItem(position);
        // For a null item the row is returned untouched, so a recycled view keeps the previous
        // item's image, name and click handler.
        if (goods != null) {
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + goods.getGoods_thumb(),
                    viewHolder.orderGoodsImage, R.drawable.loading_img, R.drawable.loading_img);
            viewHolder.orderGoodsName.setText(goods.getGoods_name());
            // A new listener on every bind replaces the one left by a recycled row, so the button
            // always refers to the goods captured on this call.
            viewHolder.orderGoodsBtEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), EvaluateActivity.class);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("goodsId", goods.getGoods_id());
                    intent.putExtra("goodsThumb", goods.getGoods_thumb());
                    getContext().startActivity(intent);
                }
            });
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.order_goods_image)
        ImageView orderGoodsImage;
        @BindView(R.id.order_goods_name)
        TextView orderGoodsName;
        @BindView(R.id.order_goods_bt_evaluate)
        Button orderGoodsBtEvaluate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
