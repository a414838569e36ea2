/*
 * Shows one category of messages, picked by the "type" and "title" intent extras, as a paged list
 * with pull-to-refresh, load-more, tap-to-open and long-press delete. Requests go out through
 * loadMessages and deleteMessage, and their replies land in listListener and deleteListener. Those
 * update the adapters and post a code to handler, which ends the indicators and switches the error
 * layout. The fields refreshing and page are shared state: a refresh or retry sets refreshing true
 * and page to 1 before loading, a load-more sets refreshing false, and listListener reads
 * refreshing to replace or append rows and then advances page.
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
import com.dorribex.adapter.CommonMessageListAdapter;
import com.dorribex.adapter.RecommendMessageListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.MessageListBean;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaseMessageListActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.message_refreshLayout)
    SmartRefreshLayout messageRefreshLayout;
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
    RecommendMessageListAdapter recommendAdapter;
    CommonMessageListAdapter commonAdapter;
    User currentUser;
    View rootView;
    String title = "";
    String type = "";
    /**
     * Next page to ask for on load-more. listListener adds one after each non-empty reply, so
     * after the first page of results it is 2.
     */
    int page = 1;
    /**
     * Row index whose delete is pending. It is set when the delete is confirmed and read by
     * deleteListener to remove that row, and stays -1 until then.
     */
    int deletePosition = -1;
    /**
     * True means the next list reply replaces the shown rows and the request asks for page 1;
     * false means the reply is appended. It starts true, so the first load in initViews replaces.
     */
    boolean refreshing = true;
    /**
     * Stays empty when MyApplication has no current user, and is sent as user_id as is.
     */
    String userId = "";
    List<MessageListBean> messageList;
    MessageListBean selectedMessage = new MessageListBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        currentUser = MyApplication.getInstance().getCurrentUser();
        if (currentUser != null) {
            userId = currentUser.getUser_id();
        }
        initViews();
    }

    private void initViews() {
        title = getIntent().getStringExtra("title");
        tvTopTittle.setText(title);
        // type picks the adapter ("2" uses the recommend adapter, others the common one), steers
        // tap handling and is sent with every request.
        type = getIntent().getStringExtra("type");
        commonAdapter = new CommonMessageListAdapter(this);
        recommendAdapter = new RecommendMessageListAdapter(this);
        // The common adapter is attached first. The recommend adapter only replaces it when a
        // refresh reply for type "2" arrives.
        listview.setAdapter(commonAdapter);
        messageList = new ArrayList<MessageListBean>();
        messageRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no network no request is made. Code 0 makes handler stop the indicator and,
                // if no rows are shown, show the offline message.
                if (Util.isNetworkAvailable(BaseMessageListActivity.this)) {
                    refreshing = true;
                    page = 1;
                    loadMessages(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        messageRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (Util.isNetworkAvailable(BaseMessageListActivity.this)) {
                    // page keeps the value advanced by the last successful reply, so a load-more
                    // asks for the next page.
                    refreshing = false;
                    loadMessages(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        //删除消息
        deleteListener = new SubscriberOnNextListener<MessageData>() {

            @Override
            public void onNext(MessageData o) {
                messageRefreshLayout.finishLoadmore();
                messageRefreshLayout.finishRefresh();
                showToast(o.getMessage());
                // Removes the row from the adapter that type uses, at the index stored when the
                // delete was confirmed.
                if (type.equals("2")) {
                    recommendAdapter.removeItem(deletePosition);
                } else {
                    commonAdapter.removeItem(deletePosition);
                }
            }

            @Override
            public void onFailure(String result) {
                errorTvNotice.setText("删除失败，请稍后重试");
                errorTvRefresh.setVisibility(View.INVISIBLE);
                errorImage.setImageResource(R.drawable.message_no_data_img);
                errorLayout.setVisibility(View.VISIBLE);
            }
        };

        listListener = new SubscriberOnNextListener<List<MessageListBean>>() {
            @Override
            public void onNext(List<MessageListBean> response) {
                // On a refresh the reply replaces the adapter data, and for type "2" the list is
                // switched to the recommend adapter here. On load-more the reply is appended to
                // the current rows.
                if (refreshing) {
                    page = 1;
                    if (type.equals("2")) {
                        recommendAdapter.clearData();
                        messageList.clear();
                        messageList = response;
                        listview.setAdapter(recommendAdapter);
                        recommendAdapter.setDataList(messageList);
                    } else {
                        commonAdapter.clearData();
                        messageList.clear();
                        messageList = response;
                        commonAdapter.setDataList(messageList);
                    }
                } else {
                    if (type.equals("2")) {
                        messageList = response;
                        recommendAdapter.addDataList(messageList);
                    } else {
                        messageList = response;
                        commonAdapter.addDataList(messageList);
                    }
                }
                // Trace: the first load returns 10 rows, so page goes from 1 to 2 and code 2 just
                // stops the indicators. A load-more then asks for page 2; an empty reply there
                // leaves page at 2 and falls to code 1, no more data. An empty reply while page is
                // 1 gives code 3, the empty-state layout.
                if (response.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    page += 1;//加载成功，then 页数+1
                    handler.obtainMessage(2).sendToTarget();
                } else if (response.size() == 0 && page == 1) { //没有数据
                    handler.obtainMessage(3).sendToTarget();
                } else { //加载完毕
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed refresh or first load swaps the list for the error layout. A failed
                // load-more keeps the rows and only shows a toast. Either way, code 4 ends the
                // indicators.
                if (refreshing) {
                    errorTvNotice.setText("sorry，您暂时没有新消息哦~");
                    errorImage.setImageResource(R.drawable.message_no_data_img);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    showToast("sorry，您暂时没有新消息哦~");
                }
                handler.obtainMessage(4).sendToTarget();
            }
        };

        // The first load shows the progress indicator. With no network, code 0 shows the offline
        // state because both adapters are still empty.
        if (Util.isNetworkAvailable(BaseMessageListActivity.this)) {
            loadMessages(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Types 1, 3, 4 and 5 read rows from the common adapter. Type 2 reads the
                // recommend adapter and opens only rows whose is_overdue is "0"; "1" shows an
                // ended toast and any other value does nothing. Any other type ignores taps.
                if (type.equals("1")) {
                    selectedMessage = (MessageListBean) commonAdapter.getDataList().get(position);
                    openMessageDetail(selectedMessage);
                } else if (type.equals("2")) {
                    selectedMessage = (MessageListBean) recommendAdapter.getDataList().get(position);
                    if (selectedMessage.getIs_overdue().equals("0")) {
                        openMessageDetail(selectedMessage);
                    } else if (selectedMessage.getIs_overdue().equals("1")) {
                        showToast("活动已结束");
                    }
                } else if (type.equals("3")) {
                    selectedMessage = (MessageListBean) commonAdapter.getDataList().get(position);
                    openMessageDetail(selectedMessage);
                } else if (type.equals("4")) {
                    selectedMessage = (MessageListBean) commonAdapter.getDataList().get(position);
                    openMessageDetail(selectedMessage);
                } else if (type.equals("5")) {
                    selectedMessage = (MessageListBean) commonAdapter.getDataList().get(position);
                    openMessageDetail(selectedMessage);
                }

            }
        });

        // Returning true consumes the long press, so the normal item click does not also fire. The
        // delete runs only from the dialog's confirm button; cancel does nothing.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                new com.zf.iosdialog.widget.AlertDialog(BaseMessageListActivity.this).builder().
                        setMsg("确定删除该消息？").
                        setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).
                        setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MessageListBean selectedMessage = new MessageListBean();
                                // Stored for deleteListener, which removes this index once the
                                // server replies.
                                deletePosition = position;
                                if (type.equals("2")) {
                                    selectedMessage = (MessageListBean) recommendAdapter.getDataList().get(position);
                                    deleteMessage(selectedMessage.getId());
                                } else {
                                    selectedMessage = (MessageListBean) commonAdapter.getDataList().get(position);
                                    deleteMessage(selectedMessage.getId());
                                }
                            }
                        }).show();
                return true;
            }
        });

        // The retry text on the error layout reloads page 1 as a refresh and shows the progress
        // indicator, like the first load.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isNetworkAvailable(BaseMessageListActivity.this)) {
                    refreshing = true;
                    page = 1;
                    loadMessages(true);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
    }

    /**
     * Chooses the target screen from msg_type. An msg_type that matches no branch opens nothing.
     */
    private void openMessageDetail(MessageListBean message) {
        Intent mIntent = new Intent();
        // Each branch sets the target screen and the extras it reads. Order and shipping messages
        // both pass relate_id as orderId, affiche and activity open the same web screen with the
        // message url, and the ledou and lebi screens get a fixed int type of 2 and 3.
        if (message.getMsg_type().equals("msg")) {//系统消息
            mIntent.setClass(this, MessageDetailsActivity.class);
            mIntent.putExtra("title", message.getTitle());
            mIntent.putExtra("time", message.getTime_str());
            mIntent.putExtra("content", message.getIntroduction());

        } else if (message.getMsg_type().equals("user")) {//成长等级
            mIntent.setClass(this, UrlActivity.class);
            mIntent.putExtra("url", message.getMygrade_url());
            mIntent.putExtra("title", "我的等级");
        } else if (message.getMsg_type().equals("goods")) {//跳转到商品
            mIntent.setClass(this, GoodsDetailsActivityNew.class);
            mIntent.putExtra("goods_id", message.getRelate_id());
        } else if (message.getMsg_type().equals("affiche")) {//系统公告
            mIntent.setClass(this, UrlActivity.class);
            mIntent.putExtra("url", message.getUrl());
            mIntent.putExtra("title", message.getTitle());
        } else if (message.getMsg_type().equals("activity")) {//系统活动
            mIntent.setClass(this, UrlActivity.class);
            mIntent.putExtra("url", message.getUrl());
            mIntent.putExtra("title", message.getTitle());
        } else if (message.getMsg_type().equals("shipping")) {//物流消息
            mIntent.setClass(this, LogisticsDetailActivity.class);
            mIntent.putExtra("orderId", message.getRelate_id());
        } else if (message.getMsg_type().equals("order")) {//订单消息
            mIntent.setClass(this, OrderDetailActivity.class);
            mIntent.putExtra("orderId", message.getRelate_id());
        } else if (message.getMsg_type().equals("ledou")) {//乐豆消息
            mIntent.setClass(this, MyLeDouActivity.class);
            mIntent.putExtra("type", 2);
        } else if (message.getMsg_type().equals("lebi")) {//乐币消息
            mIntent.setClass(this, MyLeBiActivity.class);
            mIntent.putExtra("type", 3);
        }
        // Only setClass in a matched branch fills the component, so checking it avoids a separate
        // matched flag.
        if (mIntent.getComponent() == null) {
            return;
        }
        startActivity(mIntent);
    }

    /**
     * showProgress is handed to ProgressSubscriber. Callers pass true only for the first load and
     * the retry text, while pull-to-refresh and load-more have the refresh layout's own indicator.
     * The page sent is 1 whenever refreshing is set, and otherwise the current page.
     */
    private void loadMessages(boolean showProgress) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("user_id", userId);
        builder.putObject("type", this.type);
        if (refreshing) {
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        // The TypeToken carries the full generic reply type, HttpResult of a list of
        // MessageListBean, so Gson can parse it. The parsed reply goes to listListener.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listListener, this, showProgress,
                        new TypeToken<HttpResult<List<MessageListBean>>>() {
                        }.getType()), URLs.messageListApi,
                builder);
    }

    /**
     * Sends the message id together with the current type. The reply goes to deleteListener, which
     * relies on deletePosition having been set just before this call.
     */
    private void deleteMessage(String messageId) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("type", this.type);
        builder.putObject("id", messageId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(deleteListener, this, false,
                        new TypeToken<HttpResult<MessageData>>() {
                        }.getType()), URLs.delNoticeApi,
                builder);
    }

    /**
     * 处理刷新
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Every code ends both the refresh and load-more indicators; the codes differ only in
            // how they set the error layout. The handler is built without a Looper argument, so it
            // runs on the thread that creates the activity.
            switch (message.what) {
                // Offline or aborted. The offline message replaces the list only when the active
                // adapter has no rows, so a failed refresh over loaded data keeps that data on
                // screen.
                case 0://上述操作中断
                    // Type "2" keeps its rows in the recommend adapter.
                    if ((type.equals("2") ? recommendAdapter.getCount() : commonAdapter.getCount()) == 0) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        listview.setVisibility(View.GONE);
                    }
                    messageRefreshLayout.finishRefresh();
                    messageRefreshLayout.finishLoadmore();
                    break;
                case 1://没有更多
                    // Hides any error layout and leaves the existing rows in place.
                    errorLayout.setVisibility(View.GONE);
                    messageRefreshLayout.finishRefresh();
                    messageRefreshLayout.finishLoadmore();
                    break;
                case 2://正常操作
                    messageRefreshLayout.finishRefresh();
                    messageRefreshLayout.finishLoadmore();
                    break;
                case 3://暂无更多
                    // Empty state: shows the no-messages notice with the retry text hidden and the
                    // list gone.
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("sorry，您暂时没有新消息哦~");
                    errorTvRefresh.setVisibility(View.INVISIBLE);
                    errorImage.setImageResource(R.drawable.image_no_address);
                    listview.setVisibility(View.GONE);
                    messageRefreshLayout.finishRefresh();
                    messageRefreshLayout.finishLoadmore();
                    break;
                case 4://请求失败
                    messageRefreshLayout.finishRefresh();
                    messageRefreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(message);
        }
    };
}
