/*
 * Connects SettingActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by id under a root view and assigns the matching field on the
 * activity. It also attaches a click listener to each clickable view that forwards to
 * SettingActivity.onClick, and keeps those views in fields of their own. unbind undoes all of this
 * and may run only once after construction; the eleven clickable ids here are the same ones listed
 * in the @OnClick annotation on onClick.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * This and each view field below are held only so unbind can remove the click listener.
   */
  private View viewSettingOutlogin;

  private View viewSettingMyFeedback;

  private View viewSettingClean;

  private View viewSettingAccountSafe;

  private View viewSettingAccountBind;

  private View viewSettingUserInfo;

  private View viewSettingTvAddress;

  private View viewSettingMyGrade;

  private View viewSettingAboutUs;

  private View viewSettingCertification;

  private View viewShareAppBtn;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; SettingActivity
    // calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or the view has the wrong class, and
    // the description text names the field or method in the error message.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.settingCleanMemeory = Utils.findRequiredViewAsType(source, R.id.setting_clean_memeory, "field 'settingCleanMemeory'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.setting_outlogin, "field 'settingOutlogin' and method 'onClick'");
    target.settingOutlogin = Utils.castView(view, R.id.setting_outlogin, "field 'settingOutlogin'", Button.class);
    viewSettingOutlogin = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity, so a fast
    // double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.settingUserPhoto = Utils.findRequiredViewAsType(source, R.id.setting_user_photo, "field 'settingUserPhoto'", CircularImage.class);
    target.settingUserName = Utils.findRequiredViewAsType(source, R.id.setting_user_name, "field 'settingUserName'", TextView.class);
    target.settingNickName = Utils.findRequiredViewAsType(source, R.id.setting_nick_name, "field 'settingNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_my_feedback, "field 'settingFeedBack' and method 'onClick'");
    target.settingFeedBack = Utils.castView(view, R.id.setting_my_feedback, "field 'settingFeedBack'", RelativeLayout.class);
    viewSettingMyFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.certificationType = Utils.findRequiredViewAsType(source, R.id.certification_type, "field 'certificationType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_app_btn, "field 'shareAppBtn' and method 'onClick'");
    target.shareAppBtn = Utils.castView(view, R.id.share_app_btn, "field 'shareAppBtn'", TextView.class);
    viewShareAppBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Rows that have only a click handler get no activity field, just the listener and the kept
    // view.
    view = Utils.findRequiredView(source, R.id.setting_user_info, "method 'onClick'");
    viewSettingUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clean, "method 'onClick'");
    viewSettingClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onClick'");
    viewSettingAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv_address, "method 'onClick'");
    viewSettingTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_my_grade, "method 'onClick'");
    viewSettingMyGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_safe, "method 'onClick'");
    viewSettingAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_certification, "method 'onClick'");
    viewSettingCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_bind, "method 'onClick'");
    viewSettingAccountBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity drop its view references; its view fields must
    // not be used after this.
    target.tvTopTittle = null;
    target.settingCleanMemeory = null;
    target.settingOutlogin = null;
    target.settingUserPhoto = null;
    target.settingUserName = null;
    target.settingNickName = null;
    target.settingFeedBack = null;
    target.certificationType = null;
    target.shareAppBtn = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the released activity.
    viewSettingOutlogin.setOnClickListener(null);
    viewSettingOutlogin = null;
    viewSettingMyFeedback.setOnClickListener(null);
    viewSettingMyFeedback = null;
    viewShareAppBtn.setOnClickListener(null);
    viewShareAppBtn = null;
    viewSettingUserInfo.setOnClickListener(null);
    viewSettingUserInfo = null;
    viewSettingClean.setOnClickListener(null);
    viewSettingClean = null;
    viewSettingAboutUs.setOnClickListener(null);
    viewSettingAboutUs = null;
    viewSettingTvAddress.setOnClickListener(null);
    viewSettingTvAddress = null;
    viewSettingMyGrade.setOnClickListener(null);
    viewSettingMyGrade = null;
    viewSettingAccountSafe.setOnClickListener(null);
    viewSettingAccountSafe = null;
    viewSettingCertification.setOnClickListener(null);
    viewSettingCertification = null;
    viewSettingAccountBind.setOnClickListener(null);
    viewSettingAccountBind = null;
  }
}
