/*
 * Connects LeDouChangeSucceedActivity to its layout by finding the back button, title and close
 * button in a source view. No click listeners are attached here, so unbind only nulls the fields.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class LeDouChangeSucceedActivity_ViewBinding implements Unbinder {
    private LeDouChangeSucceedActivity target;

    @UiThread
    public LeDouChangeSucceedActivity_ViewBinding(LeDouChangeSucceedActivity target) {
        // Uses the window's decor view, so this constructor is valid only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeDouChangeSucceedActivity_ViewBinding(LeDouChangeSucceedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        // Binding therefore fails as soon as it starts, not later when a field is first used.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeDouChangeSucceedActivity target = this.target;
        // A second unbind call throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTopTittle = null;
        target.btnClose = null;
    }
}
