/*
 * Links the new-people row holder's title field to its view and later detaches it; unbind may run
 * only once, since a second call finds the target already cleared and throws.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class LeXueTangNewpeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LeXueTangNewpeopleAdapter.ViewHolder target;

    @UiThread
    public LeXueTangNewpeopleAdapter$ViewHolder_ViewBinding(LeXueTangNewpeopleAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws an exception naming tvTitle if the row has no tv_title TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeXueTangNewpeopleAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
        }
    }
}
