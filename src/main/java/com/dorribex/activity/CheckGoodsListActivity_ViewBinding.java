/*
 * Connects CheckGoodsListActivity's annotated fields to views in its layout and forwards taps on
 * the top-right view to the activity's onClick. The two-argument constructor looks up every view
 * once and fails if any required id is missing. unbind clears the fields and the stored click
 * listener, and it can run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckGoodsListActivity_ViewBinding implements Unbinder {
  private CheckGoodsListActivity target;
  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View topRightView;

  @UiThread
  public CheckGoodsListActivity_ViewBinding(CheckGoodsListActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckGoodsListActivity_ViewBinding(final CheckGoodsListActivity target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    this.topRightView = view;
    // The debouncing listener passes each accepted tap to target.onClick, which handles the
    // confirm action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGoodsListActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind is reported as an
    // error.
    if (target != null) {
      this.target = null;
      target.tvTitle = null;
      target.tvTopRight = null;
      target.listview = null;
      target.refreshLayout = null;
      target.errorImage = null;
      target.errorTvNotice = null;
      target.errorTvRefresh = null;
      target.errorLayout = null;
      this.topRightView.setOnClickListener(null);
      this.topRightView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
