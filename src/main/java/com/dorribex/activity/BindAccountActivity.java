/*
 * Links a third-party sign-in, whose profile arrives in the "dataMap" intent extra, to an account
 * in one of two ways. The user either registers a phone number with an SMS code and password, or
 * logs in with an existing user name and password. Both paths post JSON through HttpMethods with a
 * ProgressSubscriber. Both share userInfoListener, which saves the login name and tokens, sets the
 * app user, registers push tags, opens MainActivity if it is not already open, and closes this
 * screen and LoginActivity. The SMS button runs a 90-second countdown driven by a Handler runnable
 * that reposts itself each second. TextWatchers enable each tab's submit button only while its
 * required fields are non-empty.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.dorribex.util.ExampleUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.TagAliasOperatorHelper;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class BindAccountActivity extends BaseActivity {
    /**
     * Loaded from the application's cache in onCreate and may be null, so the agreement and
     * invite-explanation clicks check it and its nested objects before building an intent.
     */
    ConfigData configData;
    String phone;
    String activationCode;
    String password;
    String invitePhone;
    /**
     * Third-party profile passed in by the caller. Both submit paths read the keys unionid,
     * openid, name and iconurl from it without a null check, so this extra must be supplied.
     */
    Map<String, String> dataMap;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.bind_account_phone)
    TextView bindAccountPhone;
    @BindView(R.id.bind_account_have_account)
    TextView bindAccountHaveAccount;
    @BindView(R.id.bind_account_phone_view)
    View bindAccountPhoneView;
    @BindView(R.id.bind_account_have_account_view)
    View bindAccountHaveAccountView;
    @BindView(R.id.bind_account_phone_layout)
    LinearLayout bindAccountPhoneLayout;
    @BindView(R.id.bind_account_phone_have_account_layout)
    LinearLayout bindAccountPhoneHaveAccountLayout;
    @BindView(R.id.bind_account_phone_phone_number)
    ClearEditText bindAccountPhonePhoneNumber;
    @BindView(R.id.sendphonenum)
    TextView sendphonenum;
    @BindView(R.id.bind_account_phone_pass)
    EditText bindAccountPhonePass;
    @BindView(R.id.bind_account_phone_pass_show)
    CheckBox bindAccountPhonePassShow;
    @BindView(R.id.bind_account_phone_login)
    Button bindAccountPhoneLogin;
    @BindView(R.id.register_save)
    Button registerSave;
    @BindView(R.id.tv_show_context)
    TextView tvShowContext;
    @BindView(R.id.bind_account_phone_code_number)
    ClearEditText bindAccountPhoneCodeNumber;
    @BindView(R.id.register_yaoqingren_phonenum)
    EditText registerYaoqingrenPhonenum;
    @BindView(R.id.yaoqingren_layout)
    LinearLayout yaoqingrenLayout;
    @BindView(R.id.view_yaoqingren)
    View viewYaoqingren;
    @BindView(R.id.register_wenhao_top)
    TextView registerWenhaoTop;
    /**
     * True means the invite-phone section is hidden, so the next tap on register_wenhao_top shows
     * it. The flag is flipped after every tap.
     */
    boolean inviteVisible = true;
    private SubscriberOnNextListener codeListener;
    private SubscriberOnNextListener userInfoListener;
    /**
     * Read from the "type" extra with a default of 0 and sent unchanged as "type" in both the
     * register and the login request.
     */
    int bindType;
    //验证码相关
    private Handler handler = new Handler();
    /**
     * Static, so one value is shared by every instance of this activity and outlives a destroyed
     * instance. 90 is both the starting count and the value it is reset to.
     */
    static int countdownSeconds = 90;
    /**
     * Each run is one tick. tickCountdown reposts this same runnable, so the chain continues until
     * the count reaches zero or onDestroy removes it.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            tickCountdown();
        }
    };
    //登录
    int loginTab = 0;
    @BindView(R.id.bind_account_have_phone_login_name)
    ClearEditText bindAccountHavePhoneLoginName;
    @BindView(R.id.bind_account_have_phone_login_pass)
    ClearEditText bindAccountHavePhoneLoginPass;
    @BindView(R.id.loagin_activity_password_show)
    CheckBox loaginActivityPasswordShow;

    /**
     * Trimmed copies of the login-tab fields, set in onViewClicked before requestLogin reads them.
     */
    String userName;
    String userPassword;
    /**
     * Filled from the server response in userInfoListener, then used by updateTagAlias as both
     * alias and tag source.
     */
    String mobilePhone;

    /**
     * Decrements before checking, so after codeListener shows "90" the first tick shows "89s" and
     * the last shows "1s". At zero it restores the label and the enabled state, resets the count
     * to 90 and does not repost, so the button stays disabled for about 90 seconds.
     */
    void tickCountdown() {
        countdownSeconds--;
        if (countdownSeconds != 0) {
        sendphonenum.setText(countdownSeconds + "s");
            handler.postDelayed(countdownTask, 1000);
        } else {
            sendphonenum.setText("获取验证码");
            sendphonenum.setEnabled(true);
            countdownSeconds = 90;
            try {
                // This run has not reposted itself, so this removal only clears any other queued
                // tick.
                handler.removeCallbacks(countdownTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        ButterKnife.bind(this);
        tvTopTittle.setText("绑定星禾帐号");
        // The cast assumes whatever was cached under "configData" is a ConfigData; a missing entry
        // leaves the field null.
        configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
        // 从参数传递进来
        dataMap = (Map<String, String>) getIntent().getSerializableExtra("dataMap");
        // Read once here. Clicks may only arrive after onCreate, so both request paths see these
        // values.
        bindType = getIntent().getIntExtra("type", 0);

        // Switching the transformation method changes how the same text is drawn. The selection
        // call then puts the cursor back at the end of the text.
        bindAccountPhonePassShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    //设置EditText的密码可见
                    bindAccountPhonePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //将光标移到编辑当前编辑框中文字的长度尾部
                    bindAccountPhonePass.setSelection(bindAccountPhonePass.getText().toString().length());
                } else {
                    //设置EditText的密码隐藏
                    bindAccountPhonePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //将光标移到编辑当前编辑框中文字的长度尾部
                    bindAccountPhonePass.setSelection(bindAccountPhonePass.getText().toString().length());
                }
            }
        });
        loaginActivityPasswordShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    //设置EditText的密码可见
                    bindAccountHavePhoneLoginPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //将光标移到编辑当前编辑框中文字的长度尾部
                    bindAccountHavePhoneLoginPass.setSelection(bindAccountHavePhoneLoginPass.getText().toString().length());
                } else {
                    //设置EditText的密码隐藏
                    bindAccountHavePhoneLoginPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //将光标移到编辑当前编辑框中文字的长度尾部
                    bindAccountHavePhoneLoginPass.setSelection(bindAccountHavePhoneLoginPass.getText().toString().length());
                }
            }
        });
        // On a successful SMS request this cancels any pending tick before starting a new chain,
        // so two countdowns never decrement the shared counter at once. Disabling the button
        // blocks a second request until the count runs out.
        codeListener = new SubscriberOnNextListener<Code>() {

            @Override
            public void onNext(Code o) {
                countdownSeconds = 90;
                handler.removeCallbacks(countdownTask);
                if (countdownSeconds == 90) {
                    sendphonenum.setText(String.valueOf(countdownSeconds));
                    sendphonenum.setEnabled(false);
                    handler.postDelayed(countdownTask, 1000);
                }
            }

            @Override
            public void onFailure(String e) {
                showToast(e);
            }
        };
        // Shared by the register and login requests, so whichever succeeds follows the same
        // sign-in steps.
        userInfoListener = new SubscriberOnNextListener<UserInfo>() {

            @Override
            public void onNext(UserInfo o) {
                mobilePhone = o.getUser_info().getMobile_phone();
                // On the phone tab the number returned by the server is stored as LoginName; on
                // the account tab the name the user typed is stored instead.
                if (loginTab == 0) {
                    SharedPreferencesUtils.setParam(BindAccountActivity.this, "LoginName", mobilePhone);
                } else {
                    SharedPreferencesUtils.setParam(BindAccountActivity.this, "LoginName", userName);
                }
                updateTagAlias();
                SharedPreferencesUtils.setParam(BindAccountActivity.this, "f_token", o.getUser_info().getF_token());
                SharedPreferencesUtils.setParam(BindAccountActivity.this, "token", o.getUser_info().getToken());
                SharedPreferencesUtils.setParam(BindAccountActivity.this, "isLogin", true);
                MyApplication.getInstance().setUser(o.getUser_info());
                // Avoids stacking a second MainActivity when one is already open behind the login
                // screens.
                if (!AppManager.getInstance().isActivityOpen(MainActivity.class)) {
                    startActivity(new Intent(BindAccountActivity.this, MainActivity.class));
                }
                AppManager.getInstance().finishActivity(BindAccountActivity.this);
                AppManager.getInstance().finishActivityByClass(LoginActivity.class);
            }

            @Override
            public void onFailure(String e) {
                showToast(e);
            }
        };
        //按钮相关
        bindAccountPhonePhoneNumber.addTextChangedListener(new textChange());
        bindAccountPhoneCodeNumber.addTextChangedListener(new textChange());
        bindAccountPhonePass.addTextChangedListener(new textChange());

        // The login tab has its own watcher that checks only its two fields.
        bindAccountHavePhoneLoginName.addTextChangedListener(new textChange1());
        bindAccountHavePhoneLoginPass.addTextChangedListener(new textChange1());

    }


    @OnClick({R.id.bind_account_phone, R.id.bind_account_have_account, R.id.register_save,
            R.id.sendphonenum, R.id.register_wenhao, R.id.tv_show_context, R.id.register_wenhao_top,
            R.id.bind_account_phone_login, R.id.forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_account_phone:
                // Switching tabs only changes colors and visibility; text already typed in the
                // other tab is kept.
                loginTab = 0;
                bindAccountPhone.setTextColor(getResources().getColor(R.color.title_bg_color));
                bindAccountHaveAccount.setTextColor(getResources().getColor(R.color.co_333333));

                bindAccountPhoneView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
                bindAccountHaveAccountView.setBackgroundColor(getResources().getColor(R.color.co_e3e3e3));

                bindAccountPhoneLayout.setVisibility(View.VISIBLE);
                tvShowContext.setVisibility(View.VISIBLE);

                registerSave.setVisibility(View.VISIBLE);
                bindAccountPhoneLogin.setVisibility(View.GONE);
                bindAccountPhoneHaveAccountLayout.setVisibility(View.GONE);
                break;
            case R.id.bind_account_have_account:
                loginTab = 1;
                bindAccountPhone.setTextColor(getResources().getColor(R.color.co_333333));
                bindAccountHaveAccount.setTextColor(getResources().getColor(R.color.title_color));

                bindAccountPhoneView.setBackgroundColor(getResources().getColor(R.color.co_e3e3e3));
                bindAccountHaveAccountView.setBackgroundColor(getResources().getColor(R.color.title_color));

                bindAccountPhoneLayout.setVisibility(View.GONE);
                tvShowContext.setVisibility(View.GONE);

                registerSave.setVisibility(View.GONE);
                bindAccountPhoneLogin.setVisibility(View.VISIBLE);
                bindAccountPhoneHaveAccountLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.bind_account_phone_login:
                // Both fields are trimmed before the empty check, so input made only of spaces is
                // rejected with a toast.
                userName = bindAccountHavePhoneLoginName.getText().toString().trim();
                if (StringUtils.isEmpty(userName)) {
                    showToast("请输入星禾帐号");
                    return;
                }
                userPassword = bindAccountHavePhoneLoginPass.getText().toString().trim();
                if (StringUtils.isEmpty(userPassword)) {
                    showToast("请输入星禾密码");
                    return;
                }
                requestLogin();
                break;
            case R.id.register_save:
                // The register path sends the fields as typed, with no trimming or client-side
                // checks. An empty invite phone is sent as an empty string.
                phone = bindAccountPhonePhoneNumber.getText().toString();
                activationCode = bindAccountPhoneCodeNumber.getText().toString();
                password = bindAccountPhonePass.getText().toString();
                invitePhone = registerYaoqingrenPhonenum.getText().toString();
                JsonBuilder pullAccountBuilder = MyApplication.getInstance().buildRequestParams();
                pullAccountBuilder.putObject("password", password);
                pullAccountBuilder.putObject("phone", phone);
                pullAccountBuilder.putObject("invitephone", invitePhone);
                pullAccountBuilder.putObject("activationcode", activationCode);
                pullAccountBuilder.putObject("unionid", dataMap.get("unionid"));
                pullAccountBuilder.putObject("openid", dataMap.get("openid"));
                pullAccountBuilder.putObject("nick_name", dataMap.get("name"));
                pullAccountBuilder.putObject("head_img", dataMap.get("iconurl"));
                pullAccountBuilder.putInt("type", bindType);
                // The anonymous TypeToken subclass keeps the full generic type
                // HttpResult<UserInfo>, so the response parser gets the nested UserInfo type and
                // not a raw HttpResult.
                Type pullAccountType = new TypeToken<HttpResult<UserInfo>>() {
                }.getType();
                HttpMethods.getInstance()
                        .postJsonV2(new ProgressSubscriber(userInfoListener, BindAccountActivity.this,pullAccountType), URLs.bindMobileApi, pullAccountBuilder);
                break;
            case R.id.register_wenhao_top:
                if (inviteVisible) {
                    yaoqingrenLayout.setVisibility(View.VISIBLE);
                    viewYaoqingren.setVisibility(View.VISIBLE);
                    registerWenhaoTop.setText("无邀请人");
                } else {
                    yaoqingrenLayout.setVisibility(View.GONE);
                    viewYaoqingren.setVisibility(View.GONE);
                    registerWenhaoTop.setText("我有邀请人");
                }
                // Flipping after the branch keeps the flag describing what the next tap will do.
                inviteVisible = !inviteVisible;

                break;
            case R.id.register_wenhao:
                // Shows a toast instead of opening UrlActivity when the config, its invite entry,
                // or that entry's URL is missing or empty.
                if (configData == null ||
                        configData.getInvite_explain() == null ||
                        StringUtils.isEmpty(configData.getInvite_explain().getUrl())) {
                    showToast("邀请人说明查看失败");
                    return;
                }
                Intent intent = new Intent(this, UrlActivity.class);
                intent.putExtra("url", configData.getInvite_explain().getUrl());
                intent.putExtra("title", configData.getInvite_explain().getTitle());
                startActivity(intent);
                break;
            case R.id.tv_show_context:
                if (configData == null ||
                        configData.getReg_agreement() == null ||
                        StringUtils.isEmpty(configData.getReg_agreement().getUrl())) {
                    showToast("注册协议查看失败");
                    return;
                }
                Intent intentContext = new Intent(this, UrlActivity.class);
                intentContext.putExtra("url", configData.getReg_agreement().getUrl());
                intentContext.putExtra("title", configData.getReg_agreement().getTitle());
                startActivity(intentContext);
                break;
            // The number must be non-empty and pass Util.isPhoneNumber before requestSmsCode runs.
            // requestSmsCode reads the phone field set here.
            case R.id.sendphonenum:
                phone = bindAccountPhonePhoneNumber.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入您要绑定的手机号");
                    return;
                }
                if (!Util.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                requestSmsCode();

                break;
            case R.id.forget_pwd:
                startActivity(new Intent(this,ForgotPassStep1Activity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued tick so the runnable does not update views after destroy. The static
        // count keeps its last value, but codeListener resets it to 90 before the next countdown
        // starts.
        handler.removeCallbacks(countdownTask);
    }

    //发送验证码
    private void requestSmsCode() {
        // Sends the phone number and the device id from Util.getDeviceId. Success goes to
        // codeListener, which starts the countdown.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("phone", phone);
        builder.putObject("appimei", Util.getDeviceId(this));
        builder.putInt("types", 8);
        builder.putInt("usetype", 8);
        Type type = new TypeToken<HttpResult<Code>>() {
        }.getType();
        HttpMethods.getInstance()
                .postJsonV2(new ProgressSubscriber(codeListener, BindAccountActivity.this, type), URLs.getPhoneCodeApi,
                        builder);
    }

    //第三方登录
    void requestLogin() {
        // Combines the typed credentials with the third-party profile from dataMap. The request
        // goes to bindTwoApi rather than the register endpoint.
        JsonBuilder loginParams = MyApplication.getInstance().buildRequestParams();
        loginParams.putObject("user_name", userName);
        loginParams.putObject("password", userPassword);
        loginParams.putObject("unionid", dataMap.get("unionid"));
        loginParams.putObject("openid", dataMap.get("openid"));
        loginParams.putObject("nick_name", dataMap.get("name"));
        loginParams.putObject("head_img", dataMap.get("iconurl"));
        loginParams.putInt("type", bindType);
        Type loginType = new TypeToken<HttpResult<UserInfo>>() {
        }.getType();

        HttpMethods.getInstance()
                .postJsonV2(new ProgressSubscriber(userInfoListener, BindAccountActivity.this, loginType), URLs.bindTwoApi, loginParams);
    }

    //设置标签和别名
    public void updateTagAlias() {
        // TagAliasOperatorHelper.sequence is a shared static counter. It is incremented before
        // use, so each call passes a new sequence value with its bean.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        TagAliasOperatorHelper.sequence++;

        tagAliasBean.alias = mobilePhone;
        // parseTags may return null after showing a toast, and that null is passed on to the
        // helper unchanged as the tag set.
        tagAliasBean.tags = parseTags();
        // Marked as a tag operation, although the alias field is also filled from mobilePhone.
        tagAliasBean.isAliasAction = false;

        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Splits mobilePhone on commas and keeps the first occurrence of each tag in order. For
     * example, "138,139,138" becomes {138, 139}. It returns null and shows a toast if the value is
     * empty or if any piece fails isValidTag, so one bad piece drops the whole set. A null
     * mobilePhone is treated as empty.
     */
    private Set<String> parseTags() {
        String tag = mobilePhone == null ? "" : mobilePhone.trim();
        if (TextUtils.isEmpty(tag)) {
            Toast.makeText(getApplicationContext(), R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
            return null;
        }
        String[] tags = tag.split(",");
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String tag2 : tags) {
            if (!ExampleUtil.isValidTag(tag2)) {
                Toast.makeText(getApplicationContext(), R.string.error_tag_gs_empty, Toast.LENGTH_SHORT).show();
                return null;
            }
            tagSet.add(tag2);
        }
        if(tagSet.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
            return null;
        }
        return tagSet;
    }


    /**
     * Enables register_save only while phone, code and password all have at least one character.
     * For example, phone and password filled but code empty gives a false sign, a grey button and
     * a disabled state.
     */
    class textChange implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-short-circuit & still reads all three lengths, but the result is the same as
            // with &&.
            boolean Sign = bindAccountPhonePhoneNumber.getText().length() > 0 & bindAccountPhoneCodeNumber.getText().length() > 0 & bindAccountPhonePass.getText().length() > 0;
            if (Sign) {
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
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same rule as textChange for the account tab: the login button is enabled only while both
     * name and password are non-empty. The check uses raw length, so spaces count here even though
     * the click handler trims them.
     */
    class textChange1 implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean Sign = bindAccountHavePhoneLoginName.getText().length() > 0 & bindAccountHavePhoneLoginPass.getText().length() > 0;
            if (Sign) {
                bindAccountPhoneLogin.setBackgroundResource(R.drawable.red_bg_button);
                bindAccountPhoneLogin.setTextColor(getResources().getColor(R.color.white));
                bindAccountPhoneLogin.setEnabled(true);
            } else {
                bindAccountPhoneLogin.setBackgroundResource(R.drawable.register_bt_bg);
                bindAccountPhoneLogin.setTextColor(getResources().getColor(R.color.color_adadad));
                bindAccountPhoneLogin.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
