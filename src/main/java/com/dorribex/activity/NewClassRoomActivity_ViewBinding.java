/*
 * Binds the views of NewClassRoomActivity's layout to its annotated fields and clears them again.
 * Each field is looked up by id and cast to its declared type. The quoted text names the field in
 * the error raised when a view is missing or has the wrong type. unbind nulls the stored target
 * and every bound field.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**新人课堂
 */

public class NewClassRoomActivity_ViewBinding implements Unbinder {
  private NewClassRoomActivity target;

  @UiThread
  public NewClassRoomActivity_ViewBinding(NewClassRoomActivity target)
  {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClassRoomActivity_ViewBinding(NewClassRoomActivity target, View source)
  {
    this.target = target;
    // Field names and types here must match the @BindView declarations in the activity, or the
    // lookup fails at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.newClassroomListview = Utils.findRequiredViewAsType(source, R.id.new_classroom_listview, "field 'newClassroomListview'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    NewClassRoomActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException
    // instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.btnBack = null;
    target.tvTopTittle = null;
    target.newClassroomListview = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.smartRefreshlayout = null;
  }
}
