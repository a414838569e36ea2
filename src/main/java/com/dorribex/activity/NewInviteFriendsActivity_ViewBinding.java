/*
 * Binds NewInviteFriendsActivity's title, QR image and invite-code text, and routes taps on the
 * share and poster buttons to its onClick. unbind() nulls the fields and detaches both click
 * listeners.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class NewInviteFriendsActivity_ViewBinding implements Unbinder {
  private NewInviteFriendsActivity target;

  /**
   * The two buttons have no field on the activity, so these references are the only way unbind()
   * can reach them to remove their listeners.
   */
  private View viewBtShare;

  private View viewBtPoster;

  @UiThread
  public NewInviteFriendsActivity_ViewBinding(NewInviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInviteFriendsActivity_ViewBinding(final NewInviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.erweimaImage = Utils.findRequiredViewAsType(source, R.id.erweima_image, "field 'erweimaImage'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // findRequiredView does no type check, because only a View is needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onClick'");
    viewBtShare = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks
    // after the previous one. It then forwards to onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_poster, "method 'onClick'");
    viewBtPoster = view;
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
    NewInviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.erweimaImage = null;
    target.tvInviteCode = null;

    viewBtShare.setOnClickListener(null);
    viewBtShare = null;
    viewBtPoster.setOnClickListener(null);
    viewBtPoster = null;
  }
}
