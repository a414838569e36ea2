/*
 * Finds the PinnedHeaderExpandableListView with id expand_listview in a row view and stores it in
 * NewMyFriendCircleAdapter.ViewHolder.expandListview, throwing if the view is missing or of
 * another type. unbind nulls the field and throws on a second call.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.dorribex.view.PinnedHeaderExpandableListView;

public class NewMyFriendCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewMyFriendCircleAdapter.ViewHolder target;

  @UiThread
  public NewMyFriendCircleAdapter$ViewHolder_ViewBinding(NewMyFriendCircleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", PinnedHeaderExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyFriendCircleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandListview = null;
  }
}
