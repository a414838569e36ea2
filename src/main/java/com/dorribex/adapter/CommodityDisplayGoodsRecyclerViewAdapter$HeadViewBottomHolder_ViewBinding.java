/*
 * Connects the single layout view of the bottom holder to its field when constructed, and releases
 * it on unbind. The constructor fills the field and unbind clears it. Each instance can be unbound
 * only once.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class CommodityDisplayGoodsRecyclerViewAdapter$HeadViewBottomHolder_ViewBinding implements Unbinder {

    private CommodityDisplayGoodsRecyclerViewAdapter.HeadViewBottomHolder target;

    @UiThread
    public CommodityDisplayGoodsRecyclerViewAdapter$HeadViewBottomHolder_ViewBinding(CommodityDisplayGoodsRecyclerViewAdapter.HeadViewBottomHolder target, View source) {
        this.target = target;

        target.listviewBottomLayout = Utils.findRequiredViewAsType(source, R.id.listview_bottom_layout, "field 'listviewBottomLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDisplayGoodsRecyclerViewAdapter.HeadViewBottomHolder target = this.target;
        // Nulling this.target before clearing the fields makes a second unbind fail here rather
        // than touching a holder that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listviewBottomLayout = null;
    }
}
