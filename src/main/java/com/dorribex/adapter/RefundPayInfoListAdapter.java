/*
 * Lists Order_PayInfo entries as rows of a name and a value, and recycles each row through a
 * ViewHolder kept in the view's tag. The entry's type decides the value's color. Together with
 * refundFlag, it also decides whether tvGai is shown.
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

public class RefundPayInfoListAdapter extends AdapterBase<Order_PayInfo> {
    /**
     * Package-visible switch; while it is 0, tvGai is hidden on every row.
     */
    int refundFlag = 0;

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

    public RefundPayInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_refund_payinfo, null);
            // 创建一个ViewHolder
            holder = new ViewHolder(convertView);
            // 将ViewHolder存储在View中（即将控件的引用添加到标签中）
            convertView.setTag(holder);
        } else {
            // 重新获取ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }

        Order_PayInfo bean = getItem(position);
        holder.tvName.setText(bean.getName());
        holder.tvValue.setText(bean.getValue());

        // tvGai is shown only for type 1 entries while refundFlag is nonzero; for example, type 1
        // with refundFlag 0 hides it.
        if (bean.getType() == 1 && refundFlag != 0) {
            holder.tvGai.setVisibility(View.VISIBLE);
        } else {
            holder.tvGai.setVisibility(View.GONE);
        }

        // Type 2 values use title_color, and every other type uses grey.
        if (bean.getType() == 2) {
            holder.tvValue.setTextColor(getContext().getResources().getColor(R.color.title_color));
        } else {
            holder.tvValue.setTextColor(getContext().getResources().getColor(R.color.co_999999));
        }
        // The separator line is hidden on every row, whatever its position.
        holder.viewLine.setVisibility(View.GONE);

        return convertView;
    }
}
