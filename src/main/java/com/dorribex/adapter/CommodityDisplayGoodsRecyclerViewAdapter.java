/*
 * Shows a list of Commodity items in a RecyclerView as either single-column or double-column rows,
 * chosen by one adapter-wide layoutType. getItemViewType reports that type for every position.
 * onCreateViewHolder inflates the matching row and builds the holder, which sizes its square image
 * once. onBindViewHolder then fills the row through bindVerticalHolder or bindHorizontalHolder.
 * Each row view stores its bound position as a tag, and the adapter itself is the click listener
 * that hands that position to the registered OnItemClickListener.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.List;

public class CommodityDisplayGoodsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    Context context;
    private LayoutInflater inflater;

    /**
     * Starts at -1, which matches neither case in onCreateViewHolder. setLayoutType must set 1 or
     * 2 before any row can be created.
     */
    int layoutType = -1;

    /**
     * The constructor replaces this empty list with the caller's list reference. Later changes the
     * caller makes to that list appear in getItemCount and the bind methods once the adapter is
     * notified.
     */
    private List<Commodity> commodities = new ArrayList<>();

    private OnItemClickListener itemClickListener = null;

    public CommodityDisplayGoodsRecyclerViewAdapter(Context context, List<Commodity> _commodities) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.commodities = _commodities;
    }

    /**
     * The switch is on the adapter field, not on viewType. The two are equal because
     * getItemViewType returns layoutType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1: single column (vertical item), 2: double column (horizontal item)
        switch (layoutType) {
            case 1: {
                // attachToRoot is false so RecyclerView can add the view itself, while parent
                // still supplies the layout params used for measuring.
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.commodity_display_new_goods_vertical_item,
                                parent, false);
                // Every row shares this adapter as its click listener, and onClick tells rows
                // apart only by the position tag set during binding.
                v.setOnClickListener(this);
                return new HeadViewVerticalHolder(v);
            }
            case 2: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.commodity_display_new_goods_horizontal_item,
                                parent, false);
                v.setOnClickListener(this);
                return new HeadViewHorizontalHolder(v);
            }
            default:
                return null;
        }
    }

    /**
     * The holder's runtime class picks the bind routine. A holder of any other class, such as the
     * bottom holder, is left unfilled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewVerticalHolder) {
            bindVerticalHolder(((HeadViewVerticalHolder) holder), position);
        } else if (holder instanceof HeadViewHorizontalHolder) {
            bindHorizontalHolder(((HeadViewHorizontalHolder) holder), position);
        }
    }

    /**
     * Every position gets the same type. So after setLayoutType changes it, holders pooled under
     * the old type are not handed to the new type.
     */
    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }

    /**
     * viewLine is made visible on each bind, so a recycled row never keeps a hidden state from
     * elsewhere.
     */
    void bindVerticalHolder(HeadViewVerticalHolder holder, int position) {
        holder.viewLine.setVisibility(View.VISIBLE);

        Commodity commodity = commodities.get(position);
        holder.tvName.setText(commodity.getGoods_name());
        // The price is shown as the raw getShop_price value after a "￥" prefix, with no formatting
        // or rounding.
        holder.tvPrice.setText("￥" + commodity.getShop_price());
        // isEmpty is tested first, so Double.valueOf is reached only for non-empty text. "5" shows
        // the block, while "0", "-1" or "" hide it. Non-numeric text makes Double.valueOf throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(commodity.getGive_integral())
                && commodity.getGive_integral() != null
                && Double.valueOf(commodity.getGive_integral()) > 0) {
            holder.giftLedou.setText(commodity.getGive_integral());
            holder.shaixuanLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the block's space, so row heights stay equal
            // whether or not the value is shown.
            holder.shaixuanLayout.setVisibility(View.INVISIBLE);
        }
        // The image URL is the home URL joined directly to the thumb path. The same drawable
        // serves as both placeholder arguments while loading and on failure.
        ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() + commodity.getGoods_thumb(), holder.imgShow, R.drawable.loading_img, R.drawable.loading_img);

        // Stores the position as a boxed Integer for onClick. It holds the position from this
        // bind, so it changes only when the row is bound again.
        holder.itemView.setTag(position);
    }

    void bindHorizontalHolder(HeadViewHorizontalHolder holder, int position) {
        Commodity commodity = commodities.get(position);
        holder.tvName.setText(commodity.getGoods_name());
        holder.tvPrice.setText("￥" + commodity.getShop_price());
        if (!StringUtils.isEmpty(commodity.getGive_integral())
                && commodity.getGive_integral() != null
                && Double.valueOf(commodity.getGive_integral()) > 0) {
            holder.giftLedou.setText(commodity.getGive_integral());
            holder.ledouLayout.setVisibility(View.VISIBLE);
        } else {
            holder.ledouLayout.setVisibility(View.INVISIBLE);
        }
        ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() + commodity.getGoods_thumb(), holder.imgShow, R.drawable.loading_img, R.drawable.loading_img);
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // 注意这里使用getTag方法获取数据
        if (itemClickListener != null) {
            // The cast unboxes the Integer tag set during binding. Nothing is reported while no
            // listener is registered.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Holder for single-column rows. Its image is sized once at creation to a square one third of
     * the screen width less a margin, so rebinding never resizes it.
     */
    class HeadViewVerticalHolder extends RecyclerView.ViewHolder {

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

        public HeadViewVerticalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With a screen width of 1080 and Util.dip2px returning 30, the side is (1080 - 30) /
            // 3 = 350. Integer division drops any remainder.
            int width = (MyApplication.getInstance().getScreenWidth() - Util
                    .dip2px(context, 10.0F)) / 3;
            ViewGroup.LayoutParams l2 = imgShow
                    .getLayoutParams();
            l2.width = width;
            l2.height = width;
            imgShow.setLayoutParams(l2);
        }
    }

    /**
     * Holder for double-column rows. It binds ledouLayout instead of viewLine and shaixuanLayout,
     * and sizes its square image to half the adjusted width.
     */
    class HeadViewHorizontalHolder extends RecyclerView.ViewHolder {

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


        public HeadViewHorizontalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With a screen width of 1080 and Util.dip2px returning 30, the side is (1080 - 30) /
            // 2 = 525, and both width and height take that value.
            int width = (MyApplication.getInstance().getScreenWidth() - Util
                    .dip2px(context, 10.0F)) / 2;
            ViewGroup.LayoutParams l2 = imgShow
                    .getLayoutParams();
            l2.width = width;
            l2.height = width;
            imgShow.setLayoutParams(l2);
        }
    }

    /**
     * Binds only listviewBottomLayout. onCreateViewHolder creates no instance of this holder for
     * either layout type.
     */
    class HeadViewBottomHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listview_bottom_layout)
        LinearLayout listviewBottomLayout;

        public HeadViewBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //define interface
    public interface OnItemClickListener {
        /**
         * position is the value stored in the clicked row's tag at its last bind.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. Passing null stops click reports, since onClick checks for
     * null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Changing the type rebinds all items; holders already created with the old layout are not
     * reused for the new type, since the type is reported as the view type.
     */
    public void setLayoutType(int type) {
        this.layoutType = type;
        notifyDataSetChanged();
    }

}
