/*
 * Connects the image, name, price, gift text and gift layout fields of a
 * CommodityDisplayGoodsHorizontalAdapter.ViewHolder to views inside a row. Each required lookup
 * throws when the id is missing or the view has the wrong type. unbind nulls the target and then
 * the fields, and a second call throws IllegalStateException.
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

public class CommodityDisplayGoodsHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommodityDisplayGoodsHorizontalAdapter.ViewHolder target;

    @UiThread
    public CommodityDisplayGoodsHorizontalAdapter$ViewHolder_ViewBinding(CommodityDisplayGoodsHorizontalAdapter.ViewHolder target, View source) {
        this.target = target;

        // The descriptive string names the field in the exception message if this lookup fails.
        target.imgShow = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);
        target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
        target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDisplayGoodsHorizontalAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.imgShow = null;
        target.tvName = null;
        target.tvPrice = null;
        target.giftLedou = null;
        target.ledouLayout = null;
    }
}
