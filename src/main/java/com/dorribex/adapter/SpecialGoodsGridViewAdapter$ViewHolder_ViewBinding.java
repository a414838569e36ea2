/*
 * Connects a grid cell's holder to its four views by looking each one up by id in the inflated
 * cell, and clears those references again on unbind. The lookups happen once, in the constructor,
 * so the holder's fields are filled before the adapter first binds data to them.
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

public class SpecialGoodsGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialGoodsGridViewAdapter.ViewHolder target;

    @UiThread
    public SpecialGoodsGridViewAdapter$ViewHolder_ViewBinding(SpecialGoodsGridViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails with a message naming the field if the id is absent
        // from the cell layout, so a layout edit that drops one of these ids breaks at holder
        // creation.
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
        target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
        target.tvMePrice = Utils.findRequiredViewAsType(source, R.id.tv_me_price, "field 'tvMePrice'", TextView.class);
        target.tvLedouPrice = Utils.findRequiredViewAsType(source, R.id.tv_ledou_price, "field 'tvLedouPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialGoodsGridViewAdapter.ViewHolder target = this.target;
        // A second unbind call hits this check, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgItem = null;
        target.tvMeName = null;
        target.tvMePrice = null;
        target.tvLedouPrice = null;
    }
}
