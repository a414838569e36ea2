/*
 * Renders Order_PayInfo entries as the name and value rows of an order's invoice section. getView
 * reuses the tagged ViewHolder of a recycled row and writes the name and value. It then sets tvGai
 * and the value colour from the entry's type and from the adapter-wide gaiFlag, which setGaiFlag
 * sets.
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

//订单发票适配器
public class OrderDetailInvoiceListAdapter extends AdapterBase<Order_PayInfo> {
    /**
     * Zero hides tvGai on every row, and any other value shows it on entries of type 1. Rows
     * already on screen keep their state until they are drawn again.
     */
    int gaiFlag = 0;
    public OrderDetailInvoiceListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView == null){
            convertView = View.inflate(getContext(),R.layout.item_order_detail_invoice,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Order_PayInfo bean = getItem(position);
        viewHolder.tvName.setText(bean.getName());
        viewHolder.tvValue.setText(bean.getValue());
        // For example, type 1 with gaiFlag 2 shows tvGai. Type 1 with gaiFlag 0, or type 2 with
        // any flag, hides it with GONE so it takes no space.
        if(bean.getType() ==1 && gaiFlag != 0 ){
            viewHolder.tvGai.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvGai.setVisibility(View.GONE);
        }
        // Type 2 values use title_color and all others use co_999999. Both branches set a colour
        // so a recycled row never keeps the previous one.
        if(bean.getType() ==2 ){
            viewHolder.tvValue.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }else {
            viewHolder.tvValue.setTextColor(getContext().getResources().getColor(R.color.co_999999));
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
