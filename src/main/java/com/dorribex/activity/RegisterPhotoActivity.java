/*
 * Shows an image captcha in a dialog-style screen and returns a phone code to the caller once it
 * is accepted. onCreate reads the phone number and captcha text from the launching intent, splits
 * the text into one-character strings in codeChars, and draws it with CodeUtils. Tapping the image
 * asks the server for a new captcha, and codeListener then rebuilds both codeChars and the image.
 * Submit first checks the typed text against codeChars on the device, and only then posts it; on
 * success the returned code is set as the result with RESULT_OK. Cancel calls finish() without
 * setting a result.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Code;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.CheckUtil;
import com.dorribex.util.CodeUtils;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

public class RegisterPhotoActivity extends BaseActivity {
    private TextView titleView;

    private EditText codeInput;
    private ImageView codeImageView;

    /**
     * Phone number from the launching intent; it is sent with both the captcha refresh request and
     * the submit request.
     */
    private String phone;
    private CodeUtils codeUtils;
    /**
     * Captcha text split into one-character strings; CheckUtil.checkCode compares the typed code
     * against it, and each server refresh replaces it.
     */
    String[] codeChars;

    private SubscriberOnNextListener codeListener;
    private SubscriberOnNextListener submitListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_photo_layout);
        getWindow().setGravity(Gravity.CENTER);
        findViewById(R.id.dialog_cancle).setOnClickListener(this);
        findViewById(R.id.dialog_submit).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.dialog_title);
        titleView.setText("图片验证码");

        codeInput = (EditText) findViewById(R.id.ed_code);
        codeImageView = (ImageView) findViewById(R.id.server_code);
        codeImageView.setOnClickListener(this);

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        String strCode = intent.getStringExtra("strCode");
        // Requires the "strCode" extra. The array gets one entry per character, so "a3Kx" becomes
        // {"a","3","K","x"}.
        codeChars = new String[strCode.length()];
        for (int i = 0; i < strCode.length(); i++) {
            codeChars[i] = String.valueOf(strCode.charAt(i));
        }
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap(strCode);
        codeImageView.setImageBitmap(bitmap);
        // Runs when a refreshed captcha arrives. codeChars and the image are both rebuilt from the
        // same text, so the local check matches what is shown.
        codeListener = new SubscriberOnNextListener<Code>() {
            @Override
            public void onNext(Code code) {
                String strCode = code.getCode().toLowerCase();// 对于生成的图片的验证码，字母要变成小写
                codeChars = new String[strCode.length()];
                for (int i = 0; i < strCode.length(); i++) {
                    codeChars[i] = String.valueOf(strCode.charAt(i));
                }
                codeUtils = CodeUtils.getInstance();
                Bitmap bitmap = codeUtils.createBitmap(strCode);
                codeImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        // Runs once the server accepts the submit. The code from the response is handed back under
        // "code" with RESULT_OK before the screen closes.
        submitListener=new SubscriberOnNextListener<Code>() {
            @Override
            public void onNext(Code code) {
                Intent intent = new Intent();
                intent.putExtra("code",code.getCode());
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(RegisterPhotoActivity.this);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
    }

    private void requestCaptcha(boolean is) {
        // Clears the old entry first, so text typed for the previous image is not checked against
        // the new one.
        codeInput.setText("");
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.putObject("appimei", Util.getImei(this));
        builder.putInt("usetype", 1);
        builder.putObject("mobile_phone", phone);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(codeListener, this, is, new TypeToken<HttpResult<Code>>() {
        }.getType()), URLs.getVerifyCodeApi, builder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancle:
                finish();
                break;
            case R.id.dialog_submit:
                if (StringUtils.isEmpty(codeInput.getText().toString())) {
                    showToast("请输入验证码");
                } else {
                    // Typed text is lowercased before the local check, and this lowercased value
                    // is what gets sent.
                    String code = codeInput.getText().toString().toLowerCase();
                    // Only a local match leads to a network call. A mismatch just shows a toast
                    // and keeps the same image.
                    boolean accord = CheckUtil.checkCode(code, codeChars);
                    if (accord) {
                        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
                        builder.putObject("code", code);
                        builder.putObject("phone", phone);
                        builder.putObject("appimei", Util.getImei(this));
                        builder.putInt("types", 1);
                        builder.putInt("usetype", 1);
                        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<Code>>() {
                        }.getType()), URLs.getPhoneCodeApi, builder);
                    } else {
                        showToast("验证码错误");
                    }
                }
                break;
            case R.id.server_code:
                // Tapping the image fetches a new captcha through requestCaptcha.
                requestCaptcha(false);
                break;
        }
    }
}
