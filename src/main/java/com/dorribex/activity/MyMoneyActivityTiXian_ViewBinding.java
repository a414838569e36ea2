/*
 * Connects the withdrawal screen's views to fields of a MyMoneyActivityTiXian and forwards taps on
 * four of those views to its onClick. The two-argument constructor looks up every view under a
 * source root, stores each view in the target and attaches debouncing click listeners. The
 * one-argument form uses the activity's window decor view as that root. unbind undoes this once:
 * it clears the target's fields and detaches the listeners, so the binding holds the views and the
 * activity only between construction and unbind.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class MyMoneyActivityTiXian_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. unbind treats null here as proof that it has
   * already run.
   */
  private MyMoneyActivityTiXian target;

  /**
   * Each clickable view is also kept in this class, apart from the target's fields, so unbind can
   * still remove its listener after those fields are nulled.
   */
  private View viewTixianDescription;

  private View viewTixianAll;

  private View viewTixianSave;

  /**
   * tixian_check_layout has no field on the target, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View viewTixianCheckLayout;

  @UiThread
  public MyMoneyActivityTiXian_ViewBinding(MyMoneyActivityTiXian target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivityTiXian_ViewBinding(final MyMoneyActivityTiXian target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is of another
    // class. A layout change that drops or retypes a view therefore fails here at bind time, not
    // later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTitle'", TextView.class);
    // The quoted description is used only in the error message if lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tixian_description, "field 'tixianDescription' and method 'onClick'");
    target.tixianDescription = Utils.castView(view, R.id.tixian_description, "field 'tixianDescription'", TextView.class);
    viewTixianDescription = view;
    // The listener captures the final target and passes the tapped view itself, so one onClick
    // receives taps from all four views. Debouncing drops a quick repeat tap, so a double tap
    // arrives only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tixianBankUserName = Utils.findRequiredViewAsType(source, R.id.tixian_bank_user_name, "field 'tixianBankUserName'", TextView.class);
    target.tixianBankName = Utils.findRequiredViewAsType(source, R.id.tixian_bank_name, "field 'tixianBankName'", TextView.class);
    target.tixianBankLayout = Utils.findRequiredViewAsType(source, R.id.tixian_bank_layout, "field 'tixianBankLayout'", LinearLayout.class);
    target.tixianCheckBank = Utils.findRequiredViewAsType(source, R.id.tixian_check_bank, "field 'tixianCheckBank'", TextView.class);
    target.tixianTypeTv = Utils.findRequiredViewAsType(source, R.id.tixian_type_tv, "field 'tixianTypeTv'", TextView.class);
    target.tixianFeeTv = Utils.findRequiredViewAsType(source, R.id.tixian_fee_tv, "field 'tixianFeeTv'", TextView.class);
    target.tixianNumber = Utils.findRequiredViewAsType(source, R.id.tixian_number, "field 'tixianNumber'", ClearEditText.class);
    target.tixianKeyong = Utils.findRequiredViewAsType(source, R.id.tixian_keyong, "field 'tixianKeyong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_all, "field 'tixianAll' and method 'onClick'");
    target.tixianAll = Utils.castView(view, R.id.tixian_all, "field 'tixianAll'", TextView.class);
    viewTixianAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.lmq_webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tixian_save, "field 'tixianSave' and method 'onClick'");
    target.tixianSave = Utils.castView(view, R.id.tixian_save, "field 'tixianSave'", TextView.class);
    viewTixianSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bankLogoImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'bankLogoImage'", ImageView.class);
    // This binding has a listener only; the target gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tixian_check_layout, "method 'onClick'");
    viewTixianCheckLayout = view;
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
    MyMoneyActivityTiXian target = this.target;
    // A second call throws, because the target reference is gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here the binding no longer references the activity.
    this.target = null;

    target.tvTitle = null;
    target.tixianDescription = null;
    target.tixianBankUserName = null;
    target.tixianBankName = null;
    target.tixianBankLayout = null;
    target.tixianCheckBank = null;
    target.tixianTypeTv = null;
    target.tixianFeeTv = null;
    target.tixianNumber = null;
    target.tixianKeyong = null;
    target.tixianAll = null;
    target.webView = null;
    target.tixianSave = null;
    target.bankLogoImage = null;

    // Each anonymous listener holds target. Removing the listeners stops the views from keeping
    // the activity reachable.
    viewTixianDescription.setOnClickListener(null);
    viewTixianDescription = null;
    viewTixianAll.setOnClickListener(null);
    viewTixianAll = null;
    viewTixianSave.setOnClickListener(null);
    viewTixianSave = null;
    viewTixianCheckLayout.setOnClickListener(null);
    viewTixianCheckLayout = null;
  }
}
