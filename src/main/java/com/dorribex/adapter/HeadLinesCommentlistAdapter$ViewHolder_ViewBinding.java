/*
 * Connects the avatar CircularImage and the three TextViews of a
 * HeadLinesCommentlistAdapter.ViewHolder to its fields, and clears them in unbind. The lookups run
 * when the holder's constructor calls ButterKnife.bind on the inflated row.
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

public class HeadLinesCommentlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadLinesCommentlistAdapter.ViewHolder target;

  @UiThread
  public HeadLinesCommentlistAdapter$ViewHolder_ViewBinding(
      HeadLinesCommentlistAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws IllegalStateException if the id is absent or the view cannot be cast to the
    // given class.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", CircularImage.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLinesCommentlistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of clearing the fields twice.
    this.target = null;

    target.userPhoto = null;
    target.userPhone = null;
    target.userTime = null;
    target.tvContent = null;
  }
}
