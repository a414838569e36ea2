/*
 * Binds the views of the category screen's layout to ClassifyFragment's fields and routes clicks
 * on three of them to its onClick method. A binding starts at construction and ends with a single
 * unbind call. That call nulls the fields and detaches the three listeners through its own kept
 * references.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewIvSearch;

  private View viewClassImageDown;

  private View viewErrorTvRefresh;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // The search box is both a field and a click target. So it is fetched once, cast for the
    // field, kept, and given a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'layoutData'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.car_viewPager, "field 'viewPager'", ViewPager.class);
    // The dropdown arrow and the retry button are not stored in the fragment. They are only looked
    // up so their clicks reach onClick, where the view id selects the action.
    view = Utils.findRequiredView(source, R.id.class_image_down, "method 'onClick'");
    viewClassImageDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "method 'onClick'");
    viewErrorTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing target before anything else makes a second call fail with IllegalStateException.
   * After that, the fields are nulled and the listeners are removed through the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.topLayout = null;
    target.recyclerView = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorLayout = null;
    target.layoutData = null;
    target.viewPager = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewClassImageDown.setOnClickListener(null);
    viewClassImageDown = null;
    viewErrorTvRefresh.setOnClickListener(null);
    viewErrorTvRefresh = null;
  }
}
