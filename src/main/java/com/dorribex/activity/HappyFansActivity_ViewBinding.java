/*
 * Butter Knife binding for HappyFansActivity. The constructor looks up each required view under
 * the source view and assigns it to the activity's fields, failing if a view is missing or of the
 * wrong type. It also routes clicks on the top-right text to the activity's onClick through a
 * debouncing listener. unbind clears those fields and the listener, and can succeed only once.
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

/**
 * 我的乐粉
 */
public class HappyFansActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HappyFansActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the click listener after
   * target.tvRight is nulled.
   */
  private View topRightView;

  @UiThread
  public HappyFansActivity_ViewBinding(HappyFansActivity target) {
    // When only the activity is given, its window's decor view is the root the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyFansActivity_ViewBinding(final HappyFansActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTitle'", TextView.class);
    View view;
      // Looked up once as a plain View, then type-checked by castView, so the same object serves
      // as both the field and the click source.
      view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_top_right, "field 'tvRight'", TextView.class);
    topRightView = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the rest through doClick to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyFansActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.listview = null;
    target.mRefreshLayout = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
