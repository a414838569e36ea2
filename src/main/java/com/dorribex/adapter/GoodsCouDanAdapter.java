/*
 * Fills a list row for each Commodity with its name, a price prefixed by the yuan sign, a gift
 * amount shown only when it is positive, and a square image sized to a third of the screen width
 * less 30dp. A join button reports the row position to the listener given to setJoinShopListener.
 * Rows are recycled through a ViewHolder kept in the view's tag, and ButterKnife fills the
 * holder's fields from the item_goods_coudan layout.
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

public class GoodsCouDanAdapter extends AdapterBase<Commodity> {
    public GoodsCouDanAdapter(Context context) {
        super(context);
    }

    /**
     * The click handler calls this directly, so it must be set through setJoinShopListener before
     * any row's join button is tapped.
     */
    BtJoninShop shopListener;

    public void setJoinShopListener(BtJoninShop shopListener) {
        this.shopListener = shopListener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is supplied; otherwise the holder saved in
        // the tag is reused. Every value below, including visibility, must therefore be set on
        // each call.
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_goods_coudan, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Commodity goods = getItem(position);

        /**商品名称*/
        holder.tvName.setText(goods.getGoods_name());
        holder.tvPrice.setText("￥"+ goods.getShop_price());

        // Shows the gift block only for a non-empty string that parses to more than zero: "5"
        // shows it, and "0" or "-1" hides it. A non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        if (goods.getGive_integral() != null && !StringUtils.isEmpty(goods.getGive_integral()) && Double.valueOf(goods.getGive_integral()) > 0) {
            holder.giftLedou.setText(goods.getGive_integral());
            holder.ledouLayout.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE, unlike GONE, keeps the block's space in the layout while hiding it.
            holder.ledouLayout.setVisibility(View.INVISIBLE);

        }
        /** 设置iamge宽高*/
        int width = (MyApplication.getInstance().getScreenWidth() - Util.dpToPx(getContext(), 30.0F)) / 3;
        // Fits three images across the screen after 30dp of margins. On a 1080px screen at density
        // 3 this gives (1080 - 90) / 3 = 330px, and the height is set to the same value so the
        // image is square.
        ViewGroup.LayoutParams params = holder.imgShow.getLayoutParams();
        params.width = width;
        params.height = width;
        holder.imgShow.setLayoutParams(params);

        /**商品图片*/
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() +goods.getGoods_thumb(), holder.imgShow, R.drawable.loading_img, R.drawable.loading_img);

        // A new listener is attached on every bind. It replaces the one left from the view's
        // earlier position, so a tap reports the position now shown.
        holder.coudanJoinShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shopListener.onJoinShop(position);
            }
        });
        return view;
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
        @BindView(R.id.ledou_number)
        LinearLayout ledouLayout;

        @BindView(R.id.coudan_join_shop)
        ImageView coudanJoinShop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the join button. Its argument is the adapter position of the tapped row.
     */
    public interface BtJoninShop {
        void onJoinShop(int postion);
    }
}
