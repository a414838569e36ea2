/*
 * Shows one order per row, with its number, time and income value taken from
 * MyFriendGoodsDetailsBean list entries. Rows are inflated from item_my_maker_list only when no
 * recycled view is supplied; otherwise the holder stored in the tag is reused.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyFriendGoodsDetailsBean;

/**
 *我的创客_重游
 */

public class GoodsDetailsOrderListAdapter extends AdapterBase<MyFriendGoodsDetailsBean.DataBean.ListBean> {
    public GoodsDetailsOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_my_maker_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyFriendGoodsDetailsBean.DataBean.ListBean bean = getItem(position);
        // All three texts are written on every call, so a recycled row keeps nothing from its
        // earlier item.
        holder.tvOrderSn.setText(bean.getOrder_sn());
        holder.tvOrderTime.setText(bean.getAdd_time());
        holder.tvOrderGetIncome.setText(bean.getLebi());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_get_income)
        TextView tvOrderGetIncome;

        /**
         * ButterKnife.bind fills the three annotated fields through the generated binding class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
