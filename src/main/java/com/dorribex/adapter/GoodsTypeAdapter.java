/*
 * Shows CatBean names in a list and marks at most one row as selected. getView reads the name from
 * items, the base list captured in the constructor, and styles the row whose position equals
 * selectedPosition. setSelectedPosition changes that index and redraws the whole list.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.CatBean;

import java.util.List;

/**
 * 商品分类适配
 */

public class GoodsTypeAdapter extends AdapterBase<CatBean> {
    /**
     * The base class's context and its own list, which setList and the other setters fill.
     */
    Context context;
    List<CatBean> items;
    /**
     * -1 matches no position, so no row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置

    public GoodsTypeAdapter(Context context) {
        super(context);
        this.context = context;
        this.items = getList();
    }


    static class ViewHolder {
        @BindView(R.id.tv_list)
        TextView tvList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_goods_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvList.setText(items.get(position).getName());
        // Both branches set text and color, so a recycled row that was marked is reset. For
        // example, with selectedPosition 2, row 2 shows its name plus " √" in title_color, and
        // every other row shows the plain name in co_333333.
        if (selectedPosition == position) {
            holder.tvList.setText(items.get(position).getName() + " √");
            holder.tvList.setTextColor(context.getResources().getColor(R.color.title_color));
        } else {
            holder.tvList.setText(items.get(position).getName());
            holder.tvList.setTextColor(context.getResources().getColor(R.color.co_333333));
        }
        return convertView;
    }

    /**
     * 设置选中的position,并通知适配器刷新
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
