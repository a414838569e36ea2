/*
 * Binds GoodsBaoZhuangWebFragment's web view field to the MyWebView with id wv_detail in a given
 * layout, failing if it is missing or of another type, and unbind clears the field. A second
 * unbind throws because the target reference is cleared first.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyWebView;

public class GoodsBaoZhuangWebFragment_ViewBinding implements Unbinder {
    private GoodsBaoZhuangWebFragment target;

    @UiThread
    public GoodsBaoZhuangWebFragment_ViewBinding(GoodsBaoZhuangWebFragment target, View source) {
        this.target = target;

        target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", MyWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsBaoZhuangWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_detail = null;
    }
}
