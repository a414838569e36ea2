/*
 * Connects RegisterByPhoneActivity to its layout. Eleven views are looked up under a root view and
 * written into the activity's fields, and five views get debounced click listeners that all call
 * the activity's single onClick, where the view id picks the action. Three of the clickable views
 * are also fields; tv_show_context and register_wenhao appear here only as click sources. Each
 * clickable view is kept in its own field so that unbind() can remove its listener after clearing
 * the activity's fields and nulling target.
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

public class RegisterByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); once it is null, the binding is spent and a further
   * unbind() throws.
   */
  private RegisterByPhoneActivity target;

  /**
   * Kept only so unbind() can detach the listener; the same holds for the four view fields below.
   */
  private View viewSendphonenum;

  private View viewRegisterWenhaoTop;

  private View viewRegisterSave;

  private View viewTvShowContext;

  private View viewRegisterWenhao;

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(RegisterByPhoneActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(final RegisterByPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.registerUserphoneEt = Utils.findRequiredViewAsType(source, R.id.register_userphone_et, "field 'registerUserphoneEt'", ClearEditText.class);
    target.registerVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.register_verification_code_et, "field 'registerVerificationCodeEt'", ClearEditText.class);
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
    target.registerPasswordShow = Utils.findRequiredViewAsType(source, R.id.register_password_show, "field 'registerPasswordShow'", CheckBox.class);
    // Found once and used both as the sendphonenum field, after a checked cast to TextView, and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.sendphonenum, "field 'sendphonenum' and method 'onClick'");
    target.sendphonenum = Utils.castView(view, R.id.sendphonenum, "field 'sendphonenum'", TextView.class);
    viewSendphonenum = view;
    // DebouncingOnClickListener drops further taps until the main thread runs the re-enable it
    // posts after a tap, so a quick double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerYaoqingrenPhonenum = Utils.findRequiredViewAsType(source, R.id.register_yaoqingren_phonenum, "field 'registerYaoqingrenPhonenum'", EditText.class);
    // No cast is made, because the field is a plain View.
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
    target.yaoqingrenLayout = Utils.findRequiredViewAsType(source, R.id.yaoqingren_layout, "field 'yaoqingrenLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_save, "field 'registerSave' and method 'onClick'");
    // The cast checks that register_save is a Button; any other view type fails here with the
    // description text.
    target.registerSave = Utils.castView(view, R.id.register_save, "field 'registerSave'", Button.class);
    viewRegisterSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field receives these two views; only their listeners are set.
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
    RegisterByPhoneActivity target = this.target;
    // A second call fails here, before it touches view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that runs later must not use them.
    target.tvTopTittle = null;
    target.registerUserphoneEt = null;
    target.registerVerificationCodeEt = null;
    target.registerPasswordEt = null;
    target.registerPasswordShow = null;
    target.sendphonenum = null;
    target.registerYaoqingrenPhonenum = null;
    target.viewYaoqingren = null;
    target.registerWenhaoTop = null;
    target.yaoqingrenLayout = null;
    target.registerSave = null;

    viewSendphonenum.setOnClickListener(null);
    viewSendphonenum = null;
    viewRegisterWenhaoTop.setOnClickListener(null);
    viewRegisterWenhaoTop = null;
    viewRegisterSave.setOnClickListener(null);
    viewRegisterSave = null;
    viewTvShowContext.setOnClickListener(null);
    viewTvShowContext = null;
    viewRegisterWenhao.setOnClickListener(null);
    viewRegisterWenhao = null;
  }
}
