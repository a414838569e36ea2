/*
 * Connects the six views of a message row to the message list holder's fields, and clears them on
 * unbind. Each field is looked up by resource ID with a type check, so the row layout must have
 * all six IDs. After the first unbind, a second one throws.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class CommonMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CommonMessageListAdapter.ViewHolder target;

    @UiThread
    public CommonMessageListAdapter$ViewHolder_ViewBinding(CommonMessageListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws during construction if the ID is missing or not a TextView, so layout mismatches
        // appear as soon as the first row is built.
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
        target.tvMessageRead = Utils.findRequiredViewAsType(source, R.id.tv_message_read, "field 'tvMessageRead'", TextView.class);
        target.tvExperssinfo = Utils.findRequiredViewAsType(source, R.id.tv_experssinfo, "field 'tvExperssinfo'", TextView.class);
        target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonMessageListAdapter.ViewHolder target = this.target;
        // Dropping target before nulling the fields is what makes repeated unbind calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMessageTime = null;
        target.tvMessageTitle = null;
        target.tvMessageContent = null;
        target.tvMessageRead = null;
        target.tvExperssinfo = null;
        target.viewLayout = null;
    }
}
