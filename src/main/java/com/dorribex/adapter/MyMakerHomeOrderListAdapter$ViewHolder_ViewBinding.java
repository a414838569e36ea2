/*
 * Binds the three order TextViews of a MyMakerHomeOrderListAdapter.ViewHolder to views found by id
 * under a given root view, and clears those references again in unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyMakerHomeOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private MyMakerHomeOrderListAdapter.ViewHolder target;

    @UiThread
    public MyMakerHomeOrderListAdapter$ViewHolder_ViewBinding(MyMakerHomeOrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderGetIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_get_income, "field 'tvOrderGetIncome'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMakerHomeOrderListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind call throw, and nulling the fields
        // drops the holder's hold on the views.
        this.target = null;

        target.tvOrderSn = null;
        target.tvOrderTime = null;
        target.tvOrderGetIncome = null;
    }
}
