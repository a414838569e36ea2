/*
 * Binds views from a ForgotPassStep2Activity layout into that activity's fields, and routes clicks
 * on three of those views to the activity's onClick. The constructor looks up each required view
 * by id under a root view and casts it to the field's type. It also keeps the three clickable
 * views in its own fields. unbind may run once afterwards: it nulls the activity's fields and
 * removes the click listeners so the views stop calling into the activity.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class ForgotPassStep2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null here means the bindings were already
   * released.
   */
  private ForgotPassStep2Activity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewRegisterGetVerificationCode;

  private View viewForgetPwdSave;

  private View viewChangePassCall;

  @UiThread
  public ForgotPassStep2Activity_ViewBinding(ForgotPassStep2Activity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassStep2Activity_ViewBinding(final ForgotPassStep2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view has another type; the string names the
    // field in that error.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.forgetPwdVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_verification_code_et, "field 'forgetPwdVerificationCodeEt'", ClearEditText.class);
    // Fetched as a plain View first, because the same view receives both the cast field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.register_get_verification_code, "field 'registerGetVerificationCode' and method 'onClick'");
    target.registerGetVerificationCode = Utils.castView(view, R.id.register_get_verification_code, "field 'registerGetVerificationCode'", TextView.class);
    viewRegisterGetVerificationCode = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_save, "field 'forgetpwdsave' and method 'onClick'");
    target.forgetpwdsave = Utils.castView(view, R.id.forget_pwd_save, "field 'forgetpwdsave'", Button.class);
    viewForgetPwdSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.forgetPwdEditpassw = Utils.findRequiredViewAsType(source, R.id.forget_pwd_editpassw, "field 'forgetPwdEditpassw'", ClearEditText.class);
    target.forgetPwdPasswordShow = Utils.findRequiredViewAsType(source, R.id.forget_pwd_password_show, "field 'forgetPwdPasswordShow'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.change_pass_call, "field 'changePassCall' and method 'onClick'");
    target.changePassCall = Utils.castView(view, R.id.change_pass_call, "field 'changePassCall'", TextView.class);
    viewChangePassCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvZhuanqian = Utils.findRequiredViewAsType(source, R.id.tv_zhuanqian, "field 'tvZhuanqian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassStep2Activity target = this.target;
    // A second call to unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so every later call to unbind hits the check above.
    this.target = null;

    target.tvTopTittle = null;
    target.forgetPwdVerificationCodeEt = null;
    target.registerGetVerificationCode = null;
    target.forgetpwdsave = null;
    target.forgetPwdEditpassw = null;
    target.forgetPwdPasswordShow = null;
    target.changePassCall = null;
    target.tvZhuanqian = null;

    // Uses the stored views because the activity's fields were just nulled, and each listener
    // still refers to the target.
    viewRegisterGetVerificationCode.setOnClickListener(null);
    viewRegisterGetVerificationCode = null;
    viewForgetPwdSave.setOnClickListener(null);
    viewForgetPwdSave = null;
    viewChangePassCall.setOnClickListener(null);
    viewChangePassCall = null;
  }
}
