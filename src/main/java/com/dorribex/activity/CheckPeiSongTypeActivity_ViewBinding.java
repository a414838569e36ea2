/*
 * Binds the peiSongType screen's views into the activity's fields and wires six views to its
 * single onClick, which tells them apart by id. Each click source is kept in a field of this
 * object, so unbind can detach its listener after the activity's fields are nulled. A binding can
 * be unbound only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;
import com.telrodex.widget.MyListView;

public class CheckPeiSongTypeActivity_ViewBinding implements Unbinder {
  private CheckPeiSongTypeActivity target;

  private View viewImageType1;

  private View viewAddAddress;

  private View viewSave;

  private View viewType1Name;

  private View viewType2Name;

  private View viewImageType2;

  @UiThread
  public CheckPeiSongTypeActivity_ViewBinding(CheckPeiSongTypeActivity target) {
    // Searching from the window's decor view requires the activity to have set its content view
    // first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPeiSongTypeActivity_ViewBinding(final CheckPeiSongTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // Each check image is both a field and a click source, so it is fetched once untyped, cast to
    // ImageView for the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.check_peisong_type1_cb1, "field 'imageType1' and method 'onClick'");
    target.imageType1 = Utils.castView(view, R.id.check_peisong_type1_cb1, "field 'imageType1'", ImageView.class);
    viewImageType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkPeisongType1Address = Utils.findRequiredViewAsType(source, R.id.check_peisong_type1_address, "field 'checkPeisongType1Address'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.et_check_peisong_people_name, "field 'userName'", ClearEditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.et_check_peisong_people_phone, "field 'userPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.check_peisong_type2_cb1, "field 'imageType2' and method 'onClick'");
    target.imageType2 = Utils.castView(view, R.id.check_peisong_type2_cb1, "field 'imageType2'", ImageView.class);
    viewImageType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // Like every required lookup here, this throws if the id is missing or the view is not a
    // MyListView, so a mismatched layout fails during binding.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    // The add-address button, the save button and both label views have no field on the activity;
    // the fields here are their only references, needed later to remove their listeners.
    view = Utils.findRequiredView(source, R.id.check_peisong_add_address, "method 'onClick'");
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    viewSave = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable message runs on the
    // main thread, so a rapid double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_peisong_type1_name1, "method 'onClick'");
    viewType1Name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_peisong_type2_name1, "method 'onClick'");
    viewType2Name = view;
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
    CheckPeiSongTypeActivity target = this.target;
    // A second unbind finds the target already nulled and throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.imageType1 = null;
    target.checkPeisongType1Address = null;
    target.userName = null;
    target.userPhone = null;
    target.imageType2 = null;
    target.tvError = null;
    target.list = null;

    // Listeners are removed through this object's references because the activity's fields are
    // already null and four of the six views never had one.
    viewImageType1.setOnClickListener(null);
    viewImageType1 = null;
    viewImageType2.setOnClickListener(null);
    viewImageType2 = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewType1Name.setOnClickListener(null);
    viewType1Name = null;
    viewType2Name.setOnClickListener(null);
    viewType2Name = null;
  }
}
