/*
 * Looks up the nine views of the logistics detail screen by resource ID, stores them in the
 * activity's fields, and clears them again on unbind. The two-argument constructor does the
 * lookups against a given root view. The one-argument form passes the window's decor view as that
 * root. Unbind may run only once per binding.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private LogisticsDetailActivity target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the layout or the view is not of the given
    // class. The exception names the quoted field, so a layout change that drops one of these IDs
    // breaks construction.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.logisticsDetailName = Utils.findRequiredViewAsType(source, R.id.logistics_detail_name, "field 'logisticsDetailName'", TextView.class);
    target.logisticsDetailOrderCode = Utils.findRequiredViewAsType(source, R.id.logistics_detail_order_code, "field 'logisticsDetailOrderCode'", TextView.class);
    target.wuliuTopLayout = Utils.findRequiredViewAsType(source, R.id.wuliu_top_layout, "field 'wuliuTopLayout'", LinearLayout.class);
    target.logisticsDetailListview = Utils.findRequiredViewAsType(source, R.id.logistics_detail_listview, "field 'logisticsDetailListview'", RecyclerView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.tvTraceName = Utils.findRequiredViewAsType(source, R.id.tv_trace_name, "field 'tvTraceName'", TextView.class);
    target.tvTraceBianhao = Utils .findRequiredViewAsType(source, R.id.tv_trace_bianhao, "field 'tvTraceBianhao'", TextView.class);
    target.callPhoneLayout = Utils.findRequiredViewAsType(source, R.id.call_phone_layout, "field 'callPhoneLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A second unbind call reaches this point with a null target and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.logisticsDetailName = null;
    target.logisticsDetailOrderCode = null;
    target.wuliuTopLayout = null;
    target.logisticsDetailListview = null;
    target.tvCallPhone = null;
    target.tvTraceName = null;
    target.tvTraceBianhao = null;
    target.callPhoneLayout = null;
  }
}
