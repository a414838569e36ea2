/*
 * A ButterKnife view binder for CheckAddressActivity. It fills the activity's view fields from
 * source and sends clicks on the refresh link and the save button to onViewClicked. Both click
 * views are kept in fields so unbind can detach their listeners after nulling the activity's
 * fields.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class CheckAddressActivity_ViewBinding implements Unbinder {
  private CheckAddressActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View refreshView;
  private View saveView;

  @UiThread
  public CheckAddressActivity_ViewBinding(CheckAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAddressActivity_ViewBinding(final CheckAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.lictview = Utils.findRequiredViewAsType(source, R.id.lictview, "field 'lictview'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // Uses findRequiredView and then castView because this view is both a bound field and a click
    // target; the description names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onViewClicked'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    refreshView = view;
    // The debouncing listener filters repeated clicks before forwarding the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    // bt_save has no field in the activity, only a click handler, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.lictview = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    // Removing the listeners stops these views from calling into the released activity.
    refreshView.setOnClickListener(null);
    refreshView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
