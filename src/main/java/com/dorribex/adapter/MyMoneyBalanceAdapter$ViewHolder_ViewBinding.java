/*
 * Looks up the holder's three TextViews by id in the row view and stores them in its fields;
 * unbind clears those fields again and may run only once per binder.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyMoneyBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMoneyBalanceAdapter.ViewHolder target;

  @UiThread
  public MyMoneyBalanceAdapter$ViewHolder_ViewBinding(MyMoneyBalanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view under it that is not a TextView, throws here with the quoted field
    // name in the message.
    target.ledou_detail_type = Utils.findRequiredViewAsType(source, R.id.ledou_detail_type, "field 'ledou_detail_type'", TextView.class);
    target.ledou_detail_ledou = Utils.findRequiredViewAsType(source, R.id.ledou_detail_ledou, "field 'ledou_detail_ledou'", TextView.class);
    target.ledou_detail_time = Utils.findRequiredViewAsType(source, R.id.ledou_detail_time, "field 'ledou_detail_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyBalanceAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ledou_detail_type = null;
    target.ledou_detail_ledou = null;
    target.ledou_detail_time = null;
  }
}
