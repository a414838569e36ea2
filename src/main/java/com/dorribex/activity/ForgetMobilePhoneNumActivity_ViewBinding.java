/*
 * Finds ForgetMobilePhoneNumActivity's title view and puts it into its field when built, and
 * clears that field again on unbind.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class ForgetMobilePhoneNumActivity_ViewBinding implements Unbinder {
  private ForgetMobilePhoneNumActivity target;

  @UiThread
  public ForgetMobilePhoneNumActivity_ViewBinding(ForgetMobilePhoneNumActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers all the content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetMobilePhoneNumActivity_ViewBinding(ForgetMobilePhoneNumActivity target,
      View source) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetMobilePhoneNumActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
  }
}
