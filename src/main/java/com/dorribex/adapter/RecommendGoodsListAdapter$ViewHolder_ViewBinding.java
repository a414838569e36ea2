/*
 * Fills the four view fields of the recommended-goods row holder from a row view and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor creates this binding. Each lookup
 * throws if its id is missing from the layout or the view has the wrong type. unbind may run once;
 * a second call throws because target is already null.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class RecommendGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGoodsListAdapter.ViewHolder target;

  @UiThread
  public RecommendGoodsListAdapter$ViewHolder_ViewBinding(RecommendGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recommendGoodsImage = Utils.findRequiredViewAsType(source, R.id.recommend_goods_image, "field 'recommendGoodsImage'", ImageView.class);
    target.recommendGoodsName = Utils.findRequiredViewAsType(source, R.id.recommend_goods_name, "field 'recommendGoodsName'", TextView.class);
    target.recommendGoodsPrice = Utils.findRequiredViewAsType(source, R.id.recommend_goods_price, "field 'recommendGoodsPrice'", TextView.class);
    target.recommendGoodsTime = Utils.findRequiredViewAsType(source, R.id.recommend_goods_time, "field 'recommendGoodsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call before the holder's fields are
    // released.
    this.target = null;

    target.recommendGoodsImage = null;
    target.recommendGoodsName = null;
    target.recommendGoodsPrice = null;
    target.recommendGoodsTime = null;
  }
}
