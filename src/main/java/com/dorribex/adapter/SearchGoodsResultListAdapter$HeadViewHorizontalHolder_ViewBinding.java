/*
 * Butter Knife binding for the horizontal goods holder. The constructor resolves five views from
 * the item view by id, checks each against its expected class, and assigns them to the holder's
 * fields. unbind sets them all back to null. The holder's constructor reaches this class through
 * ButterKnife.bind, so the fields are filled before it resizes the image.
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

public class SearchGoodsResultListAdapter$HeadViewHorizontalHolder_ViewBinding implements Unbinder {
  private SearchGoodsResultListAdapter.HeadViewHorizontalHolder target;

  @UiThread
  public SearchGoodsResultListAdapter$HeadViewHorizontalHolder_ViewBinding(SearchGoodsResultListAdapter.HeadViewHorizontalHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or its view has another type.
    target.imgShow1 = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);
    target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
    target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsResultListAdapter.HeadViewHorizontalHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShow1 = null;
    target.tvName = null;
    target.tvPrice = null;
    target.giftLedou = null;
    target.ledouLayout = null;
  }
}
