package com.dorribex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.entity.Comment;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.ImageShow;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;

/**
 * Fills rows of a user's product comments from Comment entities: commenter avatar, name and time,
 * a star image chosen from the rank, the text, an optional photo grid and product attributes, and
 * a block for the commented product. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag. A tap on a grid photo opens the comment's images through ImageShow, and a tap on the
 * product block starts GoodsDetailsActivityNew with the goods id. Each Comment is expected to
 * carry a non-null image list and goods object, since both are read without a null check.
 */
public class MyCommentListAdapter extends AdapterBase<Comment> {


    public MyCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in; otherwise the holder comes
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_goods_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        Comment comment = getItem(position);
        // For a null item nothing is bound, so the row keeps whatever a previous item left in it.
        if (comment != null) {
            ImageLodingUtil.fromContext(getContext())
                    .loadImageWithThumbnail(URLs.getHomeUrl() +comment.getUser_photo(),
                            holder.itemEvaluationUserImage, R.drawable.user_photo, R.drawable.user_photo);
            holder.itemEvaluationUserName.setText(comment.getNick_name());
            holder.itemEvaluationUserTime.setText(comment.getAdd_time());
            // Ranks "0" to "5" each pick a star image; any other string leaves the image the view
            // already had.
            switch (comment.getComment_rank()) {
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
                default:
                    break;
            }

            holder.itemEvaluationContent.setText(comment.getContent());
            // The photo grid is shown only when the image list is non-empty, and each bind gives
            // it a new adapter over that list.
            if (comment.getComment_img().size() > 0) {
                holder.itemEvaluationPhoto.setVisibility(View.VISIBLE);
                GoodsCommentPhotoShowListAdapter showListAdapter = new GoodsCommentPhotoShowListAdapter(getContext());
                holder.itemEvaluationPhoto.setAdapter(showListAdapter);
                showListAdapter.setData(comment.getComment_img());
            }
            else {
                holder.itemEvaluationPhoto.setVisibility(View.GONE);
            }

            // The attribute line is shown only for a non-empty attribute string and is hidden
            // otherwise so a recycled row drops old text.
            if (!StringUtils.isEmpty(comment.getGoods_attr())) {
                holder.itemEvaluationType.setVisibility(View.VISIBLE);
                holder.itemEvaluationType.setText(comment.getGoods_attr());
            }
            else {
                holder.itemEvaluationType.setVisibility(View.GONE);
            }

            // The listener below reads the grid through this captured holder and the comment
            // captured at bind time.
            final ViewHolder photoHolder=holder;
            holder.itemEvaluationPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the index of the tapped photo in the grid, not the row
                    // position, because the inner parameter shadows the outer one.
                    ImageShow.getInstance().showInGrid(getContext(), position,comment.getComment_img(), photoHolder.itemEvaluationPhoto);
                }
            });

            // The product thumbnail URL is the home URL plus the goods' relative thumbnail path,
            // with loading_img for both fallback images.
            ImageLodingUtil.fromContext(getContext())
                    .loadImageWithThumbnail(URLs.getHomeUrl() +
                                    comment.getGoods().getGoods_thumb(), holder.goodsImagePic,
                            R.drawable.loading_img,R.drawable.loading_img);
            holder.tvGoodsName.setText(comment.getGoods().getGoods_name());
            holder.tvGoodsPrice.setText("￥"+comment.getGoods().getShop_price());
            // The integral is shown only when it is non-null, non-empty and parses to more than
            // zero; "5" shows the layout with "5", "0" hides it, and a string that is not a number
            // makes Double.valueOf throw NumberFormatException.
            if (comment.getGoods().getGive_integral() != null &&
                    StringUtils.isEmpty(comment.getGoods().getGive_integral()) == false &&
                    Double.valueOf(comment.getGoods().getGive_integral()) > 0) {
                holder.tvGoodsLedou.setText(comment.getGoods().getGive_integral());
                holder.ledouLayout.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE hides the integral layout but keeps its space in the row.
                holder.ledouLayout.setVisibility(View.INVISIBLE);
            }

            // The listener is set again on each bind so that it opens the goods of the comment the
            // row shows now.
            holder.llGoodsDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), GoodsDetailsActivityNew.class);
                    intent.putExtra("goods_id", comment.getGoods().getGoods_id());
                    getContext().startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; ButterKnife fills its fields in the
     * constructor.
     */
    static class ViewHolder{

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
        @BindView(R.id.goods_image_pic) ImageView goodsImagePic;
        @BindView(R.id.tv_goods_name) TextView tvGoodsName;
        @BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_ledou) TextView tvGoodsLedou;
        @BindView(R.id.ll_goods_detail)
        LinearLayout llGoodsDetail;
        @BindView(R.id.ledou_layout) LinearLayout ledouLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
