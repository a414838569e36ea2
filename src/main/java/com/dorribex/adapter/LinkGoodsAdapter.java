/*
 * Shows goods offered for combined purchase as square thumbnails with a price, three to a screen
 * width, each with an add-to-cart icon. Tapping the icon passes the row position to a listener
 * registered through setOperationListener. That listener must be set before any tap, since the
 * click handler calls it directly. Rows are recycled through the holder kept in each view's tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.LinkGoods;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.widget.RoundImageView;

/**
 * 搭配购买
 */
public class LinkGoodsAdapter extends AdapterBase<LinkGoods> {
    BtCaoZuo operationListener;

    public LinkGoodsAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.goods_detail_info_link_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LinkGoods bean = getItem(position);
        // The price is shown after a ￥ sign, exactly as the bean returns it.
        holder.toolbarsItemTv.setText("￥" + bean.getShop_price());
        // Screen width less 40dp, split in three; for example, 1080 px at density 3 gives (1080 -
        // 120) / 3 = 320 px for both sides.
        int width = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(getContext(), 40.0F)) / 3;

        ViewGroup.LayoutParams layoutParams = holder.toolbarsItemImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        holder.toolbarsItemImage.setLayoutParams(layoutParams);

        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + bean.getGoods_thumb(), holder.toolbarsItemImage, R.drawable.loading_img, R.drawable.loading_img);
        // A new listener is set on every bind so a recycled row reports its current position,
        // which is captured through the final parameter.
        holder.joinShopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationListener.onJoinCart(position);
            }
        });
        return convertView;
    }

    public void setOperationListener(BtCaoZuo operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Receives the adapter position of the tapped row, not a goods id.
     */
    public interface BtCaoZuo {
        void onJoinCart(int v);
    }

    class ViewHolder {
        @BindView(R.id.toolbars_item_image)
        RoundImageView toolbarsItemImage;
        @BindView(R.id.toolbars_item_tv)
        TextView toolbarsItemTv;
        @BindView(R.id.join_shopcart)
        ImageView joinShopcart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
