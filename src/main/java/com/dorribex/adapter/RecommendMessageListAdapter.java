/*
 * Renders MessageListBean items as list rows with a time, a title, body text, a status label and
 * an optional full-width banner image. The constructor reads the display width once from the
 * activity, and getView sizes the banner from it on every bind. Rows are recycled: a newly
 * inflated row gets a ViewHolder stored as its tag, and a reused row gets its holder back from
 * that tag. Any visual property set here must therefore be set again on each bind. The item's
 * is_overdue flag chooses between normal colors and a greyed-out look, and the view_layout block
 * shows only on the last row.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MessageListBean;
import com.dorribex.util.DisplayUtil;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

import java.util.ArrayList;
import java.util.List;

public class RecommendMessageListAdapter extends AdapterBase<MessageListBean> {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Pixel width of the default display at construction time; it is not read again afterwards.
     */
    private int screenWidth;

    static class ViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.iv_huodong_icon)
        ImageView ivHuodongIcon;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.tv_message_read)
        TextView tvMessageRead;
        @BindView(R.id.view_layout)
        RelativeLayout viewLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes an Activity rather than a plain Context because the window manager is needed to
     * measure the screen.
     */
    public RecommendMessageListAdapter(Activity context) {
        super(context);
        activity = context;
        inflater = LayoutInflater.from(activity);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.adapter_message_recommendlist_item, null);
            // 创建一个ViewHolder
            holder = new ViewHolder(convertView);
            holder.tvMessageTime = convertView.findViewById(R.id.tv_message_time);
            holder.tvMessageTitle = convertView.findViewById(R.id.tv_message_title);
            holder.tvMessageContent = convertView.findViewById(R.id.tv_message_content);
            holder.tvMessageRead = convertView.findViewById(R.id.tv_message_read);
            holder.ivHuodongIcon = convertView.findViewById(R.id.iv_huodong_icon);
            holder.viewLayout = convertView.findViewById(R.id.view_layout);
            // 将ViewHolder存储在View中（即将控件的引用添加到标签中）
            convertView.setTag(holder);
        } else {
            // 重新获取ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }

        MessageListBean bean = getItem(position);
        List<MessageListBean> list = new ArrayList<>();
        // The data list is read here only for its size, which the last-row test below needs.
        list = getDataList();

        int imgwidth = screenWidth;

        // The banner is sized to the full screen width and two fifths of that in height; for
        // example, a 1080 px wide screen gives 1080 x 432.
        ViewGroup.LayoutParams layoutParams = holder.ivHuodongIcon.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 2 / 5;
        holder.ivHuodongIcon.setLayoutParams(layoutParams);

        // A right padding of 54 dp, converted to pixels for this activity's density, narrows the
        // area the image draws in.
        holder.ivHuodongIcon.setPadding(0, 0, DisplayUtil.dip2px(activity, 54.0F), 0);

        holder.ivHuodongIcon.setMaxWidth(imgwidth);
        holder.ivHuodongIcon.setMaxHeight((int) (imgwidth * 0.4));
        // A null or empty source hides the image with GONE so it takes no space. Otherwise the
        // relative path is appended to the home URL, and loading_img serves as both placeholders.
        if (bean.getImg_src() != null && !bean.getImg_src().equals("")) {
            holder.ivHuodongIcon.setVisibility(View.VISIBLE);
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + bean.getImg_src(), holder.ivHuodongIcon, R.drawable.loading_img, R.drawable.loading_img);
        } else {
            holder.ivHuodongIcon.setVisibility(View.GONE);
        }
        // Only the row at the last index shows view_layout; with 5 items that is position 4.
        if (position == list.size() - 1) {
            holder.viewLayout.setVisibility(View.VISIBLE);
        } else {
            holder.viewLayout.setVisibility(View.GONE);
        }
        holder.tvMessageTime.setText(bean.getTime_str());
        holder.tvMessageTitle.setText(bean.getTitle());
        // The introduction is used only when desc_str is null; an empty desc_str is still shown as
        // it is.
        if (bean.getDesc_str() != null) {
            holder.tvMessageContent.setText(bean.getDesc_str());
        } else {
            holder.tvMessageContent.setText(bean.getIntroduction());
        }
        // is_overdue must not be null, since equals is called on it. A value other than "0" or "1"
        // sets nothing here, so a recycled row keeps the colors, label and alpha of the item it
        // showed before.
        if (bean.getIs_overdue().equals("0")) {
            holder.tvMessageTitle.setTextColor(activity.getResources().getColor(R.color.co_333333));
            holder.tvMessageContent.setTextColor(activity.getResources().getColor(R.color.color_777777));
            holder.tvMessageRead.setTextColor(activity.getResources().getColor(R.color.co_333333));
            holder.tvMessageRead.setText("点击查看");
            holder.ivHuodongIcon.setAlpha(1.0f);
        } else {
            // "1" greys the title, content and label, changes the label text, and draws the banner
            // at half opacity.
            if (bean.getIs_overdue().equals("1")) {
                holder.tvMessageRead.setText("已结束");
                holder.tvMessageTitle.setTextColor(activity.getResources().getColor(R.color.co_999999));
                holder.tvMessageContent.setTextColor(activity.getResources().getColor(R.color.co_999999));
                holder.tvMessageRead.setTextColor(activity.getResources().getColor(R.color.co_999999));
                holder.ivHuodongIcon.setAlpha(0.5f);
            }
        }
        return convertView;
    }
}
