/*
 * Renders comments on a headline: an avatar, a name or a fixed label for hidden names, the time
 * text and the comment body. getView recycles rows through the ViewHolder stored in the view tag.
 * It loads the avatar from URLs.getHomeUrl() plus the avatar path, passing user_photo for both
 * drawable arguments. The body is built as a span so it starts with a blank indent.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.HeadLinesComment;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.widget.CircularImage;

/**
 * 头条评论列表adapter
 */

public class HeadLinesCommentlistAdapter extends AdapterBase<HeadLinesComment> {


    public HeadLinesCommentlistAdapter(Context context) {
        super(context);
    }

    class ViewHolder {

        @BindView(R.id.user_photo)
        CircularImage userPhoto;
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.user_time)
        TextView userTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // 初始化holder
        if (convertView == null) {
            // 绑定视图
            convertView = View.inflate(getContext(), R.layout.item_headlines__comment_list, null);
            // 初始化holder
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 获取item数据
        HeadLinesComment item = getItem(position);
        // 头像
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + item.getUser_avatar(), holder.userPhoto, R.drawable.user_photo, R.drawable.user_photo);
        // 是否匿名评论
        if (item.getIs_hidename() == 0) {
            // An is_hidename of 0 shows the nick name, and any other value shows the fixed label
            // instead.
            holder.userPhone.setText(item.getNick_name());
        } else {
            holder.userPhone.setText("匿名");
        }
        // 评论时间
        holder.userTime.setText(item.getAdd_time_str());
        // Two characters are prefixed and then painted Color.TRANSPARENT over range 0 to 2, so
        // they still take up width and the visible text looks indented. For example, content "abc"
        // becomes a five-character string where only "abc" can be seen.
        SpannableStringBuilder ssb = new SpannableStringBuilder("缩进" + item.getContent());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.TRANSPARENT);
        ssb.setSpan(fcs, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tvContent.setText(ssb);
        return convertView;
    }

}
