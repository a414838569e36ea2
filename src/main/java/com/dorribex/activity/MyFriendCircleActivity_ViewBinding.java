/*
 * Connects MyFriendCircleActivity's annotated fields and its onClick method to views in a view
 * tree, and unbind undoes both. The constructor looks up each required view by id and stores it in
 * the matching activity field. It also gives the top-right and invite views listeners that forward
 * to target.onClick. unbind may run only once, and afterwards the fields are null again.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyFriendCircleActivity_ViewBinding implements Unbinder {
  private MyFriendCircleActivity target;

  /**
   * Kept only so unbind can detach the listener after the activity fields have been cleared.
   */
  private View viewTopRight;

  /**
   * The invite view has no activity field, so this is the only reference to it.
   */
  private View viewYaoqing;

  @UiThread
  public MyFriendCircleActivity_ViewBinding(MyFriendCircleActivity target) {
    // With no view given, the lookups search the activity window's decor view, which holds its
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendCircleActivity_ViewBinding(final MyFriendCircleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // The view is first fetched untyped and then cast for the field, so one object serves both as
    // the field and as the listener's host.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    // A debounced listener, so rapid repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myFriendCircleGuwen = Utils.findRequiredViewAsType(source, R.id.my_friend_circle_guwen, "field 'myFriendCircleGuwen'", TextView.class);
    target.myFriendCircleFriendNum = Utils.findRequiredViewAsType(source, R.id.my_friend_circle_friend_num, "field 'myFriendCircleFriendNum'", TextView.class);
    target.myFriendGuwenLayout = Utils.findRequiredViewAsType(source, R.id.my_friend_guwen_layout, "field 'myFriendGuwenLayout'", LinearLayout.class);
    target.myFriendCircleListview = Utils.findRequiredViewAsType(source, R.id.my_friend_circle_listview, "field 'myFriendCircleListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.my_friend_circle_yaoqing, "method 'onClick'");
    viewYaoqing = view;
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
    MyFriendCircleActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvTopRight = null;
    target.myFriendCircleGuwen = null;
    target.myFriendCircleFriendNum = null;
    target.myFriendGuwenLayout = null;
    target.myFriendCircleListview = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewYaoqing.setOnClickListener(null);
    viewYaoqing = null;
  }
}
