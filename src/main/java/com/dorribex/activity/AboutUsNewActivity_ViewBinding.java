/*
 * Fills AboutUsNewActivity's two text fields from its layout and sends taps on the introduce row
 * to the activity's onClick; unbind clears both the fields and that listener.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class AboutUsNewActivity_ViewBinding implements Unbinder {
  private AboutUsNewActivity target;

  private View viewAboutUsIntroduce;

  @UiThread
  public AboutUsNewActivity_ViewBinding(AboutUsNewActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsNewActivity_ViewBinding(final AboutUsNewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The introduce row is only looked up for its click; no field holds it. A missing view makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.about_us_introduce, "method 'onClick'");
    viewAboutUsIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsNewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvVersion = null;

    // Removing the listener keeps the row from holding a reference to the activity after unbind.
    viewAboutUsIntroduce.setOnClickListener(null);
    viewAboutUsIntroduce = null;
  }
}
