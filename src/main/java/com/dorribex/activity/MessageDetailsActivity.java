/*
 * Shows one system message: the header reads "消息详情", and the title, time and content come from the
 * "title", "time" and "content" string extras of the starting Intent.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorribex.R;

/**
 * 系统消息详情：标题、时间、内容
 */
public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // The bound views are used right after setContentView, so they must already be bound by
        // this point.
        tvTopTittle.setText("消息详情");
        tvMessageTitle.setText(getIntent().getStringExtra("title"));
        tvMessageTime.setText(getIntent().getStringExtra("time"));
        tvMessageContent.setText(getIntent().getStringExtra("content"));
    }
}
