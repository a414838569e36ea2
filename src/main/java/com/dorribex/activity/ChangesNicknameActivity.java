/*
 * Lets the user edit their nickname. The field starts with the current user's nickname, and saving
 * from the title bar's right button checks the text, then posts it to the server. On success the
 * screen returns RESULT_OK with the new nickname under the extra "nickname" and finishes. Any
 * failed check shows a toast and sends nothing.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;

public class ChangesNicknameActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.et_Nickname)
    ClearEditText etNickname;
    /**
     * Read from MyApplication in onCreate; only its nickname is used, to fill the field.
     */
    User user22;
    /**
     * Set on every save click before any check runs, and read later by submitListener when it
     * builds the result intent.
     */
    private String nickname;
    private SubscriberOnNextListener submitListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changes_nickname);
        ButterKnife.bind(this);

        tvTopTittle.setText("修改昵称");
        tvTopRight.setText("保存");
        tvTopRight.setVisibility(View.VISIBLE);
        user22 = MyApplication.getInstance().getCurrentUser();
        etNickname.setText(user22.getNick_name());
        // Puts the cursor after the prefilled text so typing adds to the end.
        etNickname.setSelection(etNickname.getText().length());
        submitListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData data) {
                showToast(data.getMessage());
                Intent intent = new Intent();
                intent.putExtra("nickname", nickname);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(ChangesNicknameActivity.this);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };


    }

    /**
     * Clicks reach this method through the generated binding's listener on tv_top_right, since no
     * listener is set on the view here.
     */
    @OnClick(R.id.tv_top_right)
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_top_right:
                //请求修改昵称的接口


                nickname=etNickname.getText().toString();

                if (StringUtils.isEmpty(nickname)){
                    showToast("请输入你要修改的昵称");
                    return;
                }
                // Both this width check, 4 to 20 inclusive as measured by Util.getStringLength,
                // and the pattern below must pass.
                int strWidth=Util.getStringLength(nickname);
                if (strWidth<4||strWidth>20){
                    showToast("昵称应该在4-20个字符之间");
                    return;
                }

                if(!nickname.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9.-._]{2,20}$")){
                    showToast("昵称格式不正确");
                    return;
                }
                // Only nick_name is added to the app's base parameters; the reply is parsed as
                // HttpResult<MessageData>.
                JsonBuilder params = MyApplication.getInstance().buildRequestParams();
                params.putObject("nick_name", nickname);
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.editNicknameApi, params);

                break;

        }

    }

};
