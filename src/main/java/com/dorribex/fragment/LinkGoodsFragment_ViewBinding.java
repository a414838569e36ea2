/*
 * Attaches the fragment's grid view field to the inflated layout and clears it again on unbind,
 * which may run only once.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyGridView;

public class LinkGoodsFragment_ViewBinding implements Unbinder {
  private LinkGoodsFragment target;

  @UiThread
  public LinkGoodsFragment_ViewBinding(LinkGoodsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a MyGridView.
    target.toolbarsGridview = Utils.findRequiredViewAsType(source, R.id.toolbars_gridview, "field 'toolbarsGridview'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the check above.
    this.target = null;

    target.toolbarsGridview = null;
  }
}
