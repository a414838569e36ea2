/*
 * Resolves the image, name and price views of one new-goods item by resource id and nulls them on
 * unbind. Any missing id or wrong view type throws during construction.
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

public class HomeNewGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeNewGoodsAdapter.ViewHolder target;

    @UiThread
    public HomeNewGoodsAdapter$ViewHolder_ViewBinding(HomeNewGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_me_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewGoodsAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // With target null, a repeated unbind throws instead of clearing the fields twice.
        this.target = null;

        target.imgShow = null;
        target.tvName = null;
        target.tvPrice = null;
    }
}
