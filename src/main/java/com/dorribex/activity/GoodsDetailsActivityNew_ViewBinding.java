/*
 * Connects the product detail screen's views to fields of GoodsDetailsActivityNew and routes taps
 * on eight views to its single onClick. Six clickable views are also stored as fields. The
 * collection and cart rows are kept only for their listeners. Each lookup throws when the id is
 * missing, and castView or findRequiredViewAsType throws when the view's type differs from the
 * field, so the layout and the fields must match. unbind clears all fourteen activity fields and
 * removes the eight listeners, and it may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class GoodsDetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value means the bindings are already gone.
   */
  private GoodsDetailsActivityNew target;

  /**
   * Private copies of the eight clickable views, so their listeners can be removed without reading
   * the activity's fields.
   */
  private View viewLlCollection;

  private View viewLlGouwuche;

  private View viewGoodsDetailsJoinShop;

  private View viewGoodsDetailsBay;

  private View viewGoodsDetailsNoGoods;

  private View viewErrorTvRefresh;

  private View viewBtnKefu;

  private View viewYindaoLayout;

  @UiThread
  public GoodsDetailsActivityNew_ViewBinding(GoodsDetailsActivityNew target) {
    // Uses the decor view as the root, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivityNew_ViewBinding(final GoodsDetailsActivityNew target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView checks that the found view is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onClick'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", ImageButton.class);
    viewBtnKefu = view;
    // Every listener forwards to the same onClick, so the activity must switch on the view id. The
    // debouncing base class drops a second tap that arrives before the next main-thread frame, for
    // example a double tap on buy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The collection label and the cart count are plain text fields; the taps land on the
    // surrounding rows bound at the end.
    target.cbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'cbCollection'", TextView.class);
    target.gouwuheNum = Utils.findRequiredViewAsType(source, R.id.gouwuhe_num, "field 'gouwuheNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_details_join_shop, "field 'goodsDetailsJoinShop' and method 'onClick'");
    target.goodsDetailsJoinShop = Utils.castView(view, R.id.goods_details_join_shop, "field 'goodsDetailsJoinShop'", Button.class);
    viewGoodsDetailsJoinShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_bay, "field 'goodsDetailsBay' and method 'onClick'");
    target.goodsDetailsBay = Utils.castView(view, R.id.goods_details_bay, "field 'goodsDetailsBay'", Button.class);
    viewGoodsDetailsBay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_no_goods, "field 'goodsDetailsNoGoods' and method 'onClick'");
    target.goodsDetailsNoGoods = Utils.castView(view, R.id.goods_details_no_goods, "field 'goodsDetailsNoGoods'", Button.class);
    viewGoodsDetailsNoGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image, notice, refresh button and layout of the error state are all bound, but only the
    // refresh button is clickable.
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    viewErrorTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    // The guide overlay is both a field and a click target, so a tap on it reaches onClick like a
    // button.
    view = Utils.findRequiredView(source, R.id.yindao_layout, "field 'yindaoLayout' and method 'onClick'");
    target.yindaoLayout = Utils.castView(view, R.id.yindao_layout, "field 'yindaoLayout'", RelativeLayout.class);
    viewYindaoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsDetailTopLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_top_layout, "field 'goodsDetailTopLayout'", RelativeLayout.class);
    target.ivMaskinglayer = Utils.findRequiredViewAsType(source, R.id.iv_maskinglayer, "field 'ivMaskinglayer'", ImageView.class);
    target.goodsDetailXiajia = Utils.findRequiredViewAsType(source, R.id.goods_detail_xiajia, "field 'goodsDetailXiajia'", TextView.class);
    // The collection and cart rows have no activity field, and only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gouwuche, "method 'onClick'");
    viewLlGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivityNew target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared in the same order they were bound.
    target.btnKefu = null;
    target.cbCollection = null;
    target.gouwuheNum = null;
    target.goodsDetailsJoinShop = null;
    target.goodsDetailsBay = null;
    target.goodsDetailsNoGoods = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.yindaoLayout = null;
    target.goodsDetailTopLayout = null;
    target.ivMaskinglayer = null;
    target.goodsDetailXiajia = null;

    // Listener removal follows a different order from binding; since each view is handled on its
    // own, the order does not matter.
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewLlGouwuche.setOnClickListener(null);
    viewLlGouwuche = null;
    viewGoodsDetailsJoinShop.setOnClickListener(null);
    viewGoodsDetailsJoinShop = null;
    viewGoodsDetailsBay.setOnClickListener(null);
    viewGoodsDetailsBay = null;
    viewGoodsDetailsNoGoods.setOnClickListener(null);
    viewGoodsDetailsNoGoods = null;
    viewErrorTvRefresh.setOnClickListener(null);
    viewErrorTvRefresh = null;
    viewBtnKefu.setOnClickListener(null);
    viewBtnKefu = null;
    viewYindaoLayout.setOnClickListener(null);
    viewYindaoLayout = null;
  }
}
