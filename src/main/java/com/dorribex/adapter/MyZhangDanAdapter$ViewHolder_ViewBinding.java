/*
 * Binds the six TextView fields of MyZhangDanAdapter.ViewHolder to views found by id in a row
 * layout, and clears them again in unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which throws if an id is absent from the source view or the view
 * is of another type. unbind() then nulls the same six fields.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyZhangDanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind call, which is how a repeated unbind is
   * detected.
   */
  private MyZhangDanAdapter.ViewHolder target;

  @UiThread
  public MyZhangDanAdapter$ViewHolder_ViewBinding(MyZhangDanAdapter.ViewHolder target, View source
  ) {
    this.target = target;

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
    MyZhangDanAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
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
