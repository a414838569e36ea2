/*
 * Looks up each required view of the address edit screen inside a source view and stores it into
 * the matching field of the activity. It routes clicks on the address field, the save button and
 * the delete text to the activity's single onClick(View) handler. The three clickable views are
 * also kept in fields of this binding, so that unbind can detach their listeners after clearing
 * the activity's references. unbind may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class MyAdressAddActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind checks for that null to reject a second call.
   */
  private MyAdressAddActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewEtAddress;

  private View viewSaveAddress;

  private View viewTvDelete;

  @UiThread
  public MyAdressAddActivity_ViewBinding(MyAdressAddActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdressAddActivity_ViewBinding(final MyAdressAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_People, "field 'etPeople'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", ClearEditText.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also
    // receive the listener; a missing id throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.et_Address, "field 'etAddress' and method 'onClick'");
    target.etAddress = Utils.castView(view, R.id.et_Address, "field 'etAddress'", TextView.class);
    viewEtAddress = view;
    // The debouncing listener suppresses rapid repeat clicks, and passing v on lets onClick tell
    // the three clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", ClearEditText.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_Select, "field 'ivSelect'", CheckBox.class);
    target.lSelect = Utils.findRequiredViewAsType(source, R.id.l_Select, "field 'lSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_Address, "field 'saveAddress' and method 'onClick'");
    target.saveAddress = Utils.castView(view, R.id.save_Address, "field 'saveAddress'", Button.class);
    viewSaveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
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
    MyAdressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails the null check above.
    this.target = null;

    target.tvTopTittle = null;
    target.etPeople = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etDetailAddress = null;
    target.ivSelect = null;
    target.lSelect = null;
    target.saveAddress = null;
    target.btnBack = null;
    target.tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvDelete = null;

    // Listeners are removed because each one captures the activity; leaving them set would keep it
    // reachable from the views.
    viewEtAddress.setOnClickListener(null);
    viewEtAddress = null;
    viewSaveAddress.setOnClickListener(null);
    viewSaveAddress = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
