/*
 * Binds EvaluateActivity's title, list and checkbox fields and routes clicks on the save button to
 * its onClick. The constructor assigns the fields and attaches the listener. unbind clears the
 * fields and detaches the listener, and it may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
    private EvaluateActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View saveButton;

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;

        target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
        target.evaluateGoodsList = Utils.findRequiredViewAsType(source, R.id.evaluate_goods_list, "field 'evaluateGoodsList'", ListView.class);
        target.evaluateCb = Utils.findRequiredViewAsType(source, R.id.evaluate_cb, "field 'evaluateCb'", CheckBox.class);

        // The save button has no field of its own; it is looked up only to attach the listener.
        saveButton = Utils.findRequiredView(source, R.id.evaluate_bt_save, "method 'onClick'");
        // The debouncing listener drops extra clicks until it re-enables itself, which limits
        // repeated submits from fast taps.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTittle = null;
        target.evaluateGoodsList = null;
        target.evaluateCb = null;

        // Detaching the listener stops it from calling into the activity after unbinding.
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
