/*
 * Resolves the four views of one horizontal goods item by resource id and nulls them on unbind. A
 * second unbind throws IllegalStateException because target is cleared first.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.RoundImageView;

public class HomeHorizontalGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeHorizontalGoodsAdapter.ViewHolder target;

    @UiThread
    public HomeHorizontalGoodsAdapter$ViewHolder_ViewBinding(HomeHorizontalGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Requested as RoundImageView, so the view with this id must be that class or a subclass,
        // or the lookup throws.
        target.toolbarsItemImage = Utils.findRequiredViewAsType(source, R.id.toolbars_item_image, "field 'toolbarsItemImage'", RoundImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.goodsOldPrice = Utils.findRequiredViewAsType(source, R.id.goods_old_price, "field 'goodsOldPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHorizontalGoodsAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarsItemImage = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.goodsOldPrice = null;
    }
}
