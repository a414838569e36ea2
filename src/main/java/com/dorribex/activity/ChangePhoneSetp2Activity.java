/*
 * Lets the user move the account to a new phone number by requesting an SMS code for it and then
 * submitting the number together with that code. Asking for a code reads the number field into
 * newPhone and posts it. On success, sendCodeListener disables the send label and starts a
 * once-a-second countdown driven by handler and countdownTask. The next button reads both fields
 * and posts them. On success, submitListener signs the user out of the chat and push services,
 * wipes the saved login except for the new number, opens the login screen and finishes the earlier
 * screens of this settings flow. The next button is enabled only while both fields hold text.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.ChatClient;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Code;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.User;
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

import java.util.LinkedHashSet;

public class ChangePhoneSetp2Activity extends BaseActivity {

    /**
     * Callbacks for the two requests. They are built in onCreate, and requestCode and
     * submitNewPhone pass them to each ProgressSubscriber they create.
     */
    SubscriberOnNextListener sendCodeListener;
    SubscriberOnNextListener submitListener;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.change_phone_code)
    ClearEditText changePhoneCode;
    @BindView(R.id.change_phone_new_phone)
    ClearEditText changePhoneNewPhone;
    @BindView(R.id.sendphonenum)
    TextView sendphonenum;
    @BindView(R.id.bt_nect)
    Button btNect;
    /**
     * Copied from the field on each button click, so a request sends exactly what was on screen at
     * that moment.
     */
    String verifyCode;//验证码
    /**
     * Also saved as LoginName once the change succeeds, so it must still hold the submitted number
     * when submitListener runs.
     */
    String newPhone;//新手机号
    /**
     * This is static, so every instance shares it and it survives the activity being recreated. It
     * goes back to 90 when a code is sent and when a countdown reaches 0.
     */
    static int secondsLeft = 90;
    /**
     * Created with no Looper while the activity is being constructed on the main thread, so posted
     * ticks run on the UI thread and may update the label.
     */
    private Handler handler = new Handler();
    /**
     * A single Runnable instance, so each removeCallbacks call can find and cancel the pending
     * tick.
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
        setContentView(R.layout.activity_change_phone_setp2);
        ButterKnife.bind(this);
        tvTopTittle.setText("身份验证");
        sendCodeListener = new SubscriberOnNextListener<Code>() {
            @Override
            public void onNext(Code code) {
                // Starts again from 90 and drops any pending tick, so only one countdown runs. The
                // first label is the bare number, e.g. "90". Later ticks add "s".
                secondsLeft = 90;
                handler.removeCallbacks(countdownTask);
                sendphonenum.setText(String.valueOf(secondsLeft));
                sendphonenum.setEnabled(false);
                handler.postDelayed(countdownTask, 1000);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        submitListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData data) {
                showToast(data.getMessage());
                // 退出环信账号
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatClient.getInstance().logout(false,null);
                }

                // Sets the push alias and tags to empty values, so this device is no longer tagged
                // for the signed-in account.
                JPushInterface.setAliasAndTags(ChangePhoneSetp2Activity.this, "", new LinkedHashSet<String>(), null);
                // The login flag and password are cleared and the in-memory user is replaced by a
                // blank User, while LoginName is overwritten with the new number rather than
                // cleared.
                SharedPreferencesUtils.setParam(ChangePhoneSetp2Activity.this, "isLogin", false);
                SharedPreferencesUtils.setParam(ChangePhoneSetp2Activity.this, "LoginPass", "");
                MyApplication.getInstance().setUser(new User());
                SharedPreferencesUtils.setParam(ChangePhoneSetp2Activity.this,"LoginName",newPhone);
                // The login screen is started before this screen and the earlier steps are
                // finished, so pressing back from login does not return into the settings flow.
                Intent intent = new Intent(ChangePhoneSetp2Activity.this, LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(ChangePhoneSetp2Activity.this);
                AppManager.getAppManager().finishActivityByClass(ChangePhoneSetp1Activity.class);
                AppManager.getAppManager().finishActivityByClass(AccountSecurityActivity.class);
                AppManager.getAppManager().finishActivityByClass(SettingActivity.class);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        // Both fields share one watcher class, and each instance re-checks both fields, so it
        // makes no difference which field is filled last.
        changePhoneNewPhone.addTextChangedListener(new textChange());
        changePhoneCode.addTextChangedListener(new textChange());
    }

    @OnClick({R.id.change_phone_no_use, R.id.bt_nect, R.id.sendphonenum})
    public void onViewClicked(View view) {
        // change_phone_no_use is bound to this method, but its case does nothing.
        switch (view.getId()) {
            case R.id.change_phone_no_use:

                break;
            case R.id.bt_nect:
                // There is no check here, because textChange leaves the button disabled unless
                // both fields are non-empty.
                newPhone = changePhoneNewPhone.getText().toString();
                verifyCode = changePhoneCode.getText().toString();
                submitNewPhone();
                break;
            case R.id.sendphonenum:
                // newPhone is overwritten before the empty check, so an empty entry also clears
                // the value kept from an earlier request.
                newPhone = changePhoneNewPhone.getText().toString();
                if (StringUtils.isEmpty(newPhone)) {
                    showToast("请输入要绑定的手机号");
                    return;
                }
                // While a countdown runs the label is disabled, so it takes no clicks and cannot
                // start a second request.
                requestCode();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending tick so it cannot touch views after destroy; secondsLeft keeps
        // whatever value it had, and the next successful send resets it to 90.
        handler.removeCallbacks(countdownTask);
    }

    //每一秒倒计时
    void tickCountdown() {
        // Starting from 90, the first tick shows "89s" and later ticks count down to "1s". The
        // tick that reaches 0 restores the label text, re-enables it and resets the counter, about
        // 90 seconds after the send.
        --secondsLeft;
        if (secondsLeft != 0) {
            sendphonenum.setText(secondsLeft + "s");
            // The task is re-posted only while time remains, so the chain stops by itself once the
            // count hits 0.
            handler.postDelayed(countdownTask, 1000);
        } else {
            sendphonenum.setText("获取验证码");
            sendphonenum.setEnabled(true);
            secondsLeft = 90;
            try {
                handler.removeCallbacks(countdownTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //获取验证码
    void requestCode() {
        // Adds the phone number, the device IMEI and two type codes to the app's base parameters.
        // The TypeToken gives the subscriber HttpResult<Code> as the response type to parse.
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("phone", newPhone);
        params.putObject("appimei", Util.getImei(this));
        params.putInt("types", 6);
        params.putInt("usetype", 6);
        HttpMethods.getInstance()
                .postJsonV2(new ProgressSubscriber(sendCodeListener, this, new TypeToken<HttpResult<Code>>() {
                }.getType()), URLs.getPhoneCodeApi, params);
    }

    //提交新手机号
    void submitNewPhone() {
        // Sends the new number and the code the user typed to the reset-mobile endpoint. The reply
        // is typed as HttpResult<MessageData> for submitListener.
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("phone", newPhone);
        params.putObject("code", verifyCode);
        HttpMethods.getInstance()
                .postJsonV2(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.resetMobileApi, params);
    }

    /**
     * Only onTextChanged does work; it restyles and enables or disables the next button after each
     * edit in either field.
     */
    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean phone = changePhoneNewPhone.getText().length() > 0;
            boolean code = changePhoneCode.getText().length() > 0;
            // The non-short-circuit & still gives a plain AND here, because both operands are
            // already computed booleans.
            boolean isable = phone & code;
            if (isable) {
                // The red background and white text mark the enabled state; the grey pair below
                // marks the disabled state.
                btNect.setBackgroundResource(R.drawable.red_bg_button);
                btNect.setTextColor(getResources().getColor(R.color.white));
                btNect.setEnabled(true);
            } else {
                btNect.setBackgroundResource(R.drawable.register_bt_bg);
                btNect.setTextColor(getResources().getColor(R.color.color_adadad));
                btNect.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
