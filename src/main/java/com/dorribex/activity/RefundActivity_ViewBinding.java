/*
 * Finds RefundActivity's five bound views under a root view and writes them into the activity's
 * fields. It attaches debounced click listeners to the reason row and the submit button; both
 * route to onViewClicked, where the view id selects the action. References to those two views are
 * kept here so that unbind() can remove the listeners after it clears the activity's fields.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyListView;

/**
 * Binds RefundActivity's views and sends the taps on the reason row and the submit button to onViewClicked; unbind() releases them.
 */
public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View viewRefundReason;

  private View viewRefundSubmit;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.refundOrderSn = Utils.findRequiredViewAsType(source, R.id.refund_order_sn, "field 'refundOrderSn'", TextView.class);
    target.refundPayInfoListview = Utils.findRequiredViewAsType(source, R.id.refund_pay_info_listview, "field 'refundPayInfoListview'", MyListView.class);
    // refund_reason is found once and used twice: cast to TextView for the field, and wired as a
    // click source.
    view = Utils.findRequiredView(source, R.id.refund_reason, "field 'refundReason' and method 'onViewClicked'");
    target.refundReason = Utils.castView(view, R.id.refund_reason, "field 'refundReason'", TextView.class);
    viewRefundReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundContent = Utils.findRequiredViewAsType(source, R.id.refund_content, "field 'refundContent'", EditText.class);
    // The submit button has no field in the activity; only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.refund_submit, "method 'onViewClicked'");
    viewRefundSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // Guards against a second call, which would otherwise reach the view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.refundOrderSn = null;
    target.refundPayInfoListview = null;
    target.refundReason = null;
    target.refundContent = null;

    viewRefundReason.setOnClickListener(null);
    viewRefundReason = null;
    viewRefundSubmit.setOnClickListener(null);
    viewRefundSubmit = null;
  }
}
