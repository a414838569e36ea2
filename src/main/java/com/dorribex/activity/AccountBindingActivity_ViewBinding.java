/*
 * Connects AccountBindingActivity's annotated fields to views in its layout and sends clicks on
 * the WeChat and QQ rows to onViewClicked. The constructor looks each view up by id under the
 * given root, which defaults to the window's decor view, and fails if a required view is absent.
 * unbind clears those fields and detaches the click listeners, and it may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class AccountBindingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AccountBindingActivity target;

  /**
   * The row views are kept so that unbind can detach the listeners set on them.
   */
  private View viewBingWxLayout;

  private View viewBingQqLayout;

  @UiThread
  public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.bingWxImageType = Utils.findRequiredViewAsType(source, R.id.bing_wx_image_type, "field 'bingWxImageType'", ImageView.class);
    target.bingWxType = Utils.findRequiredViewAsType(source, R.id.bing_wx_type, "field 'bingWxType'", TextView.class);
    target.bingQqImageType = Utils.findRequiredViewAsType(source, R.id.bing_qq_image_type, "field 'bingQqImageType'", ImageView.class);
    target.bingQqType = Utils.findRequiredViewAsType(source, R.id.bing_qq_type, "field 'bingQqType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bing_wx_layout, "method 'onViewClicked'");
    viewBingWxLayout = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not open two dialogs or logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_qq_layout, "method 'onViewClicked'");
    viewBingQqLayout = view;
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
    AccountBindingActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.bingWxImageType = null;
    target.bingWxType = null;
    target.bingQqImageType = null;
    target.bingQqType = null;

    viewBingWxLayout.setOnClickListener(null);
    viewBingWxLayout = null;
    viewBingQqLayout.setOnClickListener(null);
    viewBingQqLayout = null;
  }
}
