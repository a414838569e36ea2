/*
 * Lists team members from the list held by AdapterBase, with one row per member showing user name,
 * mobile phone and registration time. getView reuses the holder kept in a recycled row's tag.
 * Otherwise it inflates a new row and binds a new holder.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyTeamLevelModel;

public class MyTeamLevelAdapter extends AdapterBase<MyTeamLevelModel> {
    public MyTeamLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // With no parent given, the layout attributes of the XML root are not applied to the
            // row.
            view = View.inflate(getContext(), R.layout.item_my_team_level, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position must be inside the current list.
        MyTeamLevelModel model = getList().get(position);
        holder.tvName.setText(model.getUser_name());
        holder.tvPhone.setText(model.getMobile_phone());
        holder.tvTime.setText(model.getReg_time());
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.tv_Phone)
        TextView tvPhone;
        @BindView(R.id.tv_Time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
