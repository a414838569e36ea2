/*
 * Butter Knife binding for the bottom holder: the constructor finds listview_bottom_layout in the
 * source view and stores it in the holder, and unbind clears that field.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class SearchGoodsResultListAdapter$HeadViewBottomHolder_ViewBinding implements Unbinder {
  private SearchGoodsResultListAdapter.HeadViewBottomHolder target;

  @UiThread
  public SearchGoodsResultListAdapter$HeadViewBottomHolder_ViewBinding(SearchGoodsResultListAdapter.HeadViewBottomHolder target,
      View source) {
    this.target = target;

    target.listviewBottomLayout = Utils.findRequiredViewAsType(source, R.id.listview_bottom_layout, "field 'listviewBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsResultListAdapter.HeadViewBottomHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewBottomLayout = null;
  }
}
