/*
 * Binds views from a MyMakerActivity layout to the activity's fields and connects three of them to
 * the activity's onClick. Construction looks up each view by id under a root view and casts it to
 * the field's type. Then unbind releases every field and listener. The three clickable views are
 * also kept here, so unbind can detach their listeners after the activity's fields are cleared.
 * unbind works once per binding; a second call throws IllegalStateException.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;
import com.dorribex.view.NotifyingScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrodex.widget.MyListView;

public class MyMakerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private MyMakerActivity target;

  /**
   * Held only so unbind can remove this view's click listener, since the matching target field is
   * cleared before the listeners are.
   */
  private View topRightView;
  private View callPhoneView;
  private View errorRefreshView;

  @UiThread
  public MyMakerActivity_ViewBinding(MyMakerActivity target) {
    // Searches the whole window from the decor view, so the activity's content must already be
    // set; every lookup below is required and fails on a missing view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMakerActivity_ViewBinding(final MyMakerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent from source or has the
    // wrong type; the quoted text only feeds that error message.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // Found and cast in two steps because the raw view is needed both for the field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    topRightView = view;
    // The debouncing listener filters rapid repeated clicks; all three listeners call the same
    // target.onClick and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutOrderListHide = Utils.findRequiredViewAsType(source, R.id.layout_order_list_hide, "field 'layoutOrderListHide'", LinearLayout.class);
    target.ivmyMakerCircle = Utils.findRequiredViewAsType(source, R.id.ivmyMaker_circle, "field 'ivmyMakerCircle'", CircularImage.class);
    target.tvMakerName = Utils.findRequiredViewAsType(source, R.id.tv_maker_name, "field 'tvMakerName'", TextView.class);
    target.tvLeshang = Utils.findRequiredViewAsType(source, R.id.tv_leshang, "field 'tvLeshang'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.layoutOrderList = Utils.findRequiredViewAsType(source, R.id.layout_order_list, "field 'layoutOrderList'", LinearLayout.class);
    target.orderListview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'orderListview'", MyListView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvLeShang2 = Utils.findRequiredViewAsType(source, R.id.tv_leshang2, "field 'tvLeShang2'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.HeaderLayout = Utils.findRequiredViewAsType(source, R.id.layout_user_header, "field 'HeaderLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NotifyingScrollView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // The error-state retry view is the third clickable view, wired the same way as the top-right
    // and call views.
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

  /**
   * Subclasses that override unbind must call this implementation too.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyMakerActivity target = this.target;
    // The target is copied to a local and this.target is nulled first, so any later call fails
    // here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the bound views.
    target.tvTopTittle = null;
    target.tvTopRight = null;
    target.layoutOrderListHide = null;
    target.ivmyMakerCircle = null;
    target.tvMakerName = null;
    target.tvLeshang = null;
    target.tvRegisterTime = null;
    target.tvCallPhone = null;
    target.tvIncome = null;
    target.layoutOrderList = null;
    target.orderListview = null;
    target.tvSupplier = null;
    target.tvLeShang2 = null;
    target.tvNoData = null;
    target.HeaderLayout = null;
    target.mRefreshLayout = null;
    target.scrollLayout = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    // Each anonymous listener captures the final target, so removing it breaks the link from the
    // view back to the activity.
    topRightView.setOnClickListener(null);
    topRightView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    errorRefreshView.setOnClickListener(null);
    errorRefreshView = null;
  }
}
