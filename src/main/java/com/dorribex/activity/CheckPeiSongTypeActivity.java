/*
 * Lets the user pick one of two peiSongType modes and returns the choice to the caller. Mode 1
 * takes a contact name and phone typed into two fields, shown next to a fixed ziTi address passed
 * in. Mode 0 picks an entry from a list of saved addresses fetched from the server through
 * addressListener. The mode and the list's checked index are shared by onCreate, the click handler
 * and the fetch callback, and the save button validates the active mode and returns an OK result
 * with the matching extras; adding an address opens another screen and reloads the list when it
 * reports success.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.CheckPeiSongAddressListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyAddressListModel;
import com.dorribex.entity.ZiTiAddressModel;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;
import com.telrodex.widget.MyListView;

import java.util.List;

public class CheckPeiSongTypeActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.check_peisong_type1_cb1)
    ImageView imageType1;

    @BindView(R.id.check_peisong_type1_address)
    TextView checkPeisongType1Address;

    @BindView(R.id.et_check_peisong_people_name)
    ClearEditText userName;
    @BindView(R.id.et_check_peisong_people_phone)
    ClearEditText userPhone;


    @BindView(R.id.check_peisong_type2_cb1)
    ImageView imageType2;

    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.list)
    MyListView list;


    /**
     * Fixed address from the caller's "consignee_ziqu" extra; it is only displayed, never sent
     * back.
     */
    ZiTiAddressModel ziTiAddress;

    CheckPeiSongAddressListAdapter addressAdapter;
    String consigneeName;
    String consigneePhone;

    /**
     * 0 selects the address list, 1 the name-and-phone entry; because the intent default is 0, a
     * caller that omits the extra lands in list mode.
     */
    int peiSongType = 0;

    private SubscriberOnNextListener addressListener;
    /**
     * Index handed to the adapter once the list loads: -1 when the caller gave none, and forced to
     * -2 in mode 1, the same value the mode-1 click passes.
     */
    int selectedAddressIndex = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_peisong_type);
        ButterKnife.bind(this);
        tvTopTittle.setText("配送方式");
        Intent intent = getIntent();
        // The extra must be present, because the address text below calls its getters and a
        // missing one throws NullPointerException.
        ziTiAddress = (ZiTiAddressModel) intent.getSerializableExtra("consignee_ziqu");
        consigneeName = intent.getStringExtra("userName");
        consigneePhone = intent.getStringExtra("userPhone");
        peiSongType = intent.getIntExtra("peiSongType", 0);
        selectedAddressIndex = intent.getIntExtra("selectAddress", -1);
        checkPeisongType1Address.setText(ziTiAddress.getCountry_name() + ziTiAddress.getProvince_name()
                + ziTiAddress.getCity_name() + ziTiAddress.getAddress() + ziTiAddress.getName());
        // In list mode any name and phone passed in are discarded so the fields start empty; in
        // mode 1 they are shown for editing.
        if (peiSongType == 0) {
            consigneeName = "";
            consigneePhone = "";
            imageType1.setImageResource(R.drawable.shop_cart_cb_normal);
            imageType2.setImageResource(R.drawable.shop_cart_cb_select);
        } else {
            userName.setText(consigneeName);
            userPhone.setText(consigneePhone);
            imageType1.setImageResource(R.drawable.shop_cart_cb_select);
            imageType2.setImageResource(R.drawable.shop_cart_cb_normal);

            selectedAddressIndex = -2;
        }

        //根据Adapter里面的集合的选中的item的下标初始化默认选中
        addressAdapter = new CheckPeiSongAddressListAdapter(this);
        list.setAdapter(addressAdapter);
        // Runs when the fetch completes: a non-empty list is shown with the remembered index
        // checked, while an empty list or a failure hides the list and shows tvError, a failure
        // also putting its message in tvError and a toast.
        addressListener = new SubscriberOnNextListener<List<MyAddressListModel>>() {
            @Override
            public void onNext(List<MyAddressListModel> addressList) {
                if (addressList.size() > 0) {
                    //有地址
                    addressAdapter.setAddressList(addressList);
                    //根据下标来初始化选中状态
                    tvError.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    // Applied on every successful load, including the reload after adding an
                    // address, so it re-checks the index set in onCreate rather than the row the
                    // user last tapped.
                    addressAdapter.setCheckedPosition(selectedAddressIndex);
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                tvError.setText(message);
                tvError.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            }
        };
        // The first load shows the progress indicator; the reload after adding an address passes
        // false.
        loadAddressList(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap only moves the adapter's check and leaves peiSongType alone, so
                // tapping a row while in mode 1 still saves name and phone.
                addressAdapter.setCheckedPosition(position);
            }
        });

    }

    /**
     * Posts the app's common request parameters to the address-list endpoint; ProgressSubscriber
     * parses the reply as an HttpResult holding an address list, using the TypeToken, and delivers
     * it to addressListener.
     */
    void loadAddressList(final boolean isLoading) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance()
                .postJsonV2(new ProgressSubscriber(addressListener, this, isLoading, new TypeToken<HttpResult<List<MyAddressListModel>>>() {
                }.getType()), URLs.addressListApi, builder);
    }


    @OnClick({R.id.check_peisong_type1_name1, R.id.check_peisong_type1_cb1,
            R.id.check_peisong_type2_name1, R.id.check_peisong_type2_cb1,
            R.id.check_peisong_add_address, R.id.bt_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_peisong_add_address:
                Intent intent = new Intent(CheckPeiSongTypeActivity.this, MyAdressAddActivity.class);
                // onActivityResult tests the returned result code, not this request code, for 10,
                // so the add screen must finish with result code 10.
                startActivityForResult(intent, 10);
                break;
            case R.id.bt_save:
                // Both fields are read and trimmed in either mode, but only mode 1 validates and
                // returns them.
                consigneeName = userName.getText().toString().trim();
                consigneePhone = userPhone.getText().toString().trim();
                Intent mIntent;
                // Validation stops at the first failure with a toast: empty name, then empty
                // phone, then a phone that Util.isValidPhone rejects.
                if (peiSongType == 1) {
                    if (StringUtils.isEmpty(consigneeName)) {
                        showToast("联系人不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(consigneePhone)) {
                        showToast("手机号码不能为空");
                        return;
                    }
                    if (!Util.isValidPhone(consigneePhone)) {
                        showToast("请输入正规手机号码");
                        return;
                    }
                    mIntent = new Intent();
                    mIntent.putExtra("userName", consigneeName);
                    mIntent.putExtra("userPhone", consigneePhone);
                } else {
                    // List mode needs at least one loaded address; the adapter's selected position
                    // picks the returned row and is also returned as "selectAddress", so a caller
                    // passing it back on reopening restores the same check.
                    if (addressAdapter.getAddressList().size() == 0) {
                        showToast("请先增加收货地址");
                        return;
                    }
                    mIntent = new Intent();
                    mIntent.putExtra("address", addressAdapter.getItem(addressAdapter.getSelectedPosition()));
                    mIntent.putExtra("selectAddress", addressAdapter.getSelectedPosition());
                }
                mIntent.putExtra("peiSongType", peiSongType);
                // -1 is Activity.RESULT_OK; the result always carries peiSongType plus either name
                // and phone or address and selectAddress.
                setResult(-1, mIntent);
                AppManager.getAppManager().finishActivity();

                break;
            case R.id.check_peisong_type1_name1:
            case R.id.check_peisong_type1_cb1:
                peiSongType = 1;
                imageType1.setImageResource(R.drawable.shop_cart_cb_select);
                imageType2.setImageResource(R.drawable.shop_cart_cb_normal);
                // Mode 1 sets the list's check to -2 and mode 0 sets -1, matching the values
                // onCreate uses for mode 1 and for a caller that gave no index.
                addressAdapter.setCheckedPosition(-2);
                break;

            case R.id.check_peisong_type2_name1:
            case R.id.check_peisong_type2_cb1:
                peiSongType = 0;
                imageType1.setImageResource(R.drawable.shop_cart_cb_normal);
                imageType2.setImageResource(R.drawable.shop_cart_cb_select);
                addressAdapter.setCheckedPosition(-1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads without a progress indicator only when the add screen finishes with result code
        // 10 and an "is_success" extra of true.
        if (resultCode == 10) {
            if (data != null) {
                boolean success = data.getExtras().getBoolean("is_success");
                if (success) {
                    loadAddressList(false);
                }
            }
        }
    }
}
