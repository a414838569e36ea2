/*
 * Finds the name, tvGai and value TextViews of an invoice row in a source view and assigns them to
 * an OrderDetailInvoiceListAdapter.ViewHolder, then nulls them in unbind. Each id must be present
 * as a TextView or the lookup fails. unbind throws if it is called after the bindings were already
 * cleared.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class OrderDetailInvoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailInvoiceListAdapter.ViewHolder target;

  @UiThread
  public OrderDetailInvoiceListAdapter$ViewHolder_ViewBinding(OrderDetailInvoiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvGai = Utils.findRequiredViewAsType(source, R.id.tv_gai, "field 'tvGai'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_Value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailInvoiceListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvGai = null;
    target.tvValue = null;
  }
}
