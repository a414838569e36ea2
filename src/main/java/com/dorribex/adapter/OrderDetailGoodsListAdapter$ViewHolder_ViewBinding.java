/*
 * Looks up each view of one goods row inside a source view and stores it in the matching field of
 * an OrderDetailGoodsListAdapter.ViewHolder, then sets those fields back to null in unbind. The
 * constructor runs on the UI thread and fills all seven fields at once. unbind may run only once,
 * because a second call finds target already null and throws.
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

public class OrderDetailGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailGoodsListAdapter.ViewHolder target;

  @UiThread
  public OrderDetailGoodsListAdapter$ViewHolder_ViewBinding(OrderDetailGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view type; the quoted field
    // name only appears in the error raised when it does not.
    target.ivAdapterListPic = Utils.findRequiredViewAsType(source, R.id.iv_adapter_list_pic, "field 'ivAdapterListPic'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvColorSize = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tvColorSize'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
    target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.ivAdapterListPic = null;
    target.tvIntro = null;
    target.tvColorSize = null;
    target.tvBuyNum = null;
    target.tvPrice = null;
    target.giftLedou = null;
    target.ledouLayout = null;
  }
}
