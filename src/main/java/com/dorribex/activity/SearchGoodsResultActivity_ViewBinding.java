/*
 * Connects the activity's annotated fields to views found by id under a source view, and routes
 * taps on six of them to the activity's onClick. The constructor binds everything; unbind clears
 * the target's fields and detaches the listeners. References to the clickable views are kept only
 * so unbind can detach them. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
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

public class SearchGoodsResultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private SearchGoodsResultActivity target;

  /**
   * The clickable views, held so unbind can remove their listeners.
   */
  private View tvSearchView;
  private View btnSwitchView;
  private View xinpinView;
  private View xiaoliangView;
  private View priceView;
  private View errorRefreshView;

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(SearchGoodsResultActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(final SearchGoodsResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description to name the field and the
    // method; castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.iv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the main thread; otherwise it forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onClick'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    btnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are only looked up and type-checked.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.commodity_xinpin, "field 'commodityXinpin' and method 'onClick'");
    target.commodityXinpin = Utils.castView(view, R.id.commodity_xinpin, "field 'commodityXinpin'", CheckBox.class);
    xinpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_xiaoliang, "field 'commodityXiaoliang' and method 'onClick'");
    target.commodityXiaoliang = Utils.castView(view, R.id.commodity_xiaoliang, "field 'commodityXiaoliang'", CheckBox.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice' and method 'onClick'");
    target.commodityPrice = Utils.castView(view, R.id.commodity_price, "field 'commodityPrice'", CheckBox.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    errorRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsResultActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.btnSwitch = null;
    target.recyclerView = null;
    target.smartRefreshlayout = null;
    target.commodityXinpin = null;
    target.commodityXiaoliang = null;
    target.commodityPrice = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    xinpinView.setOnClickListener(null);
    xinpinView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    errorRefreshView.setOnClickListener(null);
    errorRefreshView = null;
  }
}
