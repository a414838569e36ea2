/*
 * Shows the user's saved addresses in a list and drives server actions on them: loading the list,
 * marking one as default, deleting one, and opening the edit screen to add or change one. Each
 * request goes through HttpMethods.postJsonV2 with a ProgressSubscriber that parses the reply into
 * the given type and calls back one of three listeners built in onCreate. Delete and set-default
 * both store the row index in the shared position field, and only the delete callback reads it.
 * Results from the edit screen arrive in onActivityResult, which may drop a row or reload the
 * list.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyAddressListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.MyAddressListModel;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

import java.util.List;

public class MyAdressListActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_error_layout)
    LinearLayout tvErrorLayout;
    @BindView(R.id.add_Address)
    Button addAddress;
    @BindView(R.id.address_list)
    ListView addressList;
    MyAddressListAdapter adapter;

    private SubscriberOnNextListener loadListener;
    private SubscriberOnNextListener deleteListener;

    private SubscriberOnNextListener updateListener;

    /**
     * Index of the row most recently passed to deleteAt or setDefaultAt. The delete callback
     * removes this index, so it must not change between sending a delete and getting its reply.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_addresslist);
        ButterKnife.bind(this);
        tvTopTittle.setText("地址管理");
        adapter = new MyAddressListAdapter(MyAdressListActivity.this);
        addressList.setAdapter(adapter);
        // The listeners must be assigned before loadAddresses runs below, because each
        // ProgressSubscriber is built with one of them.
        loadListener
                = new SubscriberOnNextListener<List<MyAddressListModel>>() {
            @Override
            public void onNext(List<MyAddressListModel> data) {
                // An empty reply switches to the empty-address state and leaves the adapter's
                // current list unchanged.
                if (data.size() > 0) {
                    adapter.setList(data);
                    tvErrorLayout.setVisibility(View.GONE);
                    addressList.setVisibility(View.VISIBLE);

                } else {
                    addressList.setVisibility(View.GONE);
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    tvError.setText("您还未创建收货地址哦~");
                    imageView.setImageResource(R.drawable.image_no_address);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                // The error text and image are not set here, so the layout shows whatever they
                // last held.
                tvErrorLayout.setVisibility(View.VISIBLE);
                addressList.setVisibility(View.GONE);
            }
        };
        deleteListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                // Only status 1 counts as success, and any other status is ignored without a
                // message. remove(int) works by index, so after deleteAt(2) a successful reply
                // removes row 2 and later rows shift up by one.
                if (messageData.getStatus() == 1) {
                    adapter.getList().remove(position);
                    adapter.notifyDataSetChanged();
                    showToast(messageData.getMessage());
                    if (adapter.getList().size() == 0) {
                        tvErrorLayout.setVisibility(View.VISIBLE);
                        addressList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        updateListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                // A successful default change reloads the list with isDialog false, so the new
                // default comes from server data; any other status shows a fixed failure text.
                if (messageData.getStatus() == 1) {
                    showToast(messageData.getMessage());
                    loadAddresses(false);
                } else {
                    showToast("修改失败");
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        // Without a network the handler shows the no-connection state instead of sending a
        // request; message 0 is queued and handled after onCreate returns.
        if (Util.isNetworkConnected(MyAdressListActivity.this)) {
            loadAddresses(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }

        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    /**
     * isDialog is forwarded to ProgressSubscriber. The first load passes true, and reloads after
     * an edit or a default change pass false.
     */
    void loadAddresses(boolean isDialog) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<>(loadListener,
                        MyAdressListActivity.this, isDialog, new TypeToken<HttpResult<List<MyAddressListModel>>>() {
                }.getType()),
                URLs.ADDRESS_LIST, jsonBuilder);

    }

    void setDefaultAddress(int position) {
        // An out-of-range position throws here, before any request is sent. The row's fields are
        // all resent with is_default set to 1, so the edit endpoint receives a full address rather
        // than just the flag.
        MyAddressListModel model = (MyAddressListModel) adapter.getList().get(position);
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.putObject("user_name", model.getConsignee());
        jsonBuilder.putObject("address_id", model.getAddress_id());
        jsonBuilder.putObject("phone", model.getMobile());
        jsonBuilder.putObject("country", model.getCountry());
        jsonBuilder.putObject("province", model.getProvince());
        jsonBuilder.putObject("city", model.getCity());
        jsonBuilder.putObject("address", model.getAddress());
        jsonBuilder.putInt("is_default", 1);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<>(updateListener,
                        MyAdressListActivity.this, true, new TypeToken<HttpResult<MessageData>>() {
                }.getType()),
                URLs.ADDRESS_EDIT, jsonBuilder);

    }

    /**
     * Sends only the id; the row to remove on success comes from the position field, not from this
     * argument.
     */
    void deleteAddress(String address_id) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.putObject("address_id", address_id);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<>(deleteListener,
                        MyAdressListActivity.this, true, new TypeToken<HttpResult<MessageData>>() {
                }.getType()),
                URLs.ADDRESS_DELETE, jsonBuilder);

    }

    /**
     * Request code 10 is used for both add and edit. onActivityResult does not check it and keys
     * on the result code instead.
     */
    public void editAddress(int position) {
        Intent intentAddAddress = new Intent(MyAdressListActivity.this, MyAdressAddActivity.class);
        intentAddAddress.putExtra("model", adapter.getItem(position));
        intentAddAddress.putExtra("position", position);
        intentAddAddress.putExtra("type", "edit");
        startActivityForResult(intentAddAddress, 10);
    }

    /**
     * Sets position before sending, as deleteAt does, although the update callback reloads the
     * whole list rather than reading it.
     */
    public void setDefaultAt(int position) {
        this.position = position;
        setDefaultAddress(position);

    }

    /**
     * position must be stored before deleteAddress is called, because the reply callback uses it
     * to pick the row to remove.
     */
    public void deleteAt(int position) {
        this.position = position;
        deleteAddress(adapter.getItem(position).getAddress_id());
    }

    @OnClick(R.id.add_Address)
    public void onClick() {
        Intent intentAddAddress = new Intent(MyAdressListActivity.this, MyAdressAddActivity.class);
        intentAddAddress.putExtra("type", "add");
        startActivityForResult(intentAddAddress, 10);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 0 marks the no-network state and 1 the empty-address state; other values only
            // reach the superclass.
            switch (msg.what) {
                case 0:
                    addressList.setVisibility(View.GONE);
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    tvError.setText(R.string.no_intent);
                    imageView.setImageResource(R.drawable.no_data_intent);
                    break;
                case 1:
                    addressList.setVisibility(View.GONE);
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    tvError.setText("您还未创建收货地址哦~");
                    imageView.setImageResource(R.drawable.image_no_address);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10 with data is handled. When fromtype is a non-empty string, the row
        // at the returned position (0 if none was sent) is removed locally. is_success then
        // triggers a reload on its own, because getBoolean returns false when the key is absent.
        if (resultCode == 10 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle.getString("fromtype") != null && !bundle.getString("fromtype").equals("")) {
                int position = bundle.getInt("position", 0);
                adapter.getList().remove(position);
                adapter.notifyDataSetChanged();
                if (adapter.getList().size() == 0) {
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    addressList.setVisibility(View.GONE);
                }
            }
            if (bundle.getBoolean("is_success")) {
                loadAddresses(false);
            }

        }
    }
}
