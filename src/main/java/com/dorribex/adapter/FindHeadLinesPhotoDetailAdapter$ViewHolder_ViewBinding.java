/*
 * Connects a row view to FindHeadLinesPhotoDetailAdapter.ViewHolder by finding the img_hotstyle
 * ImageView and storing it in img_makeup; unbind nulls it again.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class FindHeadLinesPhotoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindHeadLinesPhotoDetailAdapter.ViewHolder target;

  @UiThread
  public FindHeadLinesPhotoDetailAdapter$ViewHolder_ViewBinding(
      FindHeadLinesPhotoDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_makeup = Utils.findRequiredViewAsType(source, R.id.img_hotstyle, "field 'img_makeup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling the target makes unbind single-use. A second call sees null and
    // throws IllegalStateException with "Bindings already cleared."
    FindHeadLinesPhotoDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_makeup = null;
  }
}
