/*
 * Connects a row view to FindHeadLinesPhotoAdapter.ViewHolder, storing the img_hotstyle ImageView
 * in img_makeup, and nulls that field again in unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class FindHeadLinesPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindHeadLinesPhotoAdapter.ViewHolder target;

  @UiThread
  public FindHeadLinesPhotoAdapter$ViewHolder_ViewBinding(FindHeadLinesPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_makeup = Utils.findRequiredViewAsType(source, R.id.img_hotstyle, "field 'img_makeup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHeadLinesPhotoAdapter.ViewHolder target = this.target;
    // The target is cleared before the field, so any later unbind call throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_makeup = null;
  }
}
