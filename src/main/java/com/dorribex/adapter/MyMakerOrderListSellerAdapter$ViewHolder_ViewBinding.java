/*
 * Binds the shop-name text, image strip container and horizontal scroll view of a
 * MyMakerOrderListSellerAdapter.ViewHolder to views found by id under a root view, and clears them
 * in unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyMakerOrderListSellerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private MyMakerOrderListSellerAdapter.ViewHolder target;

    @UiThread
    public MyMakerOrderListSellerAdapter$ViewHolder_ViewBinding(MyMakerOrderListSellerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, quoting
        // the field name in the message.
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.idGallery = Utils.findRequiredViewAsType(source, R.id.id_gallery, "field 'idGallery'", LinearLayout.class);
        target.idHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.id_horizontalScrollView, "field 'idHorizontalScrollView'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMakerOrderListSellerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With this null, any repeat unbind throws IllegalStateException rather than clearing a
        // second time.
        this.target = null;

        // All three references are dropped, so the views can be collected once the row is gone.
        target.tvOrderSn = null;
        target.idGallery = null;
        target.idHorizontalScrollView = null;
    }
}
