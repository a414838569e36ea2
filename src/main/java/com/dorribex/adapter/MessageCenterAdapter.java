/*
 * Draws the message-centre rows, caching each row's four text views in a ViewHolder kept as the
 * row's tag. Each bean fills title, latest message, time and an unread badge.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.MessageCenterBean;
import com.telrodex.util.StringUtils;

/**
 * 消息中心：每类消息一行，标题、最新一条、时间和未读数
 */
public class MessageCenterAdapter extends AdapterBase<MessageCenterBean> {

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder attached as the tag, and a recycled row hands it back, so
        // findViewById runs once per inflated row.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_message_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageCenterBean bean = getItem(position);
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
        holder.time.setText(bean.getTime_str());
        // 没有未读消息时不显示角标
        if (StringUtils.isEmpty(bean.getNum()) || bean.getNum().equals("0")) {
            holder.num.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row may have had its badge
            // hidden; e.g. a count of "3" shows the badge with 3.
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(bean.getNum());
        }
        return convertView;
    }

    /**
     * Caches one row's views; it is only built from a row inflated from item_message_center.
     */
    static class ViewHolder {
        TextView title;
        TextView content;
        TextView time;
        TextView num;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_message_title);
            content = (TextView) view.findViewById(R.id.tv_message_content);
            time = (TextView) view.findViewById(R.id.tv_message_time);
            num = (TextView) view.findViewById(R.id.tv_message_num);
        }
    }
}
