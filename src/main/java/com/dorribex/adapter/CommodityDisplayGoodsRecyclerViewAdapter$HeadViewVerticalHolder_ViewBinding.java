/*
 * Fills the six view fields of a single-column goods row in the vertical holder, and nulls them on
 * unbind. The IDs and field names match those of the list-based vertical adapter's binding, so
 * both bind the same row layout. Every lookup is required, so a missing ID fails as soon as the
 * holder is built.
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

public class CommodityDisplayGoodsRecyclerViewAdapter$HeadViewVerticalHolder_ViewBinding implements Unbinder {

    private CommodityDisplayGoodsRecyclerViewAdapter.HeadViewVerticalHolder target;

    @UiThread
    public CommodityDisplayGoodsRecyclerViewAdapter$HeadViewVerticalHolder_ViewBinding(CommodityDisplayGoodsRecyclerViewAdapter.HeadViewVerticalHolder target, View source) {
        this.target = target;

        target.imgShow = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);
        target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
        // viewLine is declared as a plain View, so it uses findRequiredView and needs no type cast
        // or check, unlike the other fields.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.shaixuanLayout = Utils.findRequiredViewAsType(source, R.id.shaixuan_layout, "field 'shaixuanLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDisplayGoodsRecyclerViewAdapter.HeadViewVerticalHolder target = this.target;
        // This guard makes unbind one-shot. Clearing the fields afterwards drops the holder's
        // references to the inflated views so they are not kept alive.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgShow = null;
        target.tvName = null;
        target.tvPrice = null;
        target.giftLedou = null;
        target.viewLine = null;
        target.shaixuanLayout = null;
    }
}
