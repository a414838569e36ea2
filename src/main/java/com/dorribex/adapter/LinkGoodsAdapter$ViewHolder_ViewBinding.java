/*
 * Links the matching-purchase row holder to its rounded product image, price text and add-to-cart
 * icon, and clears those links on unbind. A second unbind throws because the target is already
 * cleared.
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
import com.telrodex.widget.RoundImageView;

public class LinkGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LinkGoodsAdapter.ViewHolder target;

    @UiThread
    public LinkGoodsAdapter$ViewHolder_ViewBinding(LinkGoodsAdapter.ViewHolder target, View source) {
        this.target = target;
        // The image view must be a RoundImageView in the layout; a missing id or a different view
        // type throws here.
        target.toolbarsItemImage = Utils.findRequiredViewAsType(source, R.id.toolbars_item_image, "field 'toolbarsItemImage'", RoundImageView.class);
        target.toolbarsItemTv = Utils.findRequiredViewAsType(source, R.id.toolbars_item_tv, "field 'toolbarsItemTv'", TextView.class);
        target.joinShopcart = Utils.findRequiredViewAsType(source, R.id.join_shopcart, "field 'joinShopcart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkGoodsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so a repeated unbind throws rather than silently
            // succeeding.
            this.target = null;
            target.toolbarsItemImage = null;
            target.toolbarsItemTv = null;
            target.joinShopcart = null;
        }
    }
}
