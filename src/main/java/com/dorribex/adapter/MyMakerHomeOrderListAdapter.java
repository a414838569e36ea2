package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyFriendCircleHomeListBean;

//首页：订单列表
public class MyMakerHomeOrderListAdapter extends AdapterBase<MyFriendCircleHomeListBean.DataBean.ListBean> {

    public MyMakerHomeOrderListAdapter(Context context) {
        super(context);
    }

    /**
     * One order row: order number, time and the lebi earned; all three come straight from the item
     * with no null checks.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the layout's root params are not applied against the
            // list.
            convertView = View.inflate(getContext(), R.layout.item_my_maker_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyFriendCircleHomeListBean.DataBean.ListBean _item = getItem(position);
        //订单号
        viewHolder.tvOrderSn.setText(_item.getOrder_sn());

        //下单时间
        viewHolder.tvOrderTime.setText(_item.getAdd_time());

        //获得乐币
        viewHolder.tvOrderGetIncome.setText(_item.getLebi());

        return convertView;
    }


    /**
     * Fields are filled by the generated binding class; the names must match its field
     * assignments.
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
