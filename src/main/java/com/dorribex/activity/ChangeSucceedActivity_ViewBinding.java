/*
 * Binds the back button, title and close button of ChangeSucceedActivity by id into its fields and
 * attaches no listeners. unbind clears those fields and throws if called a second time. Binding
 * needs the activity's content already set, because views are looked up under its decor view.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class ChangeSucceedActivity_ViewBinding implements Unbinder {
  private ChangeSucceedActivity target;

  @UiThread
  public ChangeSucceedActivity_ViewBinding(ChangeSucceedActivity target) {
    // Falls back to the window's decor view as the root to search for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSucceedActivity_ViewBinding(ChangeSucceedActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSucceedActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTopTittle = null;
    target.btnClose = null;
  }
}
