/*
 * Fills the six view fields of the list adapter's row holder from a single-column goods row, and
 * nulls them on unbind. A missing or mistyped view fails when the holder is first created in
 * getView. The binding can be released only once.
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

public class CommodityDisplayGoodsVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CommodityDisplayGoodsVerticalAdapter.ViewHolder target;

    @UiThread
    public CommodityDisplayGoodsVerticalAdapter$ViewHolder_ViewBinding(CommodityDisplayGoodsVerticalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgShow = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);
        target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
        // viewLine is typed as View, so findRequiredView performs a presence check only, with no
        // class check.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.shaixuanLayout = Utils.findRequiredViewAsType(source, R.id.shaixuan_layout, "field 'shaixuanLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDisplayGoodsVerticalAdapter.ViewHolder target = this.target;
        // Clearing this.target first is what makes a second unbind throw here instead of acting
        // again.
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
