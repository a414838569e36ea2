/*
 * Binds the views of NewClassRoomDetailsActivity's layout to its annotated fields and clears them
 * again. Each field is looked up by id, cast to its declared type and stored on the activity. The
 * quoted text names the field in the error raised when a view is missing or has the wrong type.
 * unbind nulls the stored target and every bound field, so a later call finds no target and
 * throws.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyListView;

public class NewClassRoomDetailsActivity_ViewBinding implements Unbinder {
  private NewClassRoomDetailsActivity target;

  @UiThread
  public NewClassRoomDetailsActivity_ViewBinding(NewClassRoomDetailsActivity target)
  {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClassRoomDetailsActivity_ViewBinding(NewClassRoomDetailsActivity target, View source)
  {
    this.target = target;
    target.ivBackgroud = Utils.findRequiredViewAsType(source, R.id.iv_backgroud, "field 'ivBackgroud'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.mylistviewDetails = Utils.findRequiredViewAsType(source, R.id.mylistview_details, "field 'mylistviewDetails'", MyListView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // viewContent is declared as a plain View, so it is looked up without a type cast.
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.flBackgroup = Utils.findRequiredViewAsType(source, R.id.fl_backgroup, "field 'flBackgroup'", FrameLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    NewClassRoomDetailsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields, which makes any later unbind call fail
    // the null check above.
    this.target = null;
    target.ivBackgroud = null;
    target.tvTitle = null;
    target.closeBtn = null;
    target.mylistviewDetails = null;
    target.tvContent = null;
    target.viewContent = null;
    target.layoutContent = null;
    target.flBackgroup = null;
    target.layoutTitle = null;
  }
}
