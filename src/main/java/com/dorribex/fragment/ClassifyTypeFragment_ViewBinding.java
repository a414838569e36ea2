/*
 * Connects ClassifyTypeFragment to its layout. The constructor looks up five views by id, casts
 * each into the fragment's matching field, and routes clicks on the refresh button to the
 * fragment's onClick. unbind nulls those fields and detaches the click listener.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyTypeFragment_ViewBinding implements Unbinder {
  private ClassifyTypeFragment target;

  private View clickView;

  @UiThread
  public ClassifyTypeFragment_ViewBinding(final ClassifyTypeFragment fragment, View source) {
    this.target = fragment;

    fragment.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    fragment.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    fragment.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    fragment.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_class_data, "field 'layoutData'", LinearLayout.class);
    fragment.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    // A debouncing listener passes the click on to onClick, which recognises only
    // error_tv_refresh.
    clickView = Utils.findRequiredView(source, R.id.error_tv_refresh, "method 'onClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyTypeFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorLayout = null;
    target.layoutData = null;
    target.smartRefreshlayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
