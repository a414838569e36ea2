/*
 * Binds the activity's eight @BindView fields to views looked up by id, and clears them again in
 * unbind. The constructors fill the fields, and unbind nulls them and the stored target.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchOrderListResultActivity_ViewBinding implements Unbinder {
    private SearchOrderListResultActivity target;

    @UiThread
    public SearchOrderListResultActivity_ViewBinding(SearchOrderListResultActivity target) {
        // Searches the activity's decor view, which holds the whole window's view tree, for each
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchOrderListResultActivity_ViewBinding(SearchOrderListResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not of the given
        // class; the quoted field name appears in that error.
        target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
        target.searchOrderListview = Utils.findRequiredViewAsType(source, R.id.search_order_listview, "field 'searchOrderListview'", ListView.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
        target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
        target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchOrderListResultActivity target = this.target;
        // A second unbind throws, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; any later use of these
        // fields in the activity gets null.
        target.tvTopTittle = null;
        target.searchOrderListview = null;
        target.errorImage = null;
        target.errorTvNotice = null;
        target.errorTvRefresh = null;
        target.errorLayout = null;
        target.smartRefreshlayout = null;
        target.btnBack = null;
    }
}
