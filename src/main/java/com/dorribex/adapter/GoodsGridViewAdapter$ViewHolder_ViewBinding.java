/*
 * Binds the image, name and price views of a GoodsGridViewAdapter.ViewHolder by id from a source
 * view, and clears them on unbind. unbind can run only once, since it throws when the stored
 * target is already null.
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

public class GoodsGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsGridViewAdapter.ViewHolder target;

    @UiThread
    public GoodsGridViewAdapter$ViewHolder_ViewBinding(GoodsGridViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes the lookup raise an error naming the
        // field.
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
        target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
        target.tvMePrice = Utils.findRequiredViewAsType(source, R.id.tv_me_price, "field 'tvMePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsGridViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as cleared for the check above.
        this.target = null;

        target.imgItem = null;
        target.tvMeName = null;
        target.tvMePrice = null;
    }
}
