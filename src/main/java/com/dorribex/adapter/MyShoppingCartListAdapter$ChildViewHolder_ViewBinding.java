/*
 * Wires the sixteen child views of a cart item row into the fields of a ChildViewHolder, and later
 * clears them again. The constructor looks up each view inside the given source view by its
 * resource id, casts it to the declared widget type and stores it directly in the holder. unbind
 * drops every one of those references and works only once per binding.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.dorribex.adapter.MyShoppingCartListAdapter.ChildViewHolder;

public class MyShoppingCartListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ChildViewHolder target;

  @UiThread
  public MyShoppingCartListAdapter$ChildViewHolder_ViewBinding(ChildViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or when the view found is of
    // another widget type. A layout missing any of these ids therefore fails here at bind time
    // instead of leaving a null field. The quoted field name is used only in that error message.
    target.ivCheckGood = Utils.findRequiredViewAsType(source, R.id.ivCheckGood, "field 'ivCheckGood'", ImageView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvColorSize = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tvColorSize'", TextView.class);
    target.priceBiandongType = Utils.findRequiredViewAsType(source, R.id.price_biandong_type, "field 'priceBiandongType'", TextView.class);
    target.priceBiandongJiage = Utils.findRequiredViewAsType(source, R.id.price_biandong_jiage, "field 'priceBiandongJiage'", TextView.class);
    target.priceBiandongLayout = Utils.findRequiredViewAsType(source, R.id.price_biandong_layout, "field 'priceBiandongLayout'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.kucunNumber = Utils.findRequiredViewAsType(source, R.id.kucun_number, "field 'kucunNumber'", TextView.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    target.btCollect = Utils.findRequiredViewAsType(source, R.id.bt_collect, "field 'btCollect'", Button.class);
    target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildViewHolder target = this.target;
    // A second call finds target already null and throws, so an owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the holder afterwards.
    this.target = null;

    // Nulling the fields releases the row's views even while the holder object itself is still
    // reachable.
    target.ivCheckGood = null;
    target.ivGoodsPic = null;
    target.tvGoodsStock = null;
    target.tvGoodsName = null;
    target.tvColorSize = null;
    target.priceBiandongType = null;
    target.priceBiandongJiage = null;
    target.priceBiandongLayout = null;
    target.tvPrice = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.kucunNumber = null;
    target.shopLayout = null;
    target.btCollect = null;
    target.btDel = null;
  }
}
