/*
 * Assigns VerifiedSuccessActivity's three text views by id from a root view and clears them again
 * in unbind. No click listeners are installed, so unbinding only nulls fields.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class VerifiedSuccessActivity_ViewBinding implements Unbinder {
  private VerifiedSuccessActivity target;

  @UiThread
  public VerifiedSuccessActivity_ViewBinding(VerifiedSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or not a TextView, so a mismatched layout fails at
   * binding time.
   */
  @UiThread
  public VerifiedSuccessActivity_ViewBinding(VerifiedSuccessActivity target, View source) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userCode = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'userCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedSuccessActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.userName = null;
    target.userCode = null;
  }
}
