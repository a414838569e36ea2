/*
 * Links an EvaluatePhotoAdapter.ViewHolder to its one image view. The constructor finds the view
 * with id img_hotstyle and stores it in img_makeup, and unbind clears it. The lookup is required,
 * so a row without that id fails when the holder is made.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class EvaluatePhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluatePhotoAdapter.ViewHolder target;

  @UiThread
  public EvaluatePhotoAdapter$ViewHolder_ViewBinding(EvaluatePhotoAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can clear this same holder later.
    this.target = target;

    target.img_makeup = Utils.findRequiredViewAsType(source, R.id.img_hotstyle, "field 'img_makeup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatePhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_makeup = null;
  }
}
