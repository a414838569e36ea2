/*
 * Connects the row views of a GoodsServerListAdapter.ViewHolder to its fields, and clears them
 * again in unbind. ButterKnife.bind(holder, view) in the holder's constructor reaches this class
 * by its name. The constructor must run before the adapter reads any holder field, and unbind may
 * run only once.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class GoodsServerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsServerListAdapter.ViewHolder target;

  @UiThread
  public GoodsServerListAdapter$ViewHolder_ViewBinding(GoodsServerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // and the quoted field name goes into that message.
    target.itemGoodsServerTitle = Utils.findRequiredViewAsType(source, R.id.item_goods_server_title, "field 'itemGoodsServerTitle'", TextView.class);
    target.itemGoodsServerContent = Utils.findRequiredViewAsType(source, R.id.item_goods_server_content, "field 'itemGoodsServerContent'", TextView.class);
    target.chengnuoLayout = Utils.findRequiredViewAsType(source, R.id.chengnuo_layout, "field 'chengnuoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsServerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsServerTitle = null;
    target.itemGoodsServerContent = null;
    target.chengnuoLayout = null;
  }
}
