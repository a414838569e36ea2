/*
 * Binds the name text of a subcategory chip into ClassificationHorizontalCatDownAdapter.ViewHolder
 * and nulls it on unbind.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class ClassificationHorizontalCatDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassificationHorizontalCatDownAdapter.ViewHolder target;

    @UiThread
    public ClassificationHorizontalCatDownAdapter$ViewHolder_ViewBinding(ClassificationHorizontalCatDownAdapter.ViewHolder target, View source) {
        this.target = target;
        // Fails with the quoted field name if goods_name is absent or is not a TextView.
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationHorizontalCatDownAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.goodsName = null;
    }
}
