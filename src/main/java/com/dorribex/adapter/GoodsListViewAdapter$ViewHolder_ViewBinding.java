/*
 * Binds the picture, name and price views of a GoodsListViewAdapter.ViewHolder by id from a source
 * view, and clears them on unbind. The stored target marks whether the binding is live, and unbind
 * throws if it is already null.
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

public class GoodsListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsListViewAdapter.ViewHolder target;

    @UiThread
    public GoodsListViewAdapter$ViewHolder_ViewBinding(GoodsListViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup raises an error naming the field when the id is missing or the view has
        // another type.
        target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_commodity_picture, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that a repeated unbind is caught above.
        this.target = null;

        target.imgShow = null;
        target.tvName = null;
        target.tvPrice = null;
    }
}
