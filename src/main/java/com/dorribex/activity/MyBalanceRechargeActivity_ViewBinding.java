/*
 * Assigns the twelve views that MyBalanceRechargeActivity declares with @BindView by looking up
 * each id under a source view, and sets them to null again on unbind. It attaches no listeners, so
 * unbind only has to clear fields.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class MyBalanceRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; that null check is what rejects a second
   * unbind.
   */
  private MyBalanceRechargeActivity target;

  @UiThread
  public MyBalanceRechargeActivity_ViewBinding(MyBalanceRechargeActivity target) {
    // The decor view is the search root, so this constructor works only after setContentView has
    // placed the layout in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceRechargeActivity_ViewBinding(MyBalanceRechargeActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here and names the quoted field, so the
    // layout and the field types must match.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.mybalanceRechargeEditmoney = Utils.findRequiredViewAsType(source, R.id.mybalance_recharge_editmoney, "field 'mybalanceRechargeEditmoney'", ClearEditText.class);
    target.rememberWeixin = Utils.findRequiredViewAsType(source, R.id.remember_weixin, "field 'rememberWeixin'", CheckBox.class);
    target.rememberZhifubao = Utils.findRequiredViewAsType(source, R.id.remember_zhifubao, "field 'rememberZhifubao'", CheckBox.class);
    target.rememberBankcard = Utils.findRequiredViewAsType(source, R.id.remember_bankcard, "field 'rememberBankcard'", CheckBox.class);
    target.mybalanceBankcardName = Utils.findRequiredViewAsType(source, R.id.mybalance_bankcard_name, "field 'mybalanceBankcardName'", TextView.class);
    target.mybalanceBankcardLast = Utils.findRequiredViewAsType(source, R.id.mybalance_bankcard_last, "field 'mybalanceBankcardLast'", TextView.class);
    target.mybalanceBankcardNum = Utils.findRequiredViewAsType(source, R.id.mybalance_bankcard_num, "field 'mybalanceBankcardNum'", TextView.class);
    target.mybalanceBankcardType = Utils.findRequiredViewAsType(source, R.id.mybalance_bankcard_type, "field 'mybalanceBankcardType'", TextView.class);
    target.mybalanceBankcardSelect = Utils.findRequiredViewAsType(source, R.id.mybalance_bankcard_select, "field 'mybalanceBankcardSelect'", RelativeLayout.class);
    target.mybalanceRechargeOk = Utils.findRequiredViewAsType(source, R.id.mybalance_recharge_ok, "field 'mybalanceRechargeOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceRechargeActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use any of these fields, since each one is now null.
    target.btnBack = null;
    target.tvTopTittle = null;
    target.mybalanceRechargeEditmoney = null;
    target.rememberWeixin = null;
    target.rememberZhifubao = null;
    target.rememberBankcard = null;
    target.mybalanceBankcardName = null;
    target.mybalanceBankcardLast = null;
    target.mybalanceBankcardNum = null;
    target.mybalanceBankcardType = null;
    target.mybalanceBankcardSelect = null;
    target.mybalanceRechargeOk = null;
  }
}
