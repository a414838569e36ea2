/*
 * Connects a CheckZiTiMessageActivity to its views. The constructor fills six view fields by id
 * and routes taps on the save button to onViewClicked, and unbind clears the fields and the
 * listener. A view that is absent or of the wrong type makes construction throw an exception
 * naming the field, so the layout must contain every id used here.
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

public class CheckZiTiMessageActivity_ViewBinding implements Unbinder {
  private CheckZiTiMessageActivity target;

  /**
   * Only the save button is kept here, because it has no activity field, yet its listener must
   * still be removed in unbind.
   */
  private View view;

  @UiThread
  public CheckZiTiMessageActivity_ViewBinding(CheckZiTiMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckZiTiMessageActivity_ViewBinding(final CheckZiTiMessageActivity target, View source) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.lictview = Utils.findRequiredViewAsType(source, R.id.lictview, "field 'lictview'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    // The debouncing listener drops a tap that arrives before the previous tap's handling has
    // finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckZiTiMessageActivity target = this.target;
    // Since target is nulled next, a second unbind call fails here instead of clearing the fields
    // twice.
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
