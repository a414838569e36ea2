/*
 * Binds MyMoneyLeDouAdapter.ViewHolder's three TextViews by looking up their ids in the source row
 * and assigning them to the holder's fields. unbind nulls those fields and the target, and is
 * allowed once per binder.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyMoneyLeDouAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMoneyLeDouAdapter.ViewHolder target;

  @UiThread
  public MyMoneyLeDouAdapter$ViewHolder_ViewBinding(MyMoneyLeDouAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, quoting the field name, when the id is absent from source or the view
    // found is not a TextView.
    target.ledou_detail_type = Utils.findRequiredViewAsType(source, R.id.ledou_detail_type, "field 'ledou_detail_type'", TextView.class);
    target.ledou_detail_ledou = Utils.findRequiredViewAsType(source, R.id.ledou_detail_ledou, "field 'ledou_detail_ledou'", TextView.class);
    target.ledou_detail_time = Utils.findRequiredViewAsType(source, R.id.ledou_detail_time, "field 'ledou_detail_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyLeDouAdapter.ViewHolder target = this.target;
    // Reached with a null target only when unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ledou_detail_type = null;
    target.ledou_detail_ledou = null;
    target.ledou_detail_time = null;
  }
}
