/*
 * Binds UrlActivity's view fields and click handlers to its layout, and releases them again. The
 * constructor looks up each required view under the given root and stores the typed views into the
 * activity's fields. It also attaches debounced click listeners that forward to
 * UrlActivity.onClick for the refresh, share and back buttons, and keeps those three views so that
 * unbind can detach their listeners. unbind nulls the activity's fields and the kept views, and
 * can run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.dorribex.view.X5WebView;

public class UrlActivity_ViewBinding implements Unbinder {
  private UrlActivity target;

  private View errorTvRefreshView;

  private View btnShareView;

  private View btnWebviewBackView;

  @UiThread
  public UrlActivity_ViewBinding(UrlActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlActivity_ViewBinding(final UrlActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing any of these ids, or holding a view of another
    // type, makes binding fail.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.register_xieyi_web_view, "field 'x5WebView'", X5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTitle'", TextView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    errorTvRefreshView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mPageLoadingProgressBar'", ProgressBar.class);
    // The back button is bound for clicks only, with no field on the activity, so its view is kept
    // only here.
    view = Utils.findRequiredView(source, R.id.btn_webview_back, "method 'onClick'");
    btnWebviewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5WebView = null;
    target.tvTitle = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.btnShare = null;
    target.mPageLoadingProgressBar = null;

    // Removing the listeners means these views no longer hold references back to the activity.
    errorTvRefreshView.setOnClickListener(null);
    errorTvRefreshView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnWebviewBackView.setOnClickListener(null);
    btnWebviewBackView = null;
  }
}
