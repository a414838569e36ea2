/*
 * Wires the title fragment's views to its fields and sends taps on the right-hand image to the
 * fragment's onViewClicked. The constructor looks up each view by id in the given root and casts
 * it to the field's type, and fails if any view is missing. unbind clears the same fields and
 * removes the image's listener. It can run only once per binding.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class SpecialTitleFragment_ViewBinding implements Unbinder {
  private SpecialTitleFragment target;

  /**
   * Kept separately so unbind can still reach the image to remove its click listener after the
   * fragment's own field has been set to null.
   */
  private View viewSpecialTitleRightImage;

  @UiThread
  public SpecialTitleFragment_ViewBinding(final SpecialTitleFragment target, View source) {
    this.target = target;

    View view;
    target.specialTitleTitle = Utils.findRequiredViewAsType(source, R.id.special_title_title, "field 'specialTitleTitle'", TextView.class);
    target.specialTitleDesc = Utils.findRequiredViewAsType(source, R.id.special_title_desc, "field 'specialTitleDesc'", TextView.class);
    // The image is looked up once and used for both the field and the click listener, so the error
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.special_title_right_image, "field 'specialTitleRightImage' and method 'onViewClicked'");
    target.specialTitleRightImage = Utils.castView(view, R.id.special_title_right_image, "field 'specialTitleRightImage'", ImageView.class);
    viewSpecialTitleRightImage = view;
    // The debouncing listener ignores a tap that arrives too soon after the previous one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title1Layout = Utils.findRequiredViewAsType(source, R.id.title1_layout, "field 'title1Layout'", RelativeLayout.class);
    target.specialTitleTitle2 = Utils.findRequiredViewAsType(source, R.id.special_title_title2, "field 'specialTitleTitle2'", TextView.class);
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTitleFragment target = this.target;
    // Because target is set to null right after this check, a second unbind throws here and never
    // reaches the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialTitleTitle = null;
    target.specialTitleDesc = null;
    target.specialTitleRightImage = null;
    target.title1Layout = null;
    target.specialTitleTitle2 = null;
    target.title2Layout = null;

    viewSpecialTitleRightImage.setOnClickListener(null);
    viewSpecialTitleRightImage = null;
  }
}
