/*
 * Binds the vertical goods fragment's single RecyclerView by id and fails if the layout lacks it.
 * On unbind it clears that field, and a second unbind throws because the first one sets target to
 * null.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class SpecialVerticalGoodsFragment_ViewBinding implements Unbinder {
  private SpecialVerticalGoodsFragment target;

  @UiThread
  public SpecialVerticalGoodsFragment_ViewBinding(SpecialVerticalGoodsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialVerticalGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
