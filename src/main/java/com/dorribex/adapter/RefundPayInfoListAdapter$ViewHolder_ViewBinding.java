/*
 * Connects the four child views of a refund payment row to a RefundPayInfoListAdapter.ViewHolder
 * and releases them on unbind. unbind can run only once, because it clears its holder reference
 * before nulling the fields.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class RefundPayInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundPayInfoListAdapter.ViewHolder holder;

  @UiThread
  public RefundPayInfoListAdapter$ViewHolder_ViewBinding(RefundPayInfoListAdapter.ViewHolder holder,
      View paramView) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(paramView, R.id.tv_Name, "field 'tvName'", TextView.class);
    holder.tvGai = Utils.findRequiredViewAsType(paramView, R.id.tv_gai, "field 'tvGai'", TextView.class);
    holder.tvValue = Utils.findRequiredViewAsType(paramView, R.id.tv_Value, "field 'tvValue'", TextView.class);
    // viewLine is a plain View, so it is fetched without a type check, but a missing id still
    // throws.
    holder.viewLine = Utils.findRequiredView(paramView, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundPayInfoListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing the reference first makes any repeated unbind throw at the check above.
    this.holder = null;
    holder.tvName = null;
    holder.tvGai = null;
    holder.tvValue = null;
    holder.viewLine = null;
  }
}
