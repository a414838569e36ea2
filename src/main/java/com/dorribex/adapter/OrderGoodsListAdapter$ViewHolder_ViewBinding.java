/*
 * Assigns the image, name, attribute, price and count views of one order goods row from a source
 * view to an OrderGoodsListAdapter.ViewHolder, then clears them in unbind. Each id must exist with
 * the stated type, or the lookup fails with the field name in its message. unbind can run only
 * once.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class OrderGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsListAdapter.ViewHolder target;

  @UiThread
  public OrderGoodsListAdapter$ViewHolder_ViewBinding(OrderGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderGoodsImage = Utils.findRequiredViewAsType(source, R.id.order_goods_image, "field 'orderGoodsImage'", ImageView.class);
    target.orderGoodsName = Utils.findRequiredViewAsType(source, R.id.order_goods_name, "field 'orderGoodsName'", TextView.class);
    target.orderGoodsAttr = Utils.findRequiredViewAsType(source, R.id.order_goods_attr, "field 'orderGoodsAttr'", TextView.class);
    target.orderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'orderGoodsPrice'", TextView.class);
    target.orderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'orderGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.orderGoodsImage = null;
    target.orderGoodsName = null;
    target.orderGoodsAttr = null;
    target.orderGoodsPrice = null;
    target.orderGoodsNum = null;
  }
}
