/*
 * Binds a FindHeadLinesAdapter.ViewHolder to a headline row. The constructor looks up the avatar
 * CircularImage, the nick name and time texts, the content text, the image MyGridView and the
 * three counter texts by id, and assigns them to the holder. unbind sets all eight fields back to
 * null. Any missing or mistyped id fails during construction.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;

public class FindHeadLinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindHeadLinesAdapter.ViewHolder target;

  @UiThread
  public FindHeadLinesAdapter$ViewHolder_ViewBinding(FindHeadLinesAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can later clear the same eight fields.
    this.target = target;

    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", CircularImage.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'imageGridview'", MyGridView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHeadLinesAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.userPhone = null;
    target.userTime = null;
    target.tvContent = null;
    target.imageGridview = null;
    target.tvLiulan = null;
    target.tvPinglun = null;
    target.tvZan = null;
  }
}
