/*
 * Links UserInfoManagerActivity's annotated fields and its click handler to the views in its
 * layout, and undoes that link on unbind. The constructor looks up each view under the given root
 * and assigns the fields. For every id in the activity's @OnClick list, it attaches a debouncing
 * listener that forwards to onClick(View), where the activity's switch tells the views apart by
 * id. The clickable views are kept in fields here so that unbind can detach their listeners after
 * clearing the activity's references.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;

public class UserInfoManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private UserInfoManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener. This view and the next two also back
   * activity fields; the rest are click targets with no field.
   */
  private View viewUserInfoPhoto;

  private View viewUsernameLayout;

  private View viewSettingAvatar;

  private View viewUserinfomanagerBirth;

  private View viewNick;

  private View viewSex;

  private View viewMail;

  private View viewBirthday;

  @UiThread
  public UserInfoManagerActivity_ViewBinding(UserInfoManagerActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoManagerActivity_ViewBinding(final UserInfoManagerActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired call throws when the id is absent from the layout or the view has the wrong
    // type. The string names the field or method in that error.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_photo, "field 'userInfoPhoto' and method 'onClick'");
    // One lookup serves both the field and the click listener.
    target.userInfoPhoto = Utils.castView(view, R.id.user_info_photo, "field 'userInfoPhoto'", CircularImage.class);
    viewUserInfoPhoto = view;
    // DebouncingOnClickListener ignores a click posted in quick succession after another, so a
    // double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userInfoUserName = Utils.findRequiredViewAsType(source, R.id.user_info_user_name, "field 'userInfoUserName'", TextView.class);
    // btnBack is bound as a field but gets no click listener from this binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.userInfoUserNick = Utils.findRequiredViewAsType(source, R.id.user_info_user_nick, "field 'userInfoUserNick'", TextView.class);
    target.userInfoUserSex = Utils.findRequiredViewAsType(source, R.id.user_info_user_sex, "field 'userInfoUserSex'", TextView.class);
    target.userInfoUserMail = Utils.findRequiredViewAsType(source, R.id.user_info_user_mail, "field 'userInfoUserMail'", TextView.class);
    target.userInfoUserBirthday = Utils.findRequiredViewAsType(source, R.id.user_info_user_birthday, "field 'userInfoUserBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.username_layout, "field 'userNameLayout' and method 'onClick'");
    target.userNameLayout = Utils.castView(view, R.id.username_layout, "field 'userNameLayout'", LinearLayout.class);
    viewUsernameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settiong_touxiang, "field 'rlSettiongTouxiang' and method 'onClick'");
    target.rlSettiongTouxiang = Utils.castView(view, R.id.rl_settiong_touxiang, "field 'rlSettiongTouxiang'", RelativeLayout.class);
    viewSettingAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for clicks only; the activity has no field for this id.
    view = Utils.findRequiredView(source, R.id.userinfomanager_birth, "method 'onClick'");
    viewUserinfomanagerBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_nick, "method 'onClick'");
    viewNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_sex, "method 'onClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_mail, "method 'onClick'");
    viewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_birthday, "method 'onClick'");
    viewBirthday = view;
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
    UserInfoManagerActivity target = this.target;
    // Guards against unbinding twice; this.target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views that outlive the binding.
    target.tvTopTittle = null;
    target.userInfoPhoto = null;
    target.userInfoUserName = null;
    target.btnBack = null;
    target.userInfoUserNick = null;
    target.userInfoUserSex = null;
    target.userInfoUserMail = null;
    target.userInfoUserBirthday = null;
    target.userNameLayout = null;
    target.rlSettiongTouxiang = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through the forwarding callbacks.
    viewUserInfoPhoto.setOnClickListener(null);
    viewUserInfoPhoto = null;
    viewUsernameLayout.setOnClickListener(null);
    viewUsernameLayout = null;
    viewSettingAvatar.setOnClickListener(null);
    viewSettingAvatar = null;
    viewUserinfomanagerBirth.setOnClickListener(null);
    viewUserinfomanagerBirth = null;
    viewNick.setOnClickListener(null);
    viewNick = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewMail.setOnClickListener(null);
    viewMail = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
  }
}
