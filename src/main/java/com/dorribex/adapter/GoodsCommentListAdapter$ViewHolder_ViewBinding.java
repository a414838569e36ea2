/*
 * Connects a comment row view to GoodsCommentListAdapter.ViewHolder by looking up seven child
 * views by id and casting each to its field's type: user image, name, time, rating image, content,
 * photo grid and type. unbind clears all seven fields and may run only once.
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

public class GoodsCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentListAdapter.ViewHolder target;

  @UiThread
  public GoodsCommentListAdapter$ViewHolder_ViewBinding(GoodsCommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails at bind time
    // rather than leaving a null field.
    target.itemEvaluationUserImage = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_image, "field 'itemEvaluationUserImage'", CircularImage.class);
    target.itemEvaluationUserName = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_name, "field 'itemEvaluationUserName'", TextView.class);
    target.itemEvaluationUserTime = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_time, "field 'itemEvaluationUserTime'", TextView.class);
    target.itemEvaluationRatingBar = Utils.findRequiredViewAsType(source, R.id.item_evaluation_ratingBar, "field 'itemEvaluationRatingBar'", ImageView.class);
    target.itemEvaluationContent = Utils.findRequiredViewAsType(source, R.id.item_evaluation_content, "field 'itemEvaluationContent'", TextView.class);
    // The photo grid is bound as a MyGridView, so GoodsCommentListAdapter can attach a nested
    // adapter and an item click listener to it.
    target.itemEvaluationPhoto = Utils.findRequiredViewAsType(source, R.id.item_evaluation_photo, "field 'itemEvaluationPhoto'", MyGridView.class);
    target.itemEvaluationType = Utils.findRequiredViewAsType(source, R.id.item_evaluation_type, "field 'itemEvaluationType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw IllegalStateException instead of
    // clearing again.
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
