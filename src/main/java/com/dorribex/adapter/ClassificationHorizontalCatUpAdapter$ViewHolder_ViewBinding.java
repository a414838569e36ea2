/*
 * Binds the round image and the name text of a category tab into
 * ClassificationHorizontalCatUpAdapter.ViewHolder, and clears both on unbind.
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

public class ClassificationHorizontalCatUpAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassificationHorizontalCatUpAdapter.ViewHolder target;

    @UiThread
    public ClassificationHorizontalCatUpAdapter$ViewHolder_ViewBinding(ClassificationHorizontalCatUpAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup fails, reporting the quoted field name, if its id is missing or the view is
        // not of the given class.
        target.toolbarsItemImage = Utils.findRequiredViewAsType(source, R.id.toolbars_item_image, "field 'toolbarsItemImage'", RoundImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationHorizontalCatUpAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbarsItemImage = null;
        target.goodsName = null;
    }
}
