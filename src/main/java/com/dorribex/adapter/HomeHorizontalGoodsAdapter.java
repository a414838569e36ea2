/*
 * RecyclerView adapter over a caller-supplied list of DatainfoBean. Each item shows a name, the
 * current price, the market price struck through and a square image. The adapter itself is the
 * click listener on every item root. bindItemHolder stores the bound position in the root's tag,
 * and onClick reads it back to call the registered OnItemClickListener. The list is kept by
 * reference, not copied, so the caller must notify the adapter after changing it.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telrodex.widget.RoundImageView;

import java.util.List;

public class HomeHorizontalGoodsAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    int position;
    private Context context;
    private List<DatainfoBean> beans;
    /**
     * Stays null until setOnItemClickListener is called; clicks before then are ignored.
     */
    private OnItemClickListener onItemClickListener = null;
    public HomeHorizontalGoodsAdapter(Context context,List<DatainfoBean> beans) {
        this.beans = beans;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder is built by createItemHolder.
        bindItemHolder((ViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves the root's XML layout params against
        // the RecyclerView without adding the view; RecyclerView adds it itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_home_horizontal_goods, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        // Attached once per created view, not per bind; which item was clicked comes from the tag
        // set in bindItemHolder.
        rootView.setOnClickListener(this);
        return holder;
    }

    public void bindItemHolder(ViewHolder holder, int position) {
        final DatainfoBean info = beans.get(position);
        if (StringUtils.isEmpty(info.getGoods_name())) {
            holder.goodsName.setVisibility(View.GONE);
        } else {
            holder.goodsName.setVisibility(View.VISIBLE);
        }
        // parseDouble throws on non-numeric text. "0" or an empty string hides the price, while
        // "12.5" shows it as "￥12.5".
        if (!StringUtils.isEmpty(info.getShop_price()) && Double.parseDouble(info.getShop_price()) > 0) {
            holder.goodsPrice.setVisibility(View.VISIBLE);
        } else {
            holder.goodsPrice.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(info.getMarket_price()) && Double.parseDouble(info.getMarket_price()) > 0) {
            holder.goodsOldPrice.setVisibility(View.VISIBLE);
        } else {
            holder.goodsOldPrice.setVisibility(View.GONE);
        }
        // Text is set whether or not the view was hidden above.
        holder.goodsName.setText(info.getGoods_name());
        holder.goodsPrice.setText("￥" + info.getShop_price());
        holder.goodsOldPrice.setText(info.getMarket_price());
        // setFlags replaces the paint's whole flag set with the strike-through flag alone.
        holder.goodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 加删除线
        // Each fifth of the usable width is doubled. On a 1080px screen at density 3, (1080 - 60)
        // / 5 = 204, so the image is 408 by 408px.
        int with = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(context, 20)) / 5;
        ViewGroup.LayoutParams params = holder.toolbarsItemImage.getLayoutParams();
        params.width = with * 2;
        params.height = with * 2;
        holder.toolbarsItemImage.setLayoutParams(params);
        ImageLodingUtil.fromContext(context).loadImageWithThumbnailAlt(URLs.getHomeUrl() + info.getImg_thumb(), holder.toolbarsItemImage, R.drawable.image_home_loding2, R.drawable.image_home_loding2);
        // onClick reads this Integer back; it is the position at the item's last bind.
        holder.itemView.setTag(position);
    }
    @Override
    public void onClick(View v) {
        if (onItemClickListener!=null){
            // Unboxes the Integer tag that bindItemHolder sets on every bound item root.
            onItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }
    /**
     * ButterKnife.bind fills the annotated fields from the item view by id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.toolbars_item_image)
        RoundImageView toolbarsItemImage;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.goods_old_price)
        TextView goodsOldPrice;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback invoked when an item of this adapter has been clicked.
     */
    public interface OnItemClickListener {

        /**
         * @param view     The clicked item view.
         * @param position The position of the item in the adapter.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Registers the callback invoked when an item has been clicked.
     *
     * @param listener The callback that will be invoked.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
