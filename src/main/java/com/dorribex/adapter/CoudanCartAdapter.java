/*
 * Shows a list of CatBean names with at most one row marked as chosen. getView reuses row views
 * through the holder kept in each view's tag. It compares each position with selectedPosition to
 * choose the text colour and whether the check image shows. setSelectedPosition stores the new
 * index and asks the list to redraw, so the mark moves on the next pass.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.CatBean;

public class CoudanCartAdapter extends AdapterBase<CatBean> {
    /**
     * Starts at 0, so the first row is marked until setSelectedPosition is called; an index
     * outside the data range marks no row at all.
     */
    int selectedPosition = 0;//选中的位置

    public CoudanCartAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_coudan_cart, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CatBean item = getItem(position);
        holder.tvPopviewTitle.setText(item.getName());
        if(selectedPosition == position){
            holder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.imageDuihao.setVisibility(View.VISIBLE);
        }else{
            holder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.co_666666));
            holder.imageDuihao.setVisibility(View.GONE);
        }
        return convertView;
    }
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    static class ViewHolder {
        @BindView(R.id.tv_popview_title)
        TextView tvPopviewTitle;
        @BindView(R.id.image_duihao)
        ImageView imageDuihao;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
