/*
 * Shows Order_PayInfo entries as the payment-information rows of an order, with a separator line.
 * The name, value, tvGai and colour rules are the same as in the invoice adapter. getView reuses
 * the recycled ViewHolder, fills the row, and decides whether viewLine shows by comparing the
 * row's position with getCount().
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.Order_PayInfo;

//订单付款信息列表adapter
public class OrderDetailPayInfoListAdapter extends AdapterBase<Order_PayInfo> {
    /**
     * A non-zero value lets entries of type 1 show tvGai; it is set through setGaiFlag and read on
     * each getView.
     */
    int gaiFlag = 0;
    public OrderDetailPayInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView == null){
            convertView = View.inflate(getContext(),R.layout.item_order_detail_pay_info,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Order_PayInfo bean = getItem(position);
        viewHolder.tvName.setText(bean.getName());
        viewHolder.tvValue.setText(bean.getValue());
        if(bean.getType() ==1 && gaiFlag != 0 ){
            viewHolder.tvGai.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvGai.setVisibility(View.GONE);
        }
        // Both colour branches run on every call, so a recycled row does not keep an older colour.
        if(bean.getType() ==2 ){
            viewHolder.tvValue.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }else {
            viewHolder.tvValue.setTextColor(getContext().getResources().getColor(R.color.co_999999));
        }
        // Only the second-to-last row shows viewLine: with 5 entries, that is position 3. With a
        // single entry getCount()-2 is -1, so no row shows it.
        if(position == getCount()-2){
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }else {
            viewHolder.viewLine.setVisibility(View.GONE);
        }


        return convertView;
    }

    public void setGaiFlag(int value){
        gaiFlag = value;
    }
    static class ViewHolder {
        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.tv_gai)
        TextView tvGai;
        @BindView(R.id.tv_Value)
        TextView tvValue;
        @BindView(R.id.view_line)
        View viewLine;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
