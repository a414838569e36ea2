/*
 * Connects a CommodityDisplayTwoActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. It also hooks
 * five clickable views so that every click reaches the activity's single onClick(View). unbind()
 * reverses this exactly once: it clears the activity's fields and the listeners, and a second call
 * throws.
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

public class CommodityDisplayTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private CommodityDisplayTwoActivity target;

  /**
   * A reference is kept for each of the five clickable views so unbind() can detach their
   * listeners after the activity's own fields are cleared.
   */
  private View btnSwitchView;

  private View commodityXinpinView;

  private View commodityXiaoliangView;

  private View commodityPriceView;

  private View errorTvRefreshView;

  @UiThread
  public CommodityDisplayTwoActivity_ViewBinding(CommodityDisplayTwoActivity target) {
    // Uses the window's decor view as the root to search, so every id must be found somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDisplayTwoActivity_ViewBinding(final CommodityDisplayTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the quoted
    // field when the id is absent, and castView throws when the view is not of the given type, so
    // binding fails at once on a layout mismatch.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onClick'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    btnSwitchView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession and forwards
    // the rest to onClick, which tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_xinpin, "field 'commodityXinpin' and method 'onClick'");
    target.commodityXinpin = Utils.castView(view, R.id.commodity_xinpin, "field 'commodityXinpin'", CheckBox.class);
    commodityXinpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_xiaoliang, "field 'commodityXiaoliang' and method 'onClick'");
    target.commodityXiaoliang = Utils.castView(view, R.id.commodity_xiaoliang, "field 'commodityXiaoliang'", CheckBox.class);
    commodityXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice' and method 'onClick'");
    target.commodityPrice = Utils.castView(view, R.id.commodity_price, "field 'commodityPrice'", CheckBox.class);
    commodityPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The refresh layout is looked up under the lexuetang_refreshLayout id; a layout without that
    // id makes construction throw.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    errorTvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDisplayTwoActivity target = this.target;
    // Guards against a second unbind; clearing this.target before anything else makes every later
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnSwitch = null;
    target.commodityXinpin = null;
    target.commodityXiaoliang = null;
    target.commodityPrice = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    // Removing the listeners drops the references the views hold to the anonymous listeners, and
    // through them to the activity.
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
