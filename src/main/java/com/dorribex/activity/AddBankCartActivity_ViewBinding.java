/*
 * Looks up each form view by id, casts it to its declared type and stores it on
 * AddBankCartActivity. A view that is missing or of the wrong type makes the lookup throw, so the
 * layout and the fields must stay in step. Five views get the same debounced listener that passes
 * the view to onClick, so onClick must tell them apart by id. unbind reverses every step and may
 * run only once.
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
import com.telrodex.widget.ClearEditText;

/**
 * Binds AddBankCartActivity's form views and sends the taps on bank, region, code, holder note and submit to onClick; unbind() releases them.
 */
public class AddBankCartActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; its being null is how a repeated unbind is detected.
   */
  private AddBankCartActivity target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can remove their
   * listeners even after the activity's fields are cleared.
   */
  private View viewAddBankCardName;

  private View viewAddBankCardAddress;

  private View viewAddBankGetCode;

  private View viewAddBankSure;

  private View viewAddBankUsernameShuoming;

  /**
   * Convenience form that binds against the activity's decor view, after setContentView.
   */
  @UiThread
  public AddBankCartActivity_ViewBinding(AddBankCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCartActivity_ViewBinding(final AddBankCartActivity target, View source) {
    this.target = target;

    View view;
    target.addBankUsername = Utils.findRequiredViewAsType(source, R.id.add_bank_username, "field 'addBankUsername'", TextView.class);
    // For views that are both fields and click targets, a single lookup is used: castView checks
    // the type of the view already found.
    view = Utils.findRequiredView(source, R.id.add_bank_card_name, "field 'addBankCardName' and method 'onClick'");
    target.addBankCardName = Utils.castView(view, R.id.add_bank_card_name, "field 'addBankCardName'", TextView.class);
    viewAddBankCardName = view;
    // The debouncing listener drops a repeated tap that arrives before the next main-thread frame,
    // so a double tap on submit or get-code reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card number and the two other input fields are plain fields with no listener.
    target.addBankCardNum = Utils.findRequiredViewAsType(source, R.id.add_bank_card_num, "field 'addBankCardNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card_address, "field 'addBankCardAddress' and method 'onClick'");
    target.addBankCardAddress = Utils.castView(view, R.id.add_bank_card_address, "field 'addBankCardAddress'", TextView.class);
    viewAddBankCardAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addBankCardAddressName = Utils.findRequiredViewAsType(source, R.id.add_bank_card_address_name, "field 'addBankCardAddressName'", ClearEditText.class);
    target.addBankCodeNum = Utils.findRequiredViewAsType(source, R.id.add_bank_code_num, "field 'addBankCodeNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.add_bank_get_code, "field 'addBankGetCode' and method 'onClick'");
    target.addBankGetCode = Utils.castView(view, R.id.add_bank_get_code, "field 'addBankGetCode'", TextView.class);
    viewAddBankGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addBankTishi = Utils.findRequiredViewAsType(source, R.id.add_bank_tishi, "field 'addBankTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_sure, "field 'addBankSure' and method 'onClick'");
    target.addBankSure = Utils.castView(view, R.id.add_bank_sure, "field 'addBankSure'", TextView.class);
    viewAddBankSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // The holder-note view has only a click handler; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.add_bank_username_shuoming, "method 'onClick'");
    viewAddBankUsernameShuoming = view;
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
    AddBankCartActivity target = this.target;
    // Guards against clearing twice, which would otherwise dereference null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten activity fields are cleared, including the five that also have listeners.
    target.addBankUsername = null;
    target.addBankCardName = null;
    target.addBankCardNum = null;
    target.addBankCardAddress = null;
    target.addBankCardAddressName = null;
    target.addBankCodeNum = null;
    target.addBankGetCode = null;
    target.addBankTishi = null;
    target.addBankSure = null;
    target.tvTopTittle = null;

    // Each of the five listeners is removed before its view reference is dropped, so no view keeps
    // the activity reachable.
    viewAddBankCardName.setOnClickListener(null);
    viewAddBankCardName = null;
    viewAddBankCardAddress.setOnClickListener(null);
    viewAddBankCardAddress = null;
    viewAddBankGetCode.setOnClickListener(null);
    viewAddBankGetCode = null;
    viewAddBankSure.setOnClickListener(null);
    viewAddBankSure = null;
    viewAddBankUsernameShuoming.setOnClickListener(null);
    viewAddBankUsernameShuoming = null;
  }
}
