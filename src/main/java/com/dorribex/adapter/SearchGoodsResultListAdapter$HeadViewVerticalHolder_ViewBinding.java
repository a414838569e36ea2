/*
 * Butter Knife binding for the vertical goods holder. The constructor looks up six views in the
 * inflated item by id and assigns them to the holder, five of them checked against a widget class.
 * unbind releases them in the same order. Because ButterKnife.bind in the holder's constructor
 * runs this, the image field exists before the holder sizes it.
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

public class SearchGoodsResultListAdapter$HeadViewVerticalHolder_ViewBinding implements Unbinder {
  private SearchGoodsResultListAdapter.HeadViewVerticalHolder target;

  @UiThread
  public SearchGoodsResultListAdapter$HeadViewVerticalHolder_ViewBinding(SearchGoodsResultListAdapter.HeadViewVerticalHolder target,
      View source) {
    this.target = target;

    target.verticalGoodsNameImg = Utils.findRequiredViewAsType(source, R.id.vertical_goods_name_img, "field 'verticalGoodsNameImg'", ImageView.class);
    target.verticalGoodsName = Utils.findRequiredViewAsType(source, R.id.vertical_goods_name, "field 'verticalGoodsName'", TextView.class);
    target.verticalGoodsPrice = Utils.findRequiredViewAsType(source, R.id.vertical_goods_price, "field 'verticalGoodsPrice'", TextView.class);
    target.verticalGiftLedou = Utils.findRequiredViewAsType(source, R.id.vertical_gift_ledou, "field 'verticalGiftLedou'", TextView.class);
    target.verticalLedouLayout = Utils.findRequiredViewAsType(source, R.id.vertical_ledou_layout, "field 'verticalLedouLayout'", LinearLayout.class);
    // The divider is bound as a plain View with findRequiredView, so only its presence is checked,
    // not its class.
    target.verticalViewLine = Utils.findRequiredView(source, R.id.vertical_view_line, "field 'verticalViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsResultListAdapter.HeadViewVerticalHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalGoodsNameImg = null;
    target.verticalGoodsName = null;
    target.verticalGoodsPrice = null;
    target.verticalGiftLedou = null;
    target.verticalLedouLayout = null;
    target.verticalViewLine = null;
  }
}
