/*
 * Lists the user's bank cards fetched from the server and, on exit, reports to its caller which
 * card matched the id it was given. onCreate binds the views, sets up the response listener and
 * loads the list if the network is up; otherwise it shows an offline notice. Tapping a card or the
 * add button starts a child screen for a result with request code 1, and a successful return sets
 * resultType to 3 and reloads the list. Leaving with the back button finishes with RESULT_OK and a
 * "type" extra, plus a "bank" extra when the card whose id was passed in as "bankid" is found.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.dorribex.adapter.MyBankCardListAdapter;
import com.dorribex.entity.BankCard;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardListActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView lictview;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    MyBankCardListAdapter adapter;
    List<BankCard> bankCards;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    private SubscriberOnNextListener listListener;
    private SubscriberOnNextListener deleteListener;

    int currentPosition = 0;
    /**
     * resultType is the code sent back in the "type" extra. It stays 0 until a child screen
     * returns OK, then becomes 3, and it turns into 2 on exit if a card matching bankId is found
     * in the current list.
     */
    int resultType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card_list);
        ButterKnife.bind(this);
        tvTopTittle.setText("银行卡");
        // bankId is null when the caller passes no extra; the equals checks below then match no
        // card.
        bankId = getIntent().getStringExtra("bankid");
        adapter = new MyBankCardListAdapter(this);
        lictview.setAdapter(adapter);
        // Receives the parsed server list; bankCards is created here on first use, and the back
        // handlers search it.
        listListener = new SubscriberOnNextListener<List<BankCard>>() {
            @Override
            public void onNext(List<BankCard> lists) {
                if (bankCards == null) {
                    bankCards = new ArrayList<>();
                }
                // A non-empty result replaces the whole list, so a reload after adding or deleting
                // a card shows the server's current set instead of adding to the old one.
                if (lists.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    lictview.setVisibility(View.VISIBLE);
                    bankCards.clear();
                    bankCards.addAll(lists);
                    adapter.setData(bankCards);
                } else {
                    // For an empty list this shows the no-card notice and hides the refresh text
                    // with INVISIBLE, which keeps its space in the layout.
                    errorImage.setImageResource(R.drawable.no_data_bankcard);
                    errorTvNotice.setText("您还未添加银行卡哦");
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.INVISIBLE);
                    lictview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
            }
        };
        deleteListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                if (!StringUtils.isEmpty(bankId)) {
                    if (adapter.getItem(currentPosition).getId().equals(bankId)) {
                        resultType = 1;
                    }
                }
                adapter.removeItem(currentPosition);
                bankCards.remove(currentPosition);
                if(adapter.getData().size()==0){
                    errorImage.setImageResource(R.drawable.no_data_bankcard);
                    errorTvNotice.setText("您还未添加银行卡哦");
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.INVISIBLE);
                    lictview.setVisibility(View.GONE);
                }
                showToast(messageData.getMessage());
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
            }
        };
        // With no network no request is made, and the error layout shows the offline notice
        // instead; the refresh text repeats this same check.
        if (Util.isNetworkConnected(this)) {
            loadBankCards();
        } else {
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
            errorLayout.setVisibility(View.VISIBLE);
            lictview.setVisibility(View.GONE);
        }
        // A tap opens the delete screen with the tapped card and the caller's bankId, using the
        // same request code 1 as the add button, so onActivityResult treats both returns the same
        // way.
        lictview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(MyBankCardListActivity.this, DeleteBankCardActivity.class);
                intent.putExtra("bank", adapter.getItem(i));
                intent.putExtra("bankid",bankId);
                startActivityForResult(intent, 1);
            }
        });
    }


    void loadBankCards() {
        // Posts the app's common request parameters to the bank list endpoint. The TypeToken keeps
        // the generic response type that erasure would otherwise lose, and the parsed list is
        // delivered to listListener.
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listListener, this, new TypeToken<HttpResult<List<BankCard>>>() {
        }.getType()), URLs.getBankListApi, jsonBuilder);
    }

    String bankId;

    @Override
    @OnClick({R.id.add_bank, R.id.error_tv_refresh, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                Intent intent = new Intent();
                // Example: after the delete screen returns OK, resultType is 3. If a reloaded
                // card's id equals bankId, that card goes into "bank" and the type becomes 2;
                // otherwise type 3 is returned with no card.
                if (resultType == 3) {
                    for (int i = 0; i < bankCards.size(); i++) {
                        if(bankCards.get(i).getId().equals(bankId)){
                            intent.putExtra("bank", bankCards.get(i));
                            resultType = 2;
                            break;
                        }
                    }
                }
                intent.putExtra("type", resultType);
                // -1 is Activity.RESULT_OK, so the caller sees a successful result whatever type
                // is set.
                setResult(-1, intent);
                finish();
                break;
            }
            case R.id.add_bank: {
                Intent intent = new Intent(MyBankCardListActivity.this, AddBankCartActivity.class);
                intent.putExtra("come",1);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.error_tv_refresh: {
                if (Util.isNetworkConnected(this)) {
                    loadBankCards();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results count; a cancelled child screen leaves both resultType and the list
        // unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1:
                    resultType = 3;
                    loadBankCards();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first event of a held key. This branch mirrors
        // the btn_back case, so both exits must be changed together.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            if (resultType == 3) {
                for (int i = 0; i < bankCards.size(); i++) {
                    if(bankCards.get(i).getId().equals(bankId)){
                        intent.putExtra("bank", bankCards.get(i));
                        resultType = 2;
                        break;
                    }
                }
            }
            intent.putExtra("type", resultType);
            setResult(-1, intent);
            finish();
            // Returning true consumes the key, so the default back handling does not also run
            // after this result has been set.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
