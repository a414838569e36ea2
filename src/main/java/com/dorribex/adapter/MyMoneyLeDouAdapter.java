/*
 * Renders MyMoneyBalance entries into rows inflated from activity_mymoney_ledou_detail, writing
 * the amount, time and description into three TextViews held by a ViewHolder. New rows get a
 * holder stored in their tag; recycled rows reuse it, so the lookups happen once per row.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyMoneyBalance;

public class MyMoneyLeDouAdapter extends AdapterBase<MyMoneyBalance> {

    public MyMoneyLeDouAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int p, View v, ViewGroup parent) {

        ViewHolder holder;

        if (v == null) {
            v = View.inflate(getContext(), R.layout.activity_mymoney_ledou_detail, null);
            holder = new ViewHolder(v);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();

        }

        // Unlike the sibling adapters, this one gets the item through getItem rather than
        // getList().get, so the row shows whatever the base class returns for position p.
        MyMoneyBalance item = getItem(p);

        holder.ledou_detail_ledou.setText(item.getAccount());
        holder.ledou_detail_time.setText(item.getChange_time_str());
        holder.ledou_detail_type.setText(item.getChange_desc());

        return v;
    }

    class ViewHolder {
        @BindView(R.id.ledou_detail_type)
        TextView ledou_detail_type;

        @BindView(R.id.ledou_detail_ledou)
        TextView ledou_detail_ledou;

        @BindView(R.id.ledou_detail_time)
        TextView ledou_detail_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
