/*
 * Lets the signed-in user change their password after confirming an SMS code sent to the phone on
 * their account. onCreate reads the current user, shows a masked number, builds two response
 * listeners and wires the show-password toggle and the input watchers. The send view requests a
 * code, and a successful reply starts a 90-step countdown driven by handler and countdownTask. The
 * save button runs checkInput and then saveAction, and a successful change clears the stored login
 * state and opens LoginActivity. The countdown lives in a static field, so every instance of the
 * activity shares it.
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
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;

/**
 * 修改密码
 */
public class ChangePassWordDetailActivity extends BaseActivity{
	@BindView(R.id.tv_top_tittle)
	TextView tvTopTittle;
	@BindView(R.id.change_tishi_ephone)
	TextView changeTishiEphone;
	@BindView(R.id.changepwd_verfity_et)
	ClearEditText changepwdVerfityCodeEt;
	@BindView(R.id.sendphonenum)
	TextView sendphonenum;
	@BindView(R.id.changepwd_password_et)
	EditText changepwdPasswordEt;
	@BindView(R.id.change_pwd_show)
	CheckBox changePwdShow;
	@BindView(R.id.tv_show_context)
	TextView tvShowContext;
	/**
	 * Mobile number of the current user; saveAction sends it as the phone parameter.
	 */
	String phone = "";
	String verifyCode;//验证码
	String newPassword;//新密码
	String maskedPhone = "";//脱敏后手机号
	User user;//用户实体类
	/**
	 * Callbacks handed to ProgressSubscriber: sendCodeListener for the code request and
	 * changePwdListener for the password change; both show the server message on failure.
	 */
	private SubscriberOnNextListener sendCodeListener, changePwdListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepassword_detail_new);
		ButterKnife.bind(this);
		tvTopTittle.setText("修改密码");
		// If getCurrentUser returns null, or the user has no mobile number, the lines below throw
		// and onCreate stops.
		user = MyApplication.getInstance().getCurrentUser();
		phone = user.getMobile_phone();
		// Keeps characters 0–2 and 7–10 and replaces 3–6 with four asterisks, so an 11-digit
		// number shows its first three and last four digits; a number shorter than 11 characters
		// makes substring throw.
		maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7,11);
		changeTishiEphone.setText("为了您的账户安全，修改密码前须进行手机验证，验证码会发送至" + maskedPhone + "，请注意查收。");
		sendCodeListener = new SubscriberOnNextListener<Code>() {
			@Override
			public void onNext(Code o) {
				// Restarts at 90 and cancels any pending tick before posting a new one a second
				// later, so a repeated successful send never runs two countdowns at once; the
				// first value shown is "90", and later ticks add an "s".
				countdown = 90;
				handler.removeCallbacks(countdownTask);
				if (countdown == 90) {
					sendphonenum.setText(String.valueOf(countdown));
					sendphonenum.setEnabled(false);
					handler.postDelayed(countdownTask, 1000);
				}
			}
			@Override
			public void onFailure(String msg) {
				showToast(msg);
			}
		};
//		取得验证码监听
		changePwdListener = new SubscriberOnNextListener<MessageData>() {
			@Override
			public void onNext(MessageData data) {
				showToast(data.getMessage());
//				注销
				SharedPreferencesUtils.put(ChangePassWordDetailActivity.this, "isLogin", false); 
				SharedPreferencesUtils.put(ChangePassWordDetailActivity.this, "LoginPass", ""); 
				Intent intent = new Intent(ChangePassWordDetailActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
			@Override
			public void onFailure(String msg) {
				showToast(msg);
			}
		};
//		修改密码监听
		changePwdShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked shows the password as plain text; unchecked masks it again.
				if(isChecked) {
					changepwdPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					changepwdPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});
		// Each field gets its own watcher instance, and each watcher checks both fields together,
		// so typing in either one updates the save button.
		changepwdVerfityCodeEt.addTextChangedListener(new textChange());
		changepwdPasswordEt.addTextChangedListener(new textChange());
	}
	@Override
	@OnClick({R.id.sendphonenum,R.id.changepwd_save,R.id.tv_show_context})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.sendphonenum: //发送短信
				determinePositiveCondition();
				break;
			case R.id.changepwd_save: //保存密码
				// checkInput also copies the field texts into verifyCode and newPassword, which
				// saveAction sends, so it must run first.
				if(checkInput()){
					saveAction();
				}
				break;
			case R.id.tv_show_context:
				Util.showContext(ChangePassWordDetailActivity.this);
				break;
		}
	}

	private Handler handler = new Handler();
	/**
	 * Seconds left before another code can be requested; it is reset to 90 when a countdown ends
	 * or a send succeeds.
	 */
	static int countdown = 90;//计数器
	private Runnable countdownTask = new Runnable() {
		@Override
		public void run() {
			tickCountdown();
		}
	};
