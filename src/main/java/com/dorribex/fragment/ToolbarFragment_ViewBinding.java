/*
 * Looks up the toolbar grid view by id in the fragment's root and stores it in the fragment, then
 * clears it on unbind. A second unbind throws IllegalStateException because the first one sets
 * target to null.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyGridView;

public class ToolbarFragment_ViewBinding implements Unbinder {
  private ToolbarFragment target;

  @UiThread
  public ToolbarFragment_ViewBinding(ToolbarFragment target, View source) {
    this.target = target;

    target.toolbarsGridview = Utils.findRequiredViewAsType(source, R.id.toolbars_gridview, "field 'toolbarsGridview'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarsGridview = null;
  }
}
