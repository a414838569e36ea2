/*
 * Binds DaRenGoodsDetailActivity's eight view fields and sends clicks on three views to its
 * onClick. Each view is looked up by id under the source root and cast to the field's type,
 * failing at bind time if missing or of another type. The zan view is both a field and a click
 * target; the share and pay views are kept only here, for unbinding. unbind, allowed once, nulls
 * the eight fields and removes the three listeners.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class DaRenGoodsDetailActivity_ViewBinding implements Unbinder {
    private DaRenGoodsDetailActivity target;
    private View tvGoodsZanView;
    private View tvPayView;
    private View tvGoodsShareView;

    @UiThread
    public DaRenGoodsDetailActivity_ViewBinding(DaRenGoodsDetailActivity target) {
        // With no explicit root, the window's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaRenGoodsDetailActivity_ViewBinding(final DaRenGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
        target.goodaImage = Utils.findRequiredViewAsType(source, R.id.gooda_image, "field 'goodaImage'", ImageView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.giftLedou = Utils.findRequiredViewAsType(source, R.id.gift_ledou, "field 'giftLedou'", TextView.class);
        target.goodaContent = Utils.findRequiredViewAsType(source, R.id.gooda_content, "field 'goodaContent'", WebView.class);
        // A debounced listener forwards the click to the activity, whose onClick checks the id and
        // starts the zan toggle or the login screen.
        view = Utils.findRequiredView(source, R.id.tv_goods_zan, "field 'tvGoodsZan' and method 'onClick'");
        target.tvGoodsZan = Utils.castView(view, R.id.tv_goods_zan, "field 'tvGoodsZan'", TextView.class);
        tvGoodsZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.layout_ledou, "field 'ledouLayout'", LinearLayout.class);
        // No field for this view on the activity; tvGoodsShareView is its only reference, kept so
        // unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_goods_share, "method 'onClick'");
        tvGoodsShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        tvPayView = view;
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
        DaRenGoodsDetailActivity target = this.target;
        // The target is cleared first, so a second call throws instead of touching fields already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTittle = null;
        target.goodaImage = null;
        target.goodsTitle = null;
        target.goodsPrice = null;
        target.giftLedou = null;
        target.goodaContent = null;
        target.tvGoodsZan = null;
        target.ledouLayout = null;

        // Each listener captures the activity, so removing them stops the views from keeping it
        // reachable.
        tvGoodsZanView.setOnClickListener(null);
        tvGoodsZanView = null;
        tvGoodsShareView.setOnClickListener(null);
        tvGoodsShareView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
