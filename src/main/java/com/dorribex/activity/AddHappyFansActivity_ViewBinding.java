/*
 * Fills AddHappyFansActivity's title and invite-code fields and routes taps on the link, QR code
 * and poster rows to its onClick. All three rows use one handler, so the activity tells them apart
 * by view id. unbind clears the fields and listeners exactly once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class AddHappyFansActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that are already cleared.
   */
  private AddHappyFansActivity target;

  /**
   * The three row views are kept only so their listeners can be removed; the activity has no
   * fields for them.
   */
  private View viewAddFansLink;

  private View viewAddFansQrcode;

  private View viewAddFansPoster;

  @UiThread
  public AddHappyFansActivity_ViewBinding(AddHappyFansActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHappyFansActivity_ViewBinding(final AddHappyFansActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, so each row must exist in
    // activity_add_happyfans.
    view = Utils.findRequiredView(source, R.id.add_fans_link, "method 'onClick'");
    viewAddFansLink = view;
    // The debouncing listener drops a second tap that comes before the next main-thread frame, so
    // a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_fans_qrcode, "method 'onClick'");
    viewAddFansQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_fans_poster, "method 'onClick'");
    viewAddFansPoster = view;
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
    AddHappyFansActivity target = this.target;
    // Unbinding twice throws instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvInviteCode = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold the
    // activity.
    viewAddFansLink.setOnClickListener(null);
    viewAddFansLink = null;
    viewAddFansQrcode.setOnClickListener(null);
    viewAddFansQrcode = null;
    viewAddFansPoster.setOnClickListener(null);
    viewAddFansPoster = null;
  }
}
