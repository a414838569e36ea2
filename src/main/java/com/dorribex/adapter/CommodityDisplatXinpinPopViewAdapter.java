/*
 * Shows a list of strings with one selected row. The selected row uses the title colour and shows
 * the check image; the others are grey with the image removed from layout. Holders are filled by
 * ButterKnife, which uses the matching generated binding class. setSelectedPosition stores the
 * index and triggers a rebind.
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

public class CommodityDisplatXinpinPopViewAdapter extends AdapterBase<String> {
    /**
     * Starts at 0, so the first string is selected. An index outside the list leaves every row
     * unselected.
     */
    int selectedPosition=0;

    public CommodityDisplatXinpinPopViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView==null){
            convertView=View.inflate(getContext(),R.layout.commoditydisplatxinpinpopview_list_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        String str=getItem(position);
        holder.tvPopviewTitle.setText(str);
        // Both branches set the colour and the visibility, so a reused row never keeps the
        // previous row's state.
        if (selectedPosition==position){
            holder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.imageDuihao.setVisibility(View.VISIBLE);
        }else {
            holder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.co_666666));
            holder.imageDuihao.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_popview_title)
        TextView tvPopviewTitle;
        @BindView(R.id.image_duihao)
        ImageView imageDuihao;

        /**
         * The returned Unbinder is discarded, so the fields stay bound for as long as the holder
         * lives.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
