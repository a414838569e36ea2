/*
 * Shows topic-page goods in a RecyclerView as square image cells with name, yuan-prefixed price
 * and an optional bonus line. onCreateViewHolder inflates a cell and registers the adapter itself
 * as that cell's click listener, and onBindViewHolder fills the cell and stores its adapter
 * position as the view tag. onClick reads that tag back and forwards the position to the listener
 * set through setOnItemClickListener, so the tag written in binding is what makes clicks report
 * the right item. items is shared by all methods and replaced by setData.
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

/**
 * 专题页商品网格列表
 */

public class SpecialGoodsGridViewAdapter extends RecyclerView.Adapter<SpecialGoodsGridViewAdapter.ViewHolder> implements View.OnClickListener {
    int position;
    private List<DatainfoBean> items;
    private Context context;

    public SpecialGoodsGridViewAdapter(Context context, List<DatainfoBean> items) {
        this.items = items;
        this.context = context;
    }

    public DatainfoBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the cell's layout params come from the
        // RecyclerView without adding the view twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_horizontal_goods_list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DatainfoBean goodsBean = items.get(position);
        holder.tvMeName.setText(goodsBean.getGoods_name());
        holder.tvMePrice.setText(String.valueOf("￥" + goodsBean.getShop_price()));
        // The bonus text is parsed as a double and shown only when it is above zero; INVISIBLE
        // rather than GONE keeps the row height the same whether or not the bonus appears.
        if (!StringUtils.isEmpty(goodsBean.getGive_integral()) && goodsBean.getGive_integral() != null && Double.valueOf(goodsBean.getGive_integral()) > 0) {
            holder.tvLedouPrice.setText("赠 " + goodsBean.getGive_integral());
            holder.tvLedouPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvLedouPrice.setVisibility(View.INVISIBLE);
        }
        // Half of the screen width after a 10dp margin is removed, used for both sides; e.g. a
        // 1080px screen where dip2px gives 30 yields (1080-30)/2 = 525px.
        int width = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(context, 10)) / 2;
        ViewGroup.LayoutParams params1 = holder.imgItem.getLayoutParams();
        params1.width = width;
        params1.height = width;
        holder.imgItem.setLayoutParams(params1);
        ImageLodingUtil.fromContext(context).loadImageWithThumbnailAlt(URLs.getHomeUrl() + goodsBean.getImg_thumb(), holder.imgItem, R.drawable.image_home_loding2, R.drawable.image_home_loding2);

        // Rewritten on every bind so a recycled cell reports its current position, not the one it
        // held before.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer boxed in onBindViewHolder; clicks before any bind would find
            // no tag.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    private OnItemClickListener onItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setData(List<DatainfoBean> items) {
        // Only swaps the list reference; the caller must notify the adapter for the RecyclerView
        // to redraw.
        this.items = items;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.tv_me_name)
        TextView tvMeName;
        @BindView(R.id.tv_me_price)
        TextView tvMePrice;// 价格
        @BindView(R.id.tv_ledou_price)
        TextView tvLedouPrice;// 赠送乐豆


        /**
         * Binding here fills the annotated fields through the generated ViewBinding class, so they
         * are ready before onBindViewHolder uses them.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
