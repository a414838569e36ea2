/*
 * Shows a horizontal row of categories, each with an image and a name. The tab at selectedPosition
 * gets title_color text and its img_check image, and the others get co_333333 text and img.
 * createItemViewHolder inflates item_class_horizontal_goods_up and makes the adapter every row's
 * click listener. bindItemViewHolder fills the row and tags it with its position, which onClick
 * forwards to the listener. The selection is read with getSelectedPosition and changed with
 * setSelectedPosition, which redraws every row.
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
import com.dorribex.entity.Category;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.widget.RoundImageView;

import java.util.List;

public class ClassificationHorizontalCatUpAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Not set by the constructor, so Java's default 0 selects the first category at the start.
     */
    int selectedPosition;
    private OnItemClickListener onItemClickListener;
    private List<Category> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.toolbars_item_image)
        RoundImageView toolbarsItemImage;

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
     * Keeps the caller's list itself, so items added later appear only after the caller notifies
     * the adapter.
     */
    public ClassificationHorizontalCatUpAdapter(Context context, List<Category> data) {
        this.onItemClickListener = null;
        this.items = data;
        this.context = context;
    }

    public Category getItem(int position) {
        return this.items.get(position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_horizontal_goods_up, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        Category goods = this.items.get(position);
        holder.goodsName.setText(goods.getName());
        // Both branches reload the image, from the home URL plus img_check or img, so a recycled
        // row never keeps the other state's picture.
        if (this.selectedPosition == position) {
            holder.goodsName.setTextColor(this.context.getResources().getColor(R.color.title_color));
            ImageLodingUtil.fromContext(this.context).loadImageCached(URLs.getHomeUrl() + goods.getImg_check(), holder.toolbarsItemImage, R.drawable.loading_img, R.drawable.loading_img);
        } else {
            holder.goodsName.setTextColor(this.context.getResources().getColor(R.color.co_333333));
            ImageLodingUtil.fromContext(this.context).loadImageCached(URLs.getHomeUrl() + goods.getImg(), holder.toolbarsItemImage, R.drawable.loading_img, R.drawable.loading_img);
        }
        // Rewritten on every bind so that a recycled row gives onClick its present position.
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public void onClick(View v) {
        // Nothing happens on a click until setOnItemClickListener has been called.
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
     * Every row is rebound, since both the old and the new selected tab must change image and
     * colour.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
}
