/*
 * Fills the fragment's view fields with views found by id in a given root view, and routes clicks
 * on four of them to the fragment's onViewClicked. The constructor does all of the lookups and
 * listener wiring. unbind then nulls those fields and removes the listeners, and it may run only
 * once.
 */
package com.dorribex.fragment;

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
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so the fragment can release its views through the interface alone.
 */
public class ChannelClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private ChannelClassifyFragment target;

  /**
   * The four clickable views are kept so that unbind can remove their click listeners.
   */
  private View viewCommodityXinpin;

  private View viewCommodityXiaoliang;

  private View viewCommodityPrice;

  private View viewErrorTvRefresh;

  @UiThread
  public ChannelClassifyFragment_ViewBinding(final ChannelClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.commodity_xinpin, "field 'commodityXinpin' and method 'onViewClicked'");
    target.commodityXinpin = Utils.castView(view, R.id.commodity_xinpin, "field 'commodityXinpin'", CheckBox.class);
    viewCommodityXinpin = view;
    // The debouncing listener ignores rapid repeat clicks; every accepted click goes to
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_xiaoliang, "field 'commodityXiaoliang' and method 'onViewClicked'");
    target.commodityXiaoliang = Utils.castView(view, R.id.commodity_xiaoliang, "field 'commodityXiaoliang'", CheckBox.class);
    viewCommodityXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice' and method 'onViewClicked'");
    target.commodityPrice = Utils.castView(view, R.id.commodity_price, "field 'commodityPrice'", CheckBox.class);
    viewCommodityPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onViewClicked'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    viewErrorTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelClassifyFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's null checks in its handler and listener turn
    // late work into no-ops.
    target.banner = null;
    target.commodityXinpin = null;
    target.commodityXiaoliang = null;
    target.commodityPrice = null;
    target.recyclerView = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.refreshLayout = null;

    // Removing the listeners keeps these views from calling back into a fragment whose bindings
    // are gone.
    viewCommodityXinpin.setOnClickListener(null);
    viewCommodityXinpin = null;
    viewCommodityXiaoliang.setOnClickListener(null);
    viewCommodityXiaoliang = null;
    viewCommodityPrice.setOnClickListener(null);
    viewCommodityPrice = null;
    viewErrorTvRefresh.setOnClickListener(null);
    viewErrorTvRefresh = null;
  }
}