//	发送验证码计时
	void tickCountdown() {
		// Trace from a fresh send: "90" is shown, then each second 89s, 88s … 1s; when the
		// decrement reaches 0 the button text and enabled state are restored and the counter goes
		// back to 90, so no further tick is posted.
		--countdown;
		if (countdown != 0) {
			sendphonenum.setText(String.valueOf(countdown)+"s");
			handler.postDelayed(countdownTask, 1000);
		} else {
			sendphonenum.setText("获取验证码");
			sendphonenum.setEnabled(true);
			countdown = 90;
			try {
				handler.removeCallbacks(countdownTask);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

//	取得手机验证码(发送手机验证码)
	void determinePositiveCondition() {
		// Starts from the JsonBuilder returned by buildRequestParams, with usetype sent as the
		// string "5"; the reply is parsed as HttpResult<Code> and delivered to sendCodeListener.
		JsonBuilder jsonBuilder  = MyApplication.getInstance().buildRequestParams();
		jsonBuilder.putObject("usetype", "5");
		HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(sendCodeListener,
				ChangePassWordDetailActivity.this,new TypeToken<HttpResult<Code>>(){}.getType()), URLs.updatePasswordApi, jsonBuilder);
	}
//	保存操作
	void saveAction() {
		// Sends the phone, the code and the new password captured by checkInput, with types "5";
		// the MessageData reply goes to changePwdListener.
		JsonBuilder jsonBuilder  = MyApplication.getInstance().buildRequestParams();
		jsonBuilder.putObject("phone", phone);//手机号
		jsonBuilder.putObject("code", verifyCode);//验证码
		jsonBuilder.putObject("password", newPassword);//新密码
		jsonBuilder.putObject("types", "5");//操作类型
		HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(changePwdListener,
				ChangePassWordDetailActivity.this,new  TypeToken<HttpResult<MessageData>>(){}.getType()), URLs.resetPwdAltApi, jsonBuilder);
	}
//	判断是否符合要求
	public boolean checkInput() {
		// Stores both texts before validating, then returns false with a prompt at the first empty
		// field, checking the code before the password; only emptiness is tested, not length or
		// format.
		verifyCode = changepwdVerfityCodeEt.getText().toString();
		newPassword = changepwdPasswordEt.getText().toString();
		if (StringUtils.isEmpty(verifyCode)) {
			showToast("请输入验证码");
			return false;
		}
		if (StringUtils.isEmpty(newPassword)) {
			showToast("请输入新密码");
			return false;
		}
		return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending tick so countdownTask does not update sendphonenum after the screen is
		// gone.
		handler.removeCallbacks(countdownTask);
	}
	class textChange implements TextWatcher{

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The save button is enabled, red and white-texted only while both fields hold at
			// least one character; otherwise it is grey and disabled.
			boolean isChanged = changepwdVerfityCodeEt.getText().length() > 0;
			isChanged &= changepwdPasswordEt.getText().length() > 0;
			if (isChanged) {
				changepwdSave.setBackgroundResource(R.drawable.red_bg_button);
				changepwdSave.setTextColor(getResources().getColor(R.color.white));
				changepwdSave.setEnabled(true);
			} else {
				changepwdSave.setBackgroundResource(R.drawable.register_bt_bg);
				changepwdSave.setTextColor(getResources().getColor(R.color.color_adadad));
				changepwdSave.setEnabled(false);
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
	 * Save button, bound by id like the other fields and read by the text watcher.
	 */
	@BindView(R.id.changepwd_save)
	Button changepwdSave;
}
