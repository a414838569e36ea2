/*
 * Fills the five view fields of a cart group header holder from a header view, and clears them on
 * unbind. Four of the lookups are checked against a widget type. viewLine is fetched as a plain
 * View, so any widget kind under that id is accepted.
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
import com.dorribex.adapter.MyShoppingCartListAdapter.GroupViewHolder;

public class MyShoppingCartListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private GroupViewHolder target;

  @UiThread
  public MyShoppingCartListAdapter$GroupViewHolder_ViewBinding(GroupViewHolder target,
      View source) {
    this.target = target;

    target.ivCheckGroup = Utils.findRequiredViewAsType(source, R.id.ivCheckGroup, "field 'ivCheckGroup'", ImageView.class);
    target.tvNameGroup = Utils.findRequiredViewAsType(source, R.id.tvNameGroup, "field 'tvNameGroup'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", ImageView.class);
    target.layoutTitleClick = Utils.findRequiredViewAsType(source, R.id.layout_title_click, "field 'layoutTitleClick'", LinearLayout.class);
    // This still throws if the id is missing, but it does no type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.layout_view, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckGroup = null;
    target.tvNameGroup = null;
    target.nextBtn = null;
    target.layoutTitleClick = null;
    target.viewLine = null;
  }
}
