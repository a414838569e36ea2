/*
 * Binds the views of a NewShoppingCartFragment: the constructor looks each one up by id in the
 * source view, checks its type and stores it in the matching fragment field, and unbind sets every
 * one of those fields back to null. Both methods must list the same fields, so a field added to
 * the fragment needs a line in each. unbind works once per binding.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; clearing it marks the binding as used up.
   */
  private NewShoppingCartFragment target;

  @UiThread
  public NewShoppingCartFragment_ViewBinding(final NewShoppingCartFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted field text goes into the message to show which one failed.
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.footMarkListview = Utils.findRequiredViewAsType(source, R.id.foot_mark_listview, "field 'footMarkListview'", ExpandableListView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvGoToPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llShar = Utils.findRequiredViewAsType(source, R.id.ll_shar, "field 'llShar'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.shoppingLoginBt = Utils.findRequiredViewAsType(source, R.id.shopping_login_bt, "field 'shoppingLoginBt'", Button.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.btGuangguang = Utils.findRequiredViewAsType(source, R.id.bt_guangguang, "field 'btGuangguang'", Button.class);
    target.cart_empty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'cart_empty'", LinearLayout.class);
    target.shopCartManjian = Utils.findRequiredViewAsType(source, R.id.shop_cart_manjian, "field 'shopCartManjian'", TextView.class);
    target.shopCartCoudan = Utils.findRequiredViewAsType(source, R.id.shop_cart_coudan, "field 'shopCartCoudan'", TextView.class);
    target.shopCartManjianLayout = Utils.findRequiredViewAsType(source, R.id.shop_cart_manjian_layout, "field 'shopCartManjianLayout'", LinearLayout.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShoppingCartFragment target = this.target;
    // A second unbind finds target already null and throws, so the fragment must call it only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the old view tree, so those views can be
    // collected while the fragment lives on.
    target.subtitle = null;
    target.footMarkListview = null;
    target.ivSelectAll = null;
    target.tvTotalPrice = null;
    target.tvGoToPay = null;
    target.llInfo = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.llShar = null;
    target.llCart = null;
    target.shoppingLoginBt = null;
    target.loginLayout = null;
    target.tvTopTittle = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.btGuangguang = null;
    target.cart_empty = null;
    target.shopCartManjian = null;
    target.shopCartCoudan = null;
    target.shopCartManjianLayout = null;
    target.smartRefreshlayout = null;
  }
}
