/*
 * Fills the six view fields of MyZhangDanActivity from a root view, checking each id and type.
 * unbind() clears them again, and after that the binding can't be reused.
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

/**
 * Binds MyZhangDanActivity's title, refresh layout, bill list and empty view; unbind() releases them.
 */
public class MyZhangDanActivity_ViewBinding implements Unbinder {
  private MyZhangDanActivity target;

  @UiThread
  public MyZhangDanActivity_ViewBinding(MyZhangDanActivity target) {
    // Without a root, the decor view is searched, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhangDanActivity_ViewBinding(MyZhangDanActivity target, View source) {
    this.target = target;

    // Any missing id, or a view of another class, stops the whole constructor with an exception
    // naming the field.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // SmartRefreshLayout is checked against the library class, so the layout must declare that
    // class or a subclass.
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhangDanActivity target = this.target;
    // The target reference is cleared before anything else, so a repeat call throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.smartRefreshlayout = null;
    target.listview = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorLayout = null;
  }
}
