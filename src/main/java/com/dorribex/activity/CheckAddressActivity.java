/*
 * Lets the user pick a delivery address from their saved list and returns it to the caller.
 * onCreate posts to the address-list endpoint when online, and the listener either fills the list
 * and re-checks the row passed in as selectAddress, or shows the error layout. Empty lists, failed
 * requests and no network each show a different image and message. Tapping a row returns the
 * address and its position with RESULT_OK and closes the screen. The save button opens the
 * add-address screen for a result, and a reported success reloads the list without a progress
 * indicator.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.dorribex.adapter.CheckPeiSongAddressListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyAddressListModel;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;

import java.util.List;

public class CheckAddressActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.lictview)
    ListView lictview;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    CheckPeiSongAddressListAdapter adapter;
    /**
     * Row to show as checked; -1, the default when the extra is absent, means no row.
     */
    int selectedPosition=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_address);
        ButterKnife.bind(this);
        tvTopTittle.setText("选择收货地址");
        selectedPosition= getIntent().getIntExtra("selectAddress", -1);
        adapter = new CheckPeiSongAddressListAdapter(this);
        lictview.setAdapter(adapter);

        listener = new SubscriberOnNextListener<List<MyAddressListModel>>() {
            @Override
            public void onNext(List<MyAddressListModel> addressListModel) {
                // The list object is read without a null check, so a null reply would throw here.
                if (addressListModel.size() > 0) {
                    adapter.setData(addressListModel);
                    errorLayout.setVisibility(View.GONE);
                    lictview.setVisibility(View.VISIBLE);
                    // Applied after setData, so the check mark lands on the freshly loaded rows.
                    adapter.setCheckedPosition(selectedPosition);
                } else {
                    errorImage.setImageResource(R.drawable.image_no_address);
                    errorTvNotice.setText("您还未创建收货地址哦~");
                    errorLayout.setVisibility(View.VISIBLE);
                    // In the empty and failure cases the refresh link is hidden but still takes up
                    // its space.
                    errorTvRefresh.setVisibility(View.INVISIBLE);
                    lictview.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String message) {
                errorImage.setImageResource(R.drawable.no_data_product);
                errorTvNotice.setText(message);
                errorLayout.setVisibility(View.VISIBLE);
                errorTvRefresh.setVisibility(View.INVISIBLE);
                lictview.setVisibility(View.GONE);
            }
        };

        if (Util.isNetworkConnected(this)) {
            loadAddresses(true);
        } else {
            // Unlike the other error branches, this one leaves errorTvRefresh at whatever
            // visibility it already has.
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
            errorLayout.setVisibility(View.VISIBLE);
            lictview.setVisibility(View.GONE);
        }

        lictview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.putExtra("address", adapter.getItem(position));
                // The position is returned so the caller can pass it back as selectAddress next
                // time and have that row pre-checked.
                intent.putExtra("selectAddress",position);
                setResult(RESULT_OK,intent);
              AppManager.getAppManager().finishActivity(CheckAddressActivity.this);
            }
        });


    }

    private SubscriberOnNextListener listener;

    /**
     * Sends only the base request parameters. Results go to listener, so listener must be set
     * before this is called.
     */
    void loadAddresses(boolean showProgress) {

        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        TypeToken<HttpResult<List<MyAddressListModel>>> typeToken = new TypeToken<HttpResult<List<MyAddressListModel>>>() {
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(listener,
                this, showProgress, typeToken.getType());
        HttpMethods.getInstance().postJsonV2(subscriber, URLs.addressListApi, params);

    }

    @OnClick({R.id.bt_save, R.id.error_tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                Intent intent=new Intent(CheckAddressActivity.this,MyAdressAddActivity.class);
                intent.putExtra("type","add");
                // Request code 10 for the add-address screen.
                startActivityForResult(intent,10);
                break;
            case R.id.error_tv_refresh:
                if (Util.isNetworkConnected(this)) {
                    loadAddresses(true);
                } else {
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorTvNotice.setText(R.string.no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.INVISIBLE);
                    lictview.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the result code is 10 and the returned extras hold is_success = true.
        // For example, the add screen finishing with code 10 and is_success true triggers
        // loadAddresses(false), which refreshes the list silently.
        if (resultCode==10&&data!=null){
            boolean is_Success=data.getExtras().getBoolean("is_success");
            if(is_Success){
               loadAddresses(false);
            }
        }
    }
}
