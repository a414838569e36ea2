/*
 * Fetches the list of addresses from the server, shows it with the caller's current choice marked,
 * and returns the tapped entry. onCreate reads the preselected id, sets up the adapter and one
 * listener that fills either the list or the error panel, then loads if a network is available.
 * The refresh label repeats the load. Tapping a row returns the model and its id and finishes the
 * screen.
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
import com.dorribex.adapter.CheckZiTiAddressAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.ZiTiAddressModel;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;

import java.util.List;

/**
 * 选择自提点地址
 */

public class CheckZiTiAddressActivity extends BaseActivity {

    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.lictview)
    ListView lictview;
    /**
     * Stays -1 when the caller sends no id; it is handed to the adapter after each successful
     * load.
     */
    int addressId = -1;
    CheckZiTiAddressAdapter adapter;
    private SubscriberOnNextListener onNextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_ziti_address);
        ButterKnife.bind(this);
        tvTopTittle.setText("选择自提地址");

        Intent intent = getIntent();
        addressId = intent.getIntExtra("ziiTiAddressModelId", -1);

        adapter = new CheckZiTiAddressAdapter(this);
        lictview.setAdapter(adapter);
        // Created once and reused by every call to loadAddresses, including retries.
        onNextListener = new SubscriberOnNextListener<List<ZiTiAddressModel>>() {
            @Override
            public void onNext(List<ZiTiAddressModel> list) {
                // 集合长度不为0时交给适配器显示
                if (list.size() > 0) {
                    adapter.setData(list);
                    errorLayout.setVisibility(View.GONE);
                    lictview.setVisibility(View.VISIBLE);
                    adapter.setSelectedId(addressId);
                } else {
                    errorImage.setImageResource(R.drawable.image_no_address);
                    errorTvNotice.setText("未创建自提地址信息~");
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.GONE);
                    lictview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // 显示错误信息
                errorImage.setImageResource(R.drawable.no_data_product);
                errorTvNotice.setText(errorMsg);
                errorLayout.setVisibility(View.VISIBLE);
                errorTvRefresh.setVisibility(View.GONE);
                lictview.setVisibility(View.GONE);
            }
        };

        // When offline, errorTvRefresh's visibility is not changed here, unlike in the listener's
        // branches.
        if (Util.isNetworkAvailable(this)) {
            loadAddresses(true);
        } else {
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
            errorLayout.setVisibility(View.VISIBLE);
            lictview.setVisibility(View.GONE);
        }

        lictview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("ziTiAddressModel", adapter.getItem(position));
                intent.putExtra("ziiTiAddressModelId", adapter.getItem(position).getId());
                // -1 equals RESULT_OK, which the caller checks before it reads the extras.
                setResult(-1, intent);
                AppManager.getInstance().finishActivity(CheckZiTiAddressActivity.this);
            }
        });

    }


    /**
     * Posts the app's common request parameters to the address list endpoint. ProgressSubscriber
     * parses the reply as HttpResult<List<ZiTiAddressModel>> and passes it to onNextListener;
     * cancelable is passed on unchanged.
     */
    void loadAddresses(boolean cancelable) {

        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose when parsing.
        ProgressSubscriber councellSubscriber = new ProgressSubscriber(onNextListener, this, cancelable, new TypeToken<HttpResult<List<ZiTiAddressModel>>>() {
        }.getType());
        HttpMethods.getInstance().postJsonV2(councellSubscriber, URLs.ziquAddressListApi, builder);
    }

    @OnClick(R.id.error_tv_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_tv_refresh:
                // Same network check as onCreate: a retry either reloads or shows the offline
                // panel again.
                if (Util.isNetworkAvailable(this)) {
                    loadAddresses(true);
                } else {
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorTvNotice.setText(R.string.no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    lictview.setVisibility(View.GONE);
                }
                break;
        }
    }
}
