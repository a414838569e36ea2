/*
 * Connects the annotated fields of ChangePassWordDetailActivity to views found by id under a
 * source view, and routes clicks on the send, save and context views to its onClick. Every lookup
 * is required, so a layout that lacks one of the ids fails in the constructor instead of leaving a
 * null field. unbind reverses the work: it nulls the fields, detaches the three click listeners
 * and forgets the target, and it may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class ChangePassWordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the bindings as released.
   */
  private ChangePassWordDetailActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSendphonenum;

  private View viewChangepwdSave;

  private View viewTvShowContext;

  @UiThread
  public ChangePassWordDetailActivity_ViewBinding(ChangePassWordDetailActivity target) {
    // Uses the window's decor view, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordDetailActivity_ViewBinding(final ChangePassWordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its type, naming the field in the error
    // when either step fails.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.changeTishiEphone = Utils.findRequiredViewAsType(source, R.id.change_tishi_ephone, "field 'changeTishiEphone'", TextView.class);
    target.changepwdVerfityCodeEt = Utils.findRequiredViewAsType(source, R.id.changepwd_verfity_et, "field 'changepwdVerfityCodeEt'", ClearEditText.class);
    // Each clickable view is looked up once, cast for its field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.sendphonenum, "field 'sendphonenum' and method 'onClick'");
    target.sendphonenum = Utils.castView(view, R.id.sendphonenum, "field 'sendphonenum'", TextView.class);
    viewSendphonenum = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then calls onClick with the view so that its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.changepwdPasswordEt = Utils.findRequiredViewAsType(source, R.id.changepwd_password_et, "field 'changepwdPasswordEt'", EditText.class);
    target.changePwdShow = Utils.findRequiredViewAsType(source, R.id.change_pwd_show, "field 'changePwdShow'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.changepwd_save, "field 'changepwdSave' and method 'onClick'");
    target.changepwdSave = Utils.castView(view, R.id.changepwd_save, "field 'changepwdSave'", Button.class);
    viewChangepwdSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_context, "field 'tvShowContext' and method 'onClick'");
    target.tvShowContext = Utils.castView(view, R.id.tv_show_context, "field 'tvShowContext'", TextView.class);
    viewTvShowContext = view;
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
    ChangePassWordDetailActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.changeTishiEphone = null;
    target.changepwdVerfityCodeEt = null;
    target.sendphonenum = null;
    target.changepwdPasswordEt = null;
    target.changePwdShow = null;
    target.changepwdSave = null;
    target.tvShowContext = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewSendphonenum.setOnClickListener(null);
    viewSendphonenum = null;
    viewChangepwdSave.setOnClickListener(null);
    viewChangepwdSave = null;
    viewTvShowContext.setOnClickListener(null);
    viewTvShowContext = null;
  }
}
