/*
 * Binds the picture ImageView (id iv_backgroud) and the title TextView of
 * NewClassRoomListAdapter.ViewHolder by id, and clears both in unbind. A missing or mistyped view
 * makes the lookup throw at bind time.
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

public class NewClassRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewClassRoomListAdapter.ViewHolder target;

  @UiThread
  public NewClassRoomListAdapter$ViewHolder_ViewBinding(NewClassRoomListAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_backgroud, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClassRoomListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;
  }
}
