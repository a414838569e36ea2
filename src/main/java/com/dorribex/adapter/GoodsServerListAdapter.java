/*
 * Fills each row of a list of GoodsServer entries with a title, a content text and, for some
 * types, a leading icon. getView reuses a recycled row through the ViewHolder kept in its tag, so
 * inflation and view lookup happen once per row view. The two icons are loaded once in the
 * constructor and shared by all rows.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.GoodsServer;

/**
 * 商品详情中承诺适配
 */

public class GoodsServerListAdapter extends AdapterBase<GoodsServer>{

    public GoodsServerListAdapter(Context context) {
        super(context);
        checkIcon = context.getResources().getDrawable(R.drawable.image_duihao_small1);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is given
        // its own minimum size here.
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
        alertIcon = context.getResources().getDrawable(R.drawable.image_tanhao_small);
        alertIcon.setBounds(0, 0, alertIcon.getMinimumWidth(), alertIcon.getMinimumHeight());
    }

    Drawable checkIcon = null;
    Drawable alertIcon;
    class ViewHolder {

        @BindView(R.id.item_goods_server_title)
        TextView itemGoodsServerTitle;
        @BindView(R.id.item_goods_server_content)
        TextView itemGoodsServerContent;

        @BindView(R.id.chengnuo_layout)
        LinearLayout chengnuoLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_goods_chengnuo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsServer chengnuo = getItem(position);
        // A null entry or type 3 hides the whole chengnuoLayout and skips filling the texts.
        if (chengnuo == null || chengnuo.getType() == 3){
            holder.chengnuoLayout.setVisibility(View.GONE);
            return convertView;
        }
        // Visibility is set back explicitly because a recycled row may have been hidden for an
        // earlier type 3 entry.
        holder.chengnuoLayout.setVisibility(View.VISIBLE);
        holder.itemGoodsServerTitle.setText(chengnuo.getTitle());
        holder.itemGoodsServerContent.setText(chengnuo.getContent());
        // Type 1 puts checkIcon to the left of the title, and type 2 puts alertIcon there.
        if (chengnuo.getType() == 1){
            holder.itemGoodsServerTitle.setCompoundDrawables(checkIcon, null, null, null);
        }else if (chengnuo.getType() == 2){
            holder.itemGoodsServerTitle.setCompoundDrawables(alertIcon, null, null, null);
        }
        return convertView;
    }

}
