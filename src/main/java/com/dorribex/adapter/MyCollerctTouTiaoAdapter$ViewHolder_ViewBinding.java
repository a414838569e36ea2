/*
 * Finds the eight views of one headline row by resource id and stores them on the adapter's
 * ViewHolder, then clears them again on unbind. The constructor fills every holder field at once;
 * unbind must run at most once, because it drops its own holder reference before nulling the
 * fields.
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

public class MyCollerctTouTiaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollerctTouTiaoAdapter.ViewHolder target;

  @UiThread
  public MyCollerctTouTiaoAdapter$ViewHolder_ViewBinding(MyCollerctTouTiaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the row or the view is
    // of another class; the quoted field name only labels that error.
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
    MyCollerctTouTiaoAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop keeping the row's views reachable.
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
