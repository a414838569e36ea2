/*
 * Looks up the eight views of one order row awaiting evaluation in a source view and assigns them
 * to an OrderEvaluateAdapter.ViewHolder. These include the single-goods image and name as well as
 * the MyGridView used when there are several goods. unbind must follow the constructor exactly
 * once; it nulls all eight fields and throws if the bindings were already cleared.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyGridView;

public class OrderEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderEvaluateAdapter.ViewHolder target;

  @UiThread
  public OrderEvaluateAdapter$ViewHolder_ViewBinding(OrderEvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderItemTvOrderCode = Utils.findRequiredViewAsType(source, R.id.order_item_tv_order_code, "field 'orderItemTvOrderCode'", TextView.class);
    target.orderItemImagePic = Utils.findRequiredViewAsType(source, R.id.order_item_image_pic, "field 'orderItemImagePic'", ImageView.class);
    target.orderItemTvGoodsName = Utils.findRequiredViewAsType(source, R.id.order_item_tv_goods_name, "field 'orderItemTvGoodsName'", TextView.class);
    target.evaluateOneGoodsLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_one_goods_layout, "field 'evaluateOneGoodsLayout'", LinearLayout.class);
    // The view under this id must be a MyGridView, or the typed lookup fails.
    target.orderItemViewgroup = Utils.findRequiredViewAsType(source, R.id.order_item_viewgroup, "field 'orderItemViewgroup'", MyGridView.class);
    target.evaluateMoreGoodsLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_more_goods_layout, "field 'evaluateMoreGoodsLayout'", LinearLayout.class);
    target.tvGoEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_go_evaluate, "field 'tvGoEvaluate'", TextView.class);
    target.shengLueHao = Utils.findRequiredViewAsType(source, R.id.shengluehao, "field 'shengLueHao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.orderItemTvOrderCode = null;
    target.orderItemImagePic = null;
    target.orderItemTvGoodsName = null;
    target.evaluateOneGoodsLayout = null;
    target.orderItemViewgroup = null;
    target.evaluateMoreGoodsLayout = null;
    target.tvGoEvaluate = null;
    target.shengLueHao = null;
  }
}
