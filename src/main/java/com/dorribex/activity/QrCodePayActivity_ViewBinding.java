/*
 * Connects QrCodePayActivity's view fields to views in a layout tree and sends clicks on the share
 * and save views to its onClick method. Every lookup is required, so an id missing from the layout
 * throws. The two clickable views are kept so that unbind, which can run only once, can detach
 * their listeners after nulling all ten fields.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class QrCodePayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private QrCodePayActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View viewShareQrcode;
  private View viewSaveQrcode;

  @UiThread
  public QrCodePayActivity_ViewBinding(QrCodePayActivity target) {
    // The window decor view is the root, so all of the activity's content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodePayActivity_ViewBinding(final QrCodePayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.ivQrcodeImage = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_image, "field 'ivQrcodeImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    // Fetched as a plain View because it is both stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_share_qrcode, "field 'tvShareQrcode' and method 'onClick'");
    target.tvShareQrcode = Utils.castView(view, R.id.tv_share_qrcode, "field 'tvShareQrcode'", TextView.class);
    viewShareQrcode = view;
    // A debouncing listener filters out rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qrcode, "field 'tvSaveQrcode' and method 'onClick'");
    target.tvSaveQrcode = Utils.castView(view, R.id.tv_save_qrcode, "field 'tvSaveQrcode'", TextView.class);
    viewSaveQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views fill fields only and have no listeners.
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.tvTiShi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTiShi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodePayActivity target = this.target;
    // Guards against a second unbind, which would otherwise null an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.ivQrcodeImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvShareQrcode = null;
    target.tvSaveQrcode = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorLayout = null;
    target.tvTiShi = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    viewShareQrcode.setOnClickListener(null);
    viewShareQrcode = null;
    viewSaveQrcode.setOnClickListener(null);
    viewSaveQrcode = null;
  }
}
