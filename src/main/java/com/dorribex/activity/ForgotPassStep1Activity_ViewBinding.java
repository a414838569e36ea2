/*
 * Connects ForgotPassStep1Activity's fields to views in its layout and sends clicks on four of
 * them to the activity's onClick, then undoes all of it on unbind. Each required lookup throws if
 * the id is missing or the view has the wrong type, and the quoted field description goes into the
 * error message. The clickable views are kept in fields so their listeners can be removed later.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class ForgotPassStep1Activity_ViewBinding implements Unbinder {
  private ForgotPassStep1Activity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View serverCodeView;

  private View nextView;

  private View callView;

  private View makeMoneyView;

  @UiThread
  public ForgotPassStep1Activity_ViewBinding(ForgotPassStep1Activity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassStep1Activity_ViewBinding(final ForgotPassStep1Activity target, View source) {
    this.target = target;

    // One view variable is reused for each clickable view: it is found, cast into the activity
    // field, stored for unbind, then given a listener.
    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.forgetPwdStep1Phone = Utils.findRequiredViewAsType(source, R.id.forget_pwd_step1_phone, "field 'forgetPwdStep1Phone'", ClearEditText.class);
    target.mEd_code = Utils.findRequiredViewAsType(source, R.id.forget_pwd_verification_code_et, "field 'mEd_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_verification_code, "field 'serverCode' and method 'onClick'");
    target.serverCode = Utils.castView(view, R.id.forget_pwd_get_verification_code, "field 'serverCode'", ImageView.class);
    serverCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards to the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_step1_next, "field 'forgetPwdStep1Next' and method 'onClick'");
    target.forgetPwdStep1Next = Utils.castView(view, R.id.forget_pwd_step1_next, "field 'forgetPwdStep1Next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pass_call, "field 'changePassCall' and method 'onClick'");
    target.changePassCall = Utils.castView(view, R.id.change_pass_call, "field 'changePassCall'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanqian, "field 'tvZhuanqian' and method 'onClick'");
    target.tvZhuanqian = Utils.castView(view, R.id.tv_zhuanqian, "field 'tvZhuanqian'", TextView.class);
    makeMoneyView = view;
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
    ForgotPassStep1Activity target = this.target;
    // Unbinding twice throws, because the first call sets target to null; this also stops the
    // activity from being touched after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null releases its references to the views.
    target.tvTopTittle = null;
    target.forgetPwdStep1Phone = null;
    target.mEd_code = null;
    target.serverCode = null;
    target.forgetPwdStep1Next = null;
    target.changePassCall = null;
    target.tvZhuanqian = null;

    // Listeners are cleared so the views no longer call back into the activity.
    serverCodeView.setOnClickListener(null);
    serverCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    callView.setOnClickListener(null);
    callView = null;
    makeMoneyView.setOnClickListener(null);
    makeMoneyView = null;
  }
}
