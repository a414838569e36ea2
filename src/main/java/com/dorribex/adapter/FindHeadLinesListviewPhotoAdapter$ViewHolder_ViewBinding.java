/*
 * Connects a row view to FindHeadLinesListviewPhotoAdapter.ViewHolder by finding the ImageView
 * with id img_hotstyle and storing it in img_makeup, and disconnects it again in unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class FindHeadLinesListviewPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindHeadLinesListviewPhotoAdapter.ViewHolder target;

  @UiThread
  public FindHeadLinesListviewPhotoAdapter$ViewHolder_ViewBinding(
      FindHeadLinesListviewPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_makeup = Utils.findRequiredViewAsType(source, R.id.img_hotstyle, "field 'img_makeup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHeadLinesListviewPhotoAdapter.ViewHolder target = this.target;
    // Unbind works only once. It nulls the stored target first, so a second call finds null and
    // throws instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_makeup = null;
  }
}
