/*
 * Binds MyOrderListActivity's four view fields by layout id, searching the decor view when no
 * source view is given, and sets them to null in unbind. Each lookup is required, so a missing
 * view or one of the wrong type fails during binding. A second unbind throws because target is
 * already cleared.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Passes the whole window content as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTitle'", TextView.class);
    target.ivSearchOrderlist = Utils.findRequiredViewAsType(source, R.id.iv_search_orderlist, "field 'ivSearchOrderlist'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.car_viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.car_indicator, "field 'indicator1'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSearchOrderlist = null;
    target.viewPager = null;
    target.indicator1 = null;
  }
}
