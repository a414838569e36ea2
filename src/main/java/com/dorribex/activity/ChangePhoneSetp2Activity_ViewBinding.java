/*
 * Connects ChangePhoneSetp2Activity to its layout by looking up each view by id and storing it in
 * the matching activity field. The send label, the next button and the change_phone_no_use view
 * each get a debouncing click listener that forwards to onViewClicked. The listener views are kept
 * in their own fields so unbind can detach them. unbind clears everything it set and may be called
 * only once.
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

public class ChangePhoneSetp2Activity_ViewBinding implements Unbinder {
  private ChangePhoneSetp2Activity target;

  private View sendphonenumView;

  private View btNectView;

  private View changePhoneNoUseView;

  @UiThread
  public ChangePhoneSetp2Activity_ViewBinding(ChangePhoneSetp2Activity target) {
    // With no explicit root, views are looked up under the window's decor view, so setContentView
    // must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneSetp2Activity_ViewBinding(final ChangePhoneSetp2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each description string names the field, or field and method, that is reported if the id is
    // missing from the layout or has the wrong view type.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.changePhoneCode = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'changePhoneCode'", ClearEditText.class);
    target.changePhoneNewPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_new_phone, "field 'changePhoneNewPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sendphonenum, "field 'sendphonenum' and method 'onViewClicked'");
    target.sendphonenum = Utils.castView(view, R.id.sendphonenum, "field 'sendphonenum'", TextView.class);
    sendphonenumView = view;
    // Each click goes through a debouncing listener, which drops a repeated click that arrives
    // before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nect, "field 'btNect' and method 'onViewClicked'");
    target.btNect = Utils.castView(view, R.id.bt_nect, "field 'btNect'", Button.class);
    btNectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no activity field and only gets a listener, so changePhoneNoUseView is the one
    // place that keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.change_phone_no_use, "method 'onViewClicked'");
    changePhoneNoUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneSetp2Activity target = this.target;
    // Clearing target first makes a second call fail at once instead of dereferencing views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.changePhoneCode = null;
    target.changePhoneNewPhone = null;
    target.sendphonenum = null;
    target.btNect = null;

    // Removing the listeners drops their references to the activity held by the views.
    sendphonenumView.setOnClickListener(null);
    sendphonenumView = null;
    btNectView.setOnClickListener(null);
    btNectView = null;
    changePhoneNoUseView.setOnClickListener(null);
    changePhoneNoUseView = null;
  }
}
