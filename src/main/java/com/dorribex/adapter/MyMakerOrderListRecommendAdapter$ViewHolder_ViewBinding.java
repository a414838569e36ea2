/*
 * Binds the product image, name, price, two amount fields and a label of a
 * MyMakerOrderListRecommendAdapter.ViewHolder to views found by id under a root view, and clears
 * all six references in unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyMakerOrderListRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind.
     */
    private MyMakerOrderListRecommendAdapter.ViewHolder target;

    @UiThread
    public MyMakerOrderListRecommendAdapter$ViewHolder_ViewBinding(MyMakerOrderListRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds another view type, naming the quoted
        // field in the error, so the recommend row layout must contain all six ids.
        target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvBackLedou = Utils.findRequiredViewAsType(source, R.id.tv_back_ledou, "field 'tvBackLedou'", TextView.class);
        target.tvBackLebi = Utils.findRequiredViewAsType(source, R.id.tv_back_lebi, "field 'tvBackLebi'", TextView.class);
        target.ledouText = Utils.findRequiredViewAsType(source, R.id.tv_ledou_text, "field 'ledouText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMakerOrderListRecommendAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first guards against a second unbind, which then throws instead of
        // touching cleared fields.
        this.target = null;

        // Dropping every field lets the inflated views be collected even while the holder itself
        // is still referenced.
        target.ivProductImg = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvBackLedou = null;
        target.tvBackLebi = null;
        target.ledouText = null;
    }
}
