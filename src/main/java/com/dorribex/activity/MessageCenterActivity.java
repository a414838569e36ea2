/*
 * Shows the user's message categories fetched from the notice center API and opens the matching
 * message screen on tap. loadMessages posts the user ID through HttpMethods. The listener built in
 * initViews receives the parsed list, fills messageList and gives it to the adapter. An empty
 * result or a missing network is turned into an error panel by the handler. The listener must
 * exist before the first load, which initViews ensures, and onResume reloads on each return to the
 * screen.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MessageCenterAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageCenterBean;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {

	@BindView(R.id.tv_top_tittle)
	TextView tvTopTittle;

	/**
	 * The same list instance is given to the adapter, so item-click positions index into it
	 * directly.
	 */
	List<MessageCenterBean> messageList;

	@BindView(R.id.listview)
	ListView listview;

	MessageCenterAdapter adapter;

	// 用户的ID号
	String userId = "";

	User user6;

	@BindView(R.id.error_layout)
	LinearLayout errorLayout;

	@BindView(R.id.error_tv_notice)
	TextView errorTvNotice;

	@BindView(R.id.error_image)
	ImageView errorImage;

	@BindView(R.id.error_tv_refresh)
	TextView errorTvRefresh;

	private SubscriberOnNextListener listener;

	/**
	 * Created on the main thread, so its messages update views there. A message with what 0 shows
	 * the no-network panel only when the adapter is empty; what 1 shows the empty-inbox panel with
	 * the retry text hidden.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case 0:
				// If rows are already shown, a lost connection keeps the old list visible instead
				// of replacing it.
				if (adapter.getCount() == 0) {
					errorLayout.setVisibility(View.VISIBLE);
					errorTvNotice.setText(R.string.no_intent);
					errorImage.setImageResource(R.drawable.no_data_intent);
					listview.setVisibility(View.GONE);
				} else {
					errorLayout.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				errorLayout.setVisibility(View.VISIBLE);
				errorTvNotice.setText("sorry，您暂时没有新消息哦~");
				errorTvRefresh.setVisibility(View.INVISIBLE);
				errorImage.setImageResource(R.drawable.image_no_address);
				listview.setVisibility(View.GONE);
				break;
			}
			super.handleMessage(message);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_message);
		ButterKnife.bind(this);
		user6 = MyApplication.getInstance().getCurrentUser();
		if (user6 != null) {
			// Without a logged-in user, userId stays empty and the request is sent with an empty
			// user_id.
			userId = user6.getUser_id();
		}
		initViews();
	}

	private void initViews() {
		tvTopTittle.setText("消息中心");
		messageList = new ArrayList<>();

		adapter = new MessageCenterAdapter(MessageCenterActivity.this);

		listener = new SubscriberOnNextListener<List<MessageCenterBean> >() {
			@Override
			public void onNext(List<MessageCenterBean> result) {
				// Replaces the previous contents rather than appending, so repeated loads from
				// onResume do not duplicate rows.
				if (result.size() > 0) {
					errorLayout.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					messageList.clear();
					for (int i = 0; i < result.size(); i++) {
						messageList.add(result.get(i));
					}
					// The adapter is attached on the first non-empty result; until then the list
					// view has none, although case 0 can still query it.
					listview.setAdapter(adapter);
					adapter.setData(messageList);
				} else {
					// An empty result goes through the handler as what 1, the no-messages panel.
					handler.obtainMessage(1).sendToTarget();
				}
			}

			@Override
			public void onFailure(String message) {

			}
		};

		if (Util.isNetworkAvailable(MessageCenterActivity.this)) {
			loadMessages();
		} else {
			handler.obtainMessage(0).sendToTarget(); // 没有网络时显示提示
		}

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// A type "0" row is handed to Util.openServiceMessage; types "1" to "5" all open
				// BaseMessageListActivity with the row's title and type as extras.
				if (messageList.size() > 0) {
					Intent intent = new Intent();
					if (messageList.get(i).getType().equals("0")) {
						Util.openServiceMessage(MessageCenterActivity.this);
					} else {
						if (messageList.get(i).getType().equals("1")) {
							intent.putExtra("title", messageList.get(i).getTitle());
							intent.putExtra("type", messageList.get(i).getType());
							intent.setClass(MessageCenterActivity.this, BaseMessageListActivity.class);
						} else if (messageList.get(i).getType().equals("2")) {
							intent.putExtra("title", messageList.get(i).getTitle());
							intent.putExtra("type", messageList.get(i).getType());
							intent.setClass(MessageCenterActivity.this, BaseMessageListActivity.class);
						} else if (messageList.get(i).getType().equals("3")) {
							intent.putExtra("title", messageList.get(i).getTitle());
							intent.putExtra("type", messageList.get(i).getType());
							intent.setClass(MessageCenterActivity.this, BaseMessageListActivity.class);
						} else if (messageList.get(i).getType().equals("4")) {
							intent.putExtra("title", messageList.get(i).getTitle());
							intent.putExtra("type", messageList.get(i).getType());
							intent.setClass(MessageCenterActivity.this, BaseMessageListActivity.class);
						} else if (messageList.get(i).getType().equals("5")) {
							intent.putExtra("title", messageList.get(i).getTitle());
							intent.putExtra("type", messageList.get(i).getType());
							intent.setClass(MessageCenterActivity.this, BaseMessageListActivity.class);
						}
						// An unknown type other than "0" has no target class and opens nothing.
						if (intent.getComponent() != null) {
							startActivity(intent);
						}
					}

				}

			}
		});

		// Retry checks the network again; with none it shows a toast and the what 0 panel.
		errorTvRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Util.isNetworkAvailable(MessageCenterActivity.this)) {
					loadMessages();
				} else {
					showToastResource(R.string.no_intent_message);
					handler.obtainMessage(0).sendToTarget(); // 没有网络时显示提示
				}
			}
		});
	}

	void loadMessages() {
		// Starts from the app's common request parameters and adds user_id. The TypeToken gives
		// ProgressSubscriber the reply type HttpResult<List<MessageCenterBean>>, matching the
		// listener's element type.
		JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
		builder.putObject("user_id", userId);
		HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listener, this,
						new TypeToken<HttpResult<List<MessageCenterBean>>>() {}.getType()),
				URLs.noticeCenterApi, builder);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs right after onCreate too, and again whenever the screen returns to the foreground,
		// such as after a message list closes.
		loadMessages();
	}
}
