/*
 * Shows Commodity items in a RecyclerView as vertical or horizontal cards. One layoutType applies
 * to the whole list, not to each item. setLayoutType stores the type and notifies, getItemViewType
 * returns it for every position, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then dispatches on the holder class. A click goes from the item view to the
 * adapter's onClick, which reads the position stored in the view's tag at bind time and forwards
 * it to the registered OnItemClickListener.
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

/**
 * 搜索商品结果适配器
 */
public class SearchGoodsResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Stays -1 until setLayoutType is called; 1 selects the vertical layout and 2 the horizontal
     * one.
     */
    int layoutType = -1;
    Context context;
    private LayoutInflater inflater;
    private List<Commodity> commodities = new ArrayList<>();
    private OnItemClickListener itemClickListener = null;

    public SearchGoodsResultListAdapter(Context context, List<Commodity> mData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so the caller's later edits show up after a
        // notify.
        this.commodities = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because getItemViewType returns layoutType, changing the type gives new items a
        // different view type, so holders of the old layout are not reused for them.
        if (layoutType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_new_goods_vertical_item, parent, false);
            // The adapter is the click listener for every item; onClick learns the position from
            // the tag set during binding.
            view.setOnClickListener(this);
            HeadViewVerticalHolder holder = new HeadViewVerticalHolder(view);
            return holder;
        } else if (layoutType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_new_goods_horizontal_item, parent, false);
            view.setOnClickListener(this);
            HeadViewHorizontalHolder holder = new HeadViewHorizontalHolder(view);
            return holder;
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewVerticalHolder) {
            bindVerticalHolder((HeadViewVerticalHolder) holder, position);
        } else if (holder instanceof HeadViewHorizontalHolder) {
            bindHorizontalHolder((HeadViewHorizontalHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    void bindVerticalHolder(HeadViewVerticalHolder holder, int pos) {
        Commodity commodity = commodities.get(pos);
        // 标题
        holder.verticalGoodsName.setText(commodity.getGoods_name());
        // 价格
        holder.verticalGoodsPrice.setText("￥" + commodity.getShop_price());
        // 赠送乐豆
        if (commodity.getGive_integral() == null || StringUtils.isEmpty(commodity.getGive_integral()) || !(Double.valueOf(commodity.getGive_integral()) > 0.00)) {
            holder.verticalLedouLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.verticalGiftLedou.setText(commodity.getGive_integral());
            holder.verticalLedouLayout.setVisibility(View.VISIBLE);
        }
        // 图片
        ImageLodingUtil.fromContext(context).loadImageWithThumbnailAlt(URLs.getHomeUrl() + commodity.getGoods_thumb(), holder.verticalGoodsNameImg, R.drawable.loading_img, R.drawable.loading_img);
        // The tag is set again on every bind, so a recycled view reports its current position to
        // onClick.
        holder.itemView.setTag(pos);
    }

    void bindHorizontalHolder(HeadViewHorizontalHolder holder, int pos) {
        Commodity commodity = commodities.get(pos);
        // 标题
        holder.tvName.setText(commodity.getGoods_name());
        // 价格
        holder.tvPrice.setText("￥" + commodity.getShop_price());
        // 赠送乐豆
        if (commodity.getGive_integral() == null || StringUtils.isEmpty(commodity.getGive_integral()) || !(Double.valueOf(commodity.getGive_integral()) > 0.00)) {
            holder.ledouLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.giftLedou.setText(commodity.getGive_integral());
            holder.ledouLayout.setVisibility(View.VISIBLE);
        }
        // 图片
        ImageLodingUtil.fromContext(context).loadImageWithThumbnailAlt(URLs.getHomeUrl() + commodity.getGoods_thumb(), holder.imgShow1, R.drawable.loading_img, R.drawable.loading_img);
        holder.itemView.setTag(pos);
    }

    class HeadViewVerticalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vertical_goods_name_img)
        ImageView verticalGoodsNameImg;
        @BindView(R.id.vertical_goods_name)
        TextView verticalGoodsName;
        @BindView(R.id.vertical_goods_price)
        TextView verticalGoodsPrice;
        @BindView(R.id.vertical_gift_ledou)
        TextView verticalGiftLedou;
        @BindView(R.id.vertical_ledou_layout)
        LinearLayout verticalLedouLayout;
        @BindView(R.id.vertical_view_line)
        View verticalViewLine;

        public HeadViewVerticalHolder(View itemView) {
            super(itemView);
            // Binding must come before the resizing below, because the image field is filled only
            // by bind.
            ButterKnife.bind(this, itemView);
            int width = MyApplication.getInstance().getScreenWidth();
            // Gives a square image a third of the screen width after subtracting
            // Util.dip2px(context, 10). If that is 30 on a 1080px screen, each side is (1080 - 30)
            // / 3 = 350px.
            int width2 = (width - Util.dip2px(context, 10.0F)) / 3;
            ViewGroup.LayoutParams layoutParams = verticalGoodsNameImg.getLayoutParams();
            layoutParams.width = width2;
            layoutParams.height = width2;
            verticalGoodsNameImg.setLayoutParams(layoutParams);
        }
    }

    class HeadViewHorizontalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_name_img)
        ImageView imgShow1;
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
            int width = MyApplication.getInstance().getScreenWidth();
            // The same rule as the vertical card but over two columns: (1080 - 30) / 2 = 525px per
            // side.
            width = (width - Util.dip2px(context, 10.0F)) / 2;
            ViewGroup.LayoutParams layoutParams = imgShow1.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            imgShow1.setLayoutParams(layoutParams);
        }
    }

    class HeadViewBottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listview_bottom_layout)
        LinearLayout listviewBottomLayout;

        public HeadViewBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // Unboxes the Integer position stored by bindVerticalHolder or bindHorizontalHolder.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        // Notifying rebinds every item, so the whole list switches to the new layout at once.
        notifyDataSetChanged();
    }
}
