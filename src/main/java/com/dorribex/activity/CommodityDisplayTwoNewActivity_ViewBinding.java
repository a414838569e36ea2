/*
 * Binds the views of a CommodityDisplayTwoNewActivity to its fields, sends clicks on five of them
 * to its onClick, and undoes both in unbind. The two-argument constructor looks up each ID under
 * the given root view, checks its type, and stores it on the target. It also keeps its own
 * reference to each clickable view so unbind can remove the listener later. unbind may run only
 * once after construction; a second call throws IllegalStateException.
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

public class CommodityDisplayTwoNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private CommodityDisplayTwoNewActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the target's field gets the cast
   * copy.
   */
  private View btnSwitchView;

  private View commodityXinpinView;

  private View commodityXiaoliangView;

  private View commodityPriceView;

  private View errorTvRefreshView;

  @UiThread
  public CommodityDisplayTwoNewActivity_ViewBinding(CommodityDisplayTwoNewActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the whole window; the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDisplayTwoNewActivity_ViewBinding(final CommodityDisplayTwoNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the ID is absent, and castView throws if the view is not the
    // expected type, so a layout that drops or changes this widget fails here rather than later;
    // the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onClick'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    btnSwitchView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_xinpin, "field 'commodityXinpin' and method 'onClick'");
    target.commodityXinpin = Utils.castView(view, R.id.commodity_xinpin, "field 'commodityXinpin'", CheckBox.class);
    commodityXinpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_xiaoliang, "field 'commodityXiaoliang' and method 'onClick'");
    target.commodityXiaoliang = Utils.castView(view, R.id.commodity_xiaoliang, "field 'commodityXiaoliang'", CheckBox.class);
    commodityXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice' and method 'onClick'");
    target.commodityPrice = Utils.castView(view, R.id.commodity_price, "field 'commodityPrice'", CheckBox.class);
    commodityPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    errorTvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDisplayTwoNewActivity target = this.target;
    // Reads the field into a local first, so the guard and the clearing below act on the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.tvTitle = null;
    target.btnSwitch = null;
    target.commodityXinpin = null;
    target.commodityXiaoliang = null;
    target.commodityPrice = null;
    target.recyclerView = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.refreshLayout = null;

    // Each anonymous listener captures the target activity, so removing it breaks the link from
    // the view back to the activity.
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    commodityXinpinView.setOnClickListener(null);
    commodityXinpinView = null;
    commodityXiaoliangView.setOnClickListener(null);
    commodityXiaoliangView = null;
    commodityPriceView.setOnClickListener(null);
    commodityPriceView = null;
    errorTvRefreshView.setOnClickListener(null);
    errorTvRefreshView = null;
  }
}
