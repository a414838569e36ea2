/*
 * Links the video row holder to its title, time, play-count, cover image and recommended-badge
 * views, and clears all five links on unbind. A binder serves one target, so binding again needs a
 * new instance.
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

public class LeXueTangVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LeXueTangVideoAdapter.ViewHolder target;

    @UiThread
    public LeXueTangVideoAdapter$ViewHolder_ViewBinding(LeXueTangVideoAdapter.ViewHolder target, View source) {
        this.target = target;
        // The row layout must contain all five ids with matching view types; if one is missing, a
        // lookup throws here and names the field in its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_Video, "field 'ivVideo'", ImageView.class);
        target.imgTuijian = Utils.findRequiredViewAsType(source, R.id.img_Tuijian, "field 'imgTuijian'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeXueTangVideoAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Once the target is cleared, any later unbind throws instead of clearing again.
            this.target = null;
            target.tvTitle = null;
            target.tvTime = null;
            target.tvNum = null;
            target.ivVideo = null;
            target.imgTuijian = null;
        }
    }
}
