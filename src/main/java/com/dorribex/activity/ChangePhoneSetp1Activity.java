/*
 * First step of changing the bound mobile number: the user proves ownership of the current number
 * with an SMS code. sendCode asks the server to text the current number, and on success
 * sendCodeListener starts a 90-step countdown on handler that keeps the send view disabled. The
 * next button posts the typed code with submitCode, and a successful check opens
 * ChangePhoneSetp2Activity. A separate view opens ForgetMobilePhoneNumActivity. The countdown is a
 * static field shared by every instance.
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
import com.telrodex.widget.ClearEditText;

//修改手机号原始手机号码验证
public class ChangePhoneSetp1Activity extends BaseActivity {
	@BindView(R.id.tv_top_tittle)
	TextView tvTopTittle;
	@BindView(R.id.change_phone_old_phone)
	TextView changePhoneOldPhone;
	@BindView(R.id.change_phone_code)
	ClearEditText changePhoneCode;
	@BindView(R.id.sendphonenum)
	TextView sendphonenum;
	@BindView(R.id.bt_nect)
	Button btNect;
	/**
	 * Signed-in user read in onCreate; its mobile number is shown masked and sent with both
	 * requests.
	 */
	User user;
	/**
	 * sendCodeListener handles the code request and submitCodeListener the code check; each shows
	 * the server message on failure.
	 */
	SubscriberOnNextListener submitCodeListener, sendCodeListener;
	/**
	 * Code typed by the user, copied from the field when the next button is clicked and then sent
	 * by submitCode.
	 */
	String code;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone_setp1);
		ButterKnife.bind(this);
		tvTopTittle.setText("身份验证");
		user = MyApplication.getInstance().getCurrentUser();
		changePhoneOldPhone.setText("已绑定手机号" + Util.maskPhone(user.getMobile_phone()) +
				"验证");
		sendCodeListener = new SubscriberOnNextListener<Code>() {
			@Override
			public void onNext(Code o) {
				// Starts again from 90 and drops any pending tick, so only one countdown runs. The
				// button stays disabled until tickCountdown reaches 0.
				countdown = 90;
				handler.removeCallbacks(countdownTask);
				sendphonenum.setText(String.valueOf(countdown));
				sendphonenum.setEnabled(false);
				handler.postDelayed(countdownTask, 1000);
			}
			@Override
			public void onFailure(String msg) {
				showToast(msg);
			}
		};
		submitCodeListener = new SubscriberOnNextListener<MessageData>() {
			@Override
			public void onNext(MessageData data) {
				// This screen is not finished, so pressing back from step two returns here.
				Intent intent = new Intent(ChangePhoneSetp1Activity.this, ChangePhoneSetp2Activity.class);
				startActivity(intent);
			}
			@Override
			public void onFailure(String msg) {
				showToast(msg);
			}
		};
		// Keeps the next button enabled only while the code field is not empty.
		changePhoneCode.addTextChangedListener(new textChange());
	}
	/**
	 * Handles three views; change_phone_no_use has no field of its own and is bound only for this
	 * click.
	 */
	@OnClick({R.id.sendphonenum,R.id.bt_nect,R.id.change_phone_no_use})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.change_phone_no_use:
//				点击后弹出找回原绑定手机号页面
				startActivity(new Intent(ChangePhoneSetp1Activity.this, ForgetMobilePhoneNumActivity.class));
				break;
			case R.id.sendphonenum:
				sendCode();
				break;
			case R.id.bt_nect:
//				进入下一步
				code = changePhoneCode.getText().toString();
				submitCode();
				break;
		}
	}
//	获得验证码
	void sendCode() {
		// Sends the current number, the device IMEI from Util.getImei, and usetype and types both
		// as the integer 9 to getPhoneCodeApi; the reply is parsed as HttpResult<Code>.
		JsonBuilder jsonBuilder  = MyApplication.getInstance().buildRequestParams();
		jsonBuilder.putObject("phone", user.getMobile_phone());
		jsonBuilder.putObject("appimei", Util.getImei(this));
		jsonBuilder.putInt("usetype", 9);
		jsonBuilder.putInt("types", 9);
		HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(sendCodeListener,
				ChangePhoneSetp1Activity.this,new TypeToken<HttpResult<Code>>(){}.getType()), URLs.getPhoneCodeApi, jsonBuilder);
	}
//	提交验证
	void submitCode() {
		// Posts the number and the typed code to checkMobileApi; the MessageData reply goes to
		// submitCodeListener.
		JsonBuilder jsonBuilder  = MyApplication.getInstance().buildRequestParams();
		jsonBuilder.putObject("phone", user.getMobile_phone());
		jsonBuilder.putObject("code", code);
		HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(submitCodeListener,
				ChangePhoneSetp1Activity.this,new  TypeToken<HttpResult<MessageData>>(){}.getType()), URLs.checkMobileApi, jsonBuilder);
	}
	private Handler handler = new Handler();
	/**
	 * Being static, its value outlives this activity; it is reset to 90 when a countdown finishes
	 * and before each new one.
	 */
	static int countdown = 90;//计数器
	private Runnable countdownTask = new Runnable() {
		@Override
		public void run() {
			tickCountdown();
		}
	};

	void tickCountdown() {
		// Each call lowers the count by one and, while it stays above 0, shows it (for example
		// 89s, 88s) and reposts itself a second later; on reaching 0 it restores the button and
		// resets the count, which ends the chain.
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
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a pending tick so it cannot touch views after the activity is destroyed.
		handler.removeCallbacks(countdownTask);
	}
	class textChange implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Only the code field is checked, so a single character is enough to enable the next
			// button.
			boolean isChanged = changePhoneCode.getText().length() > 0;
			if (isChanged) {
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
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	}
}
