/*
 * Binds NewMyFriendCircleActivity's title, right-hand header text and expandable list, and sends
 * taps on that header text and on the invite entry to its onClick. unbind() nulls the fields and
 * removes both listeners.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class NewMyFriendCircleActivity_ViewBinding implements Unbinder {
  private NewMyFriendCircleActivity target;

  /**
   * Kept separately because unbind() nulls target.tvTopRight before it detaches the listener, and
   * the invite entry has no activity field at all.
   */
  private View viewTvTopRight;

  private View viewFriendCircleInvite;

  @UiThread
  public NewMyFriendCircleActivity_ViewBinding(NewMyFriendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyFriendCircleActivity_ViewBinding(final NewMyFriendCircleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", ExpandableListView.class);
    // The right header text is both a field and a click target. It is found once, then
    // type-checked as a TextView by castView before being stored.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_circle_invite, "method 'onClick'");
    viewFriendCircleInvite = view;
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
    NewMyFriendCircleActivity target = this.target;
    // After the first call target is null, so unbinding twice throws rather than touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvTopRight = null;
    target.expandListview = null;

    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewFriendCircleInvite.setOnClickListener(null);
    viewFriendCircleInvite = null;
  }
}
