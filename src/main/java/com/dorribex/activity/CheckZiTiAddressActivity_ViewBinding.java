/*
 * Connects a CheckZiTiAddressActivity to its views and later releases them. The constructor looks
 * up six views by id and stores each one in the activity field of the same name. It also routes
 * taps on the refresh text view to the activity's onViewClicked, and unbind reverses all of this.
 * The activity's content view must already be set before construction, and unbind may run only
 * once.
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

public class CheckZiTiAddressActivity_ViewBinding implements Unbinder {
  private CheckZiTiAddressActivity target;

  /**
   * Holds the refresh view so that unbind can still detach its click listener after the activity's
   * field has been cleared.
   */
  private View view;

  @UiThread
  public CheckZiTiAddressActivity_ViewBinding(CheckZiTiAddressActivity target) {
    // Searching from the window's decor view lets any id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckZiTiAddressActivity_ViewBinding(final CheckZiTiAddressActivity target, View source) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.lictview = Utils.findRequiredViewAsType(source, R.id.lictview, "field 'lictview'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // Fetched as a plain View first because it is used twice: once cast into the field and once
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onViewClicked'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckZiTiAddressActivity target = this.target;
    // Clearing target below makes a second unbind call throw here instead of nulling fields that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.lictview = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    view.setOnClickListener(null);
    view = null;
  }
}
