/*
 * Wires the fragment's banner field to the Banner view with id banner in a given layout, and nulls
 * it on unbind.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.youth.banner.Banner;

public class SpecialOneImageFragment_ViewBinding implements Unbinder {
  private SpecialOneImageFragment target;

  @UiThread
  public SpecialOneImageFragment_ViewBinding(SpecialOneImageFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the view is absent or is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOneImageFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
