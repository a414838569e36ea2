/*
 * Shows one page of the user's orders, filtered by the "state" extra, as a paged list with
 * pull-to-refresh and load-more. Each load goes through loadOrders, and its reply reaches
 * orderListener. That listener fills or extends the adapter and posts a code to handler, which
 * switches between the list and an error layout and stops the refresh indicators. The refreshing
 * flag and page counter are shared by the listeners and loadOrders, so they must be set before
 * each call. Row actions come back from the adapter through the OrderOperating callbacks, which
 * either open another screen or post a request whose reply reloads the list.
 */
package com.dorribex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.dorribex.adapter.OrderListViewAdapterNew;
import com.dorribex.dialog.GoodsBayAgainListDialog;
import com.dorribex.entity.BayAgainData;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.Order;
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
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;

import java.util.List;

/**
 * Receives row button presses from OrderListViewAdapterNew through OrderOperating; each callback
 * gets the adapter position of the pressed row.
 */
public class MyOrderActivity extends BaseActivity implements OrderListViewAdapterNew.OrderOperating {

    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.order_listview)
    ListView orderListview;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    OrderListViewAdapterNew adapter;
    String state;
    String title;
    /**
     * Row index for confirmReceipt, kept so receiptListener can read the same order once the
     * server replies; -1 until a receipt is confirmed.
     */
    int position = -1;
    /**
     * Next page number to request on load-more; starts at 1 and goes up by one after each
     * non-empty reply.
     */
    int page = 1;
    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    final int initialCode = 0;

    /**
     * Reply callbacks built in onCreate; they are all assigned before the first loadOrders call at
     * the end of onCreate.
     */
    private SubscriberOnNextListener orderListener, messageListener, receiptListener, bayAgainListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets to page 1 as a full refresh and shows the progress dialog; without
                // a network it takes the same path as the other offline cases.
                if (Util.isNetworkAvailable(MyOrderActivity.this)) {
                    refreshing = true;
                    page = 1;
                    loadOrders(true);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // Both extras come from the caller: state is sent unchanged with every list request, and
        // title only labels the top bar.
        state = getIntent().getStringExtra("state");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        adapter = new OrderListViewAdapterNew(this);
        orderListview.setAdapter(adapter);
        adapter.setOperating(this);
        // Any broadcast with action order_statechange reloads this list while the activity is
        // alive; it is unregistered in onDestroy.
        IntentFilter mFilter = new IntentFilter("order_statechange");
        registerReceiver(receiver, mFilter);
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down leaves the page counter alone but sets refreshing, so loadOrders still
                // asks for page 1 and the reply replaces the list.
                if (Util.isNetworkAvailable(MyOrderActivity.this)) {
                    refreshing = true;
                    loadOrders(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(MyOrderActivity.this)) {
                    // Load-more clears refreshing, so the request carries the page counter and the
                    // reply is appended to the rows already shown.
                    refreshing = false;
                    loadOrders(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

            }
        });
        orderListener = new SubscriberOnNextListener<List<Order>>() {
            @Override
            public void onNext(List<Order> orders) {
                // Example: a refresh that returns 10 orders sets page to 1, replaces the data,
                // then raises page to 2, so the next load-more asks for page 2; a later empty
                // reply with page above 1 posts code 1 instead of the empty-state code 3.
                if (refreshing) {
                    page = 1;
                    adapter.setData(orders);
                } else {
                    adapter.addData(orders);
                }
                // An empty first page shows the empty-order layout, while an empty later page only
                // ends loading with a toast.
                if (orders.size() > 0) {
                    page += 1;
                    handler.obtainMessage(2).sendToTarget();
                } else if (orders.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed refresh replaces the list with the error layout showing the server
                // message; a failed load-more keeps the loaded rows and only shows a toast. Either
                // way code 4 stops both indicators.
                if (refreshing) {
                    errorTvNotice.setText(message);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                } else {
                    showToast(message);
                }

                handler.obtainMessage(4).sendToTarget();
            }
        };

        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openOrderDetail(position);
            }
        });
        // Shared by cancelOrder, getLedou and deleteOrder: the server message is shown and the
        // list is reloaded to reflect the result.
        messageListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                smartRefreshlayout.autoRefresh();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        receiptListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                // Relies on position having been set by confirmReceipt before the request; that
                // row's order is passed to the success screen.
                smartRefreshlayout.autoRefresh();
                Order order = adapter.getItem(position);
                Intent intent = new Intent(MyOrderActivity.this, ReceiptSuccessActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        bayAgainListener = new SubscriberOnNextListener<BayAgainData>() {
            @Override
            public void onNext(BayAgainData bayAgainData) {
                // rec_ids from the reply is saved to shared preferences before the main_seletype
                // broadcast is sent, then the activity stack returns to MainActivity.
                Intent intent = new Intent();
                intent.setAction("main_seletype");
                intent.putExtra("type", "forth");
                SharedPreferencesUtils.putString(MyOrderActivity.this, "rec_ids", bayAgainData.getRec_ids());
                sendBroadcast(intent);
                AppManager.getInstance().returnToActivity(MainActivity.class);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        if (Util.isNetworkAvailable(this)) {
            loadOrders(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * The default constructor binds to the current thread's looper, the main thread here, so codes
     * posted from any listener are handled on the UI thread. Each numbered code ends both the
     * refresh and the load-more indicators, so neither spinner keeps running.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 网络断开
                case 0:
                    // With no rows loaded, the offline message and image fill the screen and the
                    // retry text is hidden; with rows already shown, only a toast appears and the
                    // loaded data stays visible.
                    if (adapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.image_no_intent);
                        errorLayout.setVisibility(View.VISIBLE);
                        orderListview.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.GONE);
                    } else {
                        showToast("暂无网络，请稍候再试");
                    }
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;

                // 没有更多数据
                case 1:
                    showToast("数据加载完毕");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;

                // 找到了
                case 2:
                    // Makes the list visible again after an earlier error or empty layout.
                    errorLayout.setVisibility(View.GONE);
                    orderListview.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 3:
                    // Empty-state layout; the retry text is hidden as in the offline case.
                    errorTvNotice.setText("抱歉哦,您还没有相关订单");
                    errorImage.setImageResource(R.drawable.image_no_order);
                    errorLayout.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 4:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Starts true so the first load in onCreate asks for page 1 and replaces the adapter data.
     */
    boolean refreshing = true;

    /**
     * Builds the shared request parameters, adds state and the page to fetch, and posts them to
     * the order-list API. The TypeToken gives ProgressSubscriber the reply type, HttpResult of a
     * list of Order, before it calls orderListener; showDialog decides whether its progress dialog
     * appears.
     */
    void loadOrders(boolean showDialog) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("state", state);
        // A refresh always asks for page 1, whatever the counter holds.
        if (refreshing) {
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }

        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(orderListener, this, showDialog, new TypeToken<HttpResult<List<Order>>>() {
        }.getType()), URLs.getOrderListApi, builder);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // autoRefresh starts the layout's refresh, which ends in the onRefresh listener set in
            // onCreate.
            smartRefreshlayout.autoRefresh();
        }
    };

    @Override
    public void cancelOrder(int position) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", adapter.getItem(position).getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(messageListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.removeOrderApi, builder);
    }

    @Override
    public void pay(int position) {
        // Hands the order's id, number, amount and share fields to the pay-type screen, with type
        // set to order.
        Intent intent = new Intent(MyOrderActivity.this, CheckPayTypeActivity.class);
        adapter.getItem(position).getShare();
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        intent.putExtra("orderSn", adapter.getItem(position).getOrder_sn());
        intent.putExtra("surplusMoney", adapter.getItem(position).getOrder_amount());
        intent.putExtra("share", adapter.getItem(position).getShare());
        intent.putExtra("share_desc", adapter.getItem(position).getShare_desc());
        intent.putExtra("type", "order");
        startActivity(intent);
    }

    @Override
    public void confirmReceipt(int position) {
        // Stored for receiptListener, which reads the same row when the server confirms.
        this.position = position;
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", adapter.getItem(position).getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(receiptListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.doReceiptApi, builder);
    }

    @Override
    public void openOrderDetail(int position) {
        // Started for a result with initialCode; a RESULT_OK return reloads the list in
        // onActivityResult.
        Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        intent.putExtra("orderSn", adapter.getItem(position).getOrder_sn());
        startActivityForResult(intent, initialCode);
    }

    @Override
    public void getLedou(int position) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", adapter.getItem(position).getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(messageListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.getLeDouApi, builder);

    }

    @Override
    public void viewLogistics(int position) {
        Intent intent = new Intent(MyOrderActivity.this, LogisticsDetailActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        startActivity(intent);

    }

    @Override
    public void deleteOrder(int position) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", adapter.getItem(position).getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(messageListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.deleteOrderApi, builder);

    }

    @Override
    public void buyAgain(final int position) {
        // A price_change of 1 first shows the changed goods in a dialog for the user to confirm;
        // any other value submits straight away.
        if (adapter.getItem(position).getPrice_change() == 1) {
            showBayAgainDialog(position);
        } else {
            submitBuyAgain(position);
        }
    }

    @Override
    public void refund(int position) {
        Intent intent = new Intent(MyOrderActivity.this, RefundActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        startActivity(intent);
    }

    public void submitBuyAgain(final int position) {
        // Besides order_id, the request carries the device IMEI from Util.getImei; the reply goes
        // to bayAgainListener.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", adapter.getItem(position).getOrder_id());
        builder.putObject("appimei", Util.getImei(this));
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(bayAgainListener, this, new TypeToken<HttpResult<BayAgainData>>() {
        }.getType()), URLs.buyAgainApi, builder);
    }

    @Override
    public void evaluate(int position) {
        Intent intent = new Intent(MyOrderActivity.this, EvaluateActivity.class);
        intent.putExtra("order", adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's request code together with RESULT_OK triggers a reload; other
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == initialCode) {
            smartRefreshlayout.autoRefresh();
        }
    }

    GoodsBayAgainListDialog dialog;

    /**
     * The dialog is created and styled once, as a bottom sheet that closes on an outside touch,
     * then reused. Each call shows it, fills it with the row's change_list and replaces the click
     * listener so its buttons act on the latest position.
     */
    private void showBayAgainDialog(final int position) {
        if (dialog == null) {
            dialog = new GoodsBayAgainListDialog(this, R.style.popup_dialog_style_share);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager) this.getSystemService(Context.WINDOW_SERVICE), null, null);
            dialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        dialog.show();
        dialog.setGoods(adapter.getItem(position).getChange_list());
        dialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bay_again_cancle:
                        dialog.dismiss();
                        break;
                    case R.id.bay_again_join_shop:
                        submitBuyAgain(position);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An IllegalArgumentException whose message says the receiver is not registered is
        // swallowed; any other one is passed on.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
            } else {
                // rethrow the exception
                throw e;
            }

        }
    }
}
