/*
 * Binds FastLoginActivity's views by id into its fields and sends taps on five of them to its one
 * onClick method, which switches on the view id. Each click target is looked up once, cast to its
 * field type when it has a field, and kept in a member of this class so unbind can clear its
 * listener. unbind nulls every bound field on the activity, detaches all five listeners and may
 * run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class FastLoginActivity_ViewBinding implements Unbinder {
  private FastLoginActivity target;

  private View viewRegisterSave;

  private View viewSendphonenum;

  private View viewRegisterWenhaoTop;

  private View viewTvShowContext;

  private View viewRegisterWenhao;

  @UiThread
  public FastLoginActivity_ViewBinding(FastLoginActivity target) {
    // Uses the decor view of the activity's window as the search root, so setContentView must
    // already have run, as FastLoginActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.registerVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.register_verification_code_et, "field 'registerVerificationCodeEt'", ClearEditText.class);
    // The description names both the field and the method, so if the view is missing, the error
    // message mentions both uses of the id.
    view = Utils.findRequiredView(source, R.id.register_save, "field 'registerSave' and method 'onClick'");
    target.registerSave = Utils.castView(view, R.id.register_save, "field 'registerSave'", Button.class);
    viewRegisterSave = view;
    // Each listener passes on the clicked view itself, so onClick can tell the five targets apart
    // by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerUserphoneEt = Utils.findRequiredViewAsType(source, R.id.register_userphone_et, "field 'registerUserphoneEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sendphonenum, "field 'sendphonenum' and method 'onClick'");
    target.sendphonenum = Utils.castView(view, R.id.sendphonenum, "field 'sendphonenum'", TextView.class);
    viewSendphonenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerYaoqingrenPhonenum = Utils.findRequiredViewAsType(source, R.id.register_yaoqingren_phonenum, "field 'registerYaoqingrenPhonenum'", EditText.class);
    target.viewYaoqingren = Utils.findRequiredView(source, R.id.view_yaoqingren, "field 'viewYaoqingren'");
    view = Utils.findRequiredView(source, R.id.register_wenhao_top, "field 'registerWenhaoTop' and method 'onClick'");
    target.registerWenhaoTop = Utils.castView(view, R.id.register_wenhao_top, "field 'registerWenhaoTop'", TextView.class);
    viewRegisterWenhaoTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yaoqingrenLiayout = Utils.findRequiredViewAsType(source, R.id.yaoqingren_layout, "field 'yaoqingrenLiayout'", LinearLayout.class);
    // tv_show_context and register_wenhao have no field in the activity; they are kept only in
    // this class so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_show_context, "method 'onClick'");
    viewTvShowContext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_wenhao, "method 'onClick'");
    viewRegisterWenhao = view;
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
    FastLoginActivity target = this.target;
    // Clearing target first makes a second unbind call fail at once with IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.registerVerificationCodeEt = null;
    target.registerSave = null;
    target.registerUserphoneEt = null;
    target.sendphonenum = null;
    target.registerYaoqingrenPhonenum = null;
    target.viewYaoqingren = null;
    target.registerWenhaoTop = null;
    target.yaoqingrenLiayout = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, and each of
    // those captures the activity.
    viewRegisterSave.setOnClickListener(null);
    viewRegisterSave = null;
    viewSendphonenum.setOnClickListener(null);
    viewSendphonenum = null;
    viewRegisterWenhaoTop.setOnClickListener(null);
    viewRegisterWenhaoTop = null;
    viewTvShowContext.setOnClickListener(null);
    viewTvShowContext = null;
    viewRegisterWenhao.setOnClickListener(null);
    viewRegisterWenhao = null;
  }
}
