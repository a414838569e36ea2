/*
 * Finds the thirteen views of one comment row by resource id and stores them on
 * MyCommentListAdapter's ViewHolder, then clears them again on unbind. The views cover the
 * commenter's avatar, name, time, star image, text, photo grid and product attributes, plus the
 * product image, name, price and the layouts that hold them. The constructor must run first;
 * unbind may run only once, since it drops its holder reference before nulling the fields, and a
 * second call throws.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;

public class MyCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentListAdapter.ViewHolder target;

  @UiThread
  public MyCommentListAdapter$ViewHolder_ViewBinding(MyCommentListAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the row has no view with this id or the view
    // has a different class; the quoted field name labels that error.
    target.itemEvaluationUserImage = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_image, "field 'itemEvaluationUserImage'", CircularImage.class);
    target.itemEvaluationUserName = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_name, "field 'itemEvaluationUserName'", TextView.class);
    target.itemEvaluationUserTime = Utils.findRequiredViewAsType(source, R.id.item_evaluation_user_time, "field 'itemEvaluationUserTime'", TextView.class);
    target.itemEvaluationRatingBar = Utils.findRequiredViewAsType(source, R.id.item_evaluation_ratingBar, "field 'itemEvaluationRatingBar'", ImageView.class);
    target.itemEvaluationContent = Utils.findRequiredViewAsType(source, R.id.item_evaluation_content, "field 'itemEvaluationContent'", TextView.class);
    target.itemEvaluationPhoto = Utils.findRequiredViewAsType(source, R.id.item_evaluation_photo, "field 'itemEvaluationPhoto'", MyGridView.class);
    target.itemEvaluationType = Utils.findRequiredViewAsType(source, R.id.item_evaluation_type, "field 'itemEvaluationType'", TextView.class);
    target.goodsImagePic = Utils.findRequiredViewAsType(source, R.id.goods_image_pic, "field 'goodsImagePic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsLedou = Utils.findRequiredViewAsType(source, R.id.tv_goods_ledou, "field 'tvGoodsLedou'", TextView.class);
    // The two LinearLayouts are bound like the other views and are used by the adapter for the
    // click target and for hiding the integral part.
    target.llGoodsDetail = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail, "field 'llGoodsDetail'", LinearLayout.class);
    target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below can still
    // reach the holder.
    MyCommentListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop keeping the row's views reachable.
    target.itemEvaluationUserImage = null;
    target.itemEvaluationUserName = null;
    target.itemEvaluationUserTime = null;
    target.itemEvaluationRatingBar = null;
    target.itemEvaluationContent = null;
    target.itemEvaluationPhoto = null;
    target.itemEvaluationType = null;
    target.goodsImagePic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsLedou = null;
    target.llGoodsDetail = null;
    target.ledouLayout = null;
  }
}
