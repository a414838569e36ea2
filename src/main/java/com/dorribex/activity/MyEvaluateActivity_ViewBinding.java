/*
 * Binds MyEvaluateActivity's five view fields and routes clicks on the go_evaluate view to its
 * onClick through a debounced listener. unbind releases all of this once, and a second call
 * throws.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.telrodex.widget.CircularImage;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  /**
   * Held only so unbind can detach the listener, because the activity keeps no field for this
   * view.
   */
  private View goEvaluateView;

  @UiThread
  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTitle'", TextView.class);
    target.userInfoPhoto = Utils.findRequiredViewAsType(source, R.id.user_info_photo, "field 'userInfoPhoto'", CircularImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.car_viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.car_indicator, "field 'indicator1'", FixedIndicatorView.class);
    View view;
    // Throws if go_evaluate is absent from the layout, and the error message names onClick.
    view = Utils.findRequiredView(source, R.id.go_evaluate, "method 'onClick'");
    goEvaluateView = view;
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
    MyEvaluateActivity target = this.target;
    // target is cleared before anything else, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.userInfoPhoto = null;
    target.tvName = null;
    target.viewPager = null;
    target.indicator1 = null;

    // Dropping the listener releases the reference to the activity that the listener captured.
    goEvaluateView.setOnClickListener(null);
    goEvaluateView = null;
  }
}
