/*
 * Binds the RecyclerView with id recycle_layout into
 * NoviceExclusiveProductAdapter.ViewHolder.recycleLayout, throwing if the row lacks it. unbind
 * nulls the field again.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class NoviceExclusiveProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoviceExclusiveProductAdapter.ViewHolder target;

  @UiThread
  public NoviceExclusiveProductAdapter$ViewHolder_ViewBinding(NoviceExclusiveProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recycleLayout = Utils.findRequiredViewAsType(source, R.id.recycle_layout, "field 'recycleLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoviceExclusiveProductAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLayout = null;
  }
}
