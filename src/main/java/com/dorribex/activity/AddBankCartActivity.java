/*
 * Runs a screen for adding a new bank card or editing an existing one. It fills the holder name
 * from preferences or from a passed-in BankCard, lets the user pick a bank from a server list and
 * a province/city/district in a three-level picker, and requests an SMS code while the code button
 * counts down. It then posts the collected fields to the submit endpoint. Each of the four
 * requests goes through HttpMethods.postJsonV2 with a ProgressSubscriber wrapping one of four
 * listener fields, all assigned in onCreate before any click can fire. Region lists are cached per
 * parent id, and addressLevel tells the shared listener and the picker which level a response or
 * tap belongs to.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.dialog.BankNameListDialog;
import com.dorribex.dialog.CheckAddressTypesDialog;
import com.dorribex.entity.AddressIDModel;
import com.dorribex.entity.BankCard;
import com.dorribex.entity.BankName;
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
import com.dorribex.view.MyToastMsg;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡
 *
 */
public class AddBankCartActivity extends BaseActivity {
	@BindView(R.id.add_bank_username)
	TextView addBankUsername;
	@BindView(R.id.add_bank_card_name)
	TextView addBankCardName;
	@BindView(R.id.add_bank_card_num)
	ClearEditText addBankCardNum;
	@BindView(R.id.add_bank_card_address)
	TextView addBankCardAddress;
	@BindView(R.id.add_bank_card_address_name)
	ClearEditText addBankCardAddressName;
	@BindView(R.id.add_bank_code_num)
	ClearEditText addBankCodeNum;
	@BindView(R.id.add_bank_get_code)
	TextView addBankGetCode;
	@BindView(R.id.add_bank_tishi)
	TextView addBankTishi;
	@BindView(R.id.add_bank_sure)
	TextView addBankSure;
	@BindView(R.id.tv_top_tittle)
	TextView tvTopTittle;
	/**
	 * Snapshots of the form, taken in onClick when the confirm button is pressed; submitBankCard
	 * reads these fields, not the views, so it must run after that snapshot.
	 */
	String userName;
	String cardNumber;
	String bankBranch;
	String verifyCode;
	/**
	 * Current user from MyApplication; its mobile phone feeds the hint text, the code request and
	 * the submit body.
	 */
	User user2;
	List<BankName> bankNames;
	/**
	 * Response of the code request; when it carries a non-empty code, onClick compares the typed
	 * code against it before submitting.
	 */
	Code verifyCodeInfo;
	/**
	 * Set by a tap in the bank dialog, or in edit mode by fillBankCardFields to a BankName that
	 * holds only the bank name; submit reads its name.
	 */
	BankName selectedBank;
	/**
	 * Stays 0 unless a bank is picked in the dialog, so an edited card that is not re-picked is
	 * submitted with bank_id 0.
	 */
	int bankId = 0;
	BankCard bankCard;
	int source; // 0: 完成后跳转提现页面； 其他：返回结果
	BankNameListDialog bankNameDialog;
	CheckAddressTypesDialog addressDialog;
	/**
	 * Row last picked at each picker level, passed back to showAddresses when the user jumps to an
	 * earlier tab so that row is shown as chosen again.
	 */
	int provinceIndex;
	int cityIndex;
	int districtIndex;
	//倒计时
	private Handler handler = new Handler();
	/**
	 * Static, so the remaining seconds belong to the class and are shared by every instance of
	 * this activity.
	 */
	static int secondsLeft = 90;
	/**
	 * Re-posted once a second through tickCountdown until the count reaches zero.
	 */
	private Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {
			tickCountdown();
		}
	};

	/**
	 * Decrements before showing, so the first tick one second after a code arrives shows "89s". At
	 * 0 the button gets its label back and is re-enabled, and the count returns to 90 for the next
	 * request. Nothing is re-posted then, so the chain stops.
	 */
	void tickCountdown() {
		secondsLeft--;
		if (secondsLeft != 0) {
			addBankGetCode.setText(String.valueOf(secondsLeft) + "s");
			handler.postDelayed(countdownRunnable, 1000);
		} else {
			addBankGetCode.setText("获取验证码");
			addBankGetCode.setEnabled(true);
			secondsLeft = 90;
			try {
				handler.removeCallbacks(countdownRunnable);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//地址
	private String provinceId = "";
	private String cityId = "";
	private String districtId = "";
	private String provinceName = "";
	private String cityName = "";
	private String districtName = "";
	private String selectedProvinceId = "";
	private String selectedCityId = "";
	private String selectedDistrictId = "";
	private String selectedProvinceName = "";
	private String selectedCityName = "";
	private String selectedDistrictName = "";
	/**
	 * Region lists keyed by parent region id, with -1 as the key for the top-level province list.
	 */
	Map<Integer, List<AddressIDModel>> addressCache = new HashMap<>();
	/**
	 * 0 = province, 1 = city, 2 = district; it picks the cache key in addressListener and the
	 * branch taken on a picker tap.
	 */
	int addressLevel = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myledou_addbank_detail);
		ButterKnife.bind(this);
		//姓名
		String name = SharedPreferencesUtils.get(this, "real_name_all",
				"").toString();
		// A stored value that is empty or "0" counts as no name, and the field stays as laid out.
		if (!StringUtils.isEmpty(name) && !name.equals("0")) {
			addBankUsername.setText(name);

		}
		// "come" selects what happens after a successful submit; a "bank" extra switches the
		// screen to edit mode.
		source = getIntent().getIntExtra("come", 0);
		bankCard = (BankCard) getIntent().getSerializableExtra("bank");
		user2 = MyApplication.getInstance()
				.getCurrentUser();

		if (bankCard != null) {
			fillBankCardFields();
			tvTopTittle.setText("编辑银行卡");
		} else {
            tvTopTittle.setText("添加银行卡");
        }
		addBankTishi.setText("温馨提示:点击获取验证码后,验证码会发送至手机"
				+ Util.formatPhone(user2.getMobile_phone()) + ",请注意查收");

		// Reuses the same list object across reloads, clearing and refilling it, then opens the
		// picker.
		bankNameListener = new SubscriberOnNextListener<List<BankName>>() {
            @Override
            public void onNext(List<BankName> banks) {
				if (bankNames == null) {
					bankNames = new ArrayList<>();
				} else {
					bankNames.clear();
				}

				bankNames.addAll(banks);

				showBankNameDialog();
            }

            @Override
            public void onFailure(String msg) {

			}
		};

		// Resets the count and removes any pending tick so two chains never run at once. It then
		// shows 90, disables the button and starts ticking.
		verifyCodeListener = new SubscriberOnNextListener<Code>() {
			@Override
			public void onNext(Code code) {
				verifyCodeInfo = code;
				secondsLeft = 90;
				handler.removeCallbacks(countdownRunnable);
				if (secondsLeft == 90) {
					addBankGetCode.setText(String.valueOf(secondsLeft));
					addBankGetCode.setEnabled(false);
					handler.postDelayed(countdownRunnable, 1000);
				}
			}

			@Override
			public void onFailure(String msg) {
				showToast(msg);
			}
		};

		// With source 0 it opens the withdrawal screen and forwards this screen's "type" and
		// "number" extras; otherwise it sets RESULT_OK for the caller. Both paths then toast the
		// server message and close this activity through AppManager.
		submitListener = new SubscriberOnNextListener<MessageData>() {
			@Override
			public void onNext(MessageData message) {
				if (source == 0) {
					Intent intent = new Intent(AddBankCartActivity.this,
							MyMoneyActivityTiXian.class);
					intent.putExtra("type", getIntent().getIntExtra("type", 0));
					intent.putExtra("number",
							getIntent().getStringExtra("number"));

					startActivity(intent);
				} else {
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
				}

                MyToastMsg.getInstance().show(AddBankCartActivity.this,
						R.drawable.message_bank_ok, message.getMessage());
				AppManager.getInstance().killActivity(AddBankCartActivity.this);
            }

			@Override
			public void onFailure(String msg) {
				showToast(msg);
			}
		};

		// The level was already advanced by the tap that started the load. For example, picking a
		// province sets provinceId and moves to level 1, so the city list that arrives is stored
		// under provinceId. A level 2 response is stored under cityId.
		addressListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> addresses) {
				switch (addressLevel) {
					case 0:
                        addressCache.put(-1, addresses);
                        break;
					case 1:
                        addressCache.put(Integer.valueOf(provinceId), addresses);
                        break;
					case 2:
                        addressCache.put(Integer.valueOf(cityId), addresses);
                        break;
					case 3:
                        addressCache.put(Integer.valueOf(districtId), addresses);
                        break;
				}

				showAddressDialog(addresses);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

		// Each watcher re-checks all six fields, so a change in any of them updates the confirm
		// button.
		addBankUsername.addTextChangedListener(new textChange());
		addBankCardName.addTextChangedListener(new textChange());
		addBankCardNum.addTextChangedListener(new textChange());
		addBankCardAddress.addTextChangedListener(new textChange());
		addBankCardAddressName.addTextChangedListener(new textChange());
		addBankCodeNum.addTextChangedListener(new textChange());
	}

    /**
     * Copies the card into the views and into both the working and the selected region fields.
     * Submitting without reopening the picker therefore sends the card's stored region ids.
     */
    private void fillBankCardFields() {
        selectedBank = new BankName();

        addBankUsername.setText(bankCard.getUser_name());
        addBankCardName.setText(bankCard.getBank_name());
        addBankCardNum.setText(bankCard.getCard_sn());
        addBankCardAddressName.setText(bankCard.getBank_branch());

        provinceName = bankCard.getProvincename();
        cityName = bankCard.getCityname();
        districtName = bankCard.getDistrictname();

        selectedBank.setBankname(bankCard.getBank_name());

        provinceId = bankCard.getProvince();
        cityId = bankCard.getCity();
        districtId = bankCard.getDistrict();
        selectedProvinceId = provinceId;
        selectedCityId = cityId;
        selectedDistrictId = districtId;
        selectedProvinceName = provinceName;
        selectedCityName = cityName;
        selectedDistrictName = districtName;
        addBankCardAddress.setText(selectedProvinceName + "/" + selectedCityName + "/" + selectedDistrictName);
    }

    private SubscriberOnNextListener bankNameListener;
	//提交银行卡
	void submitBankCard() {
			JsonBuilder jsonBuilder = MyApplication.getInstance()
					.getJsonBuilder();

		if (bankCard != null) {
			jsonBuilder.putObject("id", bankCard.getId());
		} else {
			jsonBuilder.putInt("id", 0);
		}

		jsonBuilder.putObject("user_name", userName);
		jsonBuilder.putObject("phone", user2.getMobile_phone());
		jsonBuilder.putObject("card_sn", cardNumber);
		jsonBuilder.putObject("bank_name", selectedBank.getBankname());
		jsonBuilder.putObject("bank_branch", bankBranch);
		jsonBuilder.putObject("province", selectedProvinceId);
		jsonBuilder.putObject("city", selectedCityId);
		jsonBuilder.putObject("district", selectedDistrictId);
		jsonBuilder.putObject("code", verifyCode);
		jsonBuilder.putInt("bank_id", bankId);
		// The reply is parsed as HttpResult<MessageData> through the TypeToken, and the result
		// goes to submitListener.
		HttpMethods.getInstance()
				.postJsonV2(new ProgressSubscriber<>(submitListener, this,
						new TypeToken<HttpResult<MessageData>>() {
						}.getType()), URLs.SUBMIT_BANK_CARD, jsonBuilder);
			}

	private SubscriberOnNextListener submitListener;
	private SubscriberOnNextListener verifyCodeListener;
	private SubscriberOnNextListener addressListener;
	@Override
	@OnClick({ R.id.add_bank_card_address, R.id.add_bank_card_name,
			R.id.add_bank_get_code, R.id.add_bank_username_shuoming,
			R.id.add_bank_sure })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_bank_card_address:
				// A cached province list means addressListener already ran showAddressDialog, so
				// the dialog exists here and is simply shown again with its current tab and list.
				if (addressCache.get(-1) != null) {
					addressDialog.show();
				} else {
					loadAddressList(-1);
				}
				break;
			case R.id.add_bank_card_name:
				// The bank list loads on the first tap, and again whenever the stored list is
				// empty.
				if (bankNames == null || bankNames.size() == 0) {
					loadBankNames();
				} else {
					showBankNameDialog();
				}
				break;
			case R.id.add_bank_get_code:
				requestVerifyCode();
				break;
			case R.id.add_bank_sure:
				userName = addBankUsername.getText().toString().trim();
				// Unlike the other fields, the card number is not trimmed.
				cardNumber = addBankCardNum.getText().toString();
				bankBranch = addBankCardAddressName.getText().toString().trim();
				verifyCode = addBankCodeNum.getText().toString().trim();

				// The typed code is checked here only when the code response carried one;
				// otherwise it is just sent in the request body.
				if (verifyCodeInfo != null
						&& !StringUtils.isEmpty(verifyCodeInfo.getCode())) {
					//校验验证码
					if (!verifyCodeInfo.getCode().equals(verifyCode)) {
						showToast("请输入正确的验证码");
						return;
					}
				}

				submitBankCard();

				break;
			case R.id.add_bank_username_shuoming:
				// Explains the holder-name rule; the button's listener adds no action of its own.
				new AlertDialog(AddBankCartActivity.this).builder()
						.setTitle("持卡人说明")
						.setMsg("为保障您的资金安全,只能绑定本人的银行卡")
						.setPositiveButton("我知道啦", new View.OnClickListener() {
							@Override
							public void onClick(View view) {

							}
						}).show();
				break;
		}
	}

	/**
	 * Sends the shared JSON builder with no fields added.
	 */
	private void loadBankNames() {
		JsonBuilder jsonBuilder = MyApplication.getInstance()
				.getJsonBuilder();
		HttpMethods.getInstance()
				.postJsonV2(new ProgressSubscriber<>(bankNameListener, this,
						new TypeToken<HttpResult<List<BankName>>>() {
						}.getType()), URLs.BANK_NAME_LIST, jsonBuilder);
	}

	/**
	 * 请求银行卡验证码
	 */
	void requestVerifyCode() {
		JsonBuilder jsonBuilder = MyApplication.getInstance()
				.getJsonBuilder();
		jsonBuilder.putObject("phone", user2.getMobile_phone());
		jsonBuilder.putObject("appimei", Util.getImei(this));
		jsonBuilder.putInt("types", 4);
		jsonBuilder.putInt("usetype", 4);
		HttpMethods.getInstance()
				.postJsonV2(new ProgressSubscriber<>(verifyCodeListener, this,
						new TypeToken<HttpResult<Code>>() {
						}.getType()), URLs.SEND_CODE, jsonBuilder);
	}

	/**
	 * The dialog is built once, anchored to the bottom. The bank list is handed to it only then,
	 * and the close and item listeners are set again on every call.
	 */
	private void showBankNameDialog() {
		if (bankNameDialog == null) {
			bankNameDialog = new BankNameListDialog(
					AddBankCartActivity.this,
					R.style.popup_dialog_style);

			Window window = this.bankNameDialog.getWindow();
			window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			window.setWindowManager((WindowManager)
							getSystemService(WINDOW_SERVICE),
					null,
					null);
			this.bankNameDialog.setCanceledOnTouchOutside(true);
			window.setWindowAnimations(R.style.ContactAnimationPreview);
			this.bankNameDialog.show();

			this.bankNameDialog.setBankNames(bankNames);
		} else {
			bankNameDialog.show();
		}

		this.bankNameDialog.setCloseClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int id = view.getId();
				if (id == R.id.image_close) {
					bankNameDialog.dismiss();
				}
			}
		});
		this.bankNameDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				selectedBank = bankNames.get(i);
				// Rows whose id is -1 are ignored and the dialog stays open.
				if (selectedBank.getId() != -1) {
					addBankCardName.setText(selectedBank.getBankname());
					bankId = selectedBank.getId();
					bankNameDialog.dismiss();
				}
			}
		});
	}

	/**
	 * -1 asks for the top level and is sent as an empty parent_id; any other value is sent as its
	 * decimal string.
	 */
	void loadAddressList(int regionId) {

		JsonBuilder json = MyApplication.getInstance()
				.getJsonBuilder();
		if (regionId == -1) {
			json.putObject("parent_id", "");
		} else {
			json.putObject("parent_id", String.valueOf(regionId));
		}

		HttpMethods.getInstance()
				.postJsonV2(new ProgressSubscriber<>(addressListener, this,
						new TypeToken<HttpResult<List<AddressIDModel>>>() {
						}.getType()), URLs.REGION_LIST, json);
	}

    /**
     * Shows the given list with no row marked and scrolled to the top, then attaches fresh
     * listeners each time it runs.
     */
    private void showAddressDialog(List<AddressIDModel> addresses) {
        if (addressDialog == null) {
            addressDialog = new CheckAddressTypesDialog(AddBankCartActivity.this,
                    R.style.popup_dialog_style);

            Window window = this.addressDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager)
                            getSystemService(WINDOW_SERVICE),
                    null,
                    null);
            this.addressDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            addressDialog.show();
        } else {
            addressDialog.show();
        }

        addressDialog.showAddresses(addresses, -1);
        addressDialog.scrollToTop();

        addressDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                switch (id) {
                    case R.id.image_close:
                        addressDialog.dismiss();
                        break;
                    // Tab taps only switch the level and redraw from the cache with the stored
                    // row, without any network call.
                    case R.id.tv1:
                        addressLevel = 0;
                        addressDialog.selectTab(addressLevel);
                        addressDialog.showAddresses(addressCache.get(Integer.valueOf(-1)), provinceIndex);
                        break;
                    case R.id.tv2:
                        addressLevel = 1;
                        addressDialog.selectTab(addressLevel);
                        addressDialog.showAddresses(addressCache.get(Integer.valueOf(provinceId)), cityIndex);
                        break;
                    case R.id.tv3:
                        addressLevel = 2;
                        addressDialog.selectTab(addressLevel);
                        addressDialog.showAddresses(addressCache.get(Integer.valueOf(cityId)), districtIndex);
                        break;
                }
            }
        });

        addressDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Province and city taps store the choice and fall through to the next level. A
                // district tap commits the whole path to the selected* fields, writes it as
                // "province/city/district" and closes the dialog.
                addressDialog.setSelectedPosition(i);
                if (addressLevel == 0) {
                    addressDialog.setTabRegion(addressLevel, i);
                    provinceIndex = i;
                    provinceId = addressDialog.getRegionId(i);
                    provinceName = addressDialog.getRegionName(i);
                } else if (addressLevel == 1) {
                    addressDialog.setTabRegion(addressLevel, i);
                    cityIndex = i;
                    cityId = addressDialog.getRegionId(i);
                    cityName = addressDialog.getRegionName(i);
                } else if (addressLevel == 2) {
                    addressDialog.setTabRegion(addressLevel, i);
                    districtIndex = i;
                    districtId = addressDialog.getRegionId(i);
                    districtName = addressDialog.getRegionName(i);
                    selectedProvinceId = provinceId;
                    selectedCityId = cityId;
                    selectedDistrictId = districtId;
                    selectedProvinceName = provinceName;
                    selectedCityName = cityName;
                    selectedDistrictName = districtName;
                    addBankCardAddress.setText(selectedProvinceName + "/" + selectedCityName + "/" + selectedDistrictName);
                    addressDialog.dismiss();
                    return;
                }

                // The level is raised before loading so addressListener files the reply under the
                // right key. A cached list is shown at once with no row marked.
                addressLevel++;
                addressDialog.selectTab(addressLevel);
                if (addressCache.get(Integer.valueOf(addressDialog.getRegionId(i))) ==
                        null) {
                    loadAddressList(Integer.valueOf(addressDialog.getRegionId(i)));
                } else {
                    int selectedRegionId = Integer.valueOf(addressDialog.getRegionId(i));
                    addressDialog.showAddresses(addressCache.get(Integer.valueOf(selectedRegionId)), -1);
                }
            }
        });
    }


	/**
	 * Enables the confirm button and gives it the red style only while all six fields are
	 * non-empty; otherwise it is greyed and disabled. The single & evaluates every length check.
	 */
	class textChange implements TextWatcher{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (addBankUsername.getText().length()>0
					& addBankCardName.getText().length()>0 & addBankCardNum.getText().length()>0
					& addBankCardAddress.getText().length()>0 & addBankCardAddressName.getText().length()>0
					& addBankCodeNum.getText().length()>0 ) {
				addBankSure.setEnabled(true);
				addBankSure.setBackgroundResource(R.drawable.bankcard_redbutton_bg);
				addBankSure.setTextColor(getResources().getColor(R.color.white));
			}else {
				addBankSure.setBackgroundResource(R.drawable.bankcard_button_bg);
				addBankSure.setTextColor(getResources().getColor(R.color.color_adadad));
				addBankSure.setEnabled(false);
			}

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
		
	}
}
