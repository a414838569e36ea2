/*
 * Shows one horizontal row of goods thumbnails as square images sized from the screen width, and
 * reports taps with their position. The constructor stores the goods list and the screen width,
 * and createItemViewHolder inflates each item and registers this adapter as its click listener.
 * bindItemViewHolder sizes the image, sets its right margin, loads the thumbnail and stores the
 * position in the item view's tag. onClick reads that tag back and forwards it to the
 * OnItemClickListener, if one is set.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.NoviceExclusiveBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class NoviceExclusiveRecycleViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    Context context;
    /**
     * Replaced by the list passed to the constructor, which getItemCount and binding then read
     * directly.
     */
    List<NoviceExclusiveBean.GoodsBean> goods = new ArrayList<>();
    /**
     * Stays -1 until the constructor reads the real width from the display.
     */
    int screenWidth = -1;

    //内层item点击监听事件
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener itemClickListener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public NoviceExclusiveRecycleViewAdapter(Context context, List<NoviceExclusiveBean.GoodsBean> target) {
        this.context = context;
        this.goods = target;

        // The cast below requires the context to be an Activity; any other Context throws
        // ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hor_goods_list, parent, false);
        NoviceExclusiveRecycleViewAdapter.ViewHolder holder = new NoviceExclusiveRecycleViewAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }


    public void bindItemViewHolder(ViewHolder holder, int position) {

        ViewGroup.LayoutParams pho = holder.productImg.getLayoutParams();
        // The division happens before the multiplication. A 1080px screen gives 1080 / 7 = 154,
        // times 2 = 308px, which is used for both width and height.
        pho.width = screenWidth / 7 * 2 ;
        pho.height =  pho.width;
        holder.productImg.setLayoutParams(pho);


        // The last item gets no right margin and every other item gets 7dp, so gaps appear only
        // between thumbnails. The cast to RecyclerView.LayoutParams holds when the image is the
        // item's root view inside the RecyclerView.
        if (position == goods.size() - 1) {//-1是因为list的索引是从0开始的
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) holder.productImg.getLayoutParams();
            p.rightMargin = 0;
            holder.productImg.setLayoutParams(p);
        }else {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) holder.productImg.getLayoutParams();
            p.rightMargin = Util.dp2px(context, 7.0F);
            holder.productImg.setLayoutParams(p);
        }

        ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() + goods.get(position).getGoods_thumb(), holder.productImg, R.drawable.loading_img, R.drawable.loading_img);

        // The tag is set on every bind, so a reused item view reports its current position and not
        // the one it was created for.
        holder.itemView.setTag(position);//将位置信息存储到视图中，方便在点击事件中使用
    }


    @Override
    public int getItemCount() {
        return goods.size();
    }


    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the Integer set in bindItemViewHolder. Unboxing it gives the position
            // from the last bind.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_img)
        ImageView productImg;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
