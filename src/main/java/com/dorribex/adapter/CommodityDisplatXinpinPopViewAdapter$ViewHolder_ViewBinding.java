/*
 * Connects the two fields of a CommodityDisplatXinpinPopViewAdapter.ViewHolder to views inside a
 * row, and clears them on unbind. The constructor looks up each id in the source view and fails if
 * the view is missing or has the wrong type. unbind can succeed only once.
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

public class CommodityDisplatXinpinPopViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommodityDisplatXinpinPopViewAdapter.ViewHolder target;

    @UiThread
    public CommodityDisplatXinpinPopViewAdapter$ViewHolder_ViewBinding(CommodityDisplatXinpinPopViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears in the error thrown when the lookup fails.
        target.tvPopviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_popview_title, "field 'tvPopviewTitle'", TextView.class);
        target.imageDuihao = Utils.findRequiredViewAsType(source, R.id.image_duihao, "field 'imageDuihao'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDisplatXinpinPopViewAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopviewTitle = null;
        target.imageDuihao = null;
    }
}
