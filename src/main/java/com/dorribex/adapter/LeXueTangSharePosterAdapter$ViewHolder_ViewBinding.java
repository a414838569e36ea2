/*
 * Links the share-poster row holder to its title, time and image views, and clears those links on
 * unbind. Only the first unbind succeeds; later calls throw because the target is already null.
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

public class LeXueTangSharePosterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LeXueTangSharePosterAdapter.ViewHolder target;

    @UiThread
    public LeXueTangSharePosterAdapter$ViewHolder_ViewBinding(LeXueTangSharePosterAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the row layout
        // must provide all three views with these types.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_Video, "field 'ivVideo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeXueTangSharePosterAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvTime = null;
            target.ivVideo = null;
        }
    }
}
