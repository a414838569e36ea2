/*
 * Signs a user in either with a name-or-phone and password posted to the login API, or with a
 * WeChat/QQ profile fetched through UMShareAPI and posted to the third-party login API. Both paths
 * end in saveLogin, which stores the tokens and user, tags the device for push and closes the
 * screen. When the server reports a third-party account as unbound, the profile map goes to
 * BindAccountActivity instead. onClick sets bindType before it starts authorization, and
 * authListener reads it back in onComplete, so that order matters. A TextWatcher on each field
 * keeps the login button enabled only while both fields hold text.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.UserInfo;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ExampleUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.TagAliasOperatorHelper;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Login by user name or phone and password, or by WeChat/QQ. A WeChat/QQ account the server does
 * not know yet goes on to BindAccountActivity. The extra "type" (true) only closes this screen after
 * login, back to the page that opened it, without starting MainActivity.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.login_user_name)
    ClearEditText loginUserName;
    @BindView(R.id.login_password)
    ClearEditText loginPassword;
    @BindView(R.id.loagin_activity_password_show)
    CheckBox loaginActivityPasswordShow;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Captured in onClick from the fields and read again in loginListener.onNext to persist them,
     * so they hold the values of the latest password attempt, not whatever the fields show by
     * then.
     */
    String userName, password;
    /**
     * 1 WeChat, 2 QQ, as AccountBindingActivity and BindAccountActivity send it.
     */
    int bindType;
    /**
     * Copy of the platform profile from the latest successful authorization; passed whole to
     * BindAccountActivity when the account turns out to be unbound.
     */
    HashMap<String, String> dataMap;
    /**
     * Both are built in onCreate and only used after a click, so they exist before any request is
     * sent.
     */
    private SubscriberOnNextListener loginListener, thirdLoginListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        tvTopTittle.setText("登录");
        // The watchers are attached before the saved name and password are restored below, so
        // those setText calls already run the check and the button starts enabled when both values
        // were saved.
        loginUserName.addTextChangedListener(new textChange());
        loginPassword.addTextChangedListener(new textChange());
        // The last name and password that logged in; logout and an expired login clear the password.
        loginUserName.setText(SharedPreferencesUtils.getParam(this, "LoginName", "").toString());
        loginPassword.setText(SharedPreferencesUtils.getParam(this, "LoginPass", "").toString());
        loaginActivityPasswordShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                loginPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Places the cursor after the last character once the display mode changes.
                loginPassword.setSelection(loginPassword.getText().length());
            }
        });
        loginListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                // Only the password path saves LoginName and LoginPass, using the values captured
                // when the button was pressed; this happens before saveLogin finishes the
                // activity.
                SharedPreferencesUtils.setParam(LoginActivity.this, "LoginName", userName);
                SharedPreferencesUtils.setParam(LoginActivity.this, "LoginPass", password);
                saveLogin(info);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        thirdLoginListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                // is_bind 0: the WeChat/QQ account has no shop account yet; BindAccountActivity makes
                // or links one and then logs in.
                if (info.getIs_bind() == 0) {
                    Intent intent = new Intent(LoginActivity.this, BindAccountActivity.class);
                    intent.putExtra("dataMap", dataMap);
                    intent.putExtra("type", bindType);
                    startActivity(intent);
                    // Returns without storing tokens or finishing, so this screen stays on the
                    // stack under BindAccountActivity.
                    return;
                }
                // A third-party login has no typed name, so the account's mobile number becomes
                // the remembered LoginName, while LoginPass keeps whatever value it had.
                SharedPreferencesUtils.setParam(LoginActivity.this, "LoginName", info.getUser_info().getMobile_phone());
                saveLogin(info);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
    }

    @Override
    @OnClick({R.id.login_btn, R.id.login_fast, R.id.login_register, R.id.login_forget_pwd, R.id.login_wechat, R.id.login_qq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // The name is trimmed but the password is sent exactly as typed, so leading or
                // trailing spaces count as part of it.
                userName = loginUserName.getText().toString().trim();
                password = loginPassword.getText().toString();
                if (StringUtils.isEmpty(userName)) {
                    showToast("请输入用户名或手机号");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                // Starts from the application's request builder and adds the user name, the
                // password and the device IP address.
                JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
                jsonBuilder.putObject("user_name", userName);
                jsonBuilder.putObject("password", password);
                jsonBuilder.putObject("userip", Util.getIpAddress(this));
                // The TypeToken sets the reply type to HttpResult<UserInfo>, which matches the
                // UserInfo that loginListener receives.
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(loginListener, this, new TypeToken<HttpResult<UserInfo>>() {
                }.getType()), URLs.loginApi, jsonBuilder);
                break;
            case R.id.login_fast:
                // FastLoginActivity closes this screen when its login succeeds.
                startActivity(new Intent(this, FastLoginActivity.class));
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterByPhoneActivity.class));
                break;
            case R.id.login_forget_pwd:
                startActivity(new Intent(this, ForgotPassStep1Activity.class));
                break;
            case R.id.login_wechat:
                // Must be set before the authorization call, because authListener.onComplete sends
                // it as the request's type; for example, WeChat sends type 1 and later passes 1 on
                // to BindAccountActivity.
                bindType = 1;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_qq:
                bindType = 2;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // onStart shows the progress indicator, and each of the three outcomes below dismisses
            // it.
            showProgress();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissProgress();
            // Copied into a new map so the profile is still available for BindAccountActivity
            // after this callback returns.
            dataMap = new HashMap<String, String>(data);
            JsonBuilder json = MyApplication.getInstance().buildRequestParams();
            // unionid, openid, name and iconurl are read from the platform data; a key absent from
            // the map yields null for that request field.
            json.putObject("unionid", data.get("unionid"));
            json.putObject("openid", data.get("openid"));
            json.putObject("nick_name", data.get("name"));
            json.putObject("head_img", data.get("iconurl"));
            json.putInt("type", bindType);
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(thirdLoginListener, LoginActivity.this, new TypeToken<HttpResult<UserInfo>>() {
            }.getType()), URLs.thirdLoginApi, json);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissProgress();
            showToast("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissProgress();
            showToast("取消了");
        }
    };

    /**
     * Keeps the tokens and the user as FastLoginActivity does, then leaves the login screens.
     */
    void saveLogin(UserInfo info) {
        // Used by both login paths, so the stored tokens and the in-memory user look the same
        // whichever way the user signed in.
        bindAlias(this, info.getUser_info().getMobile_phone());
        SharedPreferencesUtils.setParam(this, "f_token", info.getUser_info().getF_token());
        SharedPreferencesUtils.setParam(this, "token", info.getUser_info().getToken());
        SharedPreferencesUtils.setParam(this, "isLogin", true);
        MyApplication.getInstance().setUser(info.getUser_info());
        // MainActivity is started only when the caller did not pass type=true and no MainActivity
        // is already open. For example, type=false with no MainActivity running opens it, while an
        // in-app login just returns to the existing stack.
        if (!getIntent().getBooleanExtra("type", false) && !AppManager.getAppManager().isActivityExist(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Reached whatever the check above decides, so a successful login always closes this
        // screen.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Tags this device in JPush with the user's mobile number, as FastLoginActivity.bindAlias does;
     * an empty or invalid number sets no tags. RegisterByPhoneActivity tags a new account with it too.
     */
    static void bindAlias(Context context, String phone) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        // Increments the shared sequence and passes the new value to handleAction as this
        // request's number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = phone;
        Set<String> tagSet = null;
        // For example, an empty phone leaves tags as null, while a phone that passes isValidTag
        // becomes the only tag.
        if (!StringUtils.isEmpty(phone) && ExampleUtil.isValidTag(phone)) {
            tagSet = new LinkedHashSet<String>();
            tagSet.add(phone);
        }
        tagAliasBean.tags = tagSet;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(context.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the saved-state bundle to UMShareAPI alongside the activity's own state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * The login button is enabled while both fields hold text.
     */
    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both lengths must be above zero. For example, the name "abc" with an empty password
            // takes the else branch: disabled, with the register_bt_bg background.
            if (loginUserName.getText().length() > 0 & loginPassword.getText().length() > 0) {
                loginBtn.setBackgroundResource(R.drawable.red_bg_button);
                loginBtn.setTextColor(getResources().getColor(R.color.white));
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setBackgroundResource(R.drawable.register_bt_bg);
                loginBtn.setTextColor(getResources().getColor(R.color.color_adadad));
                loginBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
