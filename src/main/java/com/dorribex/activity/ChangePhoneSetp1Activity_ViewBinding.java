/*
 * Binds the fields of ChangePhoneSetp1Activity to views found by id and sends clicks on the send,
 * next and no-use views to onViewClicked. Every lookup is required, so a missing id fails during
 * construction. unbind nulls the five fields, removes the three listeners and drops the target,
 * and it throws if called again.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class ChangePhoneSetp1Activity_ViewBinding implements Unbinder {
  private ChangePhoneSetp1Activity target;

  /**
   * Clickable views are retained only so that unbind can detach their listeners.
   */
  private View viewSendphonenum;

  private View viewBtNect;

  private View viewChangePhoneNoUse;

  @UiThread
  public ChangePhoneSetp1Activity_ViewBinding(ChangePhoneSetp1Activity target) {
    // Searches from the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneSetp1Activity_ViewBinding(final ChangePhoneSetp1Activity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.changePhoneOldPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_old_phone, "field 'changePhoneOldPhone'", TextView.class);
    target.changePhoneCode = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'changePhoneCode'", ClearEditText.class);
    // Looked up once, then cast into the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.sendphonenum, "field 'sendphonenum' and method 'onViewClicked'");
    target.sendphonenum = Utils.castView(view, R.id.sendphonenum, "field 'sendphonenum'", TextView.class);
    viewSendphonenum = view;
    // The debouncing listener ignores clicks until the current one has been handled, and it passes
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nect, "field 'btNect' and method 'onViewClicked'");
    target.btNect = Utils.castView(view, R.id.bt_nect, "field 'btNect'", Button.class);
    viewBtNect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field, so it is only looked up and kept for its listener.
    view = Utils.findRequiredView(source, R.id.change_phone_no_use, "method 'onViewClicked'");
    viewChangePhoneNoUse = view;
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
    ChangePhoneSetp1Activity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.changePhoneOldPhone = null;
    target.changePhoneCode = null;
    target.sendphonenum = null;
    target.btNect = null;

    // Detaching the listeners first stops the views from calling into the released activity.
    viewSendphonenum.setOnClickListener(null);
    viewSendphonenum = null;
    viewBtNect.setOnClickListener(null);
    viewBtNect = null;
    viewChangePhoneNoUse.setOnClickListener(null);
    viewChangePhoneNoUse = null;
  }
}
