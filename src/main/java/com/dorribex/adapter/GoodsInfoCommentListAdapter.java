/*
 * Fills one row per Comment with an avatar, nickname, time and the comment text. It also shows a
 * star image chosen from the rank string, a photo grid only when the comment has images, and a
 * product attribute line only when one is given. Tapping a grid photo hands that comment's image
 * list and the tapped index to ImageShow.showInGrid. Rows are recycled through a holder kept in
 * the view's tag, so each visibility is set again on every call.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.Comment;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.ImageShow;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;

public class GoodsInfoCommentListAdapter extends AdapterBase<Comment> {
    public GoodsInfoCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        // Declared final so the grid's click listener below can reach the holder.
        final ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_goods_info_comment, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Declared final for the same reason: the listener reads this comment's image list when a
        // photo is tapped.
        final Comment comment = getItem(position);
        // A null item skips all binding. On a recycled view, the previous item's content then
        // stays visible.
        if (comment != null) {
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + comment.getUser_photo(), holder.itemEvaluationUserImage, R.drawable.user_photo, R.drawable.user_photo);
            holder.itemEvaluationUserName.setText(comment.getNick_name());
            holder.itemEvaluationUserTime.setText(comment.getAdd_time());//评价时间

            // Switches on the rank string, so "3" selects image_stare_3. Any other value, such as
            // "6", matches no case, and the star image keeps whatever drawable it held before. A
            // null rank makes the switch throw NullPointerException.
            switch (comment.getComment_rank()) {
                //0星
                case "0":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_0);
                    break;
                case "1":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_1);
                    break;
                case "2":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_2);
                    break;
                case "3":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_3);
                    break;
                case "4":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_4);
                    break;
                case "5":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_5);
                    break;
            }

            holder.itemEvaluationContent.setText(comment.getContent());//评价内容
            // When there are images, the grid is shown. An empty image list hides the grid with
            // GONE, so it takes no space in the row.
            if (comment.getComment_img().size() > 0) {
                holder.itemEvaluationPhoto.setVisibility(View.VISIBLE);
                // A new photo adapter is created on each bind and attached to the grid; only then
                // is it given this comment's images.
                GoodsCommentPhotoShowListAdapter photoAdapter = new GoodsCommentPhotoShowListAdapter(getContext());
                holder.itemEvaluationPhoto.setAdapter(photoAdapter);
                photoAdapter.setList(comment.getComment_img());
            } else {
                holder.itemEvaluationPhoto.setVisibility(View.GONE);
            }
            // The attribute line is shown with its text when non-empty. Otherwise it is removed
            // from the layout with GONE.
            if (!StringUtils.isEmpty(comment.getGoods_attr())) {
                holder.itemEvaluationType.setVisibility(View.VISIBLE);
                holder.itemEvaluationType.setText(comment.getGoods_attr());
            } else {
                holder.itemEvaluationType.setVisibility(View.GONE);
            }
            // Set on every bind, so taps on a recycled row open the images of the comment now
            // shown. The handler's position parameter is the tapped photo's index in the grid, not
            // the row's position.
            holder.itemEvaluationPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ImageShow.getInstance().showInGrid(getContext(), position, comment.getComment_img(), holder.itemEvaluationPhoto);
                }
            });

        }
        return view;
    }

    /**
     * Not static, so each holder keeps a reference to its enclosing adapter.
     */
    class ViewHolder {
        @BindView(R.id.item_evaluation_user_image)
        CircularImage itemEvaluationUserImage;//用户头像
        @BindView(R.id.item_evaluation_user_name)
        TextView itemEvaluationUserName;//评价用户的昵称
        @BindView(R.id.item_evaluation_user_time)
        TextView itemEvaluationUserTime;//评价的时间
        @BindView(R.id.item_evaluation_ratingBar)
        ImageView itemEvaluationRatingBar;//评价星数
        @BindView(R.id.item_evaluation_content)
        TextView itemEvaluationContent;//评价内容
        @BindView(R.id.item_evaluation_photo)
        MyGridView itemEvaluationPhoto;//评价信息
        @BindView(R.id.item_evaluation_type)
        TextView itemEvaluationType;//评价种类

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
