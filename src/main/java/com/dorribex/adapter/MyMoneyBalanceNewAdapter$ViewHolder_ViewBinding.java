/*
 * Connects MyMoneyBalanceNewAdapter.ViewHolder to the six TextViews of a bill row. The constructor
 * finds each view by id in source and assigns it to the matching holder field. unbind nulls all
 * six fields and clears target, so it can run once per binder.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyMoneyBalanceNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMoneyBalanceNewAdapter.ViewHolder target;

  @UiThread
  public MyMoneyBalanceNewAdapter$ViewHolder_ViewBinding(MyMoneyBalanceNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.snInfo = Utils.findRequiredViewAsType(source, R.id.sn_info, "field 'snInfo'", TextView.class);
    target.dongjieType = Utils.findRequiredViewAsType(source, R.id.dongjie_type, "field 'dongjieType'", TextView.class);
    target.descInfo = Utils.findRequiredViewAsType(source, R.id.desc_info, "field 'descInfo'", TextView.class);
    target.moneyInfo = Utils.findRequiredViewAsType(source, R.id.money_info, "field 'moneyInfo'", TextView.class);
    target.paytypeInfo = Utils.findRequiredViewAsType(source, R.id.paytype_info, "field 'paytypeInfo'", TextView.class);
    target.timeInfo = Utils.findRequiredViewAsType(source, R.id.time_info, "field 'timeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyBalanceNewAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snInfo = null;
    target.dongjieType = null;
    target.descInfo = null;
    target.moneyInfo = null;
    target.paytypeInfo = null;
    target.timeInfo = null;
  }
}
