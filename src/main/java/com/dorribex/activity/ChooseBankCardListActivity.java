/*
 * Shows the user's bank cards fetched from the server and returns the tapped card to the caller.
 * onCreate binds the views, reads the preselected card id from the intent and, if the network is
 * up, posts the list request. The response listener fills the shared bankCards list and the
 * adapter, or else shows an empty notice. A tap on a card that is not approved only shows a toast;
 * any other card goes back under "bank" with RESULT_OK. The refresh text repeats the load and
 * checks the network first.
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
import com.dorribex.adapter.ChooseBankCardListAdapter;
import com.dorribex.entity.BankCard;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */
public class ChooseBankCardListActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.bank_list)
    ListView bankList;
    ChooseBankCardListAdapter adapter;
    /**
     * Id of the card the caller already has selected, read from the "bankid" extra. It is null if
     * the extra is absent and is passed to the adapter as is.
     */
    String bankId = "";
    private SubscriberOnNextListener listListener;
    /**
     * The same list instance is handed to the adapter; it is created on the first response and
     * then cleared and refilled, so item clicks can index it with the adapter's positions.
     */
    List<BankCard> bankCards;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank_card_list);
        ButterKnife.bind(this);
        tvTopTittle.setText("银行卡");
        bankId = getIntent().getStringExtra("bankid");
        adapter = new ChooseBankCardListAdapter(this);
        bankList.setAdapter(adapter);
        listListener = new SubscriberOnNextListener<List<BankCard>>() {
            @Override
            public void onNext(List<BankCard> result) {
                if (bankCards == null) {
                    bankCards = new ArrayList<>();
                }
                if (result.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    bankList.setVisibility(View.VISIBLE);
                    // Clearing before addAll makes a reload through refresh replace the cards
                    // rather than append to them.
                    bankCards.clear();
                    bankCards.addAll(result);
                    adapter.setList(bankCards);
                    adapter.setSelectedId(bankId);
                } else {
                    errorImage.setImageResource(R.drawable.no_data_bankcard);
                    errorTvNotice.setText("您还未添加银行卡哦");
                    errorLayout.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the refresh text in the empty state while keeping its space
                    // in the layout.
                    errorTvRefresh.setVisibility(View.INVISIBLE);
                    bankList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only a toast is shown; the views keep whatever state they had before the
                // request.
                showToast(msg);
            }
        };
        if (Util.isNetworkAvailable(this)) {
            loadBankCards();
        } else {
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
            errorLayout.setVisibility(View.VISIBLE);
            bankList.setVisibility(View.GONE);
        }

        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An is_pass of 0 blocks the selection, and the activity stays open.
                if(adapter.getItem(position).getIs_pass() == 0){
                    showToast("银行卡未通过审核");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("bank", bankCards.get(position));
                    setResult(RESULT_OK, intent);
                    AppManager.getInstance().finishActivity(ChooseBankCardListActivity.this);
                }
            }
        });
    }

    /**
     * 获取银行卡
     */
    private void loadBankCards() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // The type token makes the subscriber parse the reply as an HttpResult holding a
        // List<BankCard>, which matches listListener's type.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<String>(
                listListener, this, new TypeToken<HttpResult<List<BankCard>>>() {
        }.getType()), URLs.getBankListApi, builder);
    }

    @OnClick({R.id.error_tv_refresh})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_tv_refresh:
                // Repeats the onCreate check, so a tap while offline shows the offline notice
                // again instead of sending a request.
                if (Util.isNetworkAvailable(this)) {
                    loadBankCards();
                } else {
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorTvNotice.setText(R.string.no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    bankList.setVisibility(View.GONE);
                }
                break;
        }
    }
}
