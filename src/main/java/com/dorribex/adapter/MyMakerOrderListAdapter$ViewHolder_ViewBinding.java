/*
 * Binds the three order TextViews of a MyMakerOrderListAdapter.ViewHolder to views found by id
 * under a root view, and releases them in unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyMakerOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private MyMakerOrderListAdapter.ViewHolder target;

    @UiThread
    public MyMakerOrderListAdapter$ViewHolder_ViewBinding(MyMakerOrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or of another type, naming the
        // quoted field.
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderGetIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_get_income, "field 'tvOrderGetIncome'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMakerOrderListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds this null and throws IllegalStateException, so each binding can be
        // released only once.
        this.target = null;

        target.tvOrderSn = null;
        target.tvOrderTime = null;
        target.tvOrderGetIncome = null;
    }
}
