/*
 * List adapter for a user's own headline posts: getView fills a recycled row with avatar,
 * nickname, time, text, view and comment counts, an optional photo grid, a removal notice and a
 * like count. Taps on the delete icon and on the like count are not handled here. They are passed
 * by row position to the FindHeadLinesManager given through setManager, which must be set before
 * those taps can happen. Both like icons are loaded once in the constructor and swapped for each
 * row.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.LoginActivity;
import com.dorribex.entity.HeadLines;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;

public class MyFindHeadLinesAdapter extends AdapterBase<HeadLines> {

    /**
     * Callbacks get only the row position, so the receiver looks up the HeadLines item in this
     * adapter's data itself.
     */
    public interface FindHeadLinesManager{
        void onLike(int pos);

        void onUnlike(int pos);

        void delete(int pos);
    }

    FindHeadLinesManager manager;
    Drawable zanNormalIcon ;
    Drawable zanSelectedIcon;

    public MyFindHeadLinesAdapter(Context context) {
        super(context);
        zanNormalIcon = getContext().getResources().getDrawable(R.drawable.image_zan_normal);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size here; without them the icon would have zero size and not show.
        zanNormalIcon.setBounds(0, 0, zanNormalIcon.getMinimumWidth(), zanNormalIcon.getMinimumHeight());

        zanSelectedIcon = getContext().getResources().getDrawable(R.drawable.find_zan);
        zanSelectedIcon.setBounds(0, 0, zanSelectedIcon.getMinimumWidth(), zanSelectedIcon.getMinimumHeight());
    }

    public void setManager(FindHeadLinesManager manager) {
        this.manager = manager;
    }

    class ViewHolder {
        @BindView(R.id.user_photo)
        CircularImage userPhoto;
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.user_time)
        TextView userTime;
        @BindView(R.id.tv_Delete)
        ImageView imageDel;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.image_gridview)
        MyGridView imageGridview;
        @BindView(R.id.tv_liulan)
        TextView tvLiulan;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.tv_zan)
        TextView tvZan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its holder stored as the tag only when no view is recycled;
        // otherwise the holder stored earlier is reused.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_headlines_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HeadLines item = getItem(position);
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + item.getUser_avatar(), holder.userPhoto, R.drawable.user_photo, R.drawable.user_photo);
        holder.userPhone.setText(item.getNick_name());
        holder.userTime.setText(item.getAdd_time_str());

        // With title "News" and description "Today" the text reads "[News]Today"; an empty title
        // leaves only the description.
        String content = "";
        if (StringUtils.isEmpty(item.getTitle())) {
            content = item.getDescription();
        } else {
            content = "[" + item.getTitle() + "]" + item.getDescription();
        }
        holder.tvContent.setText(content);
        holder.tvLiulan.setText(item.getClicks());

        // Status 2 shows a fixed removal notice; any other status hides the notice line, which
        // also resets a recycled row that showed it before.
        if (item.getStatus() == 2) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText("帖子违反发帖规则，已被管理员删除，如有疑问请联系官方客服");
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
        holder.tvPinglun.setText(item.getComments());

        // A new photo adapter, with 3 as its second argument, is built on every bind. The grid is
        // made non-focusable, disabled and non-clickable so it does not take touches or focus from
        // the list row.
        if (item.getRelate_img().size() > 0) {
            holder.imageGridview.setVisibility(View.VISIBLE);
            FindHeadLinesPhotoAdapter adapter = new FindHeadLinesPhotoAdapter(getContext(), 3);
            holder.imageGridview.setAdapter(adapter);
            adapter.setData(item.getRelate_img());
            holder.imageGridview.setFocusable(false);
            holder.imageGridview.setEnabled(false);
            holder.imageGridview.setClickable(false);
            holder.imageGridview.setPressed(false);
        } else {
            holder.imageGridview.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled row reports its current position,
        // not the one it was created for.
        holder.imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.delete(position);
            }
        });

        // An is_lauds value of 0 means not liked and gets the normal icon; any other value gets
        // the selected icon.
        if (item.getIs_lauds() == 0) {
            holder.tvZan.setCompoundDrawables(zanNormalIcon, null, null, null);
        } else {
            holder.tvZan.setCompoundDrawables(zanSelectedIcon, null, null, null);
        }
        holder.tvZan.setText(String.valueOf(item.getLauds_number()));

        holder.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen, and no like or unlike is
                // reported.
                if (MyApplication.getInstance().isLoggedIn()) {
                    // The item is read again at tap time, so a like state changed after the bind
                    // decides between onLike and onUnlike.
                    HeadLines item = getItem(position);
                    if (item.getIs_lauds() == 0) {
                        manager.onLike(position);
                    } else {
                        manager.onUnlike(position);
                    }
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });

        return convertView;
    }

}
