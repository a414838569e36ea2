/*
 * Finds each view that GoodsCollectFrament marks with @BindView in the given root view, stores it
 * in the fragment's matching field, and clears those fields again in unbind. The fragment keeps
 * this object as its Unbinder and calls unbind from onDestroyView, and its checks for a null
 * listview depend on unbind setting these fields to null.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCollectFrament_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind so that a second call can be detected.
     */
    private GoodsCollectFrament target;

    @UiThread
    public GoodsCollectFrament_ViewBinding(GoodsCollectFrament target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.airLayout = Utils.findRequiredViewAsType(source, R.id.air_layout, "field 'airLayout'", LinearLayout.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
        target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.lexuetangRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'lexuetangRefreshLayout'", SmartRefreshLayout.class);
        target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
        target.btGuangguang = Utils.findRequiredViewAsType(source, R.id.bt_guangguang, "field 'btGuangguang'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCollectFrament target = this.target;
        // A second unbind on the same binding throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.airLayout = null;
        target.errorImage = null;
        target.errorTvNotice = null;
        // With listview set to null, the fragment's late callbacks and handler messages return
        // early.
        target.listview = null;
        target.lexuetangRefreshLayout = null;
        target.errorTvRefresh = null;
        target.btGuangguang = null;
    }
}
