/*
 * Connects the five views of a double-column goods row to the horizontal holder's fields, and
 * clears them again on unbind. Each lookup goes by resource ID and checks the view's type, so the
 * row layout must contain every one of these IDs. Construction must happen before the holder's
 * fields are read.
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

public class CommodityDisplayGoodsRecyclerViewAdapter$HeadViewHorizontalHolder_ViewBinding implements Unbinder {

    private CommodityDisplayGoodsRecyclerViewAdapter.HeadViewHorizontalHolder target;

    @UiThread
    public CommodityDisplayGoodsRecyclerViewAdapter$HeadViewHorizontalHolder_ViewBinding(CommodityDisplayGoodsRecyclerViewAdapter.HeadViewHorizontalHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent from the layout or the view found is
        // not an ImageView, so a bad layout fails at bind time and not later at setText or
        // setVisibility.
        target.imgShow = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);
        target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
        target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDisplayGoodsRecyclerViewAdapter.HeadViewHorizontalHolder target = this.target;
        // Unbind may run only once: the target reference is dropped first, so a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgShow = null;
        target.tvName = null;
        target.tvPrice = null;
        target.giftLedou = null;
        target.ledouLayout = null;
    }
}
