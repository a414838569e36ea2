/*
 * Collects free-text feedback, posts it to the feedback endpoint and closes the screen once the
 * server replies with a message. onCreate binds the views, sets the title and builds
 * resultListener. A tap on submit_btn checks the text and sends it through a ProgressSubscriber
 * that reports to that listener.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    private String content;
    private SubscriberOnNextListener resultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        tvTopTittle.setText("意见反馈");
        // This runs after ButterKnife.bind, so it replaces the listener the binding set on
        // submit_btn; either listener leads to onClick.
        findViewById(R.id.submit_btn).setOnClickListener(this);
        resultListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData data) {
                // Only a successful reply shows the server's message and finishes the activity; on
                // failure the toast appears and the screen stays open with the text still in the
                // field.
                showToast(data.getMessage());
                AppManager.getAppManager().finishCurrentActivity();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
    }

    @Override
    @OnClick({R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                content = feedbackContent.getText().toString();
                // Empty feedback is rejected with a toast from a string resource, and no request
                // is sent.
                if (StringUtils.isEmpty(content)) {
                    showToastResource(R.string.feedback_tip_null);
                    return;
                }
                JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                builder.putObject("content", content);
                // The TypeToken keeps the generic type, so the reply is parsed as
                // HttpResult<MessageData> before it reaches resultListener.
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(resultListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.feedbackApi, builder);
                break;
        }
    }
}
