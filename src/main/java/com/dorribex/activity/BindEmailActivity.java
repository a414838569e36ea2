/*
 * Screen for binding or replacing the current user's email address. The user enters an address and
 * requests a code, which starts a 90-second countdown on the request label. The user then submits
 * the code together with the address captured at request time. Both server calls go through
 * ProgressSubscriber to one of two listeners. On a successful bind, the email is returned to the
 * caller as the activity result and the screen closes.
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

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;

public class BindEmailActivity extends BaseActivity {
    /**
     * emailAddress is set only when a code is requested, and bindEmail sends that stored value
     * rather than rereading the input field.
     */
    String emailAddress, verificationCode;
    User user;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.et_email_address)
    ClearEditText etEmailAddress;
    @BindView(R.id.et_verification_code)
    ClearEditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.bt_bind)
    Button btBind;
    private Handler handler = new Handler();
    /**
     * It is static, so the count is shared by all instances of this screen and is kept after one
     * is destroyed.
     */
    static int countdownSeconds = 90;
    private SubscriberOnNextListener sendCodeListener,bindEmailListener;

    /**
     * Each run calls countdown, which posts this same runnable again until the count reaches zero.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown();
        }
    };


    //    间隔1秒自减
    void countdown() {
        // After a send the label shows "90s"; the first tick shows "89s", and the 90th tick
        // reaches 0 and restores the label, about 90 seconds in all.
        countdownSeconds--;
        if (countdownSeconds != 0) {
            tvGetVerificationCode.setText(String.valueOf(countdownSeconds)+"s");
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            tvGetVerificationCode.setText("获取验证码");
            tvGetVerificationCode.setEnabled(true);
            // Reset here so the next request starts from 90 again.
            countdownSeconds = 90;
            try{
                // No tick is pending at this point, because this branch does not post again.
                handler.removeCallbacks(countdownRunnable);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        ButterKnife.bind(this);
        // A current user must exist; a null user would fail at getEmail below.
        user = MyApplication.getInstance().getCurrentUser();
        // The title depends on whether the user already has an email.
        if (!StringUtils.isEmpty(user.getEmail())) {
            tvTopTittle.setText("更换绑定邮箱");
        } else tvTopTittle.setText("绑定邮箱");
        // One watcher class serves both fields, so the button state is recomputed when either
        // field changes.
        etEmailAddress.addTextChangedListener(new textChange());
        etVerificationCode.addTextChangedListener(new textChange());
        sendCodeListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                // Resetting the count and removing any pending tick makes a repeated send restart
                // from 90 instead of running two tick chains.
                countdownSeconds = 90;
                handler.removeCallbacks(countdownRunnable);
                // Always true right after the reset above.
                if (countdownSeconds == 90) {
                    tvGetVerificationCode.setText(String.valueOf(countdownSeconds)+"s");
                    tvGetVerificationCode.setEnabled(false);
                    handler.postDelayed(countdownRunnable, 1000);
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        bindEmailListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                Intent intent=new Intent();
                // The caller reads the new address under the key "email" when handling the result.
                intent.putExtra("email",emailAddress);
                setResult(RESULT_OK,intent);
                AppManager.getInstance().finishActivity(BindEmailActivity.this);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
    }

    @OnClick({R.id.tv_get_verification_code, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                emailAddress = etEmailAddress.getText().toString();
                // Only the code request validates the email format; the bind path checks only that
                // the code is non-empty.
                if (StringUtils.isEmail(emailAddress)) {
                    sendEmailCode();
                } else showToast("请输入正确的邮箱地址");
                break;
            case R.id.bt_bind:
                verificationCode = etVerificationCode.getText().toString();
                if (!StringUtils.isEmpty(verificationCode)) {
                    bindEmail();
                } else showToast("请输入邮箱获取的验证码地址");
                break;
        }
    }

    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled only when both fields are non-empty. For example, typing an
            // address with the code field empty leaves it disabled.
            if ((etEmailAddress.getText().length() > 0)
                    & (etVerificationCode.getText().length() > 0)) {
                btBind.setBackgroundResource(R.drawable.red_bg_button);
                btBind.setTextColor(getResources().getColor(R.color.white));
                btBind.setEnabled(true);

            } else {
                btBind.setBackgroundResource(R.drawable.register_bt_bg);
                btBind.setTextColor(getResources().getColor(R.color.color_adadad));
                btBind.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    //    发送邮箱验证码
    void sendEmailCode() {
        // Base request parameters come from the application, and this request adds only the email.
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("email", emailAddress);
        // The TypeToken tells ProgressSubscriber to parse the reply as HttpResult<MessageData>,
        // which then goes to onNext or onFailure of the listener.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(sendCodeListener,
                this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.sendEmailApi, params);
    }

    //    邮箱绑定
    void bindEmail() {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("email", emailAddress);
        params.putObject("code", verificationCode);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(bindEmailListener,
                this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.editEmailApi, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the runnable does not update views after destroy. The static
        // count keeps its value until the next successful send resets it.
        handler.removeCallbacks(countdownRunnable);
    }
}
