/*
 * Connects the activity's seven view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the view it is given. findRequiredViewAsType throws if an id is missing or has the
 * wrong type, so the layout must hold all seven.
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
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseMessageListActivity_ViewBinding implements Unbinder {
  private BaseMessageListActivity target;

  @UiThread
  public BaseMessageListActivity_ViewBinding(BaseMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMessageListActivity_ViewBinding(BaseMessageListActivity target, View source) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.messageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refreshLayout, "field 'messageRefreshLayout'", SmartRefreshLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMessageListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once. target is nulled before the fields, so this object no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.listview = null;
    target.messageRefreshLayout = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
