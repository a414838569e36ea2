/*
 * Connects MyReleaseFrament's annotated fields and its onClick method to views in an inflated
 * layout. The constructor looks up each required view by id, failing with the quoted field or
 * method name if one is missing or of the wrong type. It attaches debounced click listeners that
 * forward to target.onClick. unbind reverses this once, clearing the fields and listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseFrament_ViewBinding implements Unbinder {
    private MyReleaseFrament target;

    /**
     * Kept only so that unbind can remove the click listeners from the same views.
     */
    private View errorTvRefreshView;
    private View bt1View;
    private View bt2View;
    private View bt3View;
    private View bt4View;

    @UiThread
    public MyReleaseFrament_ViewBinding(final MyReleaseFrament target, View source) {
        this.target = target;

        View view;
        target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
        target.myreleaseImage = Utils.findRequiredViewAsType(source, R.id.myrelease_image, "field 'myreleaseImage'", ImageView.class);
        target.myreleaseTvType = Utils.findRequiredViewAsType(source, R.id.myrelease_tv_type, "field 'myreleaseTvType'", TextView.class);
        target.myreleaseLogin = Utils.findRequiredViewAsType(source, R.id.myrelease_login, "field 'myreleaseLogin'", LinearLayout.class);
        target.myreleaseNotLogin = Utils.findRequiredViewAsType(source, R.id.myrelease_not_login, "field 'myreleaseNotLogin'", LinearLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.orderListview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'orderListview'", ListView.class);
        // error_tv_refresh is both a field and clickable, so it is found once as a plain View and
        // then cast, which reports the field name on a type mismatch.
        view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
        target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
        errorTvRefreshView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps do
        // not start two activities or two refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four buttons are looked up only to attach listeners; the fragment keeps no fields
        // for them.
        view = Utils.findRequiredView(source, R.id.myrelease_bt_1, "method 'onClick'");
        bt1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myrelease_bt_2, "method 'onClick'");
        bt2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myrelease_bt_3, "method 'onClick'");
        bt3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myrelease_bt_4, "method 'onClick'");
        bt4View = view;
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
        MyReleaseFrament target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets go of the view hierarchy after the view is destroyed.
        target.smartRefreshlayout = null;
        target.myreleaseImage = null;
        target.myreleaseTvType = null;
        target.myreleaseLogin = null;
        target.myreleaseNotLogin = null;
        target.noDataLayout = null;
        target.orderListview = null;
        target.errorTvRefresh = null;

        // Listeners are removed so the views no longer call back into the fragment.
        errorTvRefreshView.setOnClickListener(null);
        errorTvRefreshView = null;
        bt1View.setOnClickListener(null);
        bt1View = null;
        bt2View.setOnClickListener(null);
        bt2View = null;
        bt3View.setOnClickListener(null);
        bt3View = null;
        bt4View.setOnClickListener(null);
        bt4View = null;
    }
}
