/*
 * Fills in one address form, builds the region ids through a chain of server round trips, and
 * posts the result. Tapping the region field calls loadRegions. Its reply reaches regionListener,
 * which keeps the list in regions and calls showRegionDialog. Each pick in that dialog either
 * calls loadRegions again with the picked id as parent or, at the third level, closes the dialog
 * and writes the names. regionIds, regionNames and regionLevel are shared by these steps and read
 * again by saveAddress, which validates the form and posts it. Save and delete replies go to
 * listeners built in onCreate, which toast the server message, set the result and finish the
 * screen through AppManager.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.dialog.MyAddressIdDialog;
import com.dorribex.entity.AddressIDModel;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.MyAddressListModel;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * Adds ("type" "add" or none) or edits ("type" "edit" with "model" and "position") one delivery
 * address: name, phone, region (province, city, district, picked level by level), street and the
 * default flag. It reports back with result code 10: "is_success" after a save, "fromtype" and
 * "position" after a delete.
 */
public class MyAdressAddActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.et_People)
    ClearEditText etPeople;
    @BindView(R.id.et_Phone)
    ClearEditText etPhone;
    /**
     * Not an edit field: tapping it starts the region pick, and it only displays the three picked
     * names joined by spaces.
     */
    @BindView(R.id.et_Address)
    TextView etAddress;
    @BindView(R.id.et_detailAddress)
    ClearEditText etDetailAddress;
    /**
     * Its checked state is sent as is_default, 1 or 0, on every save, so edit mode has to start it
     * from the model.
     */
    @BindView(R.id.iv_Select)
    CheckBox ivSelect;
    @BindView(R.id.l_Select)
    LinearLayout lSelect;
    @BindView(R.id.save_Address)
    Button saveAddress;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Shown only in edit mode, so the delete handler never reads a null model.
     */
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Null in add mode; saveAddress relies on that to leave out address_id, and the delete button
     * stays hidden.
     */
    MyAddressListModel model;
    /**
     * List index of the edited address, echoed back in the delete result; it is 0 when the extra
     * is missing.
     */
    int position;
    /** Region ids and names by level: 0 province, 1 city, 2 district (the model's country, province, city). */
    String[] regionIds = new String[3];
    /**
     * Names that match regionIds slot by slot. A new pick does not clear them, so the address text
     * only changes when a district completes the chain.
     */
    String[] regionNames = new String[3];
    /**
     * The slot the next pick fills, 0 to 2; it is reset to 0 each time the region field is tapped.
     */
    int regionLevel = 0;
    /**
     * Built on first use, then reused for every level and every later pick.
     */
    MyAddressIdDialog regionDialog;
    /**
     * The list shown in the dialog right now; the click listener reads it by row index at click
     * time, so it must be the same list passed to setAddresses.
     */
    List<AddressIDModel> regions;
    SubscriberOnNextListener<List<AddressIDModel>> regionListener;
    SubscriberOnNextListener<MessageData> saveListener, deleteListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_add);
        // Any other type, including a missing one, gives the add form.
        if ("edit".equals(getIntent().getStringExtra("type"))) {
            model = (MyAddressListModel) getIntent().getSerializableExtra("model");
            position = getIntent().getIntExtra("position", 0);
            tvTopTittle.setText("编辑收货地址");
            etPeople.setText(model.getConsignee());
            etPhone.setText(model.getMobile());
            etDetailAddress.setText(model.getAddress());
            // Loading the saved region makes regionIds[2] non-empty, so an edit can be saved
            // without picking the region again.
            regionIds = new String[]{model.getCountry(), model.getProvince(), model.getCity()};
            regionNames = new String[]{model.getCountry_name(), model.getProvince_name(), model.getCity_name()};
            etAddress.setText(regionNames[0] + " " + regionNames[1] + " " + regionNames[2]);
            ivSelect.setChecked(model.getIs_default() == 1);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvTopTittle.setText("新增收货地址");
            tvDelete.setVisibility(View.GONE);
        }
        // Every level's reply comes here, so the one dialog is refilled with provinces, then
        // cities, then districts.
        regionListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> list) {
                regions = list;
                showRegionDialog();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        saveListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                Intent intent = new Intent(MyAdressAddActivity.this, MyAdressListActivity.class);
                intent.putExtra("is_success", true);
                // Result code 10 is shared with the delete reply; only the extras tell the two
                // apart.
                setResult(10, intent);
                AppManager.getAppManager().finishActivity(MyAdressAddActivity.this);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        deleteListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                Intent intent = new Intent(MyAdressAddActivity.this, MyAdressListActivity.class);
                intent.putExtra("position", position);//删除第position条地址
                intent.putExtra("fromtype", "address");//删除标志
                setResult(10, intent);
                AppManager.getAppManager().finishActivity(MyAdressAddActivity.this);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
    }

    @Override
    @OnClick({R.id.et_Address, R.id.save_Address, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_Address:
                // Restarting at slot 0 means each region change walks through all three levels
                // again.
                regionLevel = 0;
                loadRegions("");
                break;
            case R.id.save_Address:
                saveAddress();
                break;
            case R.id.tv_delete:
                new AlertDialog(this).builder().setTitle("操作提示").setMsg("确定要删除该收货地址吗？").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete request sends only the address id on top of what
                        // buildRequestParams supplies.
                        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                        builder.putObject("address_id", model.getAddress_id());
                        // The reply is parsed as HttpResult<MessageData>; the anonymous TypeToken
                        // subclass keeps that generic type at run time.
                        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(deleteListener, MyAdressAddActivity.this,
                                new TypeToken<HttpResult<MessageData>>() {
                                }.getType()), URLs.ADDRESS_DELETE, builder);
                    }
                }).show();
                break;
        }
    }

    /**
     * Checks run in order: name, phone present, phone format, region, street.
     */
    void saveAddress() {
        // All three inputs are trimmed, so a field holding only spaces counts as empty.
        String name = etPeople.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String street = etDetailAddress.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
        } else if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (!Util.isMobile(phone)) {
            showToast("手机号格式错误");
        } else if (StringUtils.isEmpty(regionIds[2])) {
            showToast("请选择所在地区");
        } else if (StringUtils.isEmpty(street)) {
            showToast("请输入详细地址");
        } else {
            JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
            builder.putObject("user_name", name);
            builder.putObject("phone", phone);
            builder.putObject("country", regionIds[0]);
            builder.putObject("province", regionIds[1]);
            // The server's country, province and city fields take the province, city and district
            // ids, in that order.
            builder.putObject("city", regionIds[2]);
            builder.putObject("address", street);
            builder.putInt("is_default", ivSelect.isChecked() ? 1 : 0);
            // Without an address_id the server adds a new address.
            if (model != null) {
                builder.putObject("address_id", model.getAddress_id());
            }
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(saveListener, this,
                    new TypeToken<HttpResult<MessageData>>() {
                    }.getType()), URLs.ADDRESS_EDIT, builder);
        }
    }

    void loadRegions(String parentId) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // onClick passes an empty id when regionLevel is 0; each later call passes the id that was
        // just stored.
        builder.putObject("parent_id", parentId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(regionListener, this,
                new TypeToken<HttpResult<List<AddressIDModel>>>() {
                }.getType()), URLs.REGION_LIST, builder);
    }

    /**
     * Shows the regions of the current level; a pick loads the next level, and the district pick
     * completes the region.
     */
    void showRegionDialog() {
        // The window gravity and animation are set only once, when the dialog is created.
        if (regionDialog == null) {
            regionDialog = new MyAddressIdDialog(this, R.style.popup_dialog_style);
            Window window = regionDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            regionDialog.setCanceledOnTouchOutside(true);
        }
        regionDialog.show();
        regionDialog.setAddresses(regions, true);
        // The listener is replaced on every call, and it reads regions and regionLevel from the
        // fields at click time.
        regionDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Example: a province picked at level 0 is stored in slot 0 and clears slots 1 and
                // 2. The level then moves to 1 and that province's cities load. The pick made at
                // level 2 ends the chain.
                regionIds[regionLevel] = regions.get(i).getRegion_id();
                regionNames[regionLevel] = regions.get(i).getRegion_name();
                if (regionLevel < 2) {
                    // A new pick drops the levels below it until they are picked again.
                    for (int k = regionLevel + 1; k < 3; k++) regionIds[k] = null;
                    regionLevel++;
                    // regionLevel was just incremented, so regionLevel - 1 is the slot this pick
                    // filled.
                    loadRegions(regionIds[regionLevel - 1]);
                } else {
                    regionDialog.dismiss();
                    etAddress.setText(regionNames[0] + " " + regionNames[1] + " " + regionNames[2]);
                }
            }
        });
    }
}
