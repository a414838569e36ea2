/*
 * Feeds a two-column RecyclerView of recommended goods. Each item shows an image, a name, a price
 * and an optional bean-bonus line. createHolder inflates a row and registers the adapter itself as
 * the row's click listener. bindHolder fills the row and stores its position in the view tag.
 * onClick reads that tag back and forwards it to the optional OnItemClickListener. The goods list
 * is held by reference and can be swapped with setGoods.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.StringUtils;

import java.util.List;

public class ChannelGuessYouLikeGridViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<DatainfoBean> goods;
    int position;

    public ChannelGuessYouLikeGridViewAdapter(Context context, List<DatainfoBean> goods) {
        this.goods = goods;
        this.context = context;
    }

    public DatainfoBean getBean(int position) {
        return goods.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through but ignored, so every row uses the same layout.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_guess_youlike, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One adapter instance serves as the listener for every row; the row is identified later
        // by the position tag set in bindHolder.
        view.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        DatainfoBean bean = goods.get(position);
        holder.tvMeName.setText(bean.getGoods_name());
        // The price is shown after a yuan sign exactly as the server string gives it.
        holder.tvMePrice.setText(String.valueOf("¥" + bean.getShop_price()));
        // The label shows only for a non-empty value that parses to more than zero. "0" or "0.0"
        // hide it, and a non-numeric string makes Double.valueOf throw.
        if (!StringUtils.isEmpty(bean.getGive_integral())&&bean.getGive_integral() != null && Double.valueOf(bean.getGive_integral()) > 0) {
            holder.tvLedou.setText("赠 " + bean.getGive_integral() + "个乐豆");
            holder.tvLedou.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row height equal whether or not the label
            // shows.
            holder.tvLedou.setVisibility(View.INVISIBLE);
        }
        // Half the screen width after 10 dp of spacing, for two columns. On a 1080-pixel screen
        // where dip2px gives 30, each image is 525 pixels square.
        int imageSize = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(context, 10)) / 2;
        ViewGroup.LayoutParams layoutParams = holder.imgItem.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        holder.imgItem.setLayoutParams(layoutParams);
        ImageLodingUtil.fromContext(context).loadImageWithThumbnailAlt(URLs.getHomeUrl() + bean.getImg_thumb(), holder.imgItem, R.drawable.image_home_loding2, R.drawable.image_home_loding2);
        // The tag is refreshed on every bind, so a recycled row reports its current position when
        // clicked.
        holder.itemView.setTag(position);

    }

    /**
     * Replaces only the reference; the caller must notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setGoods(List<DatainfoBean> goods) {
        this.goods = goods;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.tv_me_name)
        TextView tvMeName;
        @BindView(R.id.tv_me_price)
        TextView tvMePrice;
        @BindView(R.id.tv_ledou)
        TextView tvLedou;

        /**
         * ButterKnife fills the annotated fields from this row view.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is always an Integer set in bindHolder; clicks are dropped when no listener
            // is set.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
