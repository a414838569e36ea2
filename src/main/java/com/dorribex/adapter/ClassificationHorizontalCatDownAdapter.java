/*
 * Lays out subcategory names as chips, four to a row. The chip at selectedPosition has title_color
 * text on the edit_search_bg_red_e75945 background, and the rest have co_333333 text on
 * edit_search_bg_gray_cccccc. bindItemViewHolder restyles, pads and resizes each chip on every
 * bind and tags the row with its position. onClick hands that position to the listener, and
 * setSelectedPosition redraws all chips.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.CatBeanNew;
import com.dorribex.util.Util;

import java.util.List;

public class ClassificationHorizontalCatDownAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Left at Java's default 0, so the first chip is selected until setSelectedPosition says
     * otherwise.
     */
    int selectedPosition;
    private OnItemClickListener onItemClickListener;
    private List<CatBeanNew> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_name)
        TextView goodsName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClassificationHorizontalCatDownAdapter(Context context, List<CatBeanNew> data) {
        this.onItemClickListener = null;
        this.items = data;
        this.context = context;
    }

    public CatBeanNew getItem(int position) {
        return this.items.get(position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_horizontal_cat_down, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        CatBeanNew cbn = this.items.get(position);
        holder.goodsName.setText(cbn.getName());
        if (this.selectedPosition == position) {
            holder.goodsName.setTextColor(this.context.getResources().getColor(R.color.title_color));
            holder.goodsName.setBackgroundResource(R.drawable.edit_search_bg_red_e75945);
        } else {
            holder.goodsName.setTextColor(this.context.getResources().getColor(R.color.co_333333));
            holder.goodsName.setBackgroundResource(R.drawable.edit_search_bg_gray_cccccc);
        }
        // Padding is in pixels and is set after the background, since setBackgroundResource can
        // replace the padding with the drawable's own.
        holder.goodsName.setPadding(6, 4, 6, 4);
        // Four items per row across the screen width
        int width = (MyApplication.getInstance().getScreenWidth() - Util.dpToPx(this.context, 10.0f)) / 4;
        ViewGroup.LayoutParams params = holder.goodsName.getLayoutParams();
        params.width = width;
        // The width is applied to the name view, not the row, so every chip gets the same width
        // whatever the length of its text.
        holder.goodsName.setLayoutParams(params);
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Redraws all chips so the old selection reverts to the grey background.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
