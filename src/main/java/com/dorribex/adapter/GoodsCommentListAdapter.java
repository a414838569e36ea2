/*
 * Renders each Comment in the goods comment list: user image, nickname, time, a star image chosen
 * from the rank string, the text, an optional grid of attached photos and an optional goods
 * attribute line. Rows are recycled through the ViewHolder kept as the view's tag, so every bind
 * must overwrite or hide each child view. Tapping a photo in the grid passes the comment's image
 * list and the tapped position to ImageShow.showInGrid.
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

public class GoodsCommentListAdapter extends AdapterBase<Comment> {

    public GoodsCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_goods_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null comment skips all binding, so a recycled row would keep the previous comment's
        // contents.
        final Comment comment = getItem(position);
        if (comment != null) {
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(
                    URLs.getHomeUrl() + comment.getUser_photo(), holder.itemEvaluationUserImage,
                    R.drawable.user_photo, R.drawable.user_photo);

            holder.itemEvaluationUserName.setText(comment.getNick_name());
            holder.itemEvaluationUserTime.setText(comment.getAdd_time());

            // The rank is matched as a string from "0" to "5". A null rank throws
            // NullPointerException, and any other value sets no image, leaving whatever the
            // recycled row showed.
            switch (comment.getComment_rank()){
                case "5":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_5);
                    break;
                case "4":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_4);
                    break;
                case "3":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_3);
                    break;
                case "2":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_2);
                    break;
                case "1":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_1);
                    break;
                case "0":
                    holder.itemEvaluationRatingBar.setImageResource(R.drawable.image_stare_0);
                    break;
            }

            holder.itemEvaluationContent.setText(comment.getContent());

            // Each bind builds a fresh GoodsCommentPhotoShowListAdapter for the grid. The list
            // must not be null because size() is called on it. An empty list hides the grid with
            // GONE, so it takes no space.
            if(comment.getComment_img().size() > 0){
                holder.itemEvaluationPhoto.setVisibility(View.VISIBLE);
                GoodsCommentPhotoShowListAdapter adapter = new GoodsCommentPhotoShowListAdapter(getContext());
                holder.itemEvaluationPhoto.setAdapter(adapter);
                adapter.setList(comment.getComment_img());
            } else {
                holder.itemEvaluationPhoto.setVisibility(View.GONE);
            }

            // The attribute text is shown only when StringUtils.isEmpty says it is not empty;
            // otherwise the view is GONE, so a recycled row never shows stale text.
            if(!StringUtils.isEmpty(comment.getGoods_attr())){
                holder.itemEvaluationType.setVisibility(View.VISIBLE);
                holder.itemEvaluationType.setText(comment.getGoods_attr());
            } else {
                holder.itemEvaluationType.setVisibility(View.GONE);
            }

            // The anonymous listener can capture only final locals, which is why holder is copied
            // here.
            final ViewHolder viewHolder = holder;
            // The listener is replaced on every bind, so a recycled grid opens the current
            // comment's images. Its position parameter is the tapped photo, not the list row.
            holder.itemEvaluationPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                    ImageShow.getInstance().showInGrid(GoodsCommentListAdapter.this.getContext(), position, comment.getComment_img(), viewHolder.itemEvaluationPhoto);
                }
            });

        }

        return convertView;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter. Its
     * fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.item_evaluation_user_image)
        CircularImage itemEvaluationUserImage;
        @BindView(R.id.item_evaluation_user_name)
        TextView itemEvaluationUserName;
        @BindView(R.id.item_evaluation_user_time)
        TextView itemEvaluationUserTime;
        @BindView(R.id.item_evaluation_ratingBar)
        ImageView itemEvaluationRatingBar;
        @BindView(R.id.item_evaluation_content)
        TextView itemEvaluationContent;
        @BindView(R.id.item_evaluation_photo)
        MyGridView itemEvaluationPhoto;
        @BindView(R.id.item_evaluation_type)
        TextView itemEvaluationType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
