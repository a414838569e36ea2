/*
 * Connects OrderFrament's view fields to the views of its inflated layout and clears them again.
 * The constructor finds each view by id under source and casts it. findRequiredViewAsType throws
 * if a view is missing or of another type, and its message names the field. unbind sets all six
 * fields back to null; the fragment's handler, receiver and onActivityResult check for that before
 * touching the views.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFrament_ViewBinding implements Unbinder {
    private OrderFrament target;

    @UiThread
    public OrderFrament_ViewBinding(OrderFrament target, View source) {
        this.target = target;

        target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
        target.orderListview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'orderListview'", ListView.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
        target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
        target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderFrament target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshlayout = null;
        target.orderListview = null;
        target.errorImage = null;
        target.errorTvNotice = null;
        target.errorTvRefresh = null;
        target.errorLayout = null;
    }
}
