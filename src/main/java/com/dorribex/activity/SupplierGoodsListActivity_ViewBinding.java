/*
 * Connects each view field of SupplierGoodsListActivity to its view by resource id and sends
 * clicks on four of them to onViewClicked; unbind undoes all of this. The constructor looks up
 * each required view inside source. It keeps the four clickable views so their listeners can be
 * removed later. unbind can run once per binding; after that target is null and a second call
 * throws IllegalStateException.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to detect a second call.
     */
    private SupplierGoodsListActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View xinpinView;
    private View xiaoliangView;
    private View priceView;
    private View switchView;

    @UiThread
    public SupplierGoodsListActivity_ViewBinding(SupplierGoodsListActivity target) {
        // Looks inside the window's decor view, so the activity's layout must already be set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplierGoodsListActivity_ViewBinding(final SupplierGoodsListActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from source or the view has the wrong type; the
        // description string is used only in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commodity_xinpin, "field 'commodityXinpin' and method 'onViewClicked'");
        target.commodityXinpin = Utils.castView(view, R.id.commodity_xinpin, "field 'commodityXinpin'", CheckBox.class);
        xinpinView = view;
        // DebouncingOnClickListener drops clicks that arrive before the current click's posted
        // reset has run. Fast repeated taps on these debounced views therefore call onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_xiaoliang, "field 'commodityXiaoliang' and method 'onViewClicked'");
        target.commodityXiaoliang = Utils.castView(view, R.id.commodity_xiaoliang, "field 'commodityXiaoliang'", CheckBox.class);
        xiaoliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice' and method 'onViewClicked'");
        target.commodityPrice = Utils.castView(view, R.id.commodity_price, "field 'commodityPrice'", CheckBox.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener; they are only looked up and cast to their field types.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
        target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
        target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplierGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above stops any later call.
        this.target = null;

        target.tvTitle = null;
        target.commodityXinpin = null;
        target.commodityXiaoliang = null;
        target.commodityPrice = null;
        target.ivSwitch = null;
        target.recyclerView = null;
        target.errorImage = null;
        target.errorTvNotice = null;
        target.errorTvRefresh = null;
        target.errorLayout = null;
        target.mRefreshLayout = null;

        // Removing the listeners means the views no longer hold target through the anonymous
        // classes.
        xinpinView.setOnClickListener(null);
        xinpinView = null;
        xiaoliangView.setOnClickListener(null);
        xiaoliangView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
