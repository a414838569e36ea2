/*
 * Shows one historical order per row, filling the order number, order time and earned amount from
 * the item at that position, using the same row layout as the home order list.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyMakerDetailsBean;

//用户的历史订单
public class MyMakerOrderListAdapter extends AdapterBase<MyMakerDetailsBean.DataBean.OrderListBean> {

    public MyMakerOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled; the holder kept in the tag lets a reused
        // row skip the lookups.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_maker_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The item at this position must be non-null. All three texts are set on every bind, so a
        // recycled row never keeps the previous order's text.
        MyMakerDetailsBean.DataBean.OrderListBean _item = getItem(position);
        //订单号
        viewHolder.tvOrderSn.setText(_item.getOrder_sn());

        //下单时间
        viewHolder.tvOrderTime.setText(_item.getAdd_time());

        //获得乐币
        viewHolder.tvOrderGetIncome.setText(_item.getLebi());

        return convertView;
    }


    /**
     * ButterKnife.bind fills these annotated fields through
     * MyMakerOrderListAdapter$ViewHolder_ViewBinding, so the ids here must exist in
     * item_my_maker_list.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_get_income)
        TextView tvOrderGetIncome;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
