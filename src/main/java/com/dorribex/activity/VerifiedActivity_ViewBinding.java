/*
 * Connects VerifiedActivity's annotated fields to views found by id in a given root view, and
 * routes clicks on the submit button and both photo slots to its onClick. The constructor fills
 * every field and installs the listeners; unbind later clears the fields and listeners, and can
 * run only once.
 */
package com.dorribex.activity;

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
import com.telrodex.widget.ClearEditText;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View viewUserNext;

  private View viewPhotoLayout1;

  private View viewPhotoLayout2;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // surfaces immediately rather than as a later null.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ClearEditText.class);
    target.userIdNumber = Utils.findRequiredViewAsType(source, R.id.user_id_number, "field 'userIdNumber'", ClearEditText.class);
    target.userIdNumberPhoto1 = Utils.findRequiredViewAsType(source, R.id.user_id_number_photo1, "field 'userIdNumberPhoto1'", ImageView.class);
    target.userIdNumberPhoto2 = Utils.findRequiredViewAsType(source, R.id.user_id_number_photo2, "field 'userIdNumberPhoto2'", ImageView.class);
    // Views that are also click sources are looked up once, then cast, so the same instance gets
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.user_next, "field 'userNext' and method 'onClick'");
    target.userNext = Utils.castView(view, R.id.user_next, "field 'userNext'", TextView.class);
    viewUserNext = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, which keeps a double
    // tap from sending two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userJia1 = Utils.findRequiredViewAsType(source, R.id.user_jia_1, "field 'userJia1'", ImageView.class);
    target.userTvJia1 = Utils.findRequiredViewAsType(source, R.id.user_tv_jia_1, "field 'userTvJia1'", TextView.class);
    target.userJia2 = Utils.findRequiredViewAsType(source, R.id.user_jia_2, "field 'userJia2'", ImageView.class);
    target.userTvJia2 = Utils.findRequiredViewAsType(source, R.id.user_tv_jia_2, "field 'userTvJia2'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_id_number_photo_layout1, "field 'userIdNumberPhotoLayout1' and method 'onClick'");
    target.userIdNumberPhotoLayout1 = Utils.castView(view, R.id.user_id_number_photo_layout1, "field 'userIdNumberPhotoLayout1'", LinearLayout.class);
    viewPhotoLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_id_number_photo_layout2, "field 'userIdNumberPhotoLayout2' and method 'onClick'");
    target.userIdNumberPhotoLayout2 = Utils.castView(view, R.id.user_id_number_photo_layout2, "field 'userIdNumberPhotoLayout2'", LinearLayout.class);
    viewPhotoLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.userName = null;
    target.userIdNumber = null;
    target.userIdNumberPhoto1 = null;
    target.userIdNumberPhoto2 = null;
    target.userNext = null;
    target.userJia1 = null;
    target.userTvJia1 = null;
    target.userJia2 = null;
    target.userTvJia2 = null;
    target.tvTishi = null;
    target.userIdNumberPhotoLayout1 = null;
    target.userIdNumberPhotoLayout2 = null;

    // Removing the listeners drops their references to the activity after unbinding.
    viewUserNext.setOnClickListener(null);
    viewUserNext = null;
    viewPhotoLayout1.setOnClickListener(null);
    viewPhotoLayout1 = null;
    viewPhotoLayout2.setOnClickListener(null);
    viewPhotoLayout2 = null;
  }
}
