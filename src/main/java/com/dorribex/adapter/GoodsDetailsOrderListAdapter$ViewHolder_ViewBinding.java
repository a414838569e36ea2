/*
 * Binds the three text views of a GoodsDetailsOrderListAdapter.ViewHolder by id from a source view
 * and clears them on unbind. The stored target doubles as a flag: once unbind nulls it, a second
 * call throws.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

/**
 * 我的创客_重游商品订单list
 */

public class GoodsDetailsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsDetailsOrderListAdapter.ViewHolder target;

    @UiThread
    public GoodsDetailsOrderListAdapter$ViewHolder_ViewBinding(GoodsDetailsOrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup raises an error naming the field if the id is missing from the inflated
        // layout, so the layout must contain all three ids with TextView types.
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderGetIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_get_income, "field 'tvOrderGetIncome'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsOrderListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that any repeated call is caught by the check above.
        this.target = null;

        target.tvOrderSn = null;
        target.tvOrderTime = null;
        target.tvOrderGetIncome = null;

    }
}
