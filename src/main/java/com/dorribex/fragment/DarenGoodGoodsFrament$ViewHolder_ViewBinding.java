/*
 * Connects the four error-panel views of DarenGoodGoodsFrament.ViewHolder to their views in a
 * given layout, and later clears them. The constructor must run on the UI thread with a view tree
 * that holds every listed id. After that, unbind may be called once to drop the references.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class DarenGoodGoodsFrament$ViewHolder_ViewBinding implements Unbinder {
  private DarenGoodGoodsFrament.ViewHolder target;

  @UiThread
  public DarenGoodGoodsFrament$ViewHolder_ViewBinding(DarenGoodGoodsFrament.ViewHolder target,
      View source) {
    this.target = target;

    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DarenGoodGoodsFrament.ViewHolder target = this.target;
    // A second unbind finds target already null and fails, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
