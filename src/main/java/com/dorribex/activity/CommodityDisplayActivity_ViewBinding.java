/*
 * Connects the views of a CommodityDisplayActivity layout to the activity's fields and sends
 * clicks from six views to its onClick. The constructor looks up each view by id under the source
 * root, casts it to the field's type and stores it on the target. Each clickable view is also kept
 * in a field here, so unbind can detach its listener later. unbind nulls every bound field and
 * listener, and a second call throws IllegalStateException.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; once unbind sets it to null, later calls are rejected.
   */
  private CommodityDisplayActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; iv_search has no field on
   * the target, so viewIvSearch is its only reference.
   */
  private View viewBtnSwitch;

  private View viewCommodityXinpin;

  private View viewCommodityXiaoliang;

  private View viewCommodityPrice;

  private View viewErrorTvRefresh;

  private View viewIvSearch;

  @UiThread
  public CommodityDisplayActivity_ViewBinding(CommodityDisplayActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDisplayActivity_ViewBinding(final CommodityDisplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onClick'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    viewBtnSwitch = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
    // target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commodity_xinpin, "field 'commodityXinpin' and method 'onClick'");
    target.commodityXinpin = Utils.castView(view, R.id.commodity_xinpin, "field 'commodityXinpin'", CheckBox.class);
    viewCommodityXinpin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_xiaoliang, "field 'commodityXiaoliang' and method 'onClick'");
    target.commodityXiaoliang = Utils.castView(view, R.id.commodity_xiaoliang, "field 'commodityXiaoliang'", CheckBox.class);
    viewCommodityXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice' and method 'onClick'");
    target.commodityPrice = Utils.castView(view, R.id.commodity_price, "field 'commodityPrice'", CheckBox.class);
    viewCommodityPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    viewErrorTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only a click method is bound here, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDisplayActivity target = this.target;
    // A null target means unbind already ran once; unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.btnSwitch = null;
    target.recyclerView = null;
    target.commodityXinpin = null;
    target.commodityXiaoliang = null;
    target.commodityPrice = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous class that refers to the activity, so the views
    // no longer keep it reachable.
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
    viewCommodityXinpin.setOnClickListener(null);
    viewCommodityXinpin = null;
    viewCommodityXiaoliang.setOnClickListener(null);
    viewCommodityXiaoliang = null;
    viewCommodityPrice.setOnClickListener(null);
    viewCommodityPrice = null;
    viewErrorTvRefresh.setOnClickListener(null);
    viewErrorTvRefresh = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
