/*
 * Lists HappyFans entries as striped rows showing the level name, mobile phone and registration
 * time text. getView inflates a row only when no recycled view is given, and otherwise takes the
 * ViewHolder from the view's tag. It then fills the row from getItem(position).
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.HappyFans;

/**
 * 幸福粉列表adapter
 */

public class HappyFansAdapter extends AdapterBase<HappyFans> {

    public HappyFansAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.activity_happyfans_item_group, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HappyFans item = getItem(position);

        // Even positions get co_ebebeb and odd ones white, so positions 0, 1 and 2 give co_ebebeb,
        // white and co_ebebeb. Both branches set a background, so a recycled row always takes the
        // color of its new position.
        if (position % 2 == 0) {
            holder.happyfansItemLayout.setBackgroundResource(R.color.co_ebebeb);
        } else {
            holder.happyfansItemLayout.setBackgroundResource(R.color.white);
        }

        // The three strings are shown as the entity returns them, with no formatting here.
        holder.happyfansItemGrade.setText(item.getLevel_name());
        holder.happyfansItemUserPhone.setText(item.getMobile_phone());
        holder.happyfansItemUserTime.setText(item.getReg_time_str());


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.happyfans_item_grade)
        TextView happyfansItemGrade;
        @BindView(R.id.happyfans_item_user_phone)
        TextView happyfansItemUserPhone;
        @BindView(R.id.happyfans_item_user_time)
        TextView happyfansItemUserTime;
        @BindView(R.id.happyfans_item_layout)
        LinearLayout happyfansItemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
