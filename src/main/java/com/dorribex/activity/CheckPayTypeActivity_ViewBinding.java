/*
 * Looks up the pay-type screen's views in a root view, assigns them into fields of the activity,
 * and routes clicks on the daifu layout and the pay button to the activity's onClick. The two
 * clickable views are also kept in this object's own fields, so unbind can remove their listeners
 * after the activity's references are cleared. Each binding can be unbound only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class CheckPayTypeActivity_ViewBinding implements Unbinder {
  private CheckPayTypeActivity target;

  private View viewDaifuLayout;

  private View viewPay;

  @UiThread
  public CheckPayTypeActivity_ViewBinding(CheckPayTypeActivity target) {
    // Searching from the window's decor view means the activity must already have set its content
    // view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPayTypeActivity_ViewBinding(final CheckPayTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from the hierarchy or the view is not
    // the requested class, so a layout change surfaces here rather than as a later null.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payType1 = Utils.findRequiredViewAsType(source, R.id.pay_type_1, "field 'payType1'", RadioButton.class);
    target.payType2 = Utils.findRequiredViewAsType(source, R.id.pay_type_2, "field 'payType2'", RadioButton.class);
    target.payRg = Utils.findRequiredViewAsType(source, R.id.pay_rg, "field 'payRg'", RadioGroup.class);
    target.textDaifu = Utils.findRequiredViewAsType(source, R.id.text_daifu, "field 'textDaifu'", TextView.class);
    target.textDaifuDetail = Utils.findRequiredViewAsType(source, R.id.text_daifu_detail, "field 'textDaifuDetail'", TextView.class);
    // This view is both a field and a click source, so it is fetched untyped once, cast to
    // LinearLayout for the field, and kept in viewDaifuLayout for unbind.
    view = Utils.findRequiredView(source, R.id.daifu_layout, "field 'daifuLayout' and method 'onClick'");
    target.daifuLayout = Utils.castView(view, R.id.daifu_layout, "field 'daifuLayout'", LinearLayout.class);
    viewDaifuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOtherPayType = Utils.findRequiredViewAsType(source, R.id.tv_other_paytype, "field 'tvOtherPayType'", TextView.class);
    // The pay button has no field on the activity; viewPay is the only reference to it, and unbind
    // needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewPay = view;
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
    CheckPayTypeActivity target = this.target;
    // A second unbind finds the target already nulled and throws, instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.payMoney = null;
    target.payType1 = null;
    target.payType2 = null;
    target.payRg = null;
    target.textDaifu = null;
    target.textDaifuDetail = null;
    target.daifuLayout = null;
    target.tvOtherPayType = null;

    // Listeners are detached through this object's own references, since the activity's fields
    // were just nulled and the pay button never had one.
    viewDaifuLayout.setOnClickListener(null);
    viewDaifuLayout = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
