/*
 * Connects MyFootMarkActivity's @BindView fields to views: each field is looked up by id under a
 * root view and stored in the activity. The one-argument constructor uses the activity window's
 * decor view as that root. unbind sets the same fields back to null, and a second call throws
 * because the target is cleared on the first.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFootMarkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it is null after unbind.
   */
  private MyFootMarkActivity target;

  @UiThread
  public MyFootMarkActivity_ViewBinding(MyFootMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootMarkActivity_ViewBinding(MyFootMarkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvDeleteMyFootmark = Utils.findRequiredViewAsType(source, R.id.tv_delete_my_footmark, "field 'tvDeleteMyFootmark'", TextView.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    target.footMarkListview = Utils.findRequiredViewAsType(source, R.id.foot_mark_listview, "field 'footMarkListview'", ExpandableListView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    // tvEdit is not set here, because onCreate looks it up itself.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootMarkActivity target = this.target;
    // This guard stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvDeleteMyFootmark = null;
    target.smartRefreshlayout = null;
    target.footMarkListview = null;
    target.ivSelectAll = null;
    target.btnDelete = null;
    target.rlBottomBar = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
