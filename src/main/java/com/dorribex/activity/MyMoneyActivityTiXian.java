/*
 * Runs the withdrawal screen for either a balance or 乐豆, picked by the "type" extra, and caps any
 * entry at the "number" extra. onCreate posts a request for withdrawal settings, and the reply
 * fills the bank card views, the fee label and an HTML note. A TextWatcher checks each typed
 * amount against the cap and shows the fee it would cost. On submit, withdraw checks the minimum,
 * then whether the rest can pay the fee, then whether a card is chosen, before posting. A card
 * picked in ChooseBankCardListActivity comes back through onActivityResult under request code 1
 * and replaces the default card.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.BankCard;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.TiXianMessage;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ComputeUtil;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;
import com.zf.iosdialog.widget.AlertDialog;

public class MyMoneyActivityTiXian extends BaseActivity {

    @BindView(R.id.tixian_check_bank)
    TextView tixianCheckBank;
    @BindView(R.id.iv_bank_logo)
    ImageView bankLogoImage;
    @BindView(R.id.tixian_bank_user_name)
    TextView tixianBankUserName;
    @BindView(R.id.tixian_bank_name)
    TextView tixianBankName;
    @BindView(R.id.tixian_bank_layout)
    LinearLayout tixianBankLayout;
    @BindView(R.id.tixian_number)
    ClearEditText tixianNumber;
    @BindView(R.id.tixian_save)
    TextView tixianSave;
    @BindView(R.id.tixian_keyong)
    TextView tixianKeyong;
    @BindView(R.id.tixian_all)
    TextView tixianAll;
    @BindView(R.id.tixian_fee_tv)
    TextView tixianFeeTv;
    @BindView(R.id.tixian_description)
    TextView tixianDescription;
    @BindView(R.id.lmq_webView)
    WebView webView;
    @BindView(R.id.tixian_type_tv)
    TextView tixianTypeTv;
    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;

    /**
     * Server settings (fee rate, flat fee, minimum, full-withdrawal figures, default card). Null
     * until infoListener fires, and the fee and minimum checks elsewhere are skipped while it is
     * null.
     */
    TiXianMessage withdrawInfo;

    /**
     * infoListener receives loadWithdrawInfo's reply and withdrawListener receives the reply to
     * the request posted by withdraw.
     */
    private SubscriberOnNextListener infoListener;
    private SubscriberOnNextListener withdrawListener;

    /**
     * Card the money goes to, set from the server's default card or from the chooser result;
     * withdraw refuses to post while it is null or has an empty id.
     */
    BankCard selectedBank;
    /**
     * Upper bound for any typed amount, used by the watcher, the submit check, the fee check and
     * withdrawAll.
     */
    double availableAmount;

    /**
     * Sent as "type" in both requests; only 0 and 1 change the labels and toasts, any other value
     * leaves them at their layout defaults.
     */
    int withdrawType = 0;//0:余额提现, 1:乐豆提现
    /**
     * Cleared by withdrawAll while it sets the text, so the watcher does not replace the fee label
     * it writes.
     */
    boolean textWatcherEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_mymoney_tixian);
        ButterKnife.bind(this);
        withdrawType = getIntent().getIntExtra("type", 0);
        // The caller must pass "number" as a numeric string; a missing or non-numeric extra makes
        // parseDouble throw here and onCreate fails.
        availableAmount = Double.parseDouble(getIntent().getStringExtra("number"));
        tvTitle.setText("提现");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);// no zoom
        settings.setDefaultFontSize(14);
        webView.setWebViewClient(new MyWebViewClient());
        // 禁止长按复制
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setBackgroundColor(getResources().getColor(R.color.co_ebebeb));
        // Downloads are not handled in the WebView; the URL is handed to whatever app resolves
        // ACTION_VIEW for it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        Util.setupWebView(webView);

        if (withdrawType == 0) {     //0:余额提现
            tixianDescription.setText("余额提现规则说明");
            tixianTypeTv.setText("提现余额");
            tixianKeyong.setText("可用余额  " + availableAmount);

        } else if (withdrawType == 1) {   //1:乐豆提现
            tixianDescription.setText("乐豆提现规则说明");
            tixianTypeTv.setText("提现乐豆");
            tixianKeyong.setText("可用乐豆  " + availableAmount);

        }


        // Keeps the reply in the field before updateBankInfo reads it, so the watcher and withdraw
        // see the fee settings from then on.
        infoListener = new SubscriberOnNextListener<TiXianMessage>() {
            @Override
            public void onNext(TiXianMessage withdrawInfo) {
                MyMoneyActivityTiXian.this.withdrawInfo = withdrawInfo;
                updateBankInfo();
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }
        };

        // On success the message is shown and both this screen and AddBankCartActivity are closed
        // through AppManager.
        withdrawListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());

                AppManager.getInstance().finishActivity(AddBankCartActivity.class);
                AppManager.getInstance().finishActivity(MyMoneyActivityTiXian.class);
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }
        };

        tixianNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatcherEnabled) {

                    // Empty text and a lone "." are sent to the reset branch, because parseDouble
                    // would throw on them.
                    if (!StringUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                        double price = Double.parseDouble(s.toString());
                        // Above the cap, the submit button is disabled and greyed, and the label
                        // turns into a warning.
                        if (price > availableAmount) {
                            tixianSave.setEnabled(false);
                            tixianSave.setBackgroundResource(R.drawable.gree_bt_bg);
                            tixianKeyong.setText("金额超过可提现余额");
                            tixianKeyong.setTextColor(getResources().getColor(R.color.title_color));
                        } else {
                            tixianSave.setEnabled(true);
                            tixianSave.setBackgroundResource(R.drawable.red_bg_button);
                            tixianKeyong.setTextColor(getResources().getColor(R.color.co_666666));

                            // No fee is shown until the settings have loaded; the label then keeps
                            // whatever it held before.
                            if (withdrawInfo != null) {
                                // Fee is price times counterfee, but never below basemoney. With
                                // counterfee 0.006 and basemoney 2, an entry of 200 gives 1.2, so
                                // the flat 2 is shown.
                                if (ComputeUtil.multiply(price, withdrawInfo.getCounterfee()) <= withdrawInfo.getBasemoney()) {
                                    tixianKeyong.setText("手续费" + withdrawInfo.getBasemoney() + "元");
                                } else {
                                    // Entry 500 gives 3.0, shown as is. A fee of 3.456 becomes
                                    // (int) 345.6 = 345 and then 3.45, so the cast cuts it to
                                    // cents without rounding.
                                    tixianKeyong.setText("手续费" + ComputeUtil.divide((int) (ComputeUtil.multiply(price, withdrawInfo.getCounterfee()) * 100), 100.0) + "元");
                                }
                            }
                        }

                    } else {

                        // Empty input restores the available-amount label and its colour and
                        // disables the button, so an empty form can't be submitted from here.
                        tixianKeyong.setTextColor(getResources().getColor(R.color.co_666666));
                        tixianSave.setEnabled(false);
                        tixianSave.setBackgroundResource(R.drawable.gree_bt_bg);
                        if (withdrawType == 0) {    //0:余额提现
                            tixianKeyong.setText("可用余额  " + availableAmount);
                        } else if (withdrawType == 1) {        //1:乐豆提现
                            tixianKeyong.setText("可用乐豆  " + availableAmount);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadWithdrawInfo();
    }

    private void updateBankInfo() {
        if (withdrawInfo != null) {
            // A missing card or an empty card number hides the card block and shows the "choose a
            // card" prompt instead; selectedBank is left unchanged in that case.
            if (withdrawInfo.getBank() == null || StringUtils.isEmpty(withdrawInfo.getBank().getCard_sn())) {
                tixianBankLayout.setVisibility(View.GONE);
                tixianCheckBank.setVisibility(View.VISIBLE);
            } else {
                selectedBank = withdrawInfo.getBank();
                tixianBankLayout.setVisibility(View.VISIBLE);
                tixianCheckBank.setVisibility(View.GONE);
                if (!(withdrawInfo.getBank().getIcon() == null || withdrawInfo.getBank().getIcon().equals(""))) {
                    ViewGroup.LayoutParams layoutParams = bankLogoImage.getLayoutParams();
                    // LayoutParams sizes are in pixels, so the logo is 60×60 px whatever the
                    // screen density.
                    layoutParams.height = 60;
                    layoutParams.width = 60;
                    bankLogoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bankLogoImage.setLayoutParams(layoutParams);
                    // The icon is a path relative to the home URL; loading_img serves as both the
                    // placeholder and the error image.
                    ImageLodingUtil.fromContext(this).loadImage(URLs.getHomeUrl() + withdrawInfo.getBank().getIcon(), bankLogoImage, R.drawable.loading_img, R.drawable.loading_img);

                }
                tixianBankUserName.setText(withdrawInfo.getBank().getUser_name());
                // A card number shorter than four characters is shown whole, because the substring
                // in the other branch needs at least four. Otherwise "6222001234" shows as "1234".
                if (!StringUtils.isEmpty(withdrawInfo.getBank().getCard_sn()) && withdrawInfo.getBank().getCard_sn().length() < 4) {
                    tixianBankName.setText(withdrawInfo.getBank().getBank_name() + "尾号(" + withdrawInfo.getBank().getCard_sn() + ")");
                } else {
                    tixianBankName.setText(withdrawInfo.getBank().getBank_name() + "尾号(" + withdrawInfo.getBank().getCard_sn().substring(withdrawInfo.getBank().getCard_sn().length() - 4, withdrawInfo.getBank().getCard_sn().length()) + ")");
                }
            }

            // The label states the rate as a percent and the amount below which the flat fee
            // applies, basemoney / counterfee. With 2 and 0.006 that is about 333.
            tixianFeeTv.setText("(收取" + withdrawInfo.getCounterfee() * 100 + "%手续费," + ComputeUtil.divide(withdrawInfo.getBasemoney(), withdrawInfo.getCounterfee()) + "以下" + withdrawInfo.getBasemoney() + "元/笔)");

            // The note only loads when a default card exists and the note isn't empty; the note is
            // wrapped by buildHtmlPage and loaded with an empty base URL.
            if (withdrawInfo.getBank() != null && !StringUtils.isEmpty(withdrawInfo.getNote())) {
                webView.loadDataWithBaseURL("", buildHtmlPage(withdrawInfo.getNote()), "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Posts the common request params plus "type" to withdrawalsApi. The TypeToken tells
     * ProgressSubscriber to parse the reply as HttpResult<TiXianMessage> and pass it to
     * infoListener.
     */
    void loadWithdrawInfo() {

        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        jsonBuilder.putInt("type", withdrawType);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(infoListener, this, new TypeToken<HttpResult<TiXianMessage>>() {
        }.getType()), URLs.withdrawalsApi, jsonBuilder);
    }

    @Override
    @OnClick({R.id.tixian_check_layout, R.id.tixian_all, R.id.tixian_description, R.id.tixian_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixian_check_layout://选择银行卡
                Intent intent = new Intent(this, ChooseBankCardListActivity.class);
                // The current card id lets the chooser know the selection; null is sent when no
                // card is chosen yet.
                intent.putExtra("bankid", selectedBank != null ? selectedBank.getId() : null);
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            case R.id.tixian_all://全部提款
                withdrawAll();
                break;
            case R.id.tixian_description://提现规则页面
                // The rules page only opens once the settings have loaded with a non-empty url;
                // before that the tap does nothing.
                if (withdrawInfo != null && !StringUtils.isEmpty(withdrawInfo.getUrl())) {
                    Intent intent1 = new Intent(this, UrlActivity.class);
                    intent1.putExtra("title", "提现规则");
                    intent1.putExtra("url", withdrawInfo.getUrl());
                    startActivity(intent1);
                }
                break;
            case R.id.tixian_save://提现
                // Empty input opens the confirm dialog, whose positive button runs withdrawAll
                // rather than doing nothing.
                if (tixianNumber.getText().toString() != null && !tixianNumber.getText().toString().equals("")) {
                    double price = Double.parseDouble(tixianNumber.getText().toString());//输入的提现金额
                    // Repeats the watcher's cap check at submit time before any of withdraw's
                    // checks run.
                    if (price > availableAmount) {
                        showToast("转出金额超限");
                        return;
                    }
                    withdraw(price);
                } else {
                    showConfirmDialog("请输入提现金额");
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request 1 is handled; a cancelled chooser leaves the current
        // card and views as they were.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                BankCard bankCard = (BankCard) data.getSerializableExtra("bank");
                // A reply without a "bank" extra, like a reply with no data, hides the card block,
                // but selectedBank keeps its previous value.
                if (bankCard == null) {
                    tixianBankLayout.setVisibility(View.GONE);
                    tixianCheckBank.setVisibility(View.VISIBLE);

                } else {
                    selectedBank = bankCard;
                    tixianBankLayout.setVisibility(View.VISIBLE);
                    tixianCheckBank.setVisibility(View.GONE);
                    if (!(bankCard.getIcon() == null || bankCard.getIcon().equals(""))) {
                        ViewGroup.LayoutParams layoutParams = bankLogoImage.getLayoutParams();
                        layoutParams.height = 60;
                        layoutParams.width = 60;
                        bankLogoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        bankLogoImage.setLayoutParams(layoutParams);
                        ImageLodingUtil.fromContext(this).loadImage(URLs.getHomeUrl() + bankCard.getIcon(), bankLogoImage, R.drawable.loading_img, R.drawable.loading_img);

                    }
                    tixianBankUserName.setText(bankCard.getUser_name());
                    // Shows the bank name with the last four characters of the card number.
                    tixianBankName.setText(bankCard.getBank_name() + "尾号(" + bankCard.getCard_sn().substring(bankCard.getCard_sn().length() - 4, bankCard.getCard_sn().length()) + ")");
                }
            } else {
                tixianBankLayout.setVisibility(View.GONE);
                tixianCheckBank.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs three checks in order. An amount below getMin gets a toast. If the rest can't pay the
     * fee, a confirm dialog offers withdrawAll. Otherwise, with a card chosen, it posts money,
     * bankid and type. While withdrawInfo is null, the first two checks are skipped. Example:
     * available 100 and price 99 with rate 0.006 and flat fee 2 give a fee of max(0.594, 2) = 2,
     * but only 1 is left, so the dialog opens.
     */
    void withdraw(double price) {

        //判断金额是否低于最低提现金额
        if (withdrawInfo != null && price < withdrawInfo.getMin()) {
            if (withdrawType == 0) {    //0:余额提现
                showToast("非常抱歉,您的余额不满足最低提现金额,暂不支持提现");
            } else if (withdrawType == 1) {        //乐豆提现
                showToast("非常抱歉,您的乐豆不满足最低提现金额,暂不支持提现");
            }
            return;
        }

        //是否提示用户手续费不足
        if (withdrawInfo != null && ComputeUtil.subtract(availableAmount, price) < ComputeUtil.round(Math.max(ComputeUtil.multiply(price, withdrawInfo.getCounterfee()), withdrawInfo.getBasemoney()))) {


            // The fee quoted is the percentage fee when it reaches basemoney, otherwise the flat
            // basemoney, the same choice the watcher makes.
            if (ComputeUtil.multiply(price, withdrawInfo.getCounterfee()) >= withdrawInfo.getBasemoney()) {
                if (withdrawType == 0) {           //0:余额提现
                    // getTmonmoney is the server's figure for a full withdrawal, the same value
                    // withdrawAll puts in the field.
                    showConfirmDialog("剩余金额不足以支付手续费￥" + ComputeUtil.divide((int) (ComputeUtil.multiply(price, withdrawInfo.getCounterfee()) * 100), 100.0) + ",当前可提前金额为￥" + withdrawInfo.getTmonmoney() + ",是否全部提现?");
                } else if (withdrawType == 1) {        //1:乐豆提现
                    showConfirmDialog("剩余乐豆不足以支付手续费￥" + ComputeUtil.divide((int) (ComputeUtil.multiply(price, withdrawInfo.getCounterfee()) * 100), 100.0) + ",当前可提前金额为￥" + withdrawInfo.getTmonmoney() + ",是否全部提现?");
                }
            } else {
                if (withdrawType == 0) {           //0:余额提现
                    showConfirmDialog("剩余金额不足以支付手续费￥" + withdrawInfo.getBasemoney() + ",当前可提前金额为￥" + withdrawInfo.getTmonmoney() + ",是否全部提现");
                } else if (withdrawType == 1) {        //1:乐豆提现
                    showConfirmDialog("剩余乐豆不足以支付手续费￥" + withdrawInfo.getBasemoney() + ",当前可提前金额为￥" + withdrawInfo.getTmonmoney() + ",是否全部提现");
                }
            }
        } else {
            // The card is checked only after the amount checks pass, so an amount problem is
            // reported before a missing card.
            if (selectedBank == null || StringUtils.isEmpty(selectedBank.getId())) {
                showToast("请选择到账银行卡");
            } else {
                JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
                jsonBuilder.putDouble("money", price);
                jsonBuilder.putObject("bankid", selectedBank.getId());
                jsonBuilder.putInt("type", withdrawType);
                // The reply goes to withdrawListener, which closes this screen on success.
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(withdrawListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.doWithdrawApi, jsonBuilder);
            }
        }
    }

    /**
     * Used both for an empty amount and for a fee the rest can't cover; the negative button has an
     * empty handler, and the positive one runs withdrawAll.
     */
    void showConfirmDialog(String message) {
        new AlertDialog(this).builder().setTitle("温馨提示").setMsg(message).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("全部提现", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawAll();
            }
        }).show();
    }

    /**
     * Colours from index 3 to one before the end. For "手续费2.0元" (7 chars) that is 3..6, "2.0", so
     * only the number between the three-char prefix and the final "元" is coloured.
     */
    void highlightAmount() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tixianKeyong.getText());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f39800)), 3, tixianKeyong.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tixianKeyong.setText(spannableStringBuilder);
    }

    /**
     * Does nothing until the settings have loaded. It compares the available amount with
     * basemoney, not with getMin, before filling in the server's full-withdrawal figures.
     */
    void withdrawAll() {
        if (withdrawInfo == null) {
            return;
        }
        if (availableAmount < withdrawInfo.getBasemoney()) {
            if (withdrawType == 0) {    //0:余额提现
                showToast("非常抱歉,您的余额不满足最低提现金额,暂不支持提现");
            } else if (withdrawType == 1) {        //乐豆提现
                showToast("非常抱歉,您的乐豆不满足最低提现金额,暂不支持提现");
            }
        } else {
            // setText fires onTextChanged at once, so the flag is cleared first to keep the
            // watcher from overwriting the fee label, then restored at the end.
            textWatcherEnabled = false;
            tixianNumber.setText(withdrawInfo.getTmonmoney());
            tixianKeyong.setText("手续费" + withdrawInfo.getTmoncounter() + "元");
            highlightAmount();
            tixianSave.setEnabled(true);
            tixianSave.setBackgroundResource(R.drawable.red_bg_button);
            // Moves the cursor to the end of the filled-in amount so further typing appends to it.
            tixianNumber.setSelection(tixianNumber.length());
            textWatcherEnabled = true;
        }
    }

    /**
     * 把内容放进带样式的 html 页面的 body 中
     *
     * @param content 页面内容
     */
    private String buildHtmlPage(String content) {
        // The content goes into the body as given, so any markup in the note renders. The style
        // justifies paragraphs and stretches images to the page width.
        return "<html>" +
                "<head>" +
                "<meta http-equiv='Content-Type' content='text/html; charset=utf-8' />" +
                "<style type='text/css'>p{text-align:justify;border-style: none;" +
                "border-top-width: 2px;" +
                "border-right-width: 2px;" +
                "border-bottom-width: 2px;" +
                "border-left-width: 2px;}img{height:auto;width: auto;width:100%;}</style>" +
                "</head>" +
                "<body>" +
                content +
                "</body>" +
                "</html>";
    }


    /**
     * Decides what happens when links in the note page are followed. tel: and mailto: ask first,
     * then open an external app, and geo: opens one directly. Any other non-null URL is swallowed,
     * so the WebView never navigates away from the note.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {

            if (url != null) {
                if (url.startsWith("tel:")) {
                    // 拨打电话前先确认
                    new AlertDialog(MyMoneyActivityTiXian.this).builder().setTitle("是否拨打电话").setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    }).show();

                } else if (url.startsWith("mailto:")) {

                    new AlertDialog(MyMoneyActivityTiXian.this).builder().setTitle("是否发送邮件").setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);

                        }
                    }).show();
                } else if (url.startsWith("geo:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                // Returning true tells the WebView the URL was handled, so it does not load it
                // itself, including for schemes that match none of the branches above.
                return true;
            } else {
                // Only a null URL falls through to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


}
