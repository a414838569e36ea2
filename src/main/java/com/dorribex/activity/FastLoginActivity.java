/*
 * Runs a login screen that uses a phone number and an SMS code. Tapping sendphonenum checks the
 * phone and posts a code request. Its success callback enables or greys the invitation toggle from
 * the reply's is_yao value and starts a 90-second countdown, driven by a Handler that reposts
 * countdownTask every second. Tapping register_save reads the phone, the code and an optional
 * inviter phone and posts them to the quick-login endpoint. On success it saves the login name and
 * tokens, registers a push alias and tags, opens MainActivity if none exists, and closes this
 * activity and any LoginActivity. The login button is enabled only while both the phone and code
 * fields have text.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

import java.util.LinkedHashSet;
import java.util.Set;

public class FastLoginActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.register_userphone_et)
    ClearEditText registerUserphoneEt;
    @BindView(R.id.register_verification_code_et)
    ClearEditText registerVerificationCodeEt;
    @BindView(R.id.register_save)
    Button registerSave;
    /**
     * codeListener handles the verification-code reply and loginListener handles the login reply;
     * onCreate creates both, and each request hands one to a ProgressSubscriber.
     */
    private SubscriberOnNextListener codeListener, loginListener;
    /**
     * phone, invitePhone and activationCode are copied from the text fields just before a request,
     * so they hold the values from the last tap, not the live field contents; bindAlias reads
     * phone after login succeeds.
     */
    String phone, smsCode, invitePhone, activationCode;
    final int startValue = 0;
    ConfigData configData;
    @BindView(R.id.sendphonenum)
    TextView sendphonenum;
    @BindView(R.id.register_yaoqingren_phonenum)
    EditText registerYaoqingrenPhonenum;
    @BindView(R.id.view_yaoqingren)
    View viewYaoqingren;
    @BindView(R.id.register_wenhao_top)
    TextView registerWenhaoTop;
    @BindView(R.id.yaoqingren_layout)
    LinearLayout yaoqingrenLiayout;
    /**
     * Holds the next state of the invitation toggle: true means the next tap shows the inviter
     * field.
     */
    boolean showInviteLayout = true;
    /**
     * Holds is_yao from the last code reply; only "1" enables the invitation toggle.
     */
    String isYao = "";//  是否填邀请人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        ButterKnife.bind(this);
        tvTopTittle.setText("快捷登录");
        // The invitation toggle stays disabled until a code reply allows an inviter to be entered.
        registerWenhaoTop.setEnabled(false);
        // Fills the phone field with the last phone that logged in successfully, as loginListener
        // saves it.
        registerUserphoneEt.setText(SharedPreferencesUtils.getParam(this, "LoginName", "").toString());
        // configData may be null; the agreement and invite-explanation taps check for that before
        // using it.
        configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
        codeListener = new SubscriberOnNextListener<Code>() {
            @Override
            public void onNext(Code code) {
                isYao = code.getIs_yao();
                showToast(code.getMessage());
                // equals("1") already rules out null and empty, so any other value, null included,
                // takes the else branch and greys the toggle.
                if (isYao != null && !isYao.equals("") && isYao.equals("1")) {
                    registerWenhaoTop.setEnabled(true);
                    registerWenhaoTop.setTextColor(getResources().getColor(R.color.co_666666));
                } else {
                    registerWenhaoTop.setEnabled(false);
                    registerWenhaoTop.setTextColor(getResources().getColor(R.color.co_999999));
                }
                // Setting the counter to 90 and removing any pending tick first means a repeated
                // code request restarts the countdown instead of running two tick chains; the
                // check just after the assignment always passes.
                countdownSeconds = 90;
                handler.removeCallbacks(countdownTask);
                if (countdownSeconds == 90) {
                    sendphonenum.setText(String.valueOf(countdownSeconds));
                    // The send button stays disabled while the countdown runs, so no new code can
                    // be requested until tickCountdown reaches 0.
                    sendphonenum.setEnabled(false);
                    handler.postDelayed(countdownTask, 1000); //倒计时开始
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        loginListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                SharedPreferencesUtils.setParam(FastLoginActivity.this, "LoginName", phone);
                // bindAlias uses phone as captured when login was tapped; it runs here, before the
                // tokens are saved.
                bindAlias();
                SharedPreferencesUtils.setParam(FastLoginActivity.this, "f_token", info.getUser_info().getF_token());
                SharedPreferencesUtils.setParam(FastLoginActivity.this, "token", info.getUser_info().getToken());
                SharedPreferencesUtils.setParam(FastLoginActivity.this, "isLogin", true);
                MyApplication.getInstance().setUser(info.getUser_info());
                // MainActivity is started only when AppManager has none in its stack, so logging
                // in does not open a second copy.
                if (!AppManager.getAppManager().isActivityExist(MainActivity.class)) {
                    startActivity(new Intent(FastLoginActivity.this, MainActivity.class));
                }
                AppManager.getAppManager().finishActivity(FastLoginActivity.this);
                // Also finishes any LoginActivity that AppManager tracks, after this activity
                // itself.
                AppManager.getAppManager().finishActivityOfClass(LoginActivity.class);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        // Both fields share the same watcher logic, and it recomputes the button state from both
        // fields on every change, so the order of edits does not matter.
        registerUserphoneEt.addTextChangedListener(new textChange());
        registerVerificationCodeEt.addTextChangedListener(new textChange());
    }

    @Override
    @OnClick({R.id.register_save, R.id.register_wenhao_top, R.id.register_wenhao, R.id.sendphonenum, R.id.tv_show_context})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_context:
                //跳转到用户注册协议
                if (configData == null || configData.getReg_agreement() == null || StringUtils.isEmpty(configData.getReg_agreement().getUrl())) {
                    showToast("注册协议查看失败");
                    return;
                }
                Intent intent1 = new Intent(this, UrlActivity.class);
                intent1.putExtra("url", configData.getReg_agreement().getUrl());
                intent1.putExtra("title", configData.getReg_agreement().getTitle());
                startActivity(intent1);
                break;
            case R.id.register_save:
                // validateInputs also refreshes phone, activationCode and invitePhone, so the
                // request sends the field values from the moment of the tap; invitePhone may be an
                // empty string.
                if (validateInputs()) {
                    JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();//这里是json类型参数
                    jsonBuilder.putObject("phone", phone);
                    jsonBuilder.putObject("invitephone", invitePhone);
                    jsonBuilder.putObject("activationcode", activationCode);
                    jsonBuilder.putObject("userip", Util.getIpAddress(this));
                    // The anonymous TypeToken subclass keeps the generic type, so
                    // ProgressSubscriber can parse the reply as HttpResult<UserInfo> before
                    // handing it to loginListener.
                    HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(loginListener, this, new TypeToken<HttpResult<UserInfo>>() {
                    }.getType()), URLs.quickLoginApi, jsonBuilder);
                }
                break;
            case R.id.register_wenhao_top:
                // Each tap switches between showing the inviter field and its divider and hiding
                // them, and relabels the toggle to offer the opposite action.
                if (showInviteLayout) {
                    yaoqingrenLiayout.setVisibility(View.VISIBLE);
                    viewYaoqingren.setVisibility(View.VISIBLE);
                    registerWenhaoTop.setText("无邀请人");

                } else {
                    yaoqingrenLiayout.setVisibility(View.GONE);
                    viewYaoqingren.setVisibility(View.GONE);
                    registerWenhaoTop.setText("我有邀请人");

                }
                showInviteLayout = !showInviteLayout;
                break;
            case R.id.register_wenhao:
                //跳转到有邀请人说明
                if (configData == null || configData.getInvite_explain() == null || StringUtils.isEmpty(configData.getInvite_explain().getUrl())) {
                    showToast("邀请人说明查看失败");
                    return;
                }
                Intent intent = new Intent(this, UrlActivity.class);
                intent.putExtra("url", configData.getInvite_explain().getUrl());
                intent.putExtra("title", configData.getInvite_explain().getTitle());
                startActivity(intent);
                break;
            case R.id.sendphonenum:
                phone = registerUserphoneEt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                    return;
                }
                // The phone is first checked for being empty, then for format with
                // Util.isPhoneNumber; only a well-formed number leads to a code request.
                if (!Util.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                requestVerificationCode();
                break;
        }
    }

    /**
     * Posts the phone and the device IMEI, with usetype and types both 7, to the phone-code
     * endpoint; the parsed Code reply goes to codeListener, which starts the countdown.
     */
    private void requestVerificationCode() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();//这里是json类型参数
        jsonBuilder.putObject("phone", phone);
        jsonBuilder.putObject("appimei", Util.getImei(this));
        jsonBuilder.putInt("usetype", 7);
        jsonBuilder.putInt("types", 7);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(codeListener, this, new TypeToken<HttpResult<Code>>() {
        }.getType()), URLs.getPhoneCodeApi, jsonBuilder);
    }

    /**
     * Copies all three fields into their members and requires only the phone and the code to be
     * non-empty; the inviter phone is optional.
     */
    public boolean validateInputs() {
        phone = registerUserphoneEt.getText().toString();
        activationCode = registerVerificationCodeEt.getText().toString();
        invitePhone = registerYaoqingrenPhonenum.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入您要注册的手机号");
            return false;
        }
        if (StringUtils.isEmpty(activationCode)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    /**
     * The Handler is created on the main thread with the activity, so countdownTask runs there and
     * may update sendphonenum.
     */
    private Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops tickCountdown from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // 在Runnable中更新UI。
            tickCountdown();
        }
    };

    /**
     * countdownSeconds is static, so every instance of this activity shares it and it outlives
     * each one; every code request sets it back to 90.
     */
    static int countdownSeconds = 90;

    /**
     * 倒计时处理函数。每调用一次，倒计时自减一。<br>
     * 如果减到了0，调用handler的removeCallbacks()函数，取消延时操作的执行。<br>
     * 如果没有减到0，调用handler的postDelayed函数，1000毫秒后再次执行本函数。
     */
    void tickCountdown() {
        // Example: after a code request the button shows 90; one second later the first tick shows
        // 89s, and the ninetieth tick reaches 0, which restores the label, re-enables the button
        // and sets the counter back to 90 without posting another tick.
        countdownSeconds--;
        if (countdownSeconds == 0) {
            sendphonenum.setText("获取验证码");
            sendphonenum.setEnabled(true);
            countdownSeconds = 90;
            try {
                handler.removeCallbacks(countdownTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sendphonenum.setText(countdownSeconds + "s");
            handler.postDelayed(countdownTask, 1000);
        }
    }

    public void bindAlias() {
        // Builds a push tag and alias request with action 2, the phone as alias and its
        // comma-split pieces as tags, and submits it under a newly incremented shared sequence
        // number.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = phone;//设置别名
        tagAliasBean.tags = parseTags();//设置标签
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Splits the trimmed phone on commas into an ordered set without duplicates, so "a,b,a" gives
     * {a, b} when each piece passes ExampleUtil.isValidTag. It shows a toast and returns null if
     * the string is empty, any piece is invalid or the set ends up empty.
     */
    private Set<String> parseTags() {
        String s = phone.trim();
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(getApplicationContext(), R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
            return null;
        }
        // ","隔开的多个 转换成 Set
        String[] sArray = s.split(",");
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            if (!ExampleUtil.isValidTag(sTagItme)) {
                Toast.makeText(getApplicationContext(), R.string.error_tag_gs_empty, Toast.LENGTH_SHORT).show();
                return null;
            }
            tagSet.add(sTagItme);
        }
        if (tagSet.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
            return null;
        }
        return tagSet;
    }

    /**
     * 监听文本编辑框内容改变
     */
    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Despite their names, phoneIsNull and codeIsNull are true when the field has text;
            // the button turns red and is enabled only when both are true.
            boolean phoneIsNull = registerUserphoneEt.getText().length() > 0;
            boolean codeIsNull = registerVerificationCodeEt.getText().length() > 0;
            // 判断 电话 验证码 不为空的前提动态设置 登录 按钮
            if (phoneIsNull & codeIsNull) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request code 0 with data stores the returned code
        // and restarts the countdown in the same way as a code reply, and request code 100
        // finishes the current activity.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 0:
                if (data != null) {
                    smsCode = data.getStringExtra("code");
                    showToast("验证码已发送您的手机，请注意查收！");
                    countdownSeconds = 90;
                    handler.removeCallbacks(countdownTask);
                    if (countdownSeconds == 90) {
                        sendphonenum.setText(String.valueOf(countdownSeconds));
                        sendphonenum.setEnabled(false);
                        handler.postDelayed(countdownTask, 1000); //倒计时开始
                    }
                }
                break;
            case 100:
                AppManager.getAppManager().finishCurrentActivity();
                break;
        }
    }
}
