/*
 * Shows one name per friend-circle group; a row is inflated only when none is recycled.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.FriendCircle;

/**
 * 朋友圈的乐粉分类，点一行进入该类乐粉列表
 */
public class MyFriendCircleAdapter extends AdapterBase<FriendCircle.AffiliateBean> {

    public MyFriendCircleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_friend_circle, null);
        }
        // The name view is looked up on each call, since no holder is kept.
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        name.setText(getItem(position).getName());
        return convertView;
    }
}
