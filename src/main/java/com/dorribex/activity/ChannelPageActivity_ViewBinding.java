/*
 * A ButterKnife view binder for ChannelPageActivity. The two-argument constructor looks up each
 * view by id inside source, casts it, and stores it in the activity's matching field. The
 * one-argument form uses the window's decor view as source. unbind nulls those fields and the
 * stored target.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ChannelPageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private ChannelPageActivity target;

  @UiThread
  public ChannelPageActivity_ViewBinding(ChannelPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelPageActivity_ViewBinding(ChannelPageActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", ImageButton.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpagerIndicator'", ScrollIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelPageActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTopTittle = null;
    target.btnMenu = null;
    target.btnSearch = null;
    target.rlTop = null;
    target.layoutTitle = null;
    target.mViewPager = null;
    target.viewpagerIndicator = null;
  }
}
