/*
 * Fills the rows of a ranked goods list and passes add-to-cart and collect taps to callbacks that
 * the owning screen sets. getView binds each ChannelHotPaiHangBean to a reused row through a
 * ViewHolder. A collect tap stores the tapped bean in collectBean before it calls BtIsCollect.
 * When the collect request ends, the owner calls refresh, which writes the new state into that
 * stored bean and redraws the list.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.ChannelHotPaiHangBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;

/**
 * 热销排行：名次、图片、名称、价格，加入购物车和收藏按钮
 */
public class TopSellingListAdapter extends AdapterBase<ChannelHotPaiHangBean> {

    /**
     * Set through setBtAddShoppingCart. It must be set before any add-to-cart tap, because the
     * click handler calls it without a null check.
     */
    BtAddShoppingCart btAddShoppingCart;
    BtIsCollect btIsCollect;
    /**
     * 最后一次点了收藏按钮的商品
     */
    ChannelHotPaiHangBean collectBean;

    public TopSellingListAdapter(Context context) {
        super(context);
    }

    public void setBtAddShoppingCart(BtAddShoppingCart btAddShoppingCart) {
        this.btAddShoppingCart = btAddShoppingCart;
    }

    public void setBtIsCollect(BtIsCollect btIsCollect) {
        this.btIsCollect = btIsCollect;
    }

    /**
     * 收藏或取消收藏成功后刷新被点的那一行；state 为空时状态取反
     */
    public void refresh(String state) {
        // With no state given, the stored state is flipped: "0" becomes "1", and any other value,
        // null included, becomes "0". Only a collect tap sets collectBean, so refresh must come
        // after one.
        if (StringUtils.isEmpty(state)) {
            state = "0".equals(collectBean.getIs_collect()) ? "1" : "0";
        }
        collectBean.setIs_collect(state);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused. A row is inflated and its ViewHolder stored as the tag only once; later
        // binds read the holder back instead of looking the views up again.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_top_selling_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChannelHotPaiHangBean bean = getItem(position);
        // The rank is the 1-based position, so the item at position 0 shows 1.
        holder.rank.setText(String.valueOf(position + 1));
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + bean.getGoods_img(), holder.goodsImage, R.drawable.image_goods_loding, R.drawable.image_goods_loding);
        holder.goodsName.setText(bean.getGoods_name());
        holder.goodsPrice.setText("￥" + bean.getShop_price());
        // An is_collect of "0" shows the collected icon; any other value, null included, shows the
        // other icon.
        holder.collect.setImageResource("0".equals(bean.getIs_collect()) ? R.drawable.top_selling_collected_icon : R.drawable.top_selling_cellect_icon);
        // Listeners are set again on every bind, because a reused row would otherwise keep the
        // listener of the item it showed before.
        holder.addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btAddShoppingCart.onAddToCart(position, bean.getGoods_id());
            }
        });
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectBean = bean;
                btIsCollect.onCollect(position, bean.getGoods_id(), bean.getIs_collect());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView rank;
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsPrice;
        ImageView addCart;
        ImageView collect;

        ViewHolder(View view) {
            rank = (TextView) view.findViewById(R.id.tv_rank);
            goodsImage = (ImageView) view.findViewById(R.id.goods_image);
            goodsName = (TextView) view.findViewById(R.id.goods_name);
            goodsPrice = (TextView) view.findViewById(R.id.goods_price);
            addCart = (ImageView) view.findViewById(R.id.iv_add_cart);
            collect = (ImageView) view.findViewById(R.id.iv_collect);
        }
    }

    /**
     * 加入购物车
     */
    public interface BtAddShoppingCart {
        void onAddToCart(int position, String goodsid);
    }

    /**
     * 收藏/取消收藏，collectState "0" 表示已收藏
     */
    public interface BtIsCollect {
        void onCollect(int position, String goodsid, String collectState);
    }
}
