/*
 * Shows the account settings screen and sends each settings row on to its next screen. onCreate
 * binds the views, shows the cache size and reads the grade page address. onResume reloads the
 * current user from MyApplication on every return and switches the header between the signed-in
 * and guest layouts. onClick handles every bound row by view id and sends logged-out users to
 * LoginActivity for the rows that need an account. The user field is shared by the header, the
 * certification row and the share dialog, so each reads whatever the last onResume stored;
 * certification status comes from a server request whose answer reaches verifiedListener.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.ChatClient;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.dialog.ShareGlobalDailog;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.User;
import com.dorribex.entity.Verified;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.DataCleanManager;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.widget.CircularImage;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.LinkedHashSet;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.setting_clean_memeory)
    TextView settingCleanMemeory;
    @BindView(R.id.setting_outlogin)
    Button settingOutlogin;
    @BindView(R.id.setting_user_photo)
    CircularImage settingUserPhoto;
    @BindView(R.id.setting_user_name)
    TextView settingUserName;
    @BindView(R.id.setting_nick_name)
    TextView settingNickName;
    @BindView(R.id.setting_my_feedback)
    RelativeLayout settingFeedBack;
    @BindView(R.id.certification_type)
    ImageView certificationType;
    @BindView(R.id.share_app_btn)
    TextView shareAppBtn;
    /**
     * Receives the parsed response of requestVerification; it is built in onCreate, so
     * requestVerification relies on onCreate having run first.
     */
    SubscriberOnNextListener verifiedListener;

    /**
     * Created on the first share click and reused afterward, so the window setup in
     * showShareDialog runs only once.
     */
    ShareGlobalDailog shareDialog;
    /**
     * Refreshed from MyApplication in each onResume; it is null while logged out or when the app
     * has no current user, which the certification and share rows check before use.
     */
    User user;

    /**
     * Starts empty, but onCreate replaces it with the "mygrade_url" intent extra, which is null
     * when the caller did not supply it; the grade row passes this value on as the "url" extra.
     */
    String gradeUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTopTittle.setText("设置");
        try {
            // Any exception while measuring the cache is caught below and the label falls back to
            // "0MB", so the screen still opens.
            settingCleanMemeory.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            settingCleanMemeory.setText("0MB");
        }

        gradeUrl = getIntent().getStringExtra("mygrade_url");

        // onNext gets the server's certification record, copies its status into the cached user
        // and stores that user back in MyApplication, so the header badge and the next
        // certification click see the new status.
        verifiedListener = new SubscriberOnNextListener<Verified>() {

            @Override
            public void onNext(Verified verified) {
                user.setAuthen(verified.getAuthen());
                MyApplication.getInstance().setUser(user);
                Intent intent;
                // Status 1 opens the success screen; any other status opens VerifiedActivity with
                // the whole record as the "verified" extra, which putExtra accepts only because
                // Verified is Serializable or Parcelable.
                if (verified.getAuthen() == 1) {
                    intent = new Intent(SettingActivity.this, VerifiedSuccessActivity.class);
                } else {
                    intent = new Intent(SettingActivity.this, VerifiedActivity.class);
                    intent.putExtra("verified", verified);
                }
                startActivity(intent);

            }

            @Override
            public void onFailure(String msg) {
                // The failure message is shown as a toast and no screen is opened.
                showToast(msg);

            }
        };


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from login, logout or profile edits
        // redraws the header with current data.
        if (MyApplication.getInstance().isLoggedIn()) {
            user = MyApplication.getInstance().getCurrentUser();


            // Repeats the login check because getCurrentUser() can still return null while logged in;
            // that case gets the guest layout.
            if (MyApplication.getInstance().isLoggedIn() && user != null) {
                // The avatar address is the home URL joined to the user's stored avatar path; the
                // default photo shows while loading and on failure.
                ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getHomeUrl() + user.getUser_avatar(), settingUserPhoto, R.drawable.user_photo, R.drawable.user_photo);
                settingUserName.setVisibility(View.VISIBLE);
                settingUserName.setText("用户名:" + user.getUser_name());
                settingNickName.setText(user.getNick_name());
                // Only status 1 (passed) shows the certification badge, as the certification click
                // treats it.
                if (user.getAuthen() == 1) {
                    certificationType.setVisibility(View.VISIBLE);
                } else {
                    certificationType.setVisibility(View.GONE);
                }
                settingOutlogin.setVisibility(View.VISIBLE);
                settingOutlogin.setText("退出登录");
            } else {
                settingOutlogin.setVisibility(View.GONE);
                settingUserPhoto.setImageResource(R.drawable.mypage_img_head);
                settingNickName.setText("请登录");
                settingUserName.setVisibility(View.GONE);
                certificationType.setVisibility(View.GONE);

            }
        } else {
            // Logged-out layout: default head image, a prompt to log in, and the user name, badge
            // and logout button hidden.
            settingUserPhoto.setImageResource(R.drawable.mypage_img_head);
            settingNickName.setText("请登录");
            settingUserName.setVisibility(View.GONE);
            certificationType.setVisibility(View.GONE);
            settingOutlogin.setVisibility(View.GONE);
            settingOutlogin.setText("登录");
            certificationType.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.setting_outlogin, R.id.setting_about_us, R.id.setting_clean, R.id.setting_certification, R.id.setting_tv_address, R.id.setting_user_info, R.id.setting_account_bind, R.id.setting_account_safe, R.id.setting_my_feedback, R.id.setting_my_grade,R.id.share_app_btn})
    @Override
    public void onClick(View view) {
        // Every id listed in @OnClick arrives here. The account safety, feedback and about-us rows
        // open without a login check; the other rows send logged-out users to LoginActivity.
        switch (view.getId()) {
            case R.id.setting_outlogin: //退出登录
                if (MyApplication.getInstance().isLoggedIn()) {
                    new AlertDialog(this).builder().setTitle("温馨提示")
                            .setMsg("确定退出当前账号").setNegativeButton("取消", new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).setPositiveButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chat client is signed out only when it holds an earlier login.
                            if (ChatClient.getInstance().isLoggedInBefore()) {
                                ChatClient.getInstance().logout(false, null);
                            }
                            // The push alias and tags set at login are dropped, as ChangePhoneSetp2's
                            // logout does.
                            JPushInterface.setAliasAndTags(SettingActivity.this, "", new LinkedHashSet<String>(), null);
                            // Clearing the stored login flag and password and swapping in an empty
                            // User leaves the app logged out, so screens that check isLoggedIn
                            // show guest state; this activity then closes through AppManager.
                            SharedPreferencesUtils.setParam(SettingActivity.this, "isLogin", false);
                            SharedPreferencesUtils.setParam(SettingActivity.this, "LoginPass", "");
                            MyApplication.getInstance().setUser(new User());
                            AppManager.getAppManager().finishActivity(SettingActivity.this);
                        }
                    }).show();

                } else {
                    // When logged out, the button opens LoginActivity instead of the confirmation
                    // dialog.
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.setting_about_us://关于我们
                startActivity(new Intent(this, AboutUsNewActivity.class));
                break;
            case R.id.setting_clean: //清除缓存
                new AlertDialog(this).builder().setTitle("温馨提示")
                        .setMsg("确定清除本地缓存?").setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After clearing, the label is set to "0MB" directly rather than measured
                        // again.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        settingCleanMemeory.setText("0MB");
                    }
                }).show();

                break;
            case R.id.setting_tv_address: //收货地址
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, MyAdressListActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.setting_user_info:
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, UserInfoManagerActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.setting_account_safe:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.setting_account_bind:
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, AccountBindingActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.setting_certification:
                if (MyApplication.getInstance().isLoggedIn()) {
                    // Being logged in with no cached user is handled the same way as being logged
                    // out.
                    if (user == null) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else if (user.getAuthen() == 1) {
                        startActivity(new Intent(this, VerifiedSuccessActivity.class));
                    } else {
                        // For any status other than 1, the server is asked for the current record
                        // before a screen is chosen; the answer arrives in verifiedListener.
                        requestVerification();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.setting_my_feedback://反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.setting_my_grade://我的等级
                Intent intent;
                if (MyApplication.getInstance().isLoggedIn()) {
                    intent = new Intent(this, UrlActivity.class);
                    // gradeUrl may be null here if the extra was absent when this screen started.
                    intent.putExtra("url", gradeUrl);
                    intent.putExtra("title", "我的等级");
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
                break;

            case R.id.share_app_btn:
                // The share dialog reads its link data from user, so it needs both a login and a
                // cached user.
                if (MyApplication.getInstance().isLoggedIn() && user != null) {
                    showShareDialog();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }


    /**
     * Posts the application's common request parameters to the real-info endpoint. The anonymous
     * TypeToken subclass keeps the generic type HttpResult<Verified> at run time so Gson can parse
     * the body, and the subscriber passes the result to verifiedListener.
     */
    void requestVerification() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(verifiedListener, this, new TypeToken<HttpResult<Verified>>() {
        }.getType()), URLs.getRealInfoApi, jsonBuilder);
    }

    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareGlobalDailog(this, R.style.popup_dialog_style_share);
            Window window = shareDialog.getWindow();
            // Anchors the dialog to the bottom center of the screen; a tap outside it closes it.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager(((WindowManager) getSystemService(Context.WINDOW_SERVICE)), null, null);
            shareDialog.setCanceledOnTouchOutside(true);
            // 设置动画
            window.setWindowAnimations(R.style.ContactAnimationPreview);

        }

        shareDialog.show();
        // The listener is set again on every show, and the link is built from user at click time,
        // so it reflects the user stored by the latest onResume.
        shareDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share uses the app_download_share link, title, thumbnail image and
                // description held on the user.
                UMWeb web = new UMWeb(user.getApp_download_share().getUrl());
                web.setTitle(user.getApp_download_share().getTitle());//标题
                web.setThumb(new UMImage(SettingActivity.this, user.getApp_download_share().getThumb()));  //缩略图
                web.setDescription(user.getApp_download_share().getDesc());//描述
                // The four platform rows share the same link and differ only in the SHARE_MEDIA
                // target; any other id does nothing and leaves the dialog open.
                switch (view.getId()) {
                    case R.id.rl_layout_wechat_share:
                        new ShareAction(SettingActivity.this)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_wxcircle_share:
                        new ShareAction(SettingActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_qq_share:
                        new ShareAction(SettingActivity.this)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_qzone_share:
                        new ShareAction(SettingActivity.this)
                                .withMedia(web)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(shareListener)
                                .share();
                        shareDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Reports the outcome of each share started from the dialog as a toast; the start of a share
     * needs no action.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

            //分享开始的回调

        }

        @Override

        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override

        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        @Override

        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消了");
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the share SDK receives the results of the platform
        // screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
