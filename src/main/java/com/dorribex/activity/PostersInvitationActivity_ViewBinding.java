/*
 * Connects PostersInvitationActivity's view fields to views in a layout tree and sends clicks on
 * the four share rows to its onViewClicked method. The one-argument constructor uses the
 * activity's window decor view as the root. Each lookup is a required one, so an id missing from
 * the layout raises an exception. unbind reverses everything once: it nulls the fields and removes
 * the listeners from the four views kept for that purpose.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class PostersInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null marks the bindings as cleared.
   */
  private PostersInvitationActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View viewQqShare;
  private View viewQzoneShare;
  private View viewWechatShare;
  private View viewWxcircleShare;

  @UiThread
  public PostersInvitationActivity_ViewBinding(PostersInvitationActivity target) {
    // The decor view is the window's top view, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostersInvitationActivity_ViewBinding(final PostersInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // Looked up as a plain View first, because the same view is both cast into a field and given a
    // listener. The message names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.rl_layout_qq_share, "field 'rlLayoutQqShare' and method 'onViewClicked'");
    target.rlLayoutQqShare = Utils.castView(view, R.id.rl_layout_qq_share, "field 'rlLayoutQqShare'", RelativeLayout.class);
    viewQqShare = view;
    // A debouncing listener filters out rapid repeated taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_qzone_share, "field 'rlLayoutQzoneShare' and method 'onViewClicked'");
    target.rlLayoutQzoneShare = Utils.castView(view, R.id.rl_layout_qzone_share, "field 'rlLayoutQzoneShare'", RelativeLayout.class);
    viewQzoneShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_wechat_share, "field 'rlLayoutWechatShare' and method 'onViewClicked'");
    target.rlLayoutWechatShare = Utils.castView(view, R.id.rl_layout_wechat_share, "field 'rlLayoutWechatShare'", RelativeLayout.class);
    viewWechatShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_wxcircle_share, "field 'rlLayoutWxcircleShare' and method 'onViewClicked'");
    target.rlLayoutWxcircleShare = Utils.castView(view, R.id.rl_layout_wxcircle_share, "field 'rlLayoutWxcircleShare'", RelativeLayout.class);
    viewWxcircleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views only fill fields and get no listeners.
    target.layoutShareDialog = Utils.findRequiredViewAsType(source, R.id.layout_share_dialog, "field 'layoutShareDialog'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.layoutViewpager = Utils.findRequiredViewAsType(source, R.id.layout_viewpager, "field 'layoutViewpager'", RelativeLayout.class);
    target.layoutQrcode = Utils.findRequiredViewAsType(source, R.id.layout_qrcode, "field 'layoutQrcode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostersInvitationActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to views from this layout.
    target.btnBack = null;
    target.tvTopTittle = null;
    target.rlLayoutQqShare = null;
    target.rlLayoutQzoneShare = null;
    target.rlLayoutWechatShare = null;
    target.rlLayoutWxcircleShare = null;
    target.layoutShareDialog = null;
    target.mViewPager = null;
    target.layoutViewpager = null;
    target.layoutQrcode = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    viewQqShare.setOnClickListener(null);
    viewQqShare = null;
    viewQzoneShare.setOnClickListener(null);
    viewQzoneShare = null;
    viewWechatShare.setOnClickListener(null);
    viewWechatShare = null;
    viewWxcircleShare.setOnClickListener(null);
    viewWxcircleShare = null;
  }
}
