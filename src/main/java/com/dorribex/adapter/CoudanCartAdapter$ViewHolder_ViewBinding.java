/*
 * Wires a CoudanCartAdapter.ViewHolder to its row views. The constructor looks up the title text
 * and the check image by id and stores them in the holder's fields, and unbind clears those fields
 * again. Each lookup is required, so a layout lacking either id fails when the holder is built.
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

public class CoudanCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoudanCartAdapter.ViewHolder target;

  @UiThread
  public CoudanCartAdapter$ViewHolder_ViewBinding(CoudanCartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPopviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_popview_title, "field 'tvPopviewTitle'", TextView.class);
    target.imageDuihao = Utils.findRequiredViewAsType(source, R.id.image_duihao, "field 'imageDuihao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoudanCartAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopviewTitle = null;
    target.imageDuihao = null;
  }
}
