/*
 * Wires GoodsDetailFragment to its inflated layout. The constructor looks up four views by id and
 * stores them in the fragment's fields. It then attaches a click listener to three row containers,
 * and each listener forwards to the fragment's single onClick. The three containers are kept in
 * this object only so that unbind can detach those listeners later. unbind may be called once;
 * afterwards the fragment's fields are null and the containers no longer forward clicks.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value here means the binding has
   * already been released.
   */
  private GoodsDetailFragment target;

  private View viewGoodsDetail;

  private View viewGoodsConfig;

  private View viewGoodsBaozhuang;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.tv_goods_config = Utils.findRequiredViewAsType(source, R.id.tv_goods_config, "field 'tv_goods_config'", TextView.class);
    target.tv_goods_baozhuang = Utils.findRequiredViewAsType(source, R.id.tv_goods_baozhuang, "field 'tv_goods_baozhuang'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_detail, "method 'onClick'");
    viewGoodsDetail = view;
    // The debouncing base class ignores further clicks on any such listener until a posted task
    // re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_config, "method 'onClick'");
    viewGoodsConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_baozhuang, "method 'onClick'");
    viewGoodsBaozhuang = view;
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
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above instead of running
    // the cleanup again.
    this.target = null;

    target.tv_goods_detail = null;
    target.tv_goods_config = null;
    target.tv_goods_baozhuang = null;
    target.fl_content = null;

    // The listeners capture the constructor's final target parameter, not this field, so they must
    // be removed here or they would keep forwarding clicks to a fragment whose views are null.
    viewGoodsDetail.setOnClickListener(null);
    viewGoodsDetail = null;
    viewGoodsConfig.setOnClickListener(null);
    viewGoodsConfig = null;
    viewGoodsBaozhuang.setOnClickListener(null);
    viewGoodsBaozhuang = null;
  }
}
