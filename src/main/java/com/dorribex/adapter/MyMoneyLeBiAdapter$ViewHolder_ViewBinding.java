/*
 * Resolves the three TextViews of MyMoneyLeBiAdapter.ViewHolder from the row by id and assigns
 * them to its fields. unbind drops those references again and works once per binder.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyMoneyLeBiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMoneyLeBiAdapter.ViewHolder target;

  @UiThread
  public MyMoneyLeBiAdapter$ViewHolder_ViewBinding(MyMoneyLeBiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time, naming the field, if the row lacks this id or holds a non-TextView
    // under it.
    target.ledou_detail_type = Utils.findRequiredViewAsType(source, R.id.ledou_detail_type, "field 'ledou_detail_type'", TextView.class);
    target.ledou_detail_ledou = Utils.findRequiredViewAsType(source, R.id.ledou_detail_ledou, "field 'ledou_detail_ledou'", TextView.class);
    target.ledou_detail_time = Utils.findRequiredViewAsType(source, R.id.ledou_detail_time, "field 'ledou_detail_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyLeBiAdapter.ViewHolder target = this.target;
    // This check fails on any unbind after the first, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ledou_detail_type = null;
    target.ledou_detail_ledou = null;
    target.ledou_detail_time = null;
  }
}
