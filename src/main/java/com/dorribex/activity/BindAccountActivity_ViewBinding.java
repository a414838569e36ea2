/*
 * Generated-style Butter Knife binding that finds each required view under a root view, casts it,
 * and stores it in the matching BindAccountActivity field. It routes clicks from nine views to the
 * activity's single onViewClicked method. It must be built after the activity's layout is set,
 * because every lookup is required and Butter Knife's Utils throws IllegalStateException when a
 * view id is absent or has the wrong type. unbind clears the fields and listeners, and can succeed
 * only once per binding.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks that the bindings were already cleared.
   */
  private BindAccountActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, because the field on the
   * activity may be cleared first or may not exist at all.
   */
  private View viewBindAccountPhone;

  private View viewBindAccountHaveAccount;

  private View viewSendphonenum;

  private View viewRegisterWenhaoTop;

  private View viewRegisterSave;

  private View viewBindAccountPhoneLogin;

  private View viewTvShowContext;

  private View viewRegisterWenhao;

  private View viewForgetPwd;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is missing or the
    // view is not a TextView.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // Lookup and cast are split because the raw view is needed both for the typed field and for
    // the saved listener reference.
    view = Utils.findRequiredView(source, R.id.bind_account_phone, "field 'bindAccountPhone' and method 'onViewClicked'");
    target.bindAccountPhone = Utils.castView(view, R.id.bind_account_phone, "field 'bindAccountPhone'", TextView.class);
    viewBindAccountPhone = view;
    // Butter Knife's debouncing listener drops a second click that arrives before its reset is
    // posted back on the main thread, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so the activity must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_account_have_account, "field 'bindAccountHaveAccount' and method 'onViewClicked'");
    target.bindAccountHaveAccount = Utils.castView(view, R.id.bind_account_have_account, "field 'bindAccountHaveAccount'", TextView.class);
    viewBindAccountHaveAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.bindAccountPhoneView = Utils.findRequiredView(source, R.id.bind_account_phone_view, "field 'bindAccountPhoneView'");
    target.bindAccountHaveAccountView = Utils.findRequiredView(source, R.id.bind_account_have_account_view, "field 'bindAccountHaveAccountView'");
    target.bindAccountPhonePhoneNumber = Utils.findRequiredViewAsType(source, R.id.bind_account_phone_phone_number, "field 'bindAccountPhonePhoneNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sendphonenum, "field 'sendphonenum' and method 'onViewClicked'");
    target.sendphonenum = Utils.castView(view, R.id.sendphonenum, "field 'sendphonenum'", TextView.class);
    viewSendphonenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bindAccountPhoneCodeNumber = Utils.findRequiredViewAsType(source, R.id.bind_account_phone_code_number, "field 'bindAccountPhoneCodeNumber'", ClearEditText.class);
    target.bindAccountPhonePass = Utils.findRequiredViewAsType(source, R.id.bind_account_phone_pass, "field 'bindAccountPhonePass'", EditText.class);
    target.bindAccountPhonePassShow = Utils.findRequiredViewAsType(source, R.id.bind_account_phone_pass_show, "field 'bindAccountPhonePassShow'", CheckBox.class);
    target.registerYaoqingrenPhonenum = Utils.findRequiredViewAsType(source, R.id.register_yaoqingren_phonenum, "field 'registerYaoqingrenPhonenum'", EditText.class);
    target.viewYaoqingren = Utils.findRequiredView(source, R.id.view_yaoqingren, "field 'viewYaoqingren'");
    target.yaoqingrenLayout = Utils.findRequiredViewAsType(source, R.id.yaoqingren_layout, "field 'yaoqingrenLayout'", LinearLayout.class);
    // The two help-icon ids register_wenhao_top and register_wenhao are handled separately; only
    // this one also gets a field.
    view = Utils.findRequiredView(source, R.id.register_wenhao_top, "field 'registerWenhaoTop' and method 'onViewClicked'");
    target.registerWenhaoTop = Utils.castView(view, R.id.register_wenhao_top, "field 'registerWenhaoTop'", TextView.class);
    viewRegisterWenhaoTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bindAccountPhoneLayout = Utils.findRequiredViewAsType(source, R.id.bind_account_phone_layout, "field 'bindAccountPhoneLayout'", LinearLayout.class);
    target.bindAccountHavePhoneLoginName = Utils.findRequiredViewAsType(source, R.id.bind_account_have_phone_login_name, "field 'bindAccountHavePhoneLoginName'", ClearEditText.class);
    target.bindAccountHavePhoneLoginPass = Utils.findRequiredViewAsType(source, R.id.bind_account_have_phone_login_pass, "field 'bindAccountHavePhoneLoginPass'", ClearEditText.class);
    target.loaginActivityPasswordShow = Utils.findRequiredViewAsType(source, R.id.loagin_activity_password_show, "field 'loaginActivityPasswordShow'", CheckBox.class);
    target.bindAccountPhoneHaveAccountLayout = Utils.findRequiredViewAsType(source, R.id.bind_account_phone_have_account_layout, "field 'bindAccountPhoneHaveAccountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_save, "field 'registerSave' and method 'onViewClicked'");
    target.registerSave = Utils.castView(view, R.id.register_save, "field 'registerSave'", Button.class);
    viewRegisterSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_account_phone_login, "field 'bindAccountPhoneLogin' and method 'onViewClicked'");
    target.bindAccountPhoneLogin = Utils.castView(view, R.id.bind_account_phone_login, "field 'bindAccountPhoneLogin'", Button.class);
    viewBindAccountPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_context, "field 'tvShowContext' and method 'onViewClicked'");
    target.tvShowContext = Utils.castView(view, R.id.tv_show_context, "field 'tvShowContext'", TextView.class);
    viewTvShowContext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a click listener but no activity field, so the only reference kept is
    // viewRegisterWenhao.
    view = Utils.findRequiredView(source, R.id.register_wenhao, "method 'onViewClicked'");
    viewRegisterWenhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like register_wenhao, forget_pwd is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onViewClicked'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled first while the activity's fields are still
    // reachable.
    BindAccountActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // stays alive longer.
    target.tvTopTittle = null;
    target.bindAccountPhone = null;
    target.bindAccountHaveAccount = null;
    target.bindAccountPhoneView = null;
    target.bindAccountHaveAccountView = null;
    target.bindAccountPhonePhoneNumber = null;
    target.sendphonenum = null;
    target.bindAccountPhoneCodeNumber = null;
    target.bindAccountPhonePass = null;
    target.bindAccountPhonePassShow = null;
    target.registerYaoqingrenPhonenum = null;
    target.viewYaoqingren = null;
    target.yaoqingrenLayout = null;
    target.registerWenhaoTop = null;
    target.bindAccountPhoneLayout = null;
    target.bindAccountHavePhoneLoginName = null;
    target.bindAccountHavePhoneLoginPass = null;
    target.loaginActivityPasswordShow = null;
    target.bindAccountPhoneHaveAccountLayout = null;
    target.registerSave = null;
    target.bindAccountPhoneLogin = null;
    target.tvShowContext = null;

    // Removing the listeners breaks the chain from each view to its anonymous listener, which
    // captures the activity.
    viewBindAccountPhone.setOnClickListener(null);
    viewBindAccountPhone = null;
    viewBindAccountHaveAccount.setOnClickListener(null);
    viewBindAccountHaveAccount = null;
    viewSendphonenum.setOnClickListener(null);
    viewSendphonenum = null;
    viewRegisterWenhaoTop.setOnClickListener(null);
    viewRegisterWenhaoTop = null;
    viewRegisterSave.setOnClickListener(null);
    viewRegisterSave = null;
    viewBindAccountPhoneLogin.setOnClickListener(null);
    viewBindAccountPhoneLogin = null;
    viewTvShowContext.setOnClickListener(null);
    viewTvShowContext = null;
    viewRegisterWenhao.setOnClickListener(null);
    viewRegisterWenhao = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
