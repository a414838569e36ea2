/*
 * Binds the views of one payment-info row to an OrderDetailPayInfoListAdapter.ViewHolder: three
 * TextViews plus viewLine, which is looked up as a plain View. unbind nulls the same four fields
 * and throws if it runs a second time.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class OrderDetailPayInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailPayInfoListAdapter.ViewHolder target;

  @UiThread
  public OrderDetailPayInfoListAdapter$ViewHolder_ViewBinding(OrderDetailPayInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvGai = Utils.findRequiredViewAsType(source, R.id.tv_gai, "field 'tvGai'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_Value, "field 'tvValue'", TextView.class);
    // findRequiredView still fails on a missing id, but it accepts any kind of View, so no type
    // check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPayInfoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvGai = null;
    target.tvValue = null;
    target.viewLine = null;
  }
}
