/*
 * Connects a vertical-list goods row holder to its picture, name, price and bonus views by id, and
 * releases them on unbind. The holder field names differ from the layout ids, so a rename must
 * change both the annotation and this mapping.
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

public class SpecialVertialGoodsListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialVertialGoodsListViewAdapter.ViewHolder target;

    @UiThread
    public SpecialVertialGoodsListViewAdapter$ViewHolder_ViewBinding(SpecialVertialGoodsListViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // imgShow maps to img_commodity_picture; a missing id makes the lookup fail naming
        // imgShow.
        target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_commodity_picture, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvPrice'", TextView.class);
        target.tvLedouPrice = Utils.findRequiredViewAsType(source, R.id.tv_ledou_price, "field 'tvLedouPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialVertialGoodsListViewAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgShow = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvLedouPrice = null;
    }
}
