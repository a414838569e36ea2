/*
 * Shows the user's asset totals and sends taps on its entries to the matching detail screens.
 * onCreate binds the views, hides the first-use guide layer when a stored preference says it was
 * dismissed, and builds two response listeners. Each time the screen comes to the front, onResume
 * requests the account summary; accountListener writes the four totals into the labels and keeps
 * the response in userAccount. The bank-card entry first requests the real-name status, and
 * messageListener then chooses between a verification prompt and the card list. The help icon
 * opens a URL taken from cached configuration.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.UserAccount;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

public class MyMoneyNewActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.tv_allmoney_balance)
    TextView tvAllmoneyBalance;
    @BindView(R.id.balance_layout)
    LinearLayout balanceLayout;
    @BindView(R.id.tv_allmoney_ledou)
    TextView tvAllmoneyLedou;
    @BindView(R.id.ledou_layout)
    LinearLayout ledouLayout;
    @BindView(R.id.tv_allmoney_lebi)
    TextView tvAllmoneyLebi;
    @BindView(R.id.lebi_layout)
    LinearLayout lebiLayout;
    @BindView(R.id.text_balance)
    TextView textBalance;
    @BindView(R.id.text_ledou)
    TextView textLedou;
    @BindView(R.id.text_lebi)
    TextView textLebi;
    @BindView(R.id.tv_allmoney_duihuandian)
    TextView tvAllmoneyDuihuandian;
    @BindView(R.id.duihuandian_layout)
    LinearLayout duihuandianLayout;
    @BindView(R.id.iv_maskinglayer)
    ImageView ivMaskinglayer;
    @BindView(R.id.yindao_layout)
    RelativeLayout yindaoLayout;

    /**
     * Null until the first successful account response. onResume reads it to decide whether the
     * reload shows a progress indicator.
     */
    UserAccount userAccount;

    /**
     * Created in onCreate; only the bank-card request in onClick uses it.
     */
    private SubscriberOnNextListener messageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_new);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. The annotated fields stay null until this line.
        ButterKnife.bind(this);
        tvTopTittle.setText("我的资产");
        // The stored value defaults to false, so on first use the guide layer stays visible until
        // a tap on it in onClick stores true. The cast expects the preference to have been stored
        // as a Boolean.
        if ((Boolean) SharedPreferencesUtils.get(this, "my_money_duihuandian", false)) {
            yindaoLayout.setVisibility(View.GONE);
        }

        // Assigned here because loadUserAccount hands this field to its subscriber, and the
        // activity lifecycle runs onCreate before the first onResume.
        accountListener = new SubscriberOnNextListener<UserAccount>() {
            @Override
            public void onNext(UserAccount response) {
                userAccount = response;
                tvAllmoneyLedou.setText(userAccount.getLedou());
                tvAllmoneyLebi.setText(userAccount.getLebi());
                // Only the balance gets the ￥ prefix; the other three values are shown exactly as
                // returned.
                tvAllmoneyBalance.setText("￥" + userAccount.getUser_money());
                tvAllmoneyDuihuandian.setText(userAccount.getLedou_fan());
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);

            }
        };

        messageListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                // getIsreal() values 0, 3 and 4 show a prompt that can open VerifiedActivity.
                // Values 1 and 2 open the bank card list directly. Any other value only shows a
                // toast. For example, 2 goes straight to MyBankCardListActivity.
                if (messageData.getIsreal() == 0 || messageData.getIsreal() == 3 || messageData.getIsreal() == 4) {
                    AlertDialog dialog = new AlertDialog(MyMoneyNewActivity.this).builder();
                    dialog.setMsg("您必须通过实名认证后才能绑定银行卡");
                    // The cancel button runs no code of its own.
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    dialog.setPositiveButton("立即认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyMoneyNewActivity.this, VerifiedActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                } else if (messageData.getIsreal() == 1 || messageData.getIsreal() == 2) {

                    Intent intent = new Intent(MyMoneyNewActivity.this, MyBankCardListActivity.class);
                    startActivity(intent);
                } else {
                    showToast("请求失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after creation shows progress, and so does any resume while earlier
        // loads have all failed, since userAccount then stays null. Once a load has succeeded, for
        // example on returning from MyBalanceActivity, later reloads refresh the totals without
        // it.
        if (userAccount == null) {
            loadUserAccount(true);
        } else {
            loadUserAccount(false);
        }
    }

    /**
     * This single handler serves exactly the eight listed ids. A new clickable view reaches it
     * only if its id is also added here.
     */
    @OnClick({R.id.image_right, R.id.my_money_zhangdan, R.id.my_money_bank,
            R.id.balance_layout, R.id.ledou_layout, R.id.lebi_layout,
            R.id.duihuandian_layout, R.id.yindao_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.duihuandian_layout:
                startActivity(new Intent(this, MyDuiHuanDianActivity.class));
                break;
            case R.id.yindao_layout:
                // Hiding the guide layer also stores a flag, so onCreate keeps it hidden later.
                yindaoLayout.setVisibility(View.GONE);
                SharedPreferencesUtils.put(this, "my_money_duihuandian", true);
                break;
            case R.id.balance_layout:
                startActivity(new Intent(this, MyBalanceActivity.class));
                break;
            case R.id.ledou_layout:
                startActivity(new Intent(this, MyLeDouActivity.class));
                break;
            case R.id.lebi_layout:
                startActivity(new Intent(this, MyLeBiActivity.class));
                break;
            case R.id.my_money_zhangdan:
                startActivity(new Intent(this, MyZhangDanActivity.class));
                break;
            case R.id.my_money_bank:
                // The status is requested again on every tap, with nothing cached; each result
                // arrives in messageListener.
                JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
                // Unlike loadUserAccount, this ProgressSubscriber is built without a showPro flag.
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(messageListener, this,
                                new TypeToken<HttpResult<MessageData>>() {
                                }.getType()),
                        URLs.REAL_NAME_STATUS, jsonBuilder);
                break;
            case R.id.image_right:
                // Each link is checked in turn: a missing configuration, a missing help entry, or
                // an empty url all lead to the toast instead of opening UrlActivity.
                ConfigData configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
                if (configData != null && configData.getAccount_help() != null && !StringUtils.isEmpty
                        (configData.getAccount_help().getUrl())) {
                    // UrlActivity receives both the url and the title as extras.
                    Intent intent = new Intent(this, UrlActivity.class);
                    intent.putExtra("url", configData.getAccount_help().getUrl());
                    intent.putExtra("title", configData.getAccount_help().getTitle());
                    startActivity(intent);
                } else {
                    showToast("获取数据失败");
                }
                break;
            default:
                break;
        }
    }

    private void resetTextBackgrounds() {
        textLedou.setBackgroundColor(getResources().getColor(R.color.white));
        textLebi.setBackgroundColor(getResources().getColor(R.color.white));
        textBalance.setBackgroundColor(getResources().getColor(R.color.white));
    }


    /**
     * 用户资产
     */
    private SubscriberOnNextListener accountListener;

    /**
     * showPro is handed to ProgressSubscriber along with the request. The response goes to
     * accountListener, which must already be assigned by onCreate.
     */
    void loadUserAccount(boolean showPro) {
        // Request parameters are built fresh by the application instance for each call.
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(accountListener, this, showPro,
                        new TypeToken<HttpResult<UserAccount>>() {
                        }.getType()),
                URLs.USER_ACCOUNT, jsonBuilder);
    }
}
