/*
 * Lists MyBill records, filling one row per bill with six text values and hiding or showing one of
 * them per bill. getView reuses a passed-in row when there is one and reads its ViewHolder from
 * the view tag; otherwise it inflates activity_zhangdan_detail and binds a new holder through
 * ButterKnife. The bill at the requested position comes from the list held by AdapterBase.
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

public class MyZhangDanAdapter extends AdapterBase<MyBill> {

    public MyZhangDanAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {
        ViewHolder holder = null;
        // Only a null convert view is inflated and tagged, so any reused row is expected to carry
        // the holder set here.
        if (null == arg1) {
            arg1 = View.inflate(getContext(), R.layout.activity_zhangdan_detail, null);
            holder = new ViewHolder(arg1);
            arg1.setTag(holder);
        } else {
            holder = (ViewHolder) arg1.getTag();
        }

        MyBill bill = getList().get(position);
        holder.snInfo.setText(bill.getSn_info());
        holder.descInfo.setText(bill.getDesc_info());
        // dongjieType is filled from the bill's btn_info value.
        holder.dongjieType.setText(bill.getBtn_info());
        holder.moneyInfo.setText(bill.getMoney_info());
        holder.paytypeInfo.setText(bill.getPaytype_info());
        holder.timeInfo.setText(bill.getTime_info());


        // Visibility is set in both branches because a reused row may still carry the state left
        // by an earlier bill. An is_show of 0 hides the view with GONE, which also frees its
        // space, and any other value shows it.
        if (bill.getIs_show() == 0) {
            holder.dongjieType.setVisibility(View.GONE);
        } else {
            holder.dongjieType.setVisibility(View.VISIBLE);
        }
        return arg1;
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
