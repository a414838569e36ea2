/*
 * Binds the six views of a GoodsCouDanAdapter.ViewHolder to the views found by id under a source
 * view, and clears them again on unbind. The constructor looks up each id and stores the result in
 * the matching holder field. unbind nulls those fields and the stored target, so it can run only
 * once for each binding.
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

/**
 * 商品凑单
 *
 */
public class GoodsCouDanAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. The constructor sets it, and unbind nulls it and
     * later uses that null to detect a second call.
     */
    private GoodsCouDanAdapter.ViewHolder target;

    @UiThread
    public GoodsCouDanAdapter$ViewHolder_ViewBinding(GoodsCouDanAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts the view to the given
        // class. The quoted field name appears in the error it raises when the view is missing.
        target.imgShow = Utils.findRequiredViewAsType(source, R.id.goods_name_img, "field 'imgShow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvPrice'", TextView.class);

        target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
        target.coudanJoinShop = Utils.findRequiredViewAsType(source, R.id.coudan_join_shop, "field 'coudanJoinShop'", ImageView.class);
        target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_number, "field 'ledouLayout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCouDanAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgShow = null;
        target.tvName = null;
        target.tvPrice = null;
        target.giftLedou = null;
        target.coudanJoinShop = null;
        target.ledouLayout = null;

    }
}
