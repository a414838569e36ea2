/*
 * Shows one MyBill per list row, putting the serial, description, button text, amount, pay type
 * and time into separate TextViews. The button-text view is shown or hidden according to the
 * item's is_show flag. Rows are recycled through the view tag, which carries the ViewHolder
 * created when the row was first inflated.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyBill;

public class MyMoneyBalanceNewAdapter extends AdapterBase<MyBill> {
    public MyMoneyBalanceNewAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int p, View v, ViewGroup parent) {

        ViewHolder holder;

        if (v == null) {
            v = View.inflate(getContext(), R.layout.activity_mymoney_balance_detail_new, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();

        }

        MyBill item = getList().get(p);

        holder.snInfo.setText(item.getSn_info());
        holder.descInfo.setText(item.getDesc_info());
        holder.dongjieType.setText(item.getBtn_info());
        holder.moneyInfo.setText(item.getMoney_info());
        holder.paytypeInfo.setText(item.getPaytype_info());
        holder.timeInfo.setText(item.getTime_info());

        // Both branches are needed because rows are reused. A row hidden for an item with is_show
        // 0 would stay GONE when recycled for an item with is_show 1 unless it is set back to
        // VISIBLE here.
        if (item.getIs_show() == 0) {
            holder.dongjieType.setVisibility(View.GONE);
        } else {
            holder.dongjieType.setVisibility(View.VISIBLE);
        }

        return v;
    }

    static class ViewHolder {
        @BindView(R.id.sn_info)
        TextView snInfo;

        @BindView(R.id.dongjie_type)
        TextView dongjieType;

        @BindView(R.id.desc_info)
        TextView descInfo;

        @BindView(R.id.money_info)
        TextView moneyInfo;

        @BindView(R.id.paytype_info)
        TextView paytypeInfo;

        @BindView(R.id.time_info)
        TextView timeInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
