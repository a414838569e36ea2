/*
 * Binds each view field of a headline row's ViewHolder to the matching child of the row view by
 * id, and clears those fields again on unbind. The constructor must run with the row view before
 * any holder field is read, and unbind may be called only once for each binding.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;

public class MyFindHeadLinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFindHeadLinesAdapter.ViewHolder target;

  @UiThread
  public MyFindHeadLinesAdapter$ViewHolder_ViewBinding(MyFindHeadLinesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the given type; the quoted text names the
    // field in the error raised when it does not.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", CircularImage.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.imageDel = Utils.findRequiredViewAsType(source, R.id.tv_Delete, "field 'imageDel'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'imageGridview'", MyGridView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindHeadLinesAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row views.
    target.userPhoto = null;
    target.userPhone = null;
    target.userTime = null;
    target.imageDel = null;
    target.tvType = null;
    target.tvContent = null;
    target.imageGridview = null;
    target.tvLiulan = null;
    target.tvPinglun = null;
    target.tvZan = null;
  }
}
