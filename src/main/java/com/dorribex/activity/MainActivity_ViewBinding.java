/*
 * Binds the main screen's tab host, mask image and guide overlay to MainActivity's fields, and
 * sends clicks on the overlay to the activity's onClick. The overlay view is kept here so unbind
 * can detach its listener after clearing the fields.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.dorribex.view.FragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept separately because unbind nulls the activity's yindaoLayout field first and still needs
   * the view to remove the listener.
   */
  private View yindaoClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    target.ivMaskinglayer = Utils.findRequiredViewAsType(source, R.id.iv_maskinglayer, "field 'ivMaskinglayer'", ImageView.class);
    // Looked up as a plain View first so the same instance both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.yindao_layout, "field 'yindaoLayout' and method 'onClick'");
    target.yindaoLayout = Utils.castView(view, R.id.yindao_layout, "field 'yindaoLayout'", RelativeLayout.class);
    yindaoClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap advances the guide only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.ivMaskinglayer = null;
    target.yindaoLayout = null;

    yindaoClickView.setOnClickListener(null);
    yindaoClickView = null;
  }
}
