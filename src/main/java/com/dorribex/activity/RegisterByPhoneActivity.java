/*
 * Drives a two-step sign-up. Tapping the send button checks the phone number and posts a
 * verify-code request. Its reply decides whether the invite toggle is usable and opens
 * RegisterPhotoActivity, whose RESULT_OK starts a 90-second countdown on the send button. The
 * register button, which the text watchers enable only while phone, code and password are all
 * filled, posts every field. The reply's user info and tokens are saved to SharedPreferences and
 * MyApplication. The Handler, the countdown Runnable and the static counter work together to run
 * the countdown, and onDestroy removes any pending tick.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Code;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.UserInfo;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;


/**
 * Registration by phone number: an image captcha (RegisterPhotoActivity) sends the SMS code, then
 * code, password and the optional inviter are posted; the new account is logged in at once, as
 * FastLoginActivity does.
 */
public class RegisterByPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.register_userphone_et)
    ClearEditText registerUserphoneEt;
    @BindView(R.id.register_verification_code_et)
    ClearEditText registerVerificationCodeEt;
    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_password_show)
    CheckBox registerPasswordShow;
    @BindView(R.id.sendphonenum)
    TextView sendphonenum;
    @BindView(R.id.register_yaoqingren_phonenum)
    EditText registerYaoqingrenPhonenum;
    @BindView(R.id.view_yaoqingren)
    View viewYaoqingren;
    @BindView(R.id.register_wenhao_top)
    TextView registerWenhaoTop;
    @BindView(R.id.yaoqingren_layout)
    LinearLayout yaoqingrenLayout;
    @BindView(R.id.register_save)
    Button registerSave;
    /**
     * Filled from the inputs at click time. registerListener reads phone and password again, so
     * they hold the values from the last register request.
     */
    String phone, activationCode, password, invitePhone;
    /**
     * Loaded once from MyApplication and may be null, which the register_wenhao branch checks.
     */
    ConfigData configData;
    /**
     * True means the next toggle tap shows the invite row; the value flips after every tap.
     */
    boolean showInviteLayout = true;
    private SubscriberOnNextListener captchaListener, registerListener;
    private Handler handler = new Handler();
    /**
     * Static, so every instance of this activity shares one value and it outlives any single
     * instance. onActivityResult resets it to 90 before each countdown, and tickCountdown resets
     * it when it reaches zero.
     */
    static int countdownSeconds = 90;
    /**
     * Posted on handler; each run advances the countdown by one second.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            tickCountdown();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_by_phone);
        tvTopTittle.setText("注册");
        // The invite toggle stays disabled until the captcha reply reports is_yao "1".
        registerWenhaoTop.setEnabled(false);
        configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
        registerPasswordShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, unchecked masks it. The selection is
                // then moved to the end so the cursor stays after the last character.
                registerPasswordEt.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                registerPasswordEt.setSelection(registerPasswordEt.getText().length());
            }
        });
        captchaListener = new SubscriberOnNextListener<Code>() {
            @Override
            public void onNext(Code code) {
                // Only the exact string "1" enables the toggle. Any other value, including null,
                // disables it and greys it out.
                if ("1".equals(code.getIs_yao())) {
                    registerWenhaoTop.setEnabled(true);
                    registerWenhaoTop.setTextColor(getResources().getColor(R.color.co_666666));
                } else {
                    registerWenhaoTop.setEnabled(false);
                    registerWenhaoTop.setTextColor(getResources().getColor(R.color.co_999999));
                }
                // RegisterPhotoActivity shows the captcha and, once it is typed right, has the SMS
                // code sent; it answers RESULT_OK with the reply's "code".
                Intent intent = new Intent(RegisterByPhoneActivity.this, RegisterPhotoActivity.class);
                intent.putExtra("phone", phone);
                // The code is lower-cased before it is passed on; if getCode() returns null, this
                // line throws.
                intent.putExtra("strCode", code.getCode().toLowerCase());
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        registerListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                // Saves the login name and password, calls LoginActivity.bindAlias with the phone,
                // stores both tokens and the isLogin flag, then makes the user current in
                // MyApplication.
                SharedPreferencesUtils.setParam(RegisterByPhoneActivity.this, "LoginName", phone);
                SharedPreferencesUtils.setParam(RegisterByPhoneActivity.this, "LoginPass", password);
                LoginActivity.bindAlias(RegisterByPhoneActivity.this, phone);
                SharedPreferencesUtils.setParam(RegisterByPhoneActivity.this, "f_token", info.getUser_info().getF_token());
                SharedPreferencesUtils.setParam(RegisterByPhoneActivity.this, "token", info.getUser_info().getToken());
                SharedPreferencesUtils.setParam(RegisterByPhoneActivity.this, "isLogin", true);
                MyApplication.getInstance().setUser(info.getUser_info());
                // MainActivity is started only when AppManager has none open, so an existing one
                // is not joined by a second copy. This screen and any LoginActivity are then
                // finished.
                if (!AppManager.getAppManager().isActivityExist(MainActivity.class)) {
                    startActivity(new Intent(RegisterByPhoneActivity.this, MainActivity.class));
                }
                AppManager.getAppManager().finishActivity(RegisterByPhoneActivity.this);
                AppManager.getAppManager().finishActivityOfClass(LoginActivity.class);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        // Each field gets its own watcher, but every watcher checks all three fields, so typing in
        // any of them updates the button.
        registerUserphoneEt.addTextChangedListener(new textChange());
        registerVerificationCodeEt.addTextChangedListener(new textChange());
        registerPasswordEt.addTextChangedListener(new textChange());
    }

    @Override
    @OnClick({R.id.register_save, R.id.register_wenhao_top, R.id.register_wenhao, R.id.sendphonenum, R.id.tv_show_context})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendphonenum:
                // Empty and malformed numbers are rejected separately, so each gets its own
                // message.
                phone = registerUserphoneEt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                    return;
                }
                if (!Util.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                builder.putObject("appimei", Util.getImei(this));
                // The device IMEI and usetype 1 are sent with the phone. The reply is parsed as a
                // Code and handled by captchaListener.
                builder.putInt("usetype", 1);
                builder.putObject("mobile_phone", phone);
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(captchaListener, this, new TypeToken<HttpResult<Code>>() {
                }.getType()), URLs.getVerifyCodeApi, builder);
                break;
            case R.id.register_save:
                phone = registerUserphoneEt.getText().toString();
                activationCode = registerVerificationCodeEt.getText().toString();
                password = registerPasswordEt.getText().toString();
                invitePhone = registerYaoqingrenPhonenum.getText().toString();
                // Only the phone format is checked here. textChange enables the button only while
                // all three required fields hold text. The invite phone is sent as typed, even
                // while the invite row is hidden.
                if (!Util.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
                jsonBuilder.putObject("phone", phone);
                jsonBuilder.putObject("activationcode", activationCode);
                jsonBuilder.putObject("password", password);
                jsonBuilder.putObject("invitephone", invitePhone);
                jsonBuilder.putObject("userip", Util.getIpAddress(this));
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(registerListener, this, new TypeToken<HttpResult<UserInfo>>() {
                }.getType()), URLs.registerApi, jsonBuilder);
                break;
            case R.id.register_wenhao_top:
                // Example: starting from true, the first tap shows the row and its divider and
                // relabels the toggle; the second tap hides them again.
                if (showInviteLayout) {
                    yaoqingrenLayout.setVisibility(View.VISIBLE);
                    viewYaoqingren.setVisibility(View.VISIBLE);
                    registerWenhaoTop.setText("无邀请人");
                } else {
                    yaoqingrenLayout.setVisibility(View.GONE);
                    viewYaoqingren.setVisibility(View.GONE);
                    registerWenhaoTop.setText("我有邀请人");
                }
                showInviteLayout = !showInviteLayout;
                break;
            case R.id.register_wenhao:
                // Each step of configData, invite_explain and url is checked, so a missing config
                // only shows a toast.
                if (configData == null || configData.getInvite_explain() == null || StringUtils.isEmpty(configData.getInvite_explain().getUrl())) {
                    showToast("邀请人说明查看失败");
                    return;
                }
                Intent intent = new Intent(this, UrlActivity.class);
                intent.putExtra("url", configData.getInvite_explain().getUrl());
                intent.putExtra("title", configData.getInvite_explain().getTitle());
                startActivity(intent);
                break;
            case R.id.tv_show_context:
                Util.showContext(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started in captchaListener counts, and only when RegisterPhotoActivity
        // reports success.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            showToast("验证码已发送您的手机，请注意查收！");
            countdownSeconds = 90;
            // Removing any pending tick first keeps two chains from running at once, which would
            // count down twice per second.
            handler.removeCallbacks(countdownTask);
            // The first frame shows the bare number; later frames add "s".
            sendphonenum.setText(String.valueOf(countdownSeconds));
            sendphonenum.setEnabled(false);
            handler.postDelayed(countdownTask, 1000);
        }
    }

    /**
     * Called once a second by countdownTask. Example: after a restart at 90, the first tick shows
     * "89s". The ninetieth tick brings the counter to 0, restores the label, re-enables the button
     * and sets 90 again without posting another tick.
     */
    void tickCountdown() {
        countdownSeconds--;
        if (countdownSeconds == 0) {
            sendphonenum.setText("获取验证码");
            sendphonenum.setEnabled(true);
            countdownSeconds = 90;
        } else {
            sendphonenum.setText(countdownSeconds + "s");
            handler.postDelayed(countdownTask, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending tick from running after the views are gone.
        handler.removeCallbacks(countdownTask);
    }

    /**
     * The register button is enabled while phone, code and password all hold text.
     */
    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The enabled state and the look change together: a red background with white text
            // when the button is usable, and the grey style otherwise.
            if (registerUserphoneEt.getText().length() > 0 & registerVerificationCodeEt.getText().length() > 0
                    & registerPasswordEt.getText().length() > 0) {
                registerSave.setBackgroundResource(R.drawable.red_bg_button);
                registerSave.setTextColor(getResources().getColor(R.color.white));
                registerSave.setEnabled(true);
            } else {
                registerSave.setBackgroundResource(R.drawable.register_bt_bg);
                registerSave.setTextColor(getResources().getColor(R.color.color_adadad));
                registerSave.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
