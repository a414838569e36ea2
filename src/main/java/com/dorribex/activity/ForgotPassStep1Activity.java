/*
 * Runs the first step of password recovery. When the screen opens it fetches a captcha text from
 * the server, draws it as an image, and waits for a phone number and the captcha answer. The Next
 * button is enabled by the text watcher once both fields hold text. On click it checks the phone
 * format and the captcha on the device, then posts both to the password-reset endpoint, and a
 * successful response opens step two with the phone and entered code as extras. State passes
 * through fields: codeListener fills serverCodeText and codeChars for the Next click, and the Next
 * click fills phone and enteredCode for submitListener.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Code;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.CheckUtil;
import com.dorribex.util.CodeUtils;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;

public class ForgotPassStep1Activity extends BaseActivity {

    /**
     * phone and enteredCode are captured on the Next click and read later by submitListener when
     * the submit response arrives.
     */
    String phone;
    /**
     * Lowercased captcha text from the last server response; it stays empty or null until the
     * first response arrives, and while it does Next refuses to submit.
     */
    String serverCodeText;
    String enteredCode;
    /**
     * One single-character string per captcha character, e.g. "ab3" becomes {"a","b","3"}; the
     * Next click compares the entered code against it.
     */
    String[] codeChars;
    private SubscriberOnNextListener codeListener;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.forget_pwd_step1_phone)
    ClearEditText forgetPwdStep1Phone;
    @BindView(R.id.forget_pwd_verification_code_et)
    ClearEditText mEd_code;
    @BindView(R.id.forget_pwd_get_verification_code)
    ImageView serverCode;
    @BindView(R.id.forget_pwd_step1_next)
    Button forgetPwdStep1Next;
    @BindView(R.id.change_pass_call)
    TextView changePassCall;

    @BindView(R.id.tv_zhuanqian)
    TextView tvZhuanqian;

    ConfigData configData;
    private SubscriberOnNextListener submitListener;
    private CodeUtils codeUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_step1_new);
        ButterKnife.bind(this);
        tvTopTittle.setText("找回密码");
        // Can be null; the tv_zhuanqian click checks for that before use.
        configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
        codeListener = new SubscriberOnNextListener<Code>() {
            @Override
            public void onNext(Code bean) {
                // This lowercasing, together with the lowercasing of the entered text, makes the
                // captcha check case-insensitive.
                serverCodeText = bean.getCode().toLowerCase();
                codeChars = new String[serverCodeText.length()];
                for (int i = 0; i < serverCodeText.length(); i++) {
                    codeChars[i] = String.valueOf(serverCodeText.charAt(i));
                }

                codeUtils = CodeUtils.getInstance();
                final Bitmap bitmap = codeUtils.createBitmap(serverCodeText);
                serverCode.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(String messages) {
                showToast(messages);
            }
        };
        submitListener = new SubscriberOnNextListener<Code>() {
            @Override
            public void onNext(Code bean) {
                // Passes the phone and code captured at click time; step two reads them under the
                // same extra keys.
                Intent intent = new Intent(ForgotPassStep1Activity.this, ForgotPassStep2Activity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("verifycode", enteredCode);
                startActivity(intent);
            }

            @Override
            public void onFailure(String messages) {
                showToast(messages);
            }
        };
        // Both fields share the watcher logic, so the Next button's state follows whichever field
        // changes.
        forgetPwdStep1Phone.addTextChangedListener(new textChange());
        mEd_code.addTextChangedListener(new textChange());
        // Loads the first captcha when the screen opens, without a loading indicator.
        requestVerificationCode(false);
    }

    /**
     * Clears any typed code first, since it cannot match the new captcha. The request sends
     * usetype 3 with the device IMEI, and the response goes to codeListener. showLoading is passed
     * through to ProgressSubscriber.
     */
    private void requestVerificationCode(boolean showLoading) {
        mEd_code.setText("");
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("appimei", Util.getImei(ForgotPassStep1Activity.this));
        params.putInt("usetype", 3);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(codeListener, this, showLoading,
                new TypeToken<HttpResult<Code>>() {
                }.getType()), URLs.getVerifyCodeApi, params);
    }

    @Override
    @OnClick({R.id.change_pass_call, R.id.forget_pwd_step1_next, R.id.forget_pwd_get_verification_code, R.id.tv_zhuanqian})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.forget_pwd_get_verification_code:
                requestVerificationCode(false);
                break;
            case R.id.change_pass_call:
                Util.callServicePhone(this);
                break;
            case R.id.forget_pwd_step1_next:
                // The checks run in order and stop at the first failure: phone format, then a
                // captcha must have loaded, then the code must match.
                phone = forgetPwdStep1Phone.getText().toString();
                enteredCode = mEd_code.getText().toString().toLowerCase();
                if (!Util.isMobileNumber(phone)) {
                    showToast("手机号码格式错误");
                    return;
                }
                if (StringUtils.isEmpty(serverCodeText)) {
                    showToast("请先获取验证码");
                    return;
                }
                // Matching is handed to CheckUtil.matchesJoined with the per-character array; both
                // sides are already lowercase.
                if (!CheckUtil.matchesJoined(enteredCode, codeChars)) {
                    showToast("验证码不正确");
                    return;
                }
                submitPhoneAndCode();
                break;
            case R.id.tv_zhuanqian:
                // Opens the configured web page only when configData, its make_money entry and
                // that entry's URL are all present; otherwise the tap does nothing.
                if (configData != null && configData.getMake_money() != null) {
                    if (!StringUtils.isEmpty(configData.getMake_money().getUrl())) {
                        Intent intent = new Intent(this, UrlActivity.class);
                        intent.putExtra("url", configData.getMake_money().getUrl());
                        intent.putExtra("title", configData.getMake_money().getTitle());
                        startActivity(intent);
                    }
                }
                break;
        }

    }

    /**
     * Posts code, phone and IMEI to forgetPwdApi, with types and usetype both 3; the result goes
     * to submitListener, which moves on to step two.
     */
    void submitPhoneAndCode() {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("code", enteredCode);
        params.putObject("phone", phone);
        params.putObject("appimei", Util.getImei(ForgotPassStep1Activity.this));
        params.putInt("types", 3);
        params.putInt("usetype", 3);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(submitListener, this,
                new TypeToken<HttpResult<Code>>() {
                }.getType()), URLs.forgetPwdApi, params);
    }

    class textChange implements TextWatcher {


        @Override
        public void onTextChanged(CharSequence s, int start, int befor,
                                  int count) {
            // Enable the next button only when both phone and code are filled in
            boolean Sign3 = forgetPwdStep1Phone.getText().length() > 0;
            boolean Sign2 = mEd_code.getText().length() > 0;
            // Uses the non-short-circuit &, so both lengths are always read; the result is true
            // only when both fields hold text.
            if (Sign3 & Sign2) {
                forgetPwdStep1Next.setBackgroundResource(R.drawable.red_bg_button);
                forgetPwdStep1Next.setTextColor(getResources().getColor(R.color.white));
                forgetPwdStep1Next.setEnabled(true);
            } else {
                // The button is greyed and disabled, so the Next click handler only runs once both
                // fields have input.
                forgetPwdStep1Next.setBackgroundResource(R.drawable.register_bt_bg);
                forgetPwdStep1Next.setTextColor(getResources().getColor(R.color.color_adadad));
                forgetPwdStep1Next.setEnabled(false);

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

}
