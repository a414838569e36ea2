/*
 * Shows a form for a contact name and mobile number that can be saved to the server, or deleted
 * when an existing entry is being edited. The caller passes the "type" extra ("add" or "edit"), an
 * optional "zitiMessage" entry that prefills the form, and in edit mode "zitiMessagePosition".
 * Saving validates the input and posts it to editZiquInfoApi. On success, addListener broadcasts
 * the returned info with action "ziti_back" and closes this screen and CheckZiTiMessageActivity.
 * Deleting posts the entry id to delZiquInfoApi, and deleteListener hands the position back as
 * result code 10. The phone field can also be filled from the system contacts picker, which opens
 * only after PermissionsActivity answers in onActivityResult.
 */
package com.dorribex.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.dorribex.entity.ZiTiMessageModel;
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

public class AddZiTiMessageActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.add_ziti_message_name)
    ClearEditText addZitiMessageName;
    @BindView(R.id.add_ziti_message_phone)
    ClearEditText addZitiMessagePhone;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_delete)
    TextView btn_delete;
    /**
     * Number read from the contact the user picked, and copied straight into the phone field.
     */
    String contactPhone;// 联系人电话
    /**
     * Request code 0 tags the contacts-picker launch, so onActivityResult can tell it apart from
     * the permission request (code 200).
     */
    final int pickContactRequestCode = 0, resultSuccessCode = 1;
    /**
     * Index of the entry in the caller's list; read only in edit mode, otherwise 0, and sent back
     * on delete so the caller knows which row to remove.
     */
    int position = 0;
    String type = "";
    User user3;
    /**
     * Permissions handed to PermissionsActivity before the contacts picker may open.
     */
    static final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS};
    private int permissionRequestCode = 200;
    /**
     * Built in onCreate and passed to a new ProgressSubscriber for every save or delete request.
     */
    SubscriberOnNextListener addListener, deleteListener;
    /**
     * Entry being edited, taken from the intent; null when adding. Save sends its id when present,
     * and delete needs it.
     */
    ZiTiMessageModel zitiMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ziti_message);
        ButterKnife.bind(this);
        tvTopTittle.setText("联系信息");
        zitiMessage = (ZiTiMessageModel) getIntent().getSerializableExtra("zitiMessage");
        type = getIntent().getStringExtra("type");
        if (type.equals("add")) {
            btn_delete.setVisibility(View.GONE);
            btn_delete.setClickable(false);
        } else if (type.equals("edit")) {
            btn_delete.setVisibility(View.VISIBLE);
            btn_delete.setClickable(true);
            position = getIntent().getIntExtra("zitiMessagePosition", 0);
        }
        // The text watchers are attached only further down, so this prefill does not trigger them;
        // the save button must be enabled here by hand.
        if (zitiMessage != null) {
            addZitiMessageName.setText(zitiMessage.getName());
            addZitiMessagePhone.setText(zitiMessage.getPhone());
            Util.setBackground(btSave, R.drawable.red_bg_button);
            btSave.setTextColor(getResources().getColor(R.color.white));
            btSave.setEnabled(true);
        }
        // Save succeeded: broadcast action "ziti_back" with "type" = "1" and the returned
        // ZiquInfoBean, then close both this screen and CheckZiTiMessageActivity.
        addListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                MessageData.ZiquInfoBean ziquInfoBean = messageData.getZiqu_info();
                Intent it = new Intent();
                it.putExtra("type", "1");
                it.putExtra("AddZiTiModel", ziquInfoBean);
                it.setAction("ziti_back");
                sendBroadcast(it);
                AppManager.getAppManager().finishActivity(AddZiTiMessageActivity.this);
                AppManager.getAppManager().finishActivityOfClass(CheckZiTiMessageActivity.class);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        };
        // Delete succeeded: return result code 10 with the position and "fromtype" = "ziti", then
        // close.
        deleteListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                Intent intent = new Intent(AddZiTiMessageActivity.this, CheckZiTiMessageActivity.class);
                intent.putExtra("position", position);//删除第position条自提信息
                intent.putExtra("fromtype", "ziti");//删除标志
                setResult(10, intent);
                AppManager.getAppManager().finishActivity(AddZiTiMessageActivity.this);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        };
        // Each field gets its own watcher, but every watcher checks both fields, so typing in
        // either one updates the save button.
        addZitiMessageName.addTextChangedListener(new textChange());
        addZitiMessagePhone.addTextChangedListener(new textChange());
    }

    /**
     * Returns result code 10 with an "is_success" flag to the caller, then closes the screen.
     */
    private void back(boolean is_success) {
        Intent intent = new Intent(AddZiTiMessageActivity.this, MyAdressListActivity.class);
        intent.putExtra("is_success", is_success);
        setResult(10, intent);
        AppManager.getAppManager().finishActivity(AddZiTiMessageActivity.this);
    }

    @OnClick({R.id.tv_delete, R.id.bt_save, R.id.get_phone})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //保存
            case R.id.bt_save:
                // Checks run in this order: empty name, then empty phone, then Util.isMobile. The
                // first failure shows a toast and returns, so no request is sent.
                String name = addZitiMessageName.getText().toString().trim();
                String phone = addZitiMessagePhone.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    showToast("请输入联系人");
                    return;
                } else if (StringUtils.isEmpty(phone)) {
                    showToast("请输入联系电话");
                    return;
                } else if (Util.isMobile(phone) == false) {
                    showToast("手机号格式错误");
                    return;
                }
                // The same endpoint serves add and edit; the body always has name and phone, plus
                // "id" only when an existing entry is loaded.
                JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
                jsonBuilder.putObject("name", name);
                jsonBuilder.putObject("phone", phone);
                if (zitiMessage != null) {
                    jsonBuilder.putObject("id", zitiMessage.getId());
                }
                // ProgressSubscriber parses the reply as HttpResult<MessageData> and passes it to
                // addListener's onNext or onFailure.
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(addListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.editZiquInfoApi, jsonBuilder);
                break;
            //联系电话搜索选择
            case R.id.get_phone:
                // This only starts the permission screen; the picker itself opens from
                // onActivityResult once that screen returns.
                requestContactPermission();
                break;
            //删除
            case R.id.tv_delete:
                // Asks for confirmation first; "取消" does nothing and "确定" runs the delete request.
                new AlertDialog(this).builder().setTitle("操作提示").setMsg("确定要删除该自提信息吗？").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        deleteZiTiMessage();
                    }
                }).show();
                break;

        }
    }

    /**
     * Needs zitiMessage to be non-null. The delete button that leads here is shown only when type
     * is "edit".
     */
    void deleteZiTiMessage() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.putObject("id", zitiMessage.getId());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(deleteListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.delZiquInfoApi, jsonBuilder);
    }

    private void requestContactPermission() {
        PermissionsActivity.startForResult(this, permissionRequestCode, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求授权的回调
        if (requestCode == permissionRequestCode && resultCode == 1) {
            // The permission screen returned 1: AppManager closes the current activity.
            AppManager.getAppManager().finishCurrentActivity();
        } else if (requestCode == permissionRequestCode && resultCode == 0) {
            // The permission screen returned 0: open the system contacts picker under request code
            // 0; the chosen contact comes back into this same method.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), pickContactRequestCode);
        }
        Log.d("result", "onActivityResult");
        // 联系人返回的数据
        if (resultCode == Activity.RESULT_OK && requestCode == pickContactRequestCode) {
            if (data != null) {
                // Queries the picked contact's URI and moves to its single row, which
                // getContactPhone then reads.
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                cursor.moveToFirst();
                contactPhone = getContactPhone(cursor);
                addZitiMessagePhone.setText(contactPhone);
            } else {
                showToast("读取联系人失败");
            }
        }
    }

    /**
     * If the contact's HAS_PHONE_NUMBER is above 0, queries the phone table by the contact's _ID.
     * It walks every row, overwriting the result each time, so the last stored number wins; a
     * contact with no number yields "". Example: rows "111" then "222" return "222".
     */
    private String getContactPhone(Cursor cursor) {
        String contactPhoneNumber = "";
        int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (phoneCount > 0) {
            String phoneContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + phoneContactId, null, null);
            if (phones.moveToFirst()) {
                while (phones.isAfterLast() == false) {
                    int indexPhoneNumber = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    contactPhoneNumber = phones.getString(indexPhoneNumber);
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return contactPhoneNumber;
    }

    /**
     * Enables save only while both fields are non-empty. Length is counted untrimmed, so a field
     * holding only spaces still enables the button; the save click trims and checks again.
     */
    class textChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //联系人和联系电话输入框都有内容时才可以点击保存按钮
            boolean RegisterBtState = (addZitiMessageName.getText().length() > 0)
                    & (addZitiMessagePhone.getText().length() > 0);
            if (RegisterBtState) {
                Util.setBackground(btSave, R.drawable.red_bg_button);
                btSave.setTextColor(getResources().getColor(R.color.white));
                btSave.setEnabled(true);
            } else {
                Util.setBackground(btSave, R.drawable.register_bt_bg);
                btSave.setTextColor(getResources().getColor(R.color.color_adadad));
                btSave.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
