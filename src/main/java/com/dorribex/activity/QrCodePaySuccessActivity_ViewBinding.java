/*
 * Binds QrCodePaySuccessActivity's back button, pay-success button, price text and error widgets
 * from one root view, and sends both buttons' clicks to the activity's onClick(View), which tells
 * them apart by id. The two click targets are also kept here so unbind can detach their listeners.
 * It must be built after the layout is set, and unbind may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class QrCodePaySuccessActivity_ViewBinding implements Unbinder {
  private QrCodePaySuccessActivity target;

  private View viewBtnBack;

  private View viewBtnPaySuccess;

  /**
   * Roots the lookups at the decor view, so the content view must already be set.
   */
  @UiThread
  public QrCodePaySuccessActivity_ViewBinding(QrCodePaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodePaySuccessActivity_ViewBinding(final QrCodePaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped once, so the same instance becomes the typed field and takes the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // Debounced: a click arriving before clicks are re-enabled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws IllegalStateException naming the field if the id is missing under source or the view
    // is of another type.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_success, "field 'btnPaySuccess' and method 'onClick'");
    target.btnPaySuccess = Utils.castView(view, R.id.btn_pay_success, "field 'btnPaySuccess'", TextView.class);
    viewBtnPaySuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodePaySuccessActivity target = this.target;
    // A second unbind throws here, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTopTittle = null;
    target.tvPayPrice = null;
    target.btnPaySuccess = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorLayout = null;

    // Removing the listeners drops the handlers that hold the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnPaySuccess.setOnClickListener(null);
    viewBtnPaySuccess = null;
  }
}
