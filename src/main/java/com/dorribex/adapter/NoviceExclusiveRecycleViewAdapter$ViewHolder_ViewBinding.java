/*
 * Binds the ImageView with id product_img into
 * NoviceExclusiveRecycleViewAdapter.ViewHolder.productImg, throwing at bind time if it is missing.
 * unbind nulls that field again.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class NoviceExclusiveRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoviceExclusiveRecycleViewAdapter.ViewHolder target;

  @UiThread
  public NoviceExclusiveRecycleViewAdapter$ViewHolder_ViewBinding(NoviceExclusiveRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoviceExclusiveRecycleViewAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
  }
}
