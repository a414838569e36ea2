/*
 * Connects the pending-review goods row holder to its views. The constructor looks up the image,
 * name and evaluate-button views by id and stores them in the holder. unbind clears all three so
 * the holder no longer points at the row, and calling it twice throws.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class PendingReviewsGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PendingReviewsGoodsListAdapter.ViewHolder target;

  @UiThread
  public PendingReviewsGoodsListAdapter$ViewHolder_ViewBinding(PendingReviewsGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.orderGoodsImage = Utils.findRequiredViewAsType(source, R.id.order_goods_image, "field 'orderGoodsImage'", ImageView.class);
    target.orderGoodsName = Utils.findRequiredViewAsType(source, R.id.order_goods_name, "field 'orderGoodsName'", TextView.class);
    target.orderGoodsBtEvaluate = Utils.findRequiredViewAsType(source, R.id.order_goods_bt_evaluate, "field 'orderGoodsBtEvaluate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingReviewsGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is stopped by the check above.
    this.target = null;

    target.orderGoodsImage = null;
    target.orderGoodsName = null;
    target.orderGoodsBtEvaluate = null;
  }
}
