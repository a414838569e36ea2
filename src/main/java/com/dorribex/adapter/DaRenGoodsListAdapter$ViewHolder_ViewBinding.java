/*
 * Connects a DaRenGoodsListAdapter.ViewHolder to the six views of a goods row. The constructor
 * finds the image, name, description, price, the gift amount text and its surrounding layout by
 * id, and stores each one in the holder. unbind sets all six back to null. Any id missing from the
 * inflated row makes the lookup fail while the holder is being built.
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

public class DaRenGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaRenGoodsListAdapter.ViewHolder target;

  @UiThread
  public DaRenGoodsListAdapter$ViewHolder_ViewBinding(DaRenGoodsListAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can later clear the same fields.
    this.target = target;

    target.imgShow = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
    target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.goods_content, "field 'tvGoodsContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);
    target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
    target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaRenGoodsListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShow = null;
    target.tvName = null;
    target.tvGoodsContent = null;
    target.tvPrice = null;
    target.giftLedou = null;
    target.ledouLayout = null;
  }
}
