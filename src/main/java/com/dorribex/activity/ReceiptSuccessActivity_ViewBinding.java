/*
 * Looks up the views of a ReceiptSuccessActivity under a given root view and stores two of them in
 * the activity's fields. It keeps its own references to the three tappable views so that unbind()
 * can detach their listeners later. Each lookup is required and fails with an error when the id is
 * absent, so the activity's layout must be set before construction.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

/**
 * Binds ReceiptSuccessActivity's views and sends its three taps to onViewClicked; unbind() releases them.
 */
public class ReceiptSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(). A null value afterwards marks the binding as
   * spent.
   */
  private ReceiptSuccessActivity target;

  private View viewReceiptSuccessLedou;

  private View viewReceiptSuccessOrder;

  private View viewReceiptSuccessEvaluate;

  @UiThread
  public ReceiptSuccessActivity_ViewBinding(ReceiptSuccessActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptSuccessActivity_ViewBinding(final ReceiptSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // The ledou view is both a field and a click source, so it is found once, cast for the field,
    // and reused for the listener. The description string only appears in the error raised when
    // the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.receipt_success_ledou, "field 'receiptSuccessLedou' and method 'onViewClicked'");
    target.receiptSuccessLedou = Utils.castView(view, R.id.receipt_success_ledou, "field 'receiptSuccessLedou'", TextView.class);
    viewReceiptSuccessLedou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order and evaluate views only get listeners; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.receipt_success_order, "method 'onViewClicked'");
    viewReceiptSuccessOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_success_evaluate, "method 'onViewClicked'");
    viewReceiptSuccessEvaluate = view;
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
    ReceiptSuccessActivity target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.receiptSuccessLedou = null;

    viewReceiptSuccessLedou.setOnClickListener(null);
    viewReceiptSuccessLedou = null;
    viewReceiptSuccessOrder.setOnClickListener(null);
    viewReceiptSuccessOrder = null;
    viewReceiptSuccessEvaluate.setOnClickListener(null);
    viewReceiptSuccessEvaluate = null;
  }
}
