/*
 * Connects a CommodityDisplayNewActivity to the views of its layout. The constructor looks up each
 * required view in a source view and stores it in the activity's fields. It also routes clicks on
 * three views to the activity's onClick, and keeps those three views here so that unbind can
 * detach their listeners. Construction needs the activity's content to be in place already. unbind
 * may run only once; a second call throws.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityDisplayNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes this field the flag that rejects a second unbind.
   */
  private CommodityDisplayNewActivity target;

  /**
   * Held only so unbind can clear the view's click listener; the same holds for the two fields
   * below.
   */
  private View viewIvSearch;

  private View viewClassImageDown;

  private View viewBtnSwitch;

  @UiThread
  public CommodityDisplayNewActivity_ViewBinding(CommodityDisplayNewActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDisplayNewActivity_ViewBinding(final CommodityDisplayNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is absent from source or
    // the view has another type, so a layout that drops one of these ids fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.shaixuanLayout = Utils.findRequiredViewAsType(source, R.id.shaixuan_layout, "field 'shaixuanLayout'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.lexuetangRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'lexuetangRefreshLayout'", SmartRefreshLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    // The description names the method the view is wired to and appears in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_image_down, "method 'onClick'");
    viewClassImageDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onClick'");
    viewBtnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDisplayNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call always hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.topLayout = null;
    target.shaixuanLayout = null;
    target.gridView = null;
    target.lexuetangRefreshLayout = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture the
    // activity.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewClassImageDown.setOnClickListener(null);
    viewClassImageDown = null;
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
  }
}
