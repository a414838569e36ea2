/*
 * Binds the seven views of a GoodsInfoCommentListAdapter.ViewHolder by id from a source view.
 * These are a CircularImage avatar, name, time and content texts, a star image, a MyGridView of
 * photos and an attribute text. unbind nulls each field and the stored target, and a second unbind
 * throws because the target is already gone.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;

/**
 * 商品详情_评论list
 */

public class GoodsInfoCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled here; it is null after unbind.
     */
    private GoodsInfoCommentListAdapter.ViewHolder target;

    @UiThread
    public GoodsInfoCommentListAdapter$ViewHolder_ViewBinding(GoodsInfoCommentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // In the layout, the avatar must be a CircularImage and the photo grid a MyGridView.
        // Otherwise the typed lookup raises an error naming the field.
        target.itemEvaluationUserImage = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_image, "field 'itemEvaluationUserImage'", CircularImage.class);
        target.itemEvaluationUserName = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_name, "field 'itemEvaluationUserName'", TextView.class);
        target.itemEvaluationUserTime = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_time, "field 'itemEvaluationUserTime'", TextView.class);
        // The star rating is a plain ImageView, not a RatingBar; the adapter swaps its drawable
        // for each rank.
        target.itemEvaluationRatingBar = Utils.findRequiredViewAsType(source, R.id.item_evaluation_ratingBar, "field 'itemEvaluationRatingBar'", ImageView.class);
        target.itemEvaluationContent = Utils.findRequiredViewAsType(source, R.id.item_evaluation_content, "field 'itemEvaluationContent'", TextView.class);
        target.itemEvaluationPhoto = Utils.findRequiredViewAsType(source, R.id.item_evaluation_photo, "field 'itemEvaluationPhoto'", MyGridView.class);
        target.itemEvaluationType = Utils.findRequiredViewAsType(source, R.id.item_evaluation_type, "field 'itemEvaluationType'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsInfoCommentListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above catches any later call.
        this.target = null;

        target.itemEvaluationUserImage = null;
        target.itemEvaluationUserName = null;
        target.itemEvaluationUserTime = null;
        target.itemEvaluationRatingBar = null;
        target.itemEvaluationContent = null;
        target.itemEvaluationPhoto = null;
        target.itemEvaluationType = null;

    }
}
