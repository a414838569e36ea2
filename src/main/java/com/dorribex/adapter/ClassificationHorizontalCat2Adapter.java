/*
 * Shows a horizontal row of category tabs from a list of CatBeanNew and highlights the tab at
 * selectedPosition with title_color text and underline. RecyclerView's create and bind calls pass
 * to createItemViewHolder and bindItemViewHolder. The adapter itself is the click listener of
 * every row, and it forwards each click with the position stored in the row's tag.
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

import com.dorribex.R;
import com.dorribex.entity.CatBeanNew;

import java.util.List;

public class ClassificationHorizontalCat2Adapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<CatBeanNew> items;
    /**
     * Never set in the constructor, so it starts at Java's default 0 and the first tab is
     * highlighted until setSelectedPosition is called.
     */
    int selectedPosition;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_line)
        View goodsLine;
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

    /**
     * The list is kept by reference, not copied, so later changes to it show only after the caller
     * notifies the adapter.
     */
    public ClassificationHorizontalCat2Adapter(Context context, List<CatBeanNew> data) {
        this.onItemClickListener = null;
        this.items = data;
        this.context = context;
    }

    public CatBeanNew getItem(int position) {
        return this.items.get(position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_horizontal_cat2_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // One listener instance serves all rows, and onClick tells them apart by the tag set in
        // bindItemViewHolder.
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        CatBeanNew goods = this.items.get(position);
        holder.goodsName.setText(goods.getName());
        if (this.selectedPosition == position) {
            holder.goodsName.setTextColor(this.context.getResources().getColor(R.color.title_color));
            holder.goodsLine.setBackgroundColor(this.context.getResources().getColor(R.color.title_color));
        } else {
            holder.goodsName.setTextColor(this.context.getResources().getColor(R.color.co_333333));
            holder.goodsLine.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }
        // Stored as an Integer so that onClick can unbox it, and refreshed on every bind so that a
        // recycled row reports its new position.
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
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

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
