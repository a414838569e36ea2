/*
 * Binds the underline view and the name text of a category tab into
 * ClassificationHorizontalCat2Adapter.ViewHolder, and clears both on unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class ClassificationHorizontalCat2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassificationHorizontalCat2Adapter.ViewHolder target;

    @UiThread
    public ClassificationHorizontalCat2Adapter$ViewHolder_ViewBinding(ClassificationHorizontalCat2Adapter.ViewHolder target, View source) {
        this.target = target;
        // goodsLine is looked up as a plain View with no cast, while goodsName must be a TextView.
        target.goodsLine = Utils.findRequiredView(source, R.id.goods_line, "field 'goodsLine'");
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationHorizontalCat2Adapter.ViewHolder target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.goodsLine = null;
        target.goodsName = null;
    }
}
