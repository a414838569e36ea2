/*
 * Binds the one image view of the order-goods photo row holder: the constructor fills the holder's
 * field from the row view, and unbind clears it again and may run only once per binding.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class OrderGoodsPhontAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsPhontAdapter.ViewHolder target;

  @UiThread
  public OrderGoodsPhontAdapter$ViewHolder_ViewBinding(OrderGoodsPhontAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ImageView, naming the field in the
    // message.
    target.img_makeup = Utils.findRequiredViewAsType(source, R.id.img_hotstyle, "field 'img_makeup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsPhontAdapter.ViewHolder target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_makeup = null;
  }
}
