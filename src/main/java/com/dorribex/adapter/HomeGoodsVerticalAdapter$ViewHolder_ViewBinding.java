/*
 * Looks up the six child views of one vertical goods row by resource id, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must run before the holder is
 * read, and unbind may run once after it.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class HomeGoodsVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeGoodsVerticalAdapter.ViewHolder target;

    @UiThread
    public HomeGoodsVerticalAdapter$ViewHolder_ViewBinding(HomeGoodsVerticalAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing from the source view
        // or the view is not the requested type. A layout change therefore fails here rather than
        // as a later null.
        target.imgShow = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);
        target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGoodsVerticalAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the null check above and
        // throws.
        this.target = null;

        target.imgShow = null;
        target.tvName = null;
        target.tvPrice = null;
        target.giftLedou = null;
        target.viewLine = null;
        target.ledouLayout = null;
    }
}
