/*
 * Shows one bank card's details from the launching Intent and, once the user confirms in a dialog,
 * posts the card's id to the bank-delete endpoint. onCreate reads the "bank" Serializable extra
 * and the "bankid" string extra, fills the views when a card is present, builds deleteListener and
 * wires the confirm button to showDeleteDialog. The dialog's positive button calls deleteBankCard,
 * which sends the request through a ProgressSubscriber. On success deleteListener shows a toast,
 * sets RESULT_OK and finishes the activity; on failure it shows the error message and stays open.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.BankCard;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.view.MyToastMsg;
import com.telrodex.common.AppManager;
import com.telrodex.widget.ClearEditText;
import com.zf.iosdialog.widget.AlertDialog;

public class DeleteBankCardActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.add_bank_username)
    TextView addBankUsername;
    @BindView(R.id.add_bank_card_name)
    TextView addBankCardName;
    @BindView(R.id.add_bank_card_num)
    ClearEditText addBankCardNum;
    @BindView(R.id.add_bank_card_address)
    TextView addBankCardAddress;
    @BindView(R.id.add_bank_card_address_name)
    ClearEditText addBankCardAddressName;
    @BindView(R.id.delete_bank_sure)
    Button deleteBankSure;

    /**
     * Built in onCreate before the confirm button gets its listener, so it is set before any click
     * can reach deleteBankCard.
     */
    private SubscriberOnNextListener deleteListener;



    /**
     * The three address parts start empty and are overwritten only by showBankCardInfo.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    private String bankId = "";
    BankCard bankCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myledou_deletebank_detail);
        ButterKnife.bind(this);
        tvTopTittle.setText("银行卡信息");
        // Null when the launching Intent has no "bankid" extra; it is used only when there is no
        // BankCard extra.
        bankId=getIntent().getStringExtra("bankid");
        bankCard = (BankCard) getIntent().getSerializableExtra("bank");
        // Without a card the views keep whatever text the layout gives them.
        if (bankCard != null) {
            showBankCardInfo();
        }

        deleteListener=new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData msg) {
                MyToastMsg.getInstance().show(DeleteBankCardActivity.this, R.drawable.message_bank_ok, msg.getMessage());
                Intent intent = new Intent();
                // The empty Intent carries no data; a caller that started this for a result only
                // learns that the removal succeeded.
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(DeleteBankCardActivity.this);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        deleteBankSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    private void showDeleteDialog() {
        AlertDialog dialog=new AlertDialog(this).builder();
        dialog.setTitle("操作提示");
        dialog.setMsg("确定解绑该银行卡？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The id sent comes from the BankCard extra, or from the bankid extra when no card is given.
        dialog.setPositiveButton("解绑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBankCard(bankCard != null ? bankCard.getId() : bankId);
            }
        });
        dialog.show();
    }

    protected void deleteBankCard(String bankVal) {
        // The request body gets a single "bankid" key holding whichever id showDeleteDialog passed
        // in.
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.putObject("bankid", bankVal);
        // The TypeToken keeps the full generic type HttpResult<MessageData>, so the response is
        // parsed into a MessageData that reaches deleteListener.onNext.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(deleteListener, this, false, new TypeToken<HttpResult<MessageData>>(){}.getType()), URLs.deleteBankApi, jsonBuilder);

    }

    /**
     * Needs bankCard to be non-null; onCreate calls this only after checking that.
     */
    private void showBankCardInfo() {
        addBankUsername.setText(bankCard.getUser_name());
        addBankCardName.setText(bankCard.getBank_name());
        addBankCardNum.setText(bankCard.getCard_sn());
        addBankCardAddressName.setText(bankCard.getBank_branch());
        provinceName = bankCard.getProvincename();
        cityName = bankCard.getCityname();
        districtName = bankCard.getDistrictname();
        // Joins the parts with slashes, so parts "A", "B" and "C" show as "A/B/C". A null part is
        // concatenated as the text "null".
        addBankCardAddress.setText(provinceName+"/"+cityName+"/"+districtName);
    }

}
