/*
 * Connects a home toolbar item holder to its icon and label by id, filling them once in the
 * constructor and nulling them in unbind.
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

public class ToolBrasAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ToolBrasAdapter.ViewHolder target;

    @UiThread
    public ToolBrasAdapter$ViewHolder_ViewBinding(ToolBrasAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups are required: a layout missing either id fails at holder creation with a
        // message naming the field.
        target.toolbarsItemImage = Utils.findRequiredViewAsType(source, R.id.toolbars_item_image, "field 'toolbarsItemImage'", ImageView.class);
        target.toolbarsItemTv = Utils.findRequiredViewAsType(source, R.id.toolbars_item_tv, "field 'toolbarsItemTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolBrasAdapter.ViewHolder target = this.target;
        // A repeated unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarsItemImage = null;
        target.toolbarsItemTv = null;
    }
}
