/*
 * Lets the user pick one of two delivery modes and hands the choice back to the calling screen.
 * onCreate fills the shared fields (address, pickupMessage, pickupAddress, deliveryType and the
 * ids) from intent extras. onClick switches deliveryType or opens one of three picker screens.
 * onActivityResult and the "ziti_back" broadcast receiver write the picked models back into the
 * same fields and labels. Save checks only the fields that belong to the current deliveryType and
 * returns them with RESULT_OK. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.dorribex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorribex.R;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.MyAddressListModel;
import com.dorribex.entity.ZiTiAddressModel;
import com.dorribex.entity.ZiTiMessageModel;
import com.telrodex.common.AppManager;

public class CheckPeiSongTypeNewActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.check_peisong_type_cb1)
    ImageView checkPeisongTypeCb1;
    @BindView(R.id.check_peisong_user_name)
    TextView checkPeisongUserName;
    @BindView(R.id.check_peisong_user_phone)
    TextView checkPeisongUserPhone;
    @BindView(R.id.check_peisong_user_address)
    TextView checkPeisongUserAddress;
    @BindView(R.id.check_peisong_wuliu_layout)
    RelativeLayout checkPeisongWuliuLayout;
    @BindView(R.id.check_peisong_ziqu_layout)
    LinearLayout checkPeisongZiquLayout;
    @BindView(R.id.check_peisong_type_cb2)
    ImageView checkPeisongTypeCb2;
    @BindView(R.id.check_peisong_ziqu_name)
    TextView checkPeisongZiquName;
    @BindView(R.id.check_peisong_ziqu_phone)
    TextView checkPeisongZiquPhone;
    @BindView(R.id.check_peisong_ziqu_message)
    LinearLayout checkPeisongZiquMessage;
    @BindView(R.id.check_peisong_ziqu_address)
    TextView checkPeisongZiquAddress;
    /**
     * Row for choosing deliveryType 1; it is hidden when the "can_ziqu" extra is present but is
     * not "1".
     */
    @BindView(R.id.check_peisong_type_layout2)
    RelativeLayout zitiLayout;
    /**
     * Receiver address used when deliveryType is 0; returned on save together with
     * selectedAddressId.
     */
    MyAddressListModel address;
    //自提联系信息
    ZiTiMessageModel pickupMessage;
    ZiTiAddressModel pickupAddress;

    /**
     * Only the broadcast receiver sets pickupInfo and receivedType. A non-empty receivedType makes
     * the next contact-picker launch send pickupInfo's id instead of pickupMessageId, and that
     * launch clears it again.
     */
    MessageData.ZiquInfoBean pickupInfo;//自提
    String receivedType = "";
    //标识是否允许用户自提
    String pickupEnabled = "";    //0不允许自提 1为允许

    int deliveryType = 0; //0快递 1自提
    /**
     * Each id stays -1 until an extra or a picker result supplies it, and is passed to the pickers
     * so they can mark the current choice.
     */
    int selectedAddressId = -1;//地址ID 若收件地址为自己选定地址，则传此值
    int pickupMessageId = -1;//自提联系信息id
    int pickupAddressId = -1;                    //选中的地址id

    /**
     * onClick and onActivityResult use the literals 1, 2 and 3, so these constants must keep those
     * values.
     */
    public final int requestCodeAddress = 1;
    public final int requestCodePickupMessage = 2;
    public final int requestCodePickupAddress = 3;

    /**
     * Receives "ziti_back" broadcasts and copies the bean's id, name, phone, add time and user id
     * into pickupMessage, creating it if needed. This lets a later save validate the newest
     * contact.
     */
    BroadcastReceiver ziTiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                pickupInfo = (MessageData.ZiquInfoBean) intent.getSerializableExtra("AddZiTiModel");
                // receivedType is stored even when the bean is missing. It decides which id the
                // next contact-picker launch sends.
                receivedType = intent.getStringExtra("type");

                if (pickupInfo != null) {

                    pickupMessageId = pickupInfo.getId();              //获取当前已添加的自提点
                    checkPeisongZiquName.setText(pickupInfo.getName());
                    checkPeisongZiquPhone.setText(pickupInfo.getPhone());

                    //每次添加进来的，当前使用的自提点重新赋值
                    if (pickupMessage == null) pickupMessage = new ZiTiMessageModel();
                    pickupMessage.setName(pickupInfo.getName());
                    pickupMessage.setId(pickupInfo.getId());
                    pickupMessage.setAddtime(pickupInfo.getAddtime());
                    pickupMessage.setPhone(pickupInfo.getPhone());
                    pickupMessage.setUser_id(pickupInfo.getUser_id());
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_peisong_type_new);
        ButterKnife.bind(this);

        tvTopTittle.setText("送货方式");
        Intent intent = getIntent();
        // Any of these extras may be absent. The matching model then stays null and its section
        // keeps the layout text until a picker fills it.
        pickupAddress = (ZiTiAddressModel) intent.getSerializableExtra("ziTiAddressModel");
        pickupMessage = (ZiTiMessageModel) intent.getSerializableExtra("ziTiMessageModel");
        address = (MyAddressListModel) intent.getSerializableExtra("address");
        pickupEnabled = intent.getStringExtra("can_ziqu");
        if (pickupEnabled != null && !pickupEnabled.equals("")) {
            if (pickupEnabled.equals("1")) {
                zitiLayout.setVisibility(View.VISIBLE);
            } else {
                zitiLayout.setVisibility(View.GONE);
            }
        }

        IntentFilter filter = new IntentFilter("ziti_back");
        // From API 33 the receiver is registered as not exported. Below that, only senders that
        // hold the package-scoped permission can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(ziTiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);           //注册广播，接受添加页面传回的自提点对象
        } else {
            registerReceiver(ziTiReceiver, filter, getPackageName() + ".permission.ZITI_BACK", null);           //注册广播，接受添加页面传回的自提点对象
        }


        if (pickupMessage != null) {
            pickupMessageId = pickupMessage.getId();
            checkPeisongZiquName.setText(pickupMessage.getName());
            checkPeisongZiquPhone.setText(pickupMessage.getPhone());
        }


        if (pickupAddress != null) {
            checkPeisongZiquAddress.setText(pickupAddress.getName());
            pickupAddressId = pickupAddress.getId();
        }


        // With no extra, deliveryType defaults to 0 and the address section is shown;
        // selectedAddressId defaults to -1.
        deliveryType = intent.getIntExtra("peiSongType", 0);                  //0快递 1自提
        selectedAddressId = intent.getIntExtra("selectAddress", -1);                  //选中的地址,保持


        // An address without a city name counts as unset: the name and phone labels are hidden and
        // a prompt replaces the address text.
        if (address == null || address.getCity_name() == null) {              //选择快递时的地址信息
            checkPeisongUserName.setVisibility(View.GONE);
            checkPeisongUserPhone.setVisibility(View.GONE);
            checkPeisongUserAddress.setText("请设置您的收货地址");
        } else {
            checkPeisongUserName.setText(address.getConsignee());
            checkPeisongUserName.setVisibility(View.VISIBLE);
            checkPeisongUserPhone.setText(address.getMobile());
            checkPeisongUserPhone.setVisibility(View.VISIBLE);
            checkPeisongUserAddress.setText(address.getCountry_name() + address.getProvince_name() + address.getCity_name() + address.getAddress());
        }

        //如果选的是快递
        if (deliveryType == 0) {
            checkPeisongTypeCb1.setImageResource(R.drawable.shop_cart_cb_select);
            checkPeisongTypeCb2.setImageResource(R.drawable.shop_cart_cb_normal);
            checkPeisongZiquLayout.setVisibility(View.GONE);
            checkPeisongWuliuLayout.setVisibility(View.VISIBLE);
            //如果选的是自提
        } else {
            checkPeisongTypeCb1.setImageResource(R.drawable.shop_cart_cb_normal);
            checkPeisongTypeCb2.setImageResource(R.drawable.shop_cart_cb_select);
            checkPeisongZiquLayout.setVisibility(View.VISIBLE);
            checkPeisongWuliuLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.check_peisong_wuliu_layout, R.id.check_peisong_ziqu_message, R.id.check_peisong_ziqu_address_layout, R.id.check_peisong_type_layout1, R.id.check_peisong_type_layout2, R.id.bt_save, R.id.check_peisong_type_cb1, R.id.check_peisong_type_cb2})
    public void onClick(View v) {
        // Each layout row and its checkbox share a case, so tapping either one selects the same
        // type and redraws both checkboxes.
        switch (v.getId()) {
            case R.id.check_peisong_type_layout1:
            case R.id.check_peisong_type_cb1:
                deliveryType = 0;
                checkPeisongWuliuLayout.setVisibility(View.VISIBLE);
                checkPeisongZiquLayout.setVisibility(View.GONE);
                checkPeisongTypeCb1.setImageResource(R.drawable.shop_cart_cb_select);
                checkPeisongTypeCb2.setImageResource(R.drawable.shop_cart_cb_normal);
                break;
            case R.id.check_peisong_type_layout2:
            case R.id.check_peisong_type_cb2:
                deliveryType = 1;
                checkPeisongWuliuLayout.setVisibility(View.GONE);
                checkPeisongZiquLayout.setVisibility(View.VISIBLE);
                checkPeisongTypeCb1.setImageResource(R.drawable.shop_cart_cb_normal);
                checkPeisongTypeCb2.setImageResource(R.drawable.shop_cart_cb_select);
                break;
            //添加自提点
            case R.id.check_peisong_ziqu_message:
                Intent intent = new Intent(this, CheckZiTiMessageActivity.class);

                // The contact picker receives a type tag that says which id key follows: the
                // stored pickupMessageId, or the id of the last broadcast bean.
                if (receivedType.equals("")) {
                    intent.putExtra("type", "zitiMessageBean");
                    intent.putExtra("zitiMessageId", pickupMessageId);
                } else {
                    intent.putExtra("type", "AddZiTiModelBean");
                    intent.putExtra("AddZiTiModelId", pickupInfo.getId());
                    receivedType = "";
                }
                // Request code 2 is handled in onActivityResult, where the edited contact is read
                // back.
                startActivityForResult(intent, 2);
                break;
            //自提地址
            case R.id.check_peisong_ziqu_address_layout:
                intent = new Intent(this, CheckZiTiAddressActivity.class);
                // The same id is sent under two keys. CheckZiTiAddressActivity reads
                // "ziiTiAddressModelId" to mark the current row.
                intent.putExtra("ziiTiAddressModelId", pickupAddressId);
                intent.putExtra("checkPeisongZiquAddress", pickupAddressId);

                startActivityForResult(intent, 3);
                break;

            case R.id.check_peisong_wuliu_layout:
                intent = new Intent(this, CheckAddressActivity.class);
                intent.putExtra("selectAddress", selectedAddressId);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_save:
                // For type 1, pickupMessage needs a non-zero id and a non-empty name and phone,
                // and pickupAddress needs a non-zero id and a non-empty name. The first check that
                // fails shows its toast and returns, so no result is set. For example, a contact
                // with id 0 gives the contact prompt even if an address is chosen.
                if (deliveryType == 1) {
                    // 判断选择自提时联系信息和自提地址是否完整
                    if (pickupMessage == null || (pickupMessage.getId()) == 0 || pickupMessage.getName() == null || pickupMessage.getName().equals("") || pickupMessage.getPhone() == null || pickupMessage.getPhone().equals("")) {
                        showToast("请设置您的联系信息");
                        return;
                    } else if (pickupAddress == null || (pickupAddress.getId()) == 0 || pickupAddress.getName() == null || pickupAddress.getName().equals("")) {
                        showToast("请选择自提地址");
                        return;
                    } else {
                        intent = new Intent();
                        intent.putExtra("ziTiMessageModel", pickupMessage);
                        intent.putExtra("ziTiAddressModel", pickupAddress);
                    }

                    //判断选择快递时地址信息是否存在
                } else {
                    // For type 0, address needs a non-empty mobile and consignee. The city name,
                    // which onCreate checks, is not checked here.
                    if (address == null || address.getMobile() == null || address.getMobile().equals("") || address.getConsignee() == null || address.getConsignee().equals("")) {
                        showToast("请设置您的收货地址");
                        return;
                    } else {
                        intent = new Intent();
                        intent.putExtra("address", address);
                        intent.putExtra("selectAddress", selectedAddressId);
                    }
                }


                // Each successful save also returns peiSongType. The extra keys match the ones
                // onCreate reads, so the caller can pass them back to restore this screen.
                intent.putExtra("peiSongType", deliveryType);
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change no state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        address = (MyAddressListModel) data.getSerializableExtra("address");
                        // Here a missing extra becomes 0, whereas onCreate uses -1.
                        selectedAddressId = data.getIntExtra("selectAddress", 0);
                        checkPeisongUserName.setText(address.getConsignee());
                        checkPeisongUserName.setVisibility(View.VISIBLE);
                        checkPeisongUserPhone.setText(address.getMobile());
                        checkPeisongUserPhone.setVisibility(View.VISIBLE);
                        checkPeisongUserAddress.setText(address.getCountry_name() + address.getProvince_name() + address.getCity_name() + address.getAddress());
                    }
                    break;

                case 2:
                    // 接收自提点编辑后的对象
                    pickupMessage = (ZiTiMessageModel) data.getSerializableExtra("zitiMessage");
                    // If the picker returns no "zitiMessage", pickupMessage becomes null and the
                    // labels are cleared, so a later type 1 save stops at the contact check.
                    pickupMessageId = data.getIntExtra("zitiMessageId", 0);
                    if (pickupMessage != null) {
                        checkPeisongZiquName.setText(pickupMessage.getName());
                        checkPeisongZiquPhone.setText(pickupMessage.getPhone());
                    } else {
                        checkPeisongZiquName.setText("");
                        checkPeisongZiquPhone.setText("");
                    }

                    break;

                case 3:
                    // Reads the two extras that CheckZiTiAddressActivity sets when a row is
                    // tapped.
                    pickupAddress = (ZiTiAddressModel) data.getSerializableExtra("ziTiAddressModel");
                    pickupAddressId = data.getIntExtra("ziiTiAddressModelId", 0);
                    checkPeisongZiquAddress.setText(pickupAddress.getName());
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An IllegalArgumentException whose message contains "Receiver not registered" is ignored;
        // any other is rethrown.
        try {
            unregisterReceiver(ziTiReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exeception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw (e);
            }
        }
    }
}
