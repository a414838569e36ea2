/*
 * Connects the image, name, price and integral views of a HomeGoodsHorizontalAdapter.ViewHolder to
 * its fields, and nulls them in unbind. ButterKnife.bind in the holder's constructor reaches this
 * class by its name, and the lookups must finish before getView uses the holder.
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

public class HomeGoodsHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsHorizontalAdapter.ViewHolder target;

  @UiThread
  public HomeGoodsHorizontalAdapter$ViewHolder_ViewBinding(
      HomeGoodsHorizontalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field names differ from the ids; for example, imgShow is found under goods_name_img. A
    // missing id or a wrong view type throws IllegalStateException.
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);
    target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
    target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsHorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes a second unbind throw.
    this.target = null;

    target.imgShow = null;
    target.tvName = null;
    target.tvPrice = null;
    target.giftLedou = null;
    target.ledouLayout = null;
  }
}
