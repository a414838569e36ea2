/*
 * Connects the topic-page image cell holder to its single ImageView by id, and nulls that
 * reference again on unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class SpecialMoreImageViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialMoreImageViewAdapter.ViewHolder target;

    @UiThread
    public SpecialMoreImageViewAdapter$ViewHolder_ViewBinding(SpecialMoreImageViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup fails at holder creation, naming imgItem, if the cell layout lacks this id.
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialMoreImageViewAdapter.ViewHolder target = this.target;
        // Unbinding twice throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgItem = null;
    }
}
