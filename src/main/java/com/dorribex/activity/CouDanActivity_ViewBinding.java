/*
 * Binds CouDanActivity's layout views to the activity's fields and sends their clicks back to the
 * activity. The constructor finds each required view by id under the source root, casts it to the
 * field's widget type and stores it on the target. Five clickable views get a debouncing listener
 * that calls target.onClick(v), so the activity tells them apart by view id. The binding keeps the
 * target and those five views until unbind, which must run at most once and clears both the
 * activity's fields and the listeners.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouDanActivity_ViewBinding implements Unbinder {
    private CouDanActivity target;
    /**
     * Held only so unbind can detach the click listeners later; each pairs with one of the five
     * debounced views.
     */
    private View commodityXinpinView;
    private View commodityXiaoliangView;
    private View commodityPriceView;
    private View coudanGoBackView;
    private View tvRightSearchView;

    @UiThread
    public CouDanActivity_ViewBinding(CouDanActivity target) {
        // With no explicit root the window's decor view is searched, so any view in the activity's
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouDanActivity_ViewBinding(final CouDanActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: if the inflated layout has no view with this id, the library throws,
        // and this description string names the field and method in the message.
        view = Utils.findRequiredView(source, R.id.commodity_xinpin, "field 'commodityXinpin' and method 'onClick'");
        // castView checks the type, so a layout that puts this id on a widget other than a
        // CheckBox fails here at bind time rather than at first use.
        target.commodityXinpin = Utils.castView(view, R.id.commodity_xinpin, "field 'commodityXinpin'", CheckBox.class);
        commodityXinpinView = view;
        // The debouncing listener drops further clicks on debounced views until the main thread
        // has run once more, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_xiaoliang, "field 'commodityXiaoliang' and method 'onClick'");
        target.commodityXiaoliang = Utils.castView(view, R.id.commodity_xiaoliang, "field 'commodityXiaoliang'", CheckBox.class);
        commodityXiaoliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_price, "field 'commodityPrice' and method 'onClick'");
        target.commodityPrice = Utils.castView(view, R.id.commodity_price, "field 'commodityPrice'", CheckBox.class);
        commodityPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views need no listener, so one typed lookup both finds and casts each of
        // them.
        target.coudanShopcartMoney = Utils.findRequiredViewAsType(source, R.id.coudan_shopcart_money, "field 'coudanShopcartMoney'", TextView.class);
        target.coudanShopcartMessage = Utils.findRequiredViewAsType(source, R.id.coudan_shopcart_message, "field 'coudanShopcartMessage'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", EditText.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.layoutShaixuan = Utils.findRequiredViewAsType(source, R.id.layout_shaixuan, "field 'layoutShaixuan'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
        target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
        target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.errorContent = Utils.findRequiredViewAsType(source, R.id.error_content, "field 'errorContent'", LinearLayout.class);
        target.layoutDataContent = Utils.findRequiredViewAsType(source, R.id.layout_data_content, "field 'layoutDataContent'", LinearLayout.class);
        // Bound for the click only: the activity has no field for this view, so coudanGoBackView
        // is the only reference kept here.
        view = Utils.findRequiredView(source, R.id.coudan_go_back, "method 'onClick'");
        coudanGoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_search, "method 'onClick'");
        tvRightSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouDanActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call has already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the old view tree be released while the activity
        // object itself may still be referenced.
        target.commodityXinpin = null;
        target.commodityXiaoliang = null;
        target.commodityPrice = null;
        target.coudanShopcartMoney = null;
        target.coudanShopcartMessage = null;
        target.ivSearch = null;
        target.listview = null;
        target.mRefreshLayout = null;
        target.layoutShaixuan = null;
        target.bottomLayout = null;
        target.errorImage = null;
        target.errorTvNotice = null;
        target.errorTvRefresh = null;
        target.errorLayout = null;
        target.errorContent = null;
        target.layoutDataContent = null;

        // Each anonymous listener captures the activity, so the listeners are removed as well;
        // otherwise the views would keep the activity reachable.
        commodityXinpinView.setOnClickListener(null);
        commodityXinpinView = null;
        commodityXiaoliangView.setOnClickListener(null);
        commodityXiaoliangView = null;
        commodityPriceView.setOnClickListener(null);
        commodityPriceView = null;
        coudanGoBackView.setOnClickListener(null);
        coudanGoBackView = null;
        tvRightSearchView.setOnClickListener(null);
        tvRightSearchView = null;
    }
}
