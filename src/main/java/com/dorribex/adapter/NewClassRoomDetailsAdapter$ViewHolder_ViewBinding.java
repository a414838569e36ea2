/*
 * Attaches the description and function-button TextViews of NewClassRoomDetailsAdapter.ViewHolder
 * by id, throwing if either id is missing from the row or has another type. unbind detaches both
 * again.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class NewClassRoomDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private NewClassRoomDetailsAdapter.ViewHolder target;

  @UiThread
  public NewClassRoomDetailsAdapter$ViewHolder_ViewBinding(NewClassRoomDetailsAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    target.tvDescript = Utils.findRequiredViewAsType(source, R.id.tv_descript, "field 'tvDescript'", TextView.class);
    target.tvFunctionBtn = Utils.findRequiredViewAsType(source, R.id.tv_function_btn, "field 'tvFunctionBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClassRoomDetailsAdapter.ViewHolder target = this.target;
    // Throws when unbind is called a second time, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescript = null;
    target.tvFunctionBtn = null;
  }
}
