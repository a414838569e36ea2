/*
 * Runs the second step of password recovery. It takes the phone and code from step one, lets the
 * user enter a verification code and a new password, and posts them to the reset endpoint. A
 * Handler-driven countdown locks the resend button for 90 seconds. The countdown starts once when
 * the screen opens and again after each successful resend, and tickCountdown reschedules itself
 * every second through countdownRunnable until the count reaches zero. A successful reset closes
 * this screen and step one.
 */
package com.dorribex.activity;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Code;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;

public class ForgotPassStep2Activity extends BaseActivity {
    /**
     * Static, so every instance of this activity shares one counter; onCreate and each resend set
     * it back to 90 before scheduling.
     */
    static int countdown = 90;// 倒计时
    String phone;
    /**
     * The code entered in step one, read from the intent extra.
     */
    String sentCode;
    String newPassword;
    String verifyCode;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.forget_pwd_verification_code_et)
    ClearEditText forgetPwdVerificationCodeEt;
    @BindView(R.id.register_get_verification_code)
    TextView registerGetVerificationCode;
    @BindView(R.id.forget_pwd_editpassw)
    ClearEditText forgetPwdEditpassw;
    @BindView(R.id.forget_pwd_password_show)
    CheckBox forgetPwdPasswordShow;
    @BindView(R.id.forget_pwd_save)
    Button forgetpwdsave;
    @BindView(R.id.tv_zhuanqian)
    TextView tvZhuanqian;
    @BindView(R.id.change_pass_call)
    TextView changePassCall;
    private SubscriberOnNextListener sendCodeListener;
    private SubscriberOnNextListener resetListener;

    /**
     * Response from the last successful resend; it stays null if the user never resends, and then
     * the local code check on save is skipped.
     */
    Code codeResult;

    /**
     * Created along with the activity on its main thread, so the runnable's view updates run
     * there.
     */
    private Handler handler = new Handler();
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            tickCountdown();
        }
    };

    /**
     * Each call lowers the count by one. From 90, the first tick shows "89s" and schedules the
     * next tick a second later. The 90th tick reaches 0, restores the button label, re-enables the
     * button and resets the count to 90 without scheduling another tick.
     */
    void tickCountdown() {
        countdown--;
        if (countdown != 0) {
            registerGetVerificationCode.setText(String.valueOf(countdown) + "s");
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            registerGetVerificationCode.setText("获取验证码");
            registerGetVerificationCode.setEnabled(true);
            countdown = 90;
            try {
                // Drops any tick still queued, so the finished countdown cannot keep running.
                handler.removeCallbacks(countdownRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_step2_new);
        ButterKnife.bind(this);
        tvTopTittle.setText("找回密码");
        // Both extras come from step one; they are null if the screen is started without them.
        phone = getIntent().getStringExtra("phone");
        sentCode = getIntent().getStringExtra("verifycode");

        sendCodeListener = new SubscriberOnNextListener<Code>() {
            @Override
            public void onNext(Code bean) {
                codeResult = bean;
                countdown = 90;
                // Removing pending ticks first stops a second chain of ticks from running
                // alongside, which would make the count drop twice per second.
                handler.removeCallbacks(countdownRunnable);
                if (countdown == 90) {
                    // The first label is the bare number; later ticks add "s".
                    registerGetVerificationCode.setText(String.valueOf(countdown));
                    registerGetVerificationCode.setEnabled(false);
                    handler.postDelayed(countdownRunnable, 1000);
                }
            }

            @Override
            public void onFailure(String messages) {
                showToast(messages);
            }
        };

        resetListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData bean) {
                // The server's message is shown, then both recovery steps are closed through
                // AppManager.
                showToast(bean.getMessage());
                AppManager.getAppManager().finishCurrentActivity();
                AppManager.getAppManager().finishActivity(ForgotPassStep1Activity.class);
            }

            @Override
            public void onFailure(String messages) {
                showToast(messages);
            }
        };

        // Checked shows the password as plain text, unchecked masks it.
        forgetPwdPasswordShow
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            forgetPwdEditpassw
                                    .setTransformationMethod(HideReturnsTransformationMethod
                                            .getInstance());
                        } else {
                            forgetPwdEditpassw
                                    .setTransformationMethod(PasswordTransformationMethod
                                            .getInstance());
                        }
                    }
                });

        // Step one's submit posts to the same forgetPwdApi endpoint that sendVerificationCode
        // uses, so the resend button starts locked for the full 90 seconds on open.
        countdown = 90;
        handler.removeCallbacks(countdownRunnable);
        if (countdown == 90) {
            registerGetVerificationCode.setText(String.valueOf(countdown));
            registerGetVerificationCode.setEnabled(false);
            handler.postDelayed(countdownRunnable, 1000);
        }

        // A CheckBox holds one change listener, so this replaces the one set above; both behave
        // the same.
        forgetPwdPasswordShow
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            // 输入明文
                            forgetPwdEditpassw
                                    .setTransformationMethod(HideReturnsTransformationMethod
                                            .getInstance());
                        } else {
                            // 输入密文
                            forgetPwdEditpassw
                                    .setTransformationMethod(PasswordTransformationMethod
                                            .getInstance());
                        }
                    }
                });

        forgetPwdVerificationCodeEt.addTextChangedListener(new textChange());
        forgetPwdEditpassw.addTextChangedListener(new textChange());

    }

    /**
     * Sends phone and IMEI to forgetPwdApi, with types and usetype 3; on success sendCodeListener
     * stores the response and restarts the countdown.
     */
    void sendVerificationCode() {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("phone", phone);
        params.putObject("appimei", Util.getImei(ForgotPassStep2Activity.this));
        params.putInt("types", 3);
        params.putInt("usetype", 3);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(sendCodeListener, this,
                new TypeToken<HttpResult<Code>>() {
                }.getType()), URLs.forgetPwdApi, params);
    }

    @Override
    @OnClick({R.id.change_pass_call, R.id.register_get_verification_code, R.id.forget_pwd_save})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.register_get_verification_code:
                sendVerificationCode();
                break;
            case R.id.change_pass_call:
                Util.callServicePhone(this);
                break;
            // The save checks run in order and stop at the first failure: code present, then code
            // equal to the last resend response when one exists, then password present.
            case R.id.forget_pwd_save:
                verifyCode = forgetPwdVerificationCodeEt.getText().toString();
                newPassword = forgetPwdEditpassw.getText().toString();
                if (StringUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // Without a resend response holding a code there is nothing to compare on the
                // device, so the typed code goes to the server without a local check.
                if (codeResult != null && !StringUtils.isEmpty(codeResult.getCode())) {
                    if (!codeResult.getCode().equals(verifyCode)) {
                        showToast("验证码输入错误");
                        return;
                    }
                }

                if (StringUtils.isEmpty(newPassword)) {
                    showToast("请输入新密码");
                    return;
                }

                // The reset request carries phone, code, IMEI, the new password and types 3; its
                // MessageData reply goes to resetListener.
                JsonBuilder params = MyApplication.getInstance().buildRequestParams();
                params.putObject("phone", phone);
                params.putObject("code", verifyCode);
                params.putObject("appimei", Util.getImei(ForgotPassStep2Activity.this));
                params.putObject("password", newPassword);
                params.putInt("types", 3);
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(resetListener, this,
                        new TypeToken<HttpResult<MessageData>>() {
                        }.getType()), URLs.resetPwdApi, params);

                break;

        }


    }

    /**
     * Attached to both the code and password fields, so an edit to either one re-evaluates the
     * save button.
     */
    class textChange implements TextWatcher {


        @Override
        public void onTextChanged(CharSequence s, int start, int befor,
                                  int count) {
            // Enable the save button only when both code and password are filled in
            boolean Sign3 = forgetPwdVerificationCodeEt.getText().length() > 0;
            boolean Sign2 = forgetPwdEditpassw.getText().length() > 0;
            if (Sign3 & Sign2) {
                forgetpwdsave.setBackgroundResource(R.drawable.red_bg_button);
                forgetpwdsave.setTextColor(getResources().getColor(R.color.white));
                forgetpwdsave.setEnabled(true);
            } else {
                // The button is greyed and disabled, so the save click handler cannot run while
                // either field is empty.
                forgetpwdsave.setBackgroundResource(R.drawable.register_bt_bg);
                forgetpwdsave.setTextColor(getResources().getColor(R.color.color_adadad));
                forgetpwdsave.setEnabled(false);

            }

        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {


        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    }

    /**
     * Removes pending ticks so the runnable no longer updates this screen's views after it is
     * destroyed; the static count keeps its last value until the next onCreate resets it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownRunnable);
    }
}
