/*
 * Binds ChannelGuessYouLikeGridViewAdapter.ViewHolder fields to the views with matching IDs in an
 * item layout, and clears them again on unbind.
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

public class ChannelGuessYouLikeGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelGuessYouLikeGridViewAdapter.ViewHolder target;

  @UiThread
  public ChannelGuessYouLikeGridViewAdapter$ViewHolder_ViewBinding(ChannelGuessYouLikeGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the layout or the view has the wrong
    // type; the quoted field name appears in that error.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.tvMePrice = Utils.findRequiredViewAsType(source, R.id.tv_me_price, "field 'tvMePrice'", TextView.class);
    target.tvLedou = Utils.findRequiredViewAsType(source, R.id.tv_ledou, "field 'tvLedou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelGuessYouLikeGridViewAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because the target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvMeName = null;
    target.tvMePrice = null;
    target.tvLedou = null;
  }
}
