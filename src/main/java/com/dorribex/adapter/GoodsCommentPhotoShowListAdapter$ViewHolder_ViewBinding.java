/*
 * Connects a row view to GoodsCommentPhotoShowListAdapter.ViewHolder, storing the
 * goods_comment_photo ImageView in orderGoodsImage, and nulls that field in unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class GoodsCommentPhotoShowListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentPhotoShowListAdapter.ViewHolder target;

  @UiThread
  public GoodsCommentPhotoShowListAdapter$ViewHolder_ViewBinding(
      GoodsCommentPhotoShowListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_comment_photo, "field 'orderGoodsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentPhotoShowListAdapter.ViewHolder target = this.target;
    // unbind is single-use: the target is nulled before the field, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderGoodsImage = null;
  }
}
