/*
 * Wires the fragment's recyclerView field to the view with id recyclerView in a given layout, and
 * nulls it on unbind.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class SpecialMoreImageFragment_ViewBinding implements Unbinder {
  private SpecialMoreImageFragment target;

  @UiThread
  public SpecialMoreImageFragment_ViewBinding(SpecialMoreImageFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the view is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialMoreImageFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
