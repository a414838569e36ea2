/*
 * Shows the orders of one state in a list, loaded page by page from the order-list API, and
 * handles the row buttons of OrderListViewAdapterNew, which call back through OrderOperating.
 * loadOrders sends the request and its reply goes to orderListener. That listener, and each
 * no-network path, posts a code to handler, which switches between the list and the error layout
 * and then stops the spinners. The refreshing flag and the page counter are shared by the refresh,
 * load-more and reply code, so they must be set before each loadOrders call. Actions that change
 * an order broadcast order_statechange, and every fragment registered for it, this one included,
 * answers with a refresh.
 */
package com.dorribex.fragment;

import android.app.Activity;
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

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.CheckPayTypeActivity;
import com.dorribex.activity.EvaluateActivity;
import com.dorribex.activity.LogisticsDetailActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.OrderDetailActivity;
import com.dorribex.activity.ReceiptSuccessActivity;
import com.dorribex.activity.RefundActivity;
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
 * One tab of 我的订单 (MyOrderListActivity): the orders of one state, with pull-to-refresh and
 * load-more paging, and the row actions of OrderListViewAdapterNew. It does in a tab what
 * MyOrderActivity does on its own screen.
 */
public class OrderFrament extends BaseFragment implements OrderListViewAdapterNew.OrderOperating {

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

    Activity activity;
    OrderListViewAdapterNew adapter;
    /**
     * Sent as "state": 555 all, 101 待付款, 102 待发货, 112 待收货, 132 待评价.
     */
    int state = 555;
    /**
     * Row of the order being confirmed as received. confirmReceipt sets it before posting, so
     * receiptListener can pass that order on. It stays -1 until the first confirmation.
     */
    int position = -1;
    /**
     * Next page to ask for on load more. Each reply with rows adds one, so after two full pages it
     * is 3.
     */
    int page = 1;
    /**
     * True for a full reload (first load, retry, pull to refresh) and false for load more. While
     * true, loadOrders sends page 1 and orderListener replaces the rows instead of appending them.
     */
    boolean refreshing = true;
    /**
     * Request code for the order detail screen; onActivityResult checks for it.
     */
    final int initialCode = 0;
    /**
     * Built on first use by showBayAgainDialog, then reused.
     */
    GoodsBayAgainListDialog dialog;
    /**
     * Built in initView. loadOrders, postOrderAction and submitBuyAgain hand them to requests, so
     * initView must have run before any of those is called.
     */
    private SubscriberOnNextListener orderListener, messageListener, receiptListener, bayAgainListener;

    /**
     * Only state goes into the arguments. onCreate reads it back, so the fragment needs arguments
     * that hold a state key.
     */
    public static OrderFrament newInstance(int state, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        OrderFrament fragment = new OrderFrament();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Replaces the default 555 with this tab's state. If the key is missing, getInt gives 0.
        state = getArguments().getInt("state");
        // Any order change (detail, review, payment) reloads every tab.
        activity.registerReceiver(receiver, new IntentFilter("order_statechange"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.frament_order_list);
        // Retry from the error layout: a full reload with the progress dialog. Offline, it posts
        // the no-network message again.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    page = 1;
                    loadOrders(true);
                } else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter = new OrderListViewAdapterNew(activity);
        orderListview.setAdapter(adapter);
        adapter.setOperating(this);
        // Pull to refresh loads without the progress dialog. page needs no reset here: loadOrders
        // sends 1 while refreshing, and orderListener sets page again when the reply comes.
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    loadOrders(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // Load more asks for the current page and appends the result. Offline, message 0 still
        // stops the load-more animation.
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = false;
                    loadOrders(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openOrderDetail(position);
            }
        });
        // Worked example: a first load of 10 orders replaces the rows, page goes from 1 to 2 and
        // message 2 shows the list. A later load more that returns 0 orders leaves page at 2 and
        // sends message 1. A refresh that returns 0 orders resets page to 1 and sends message 3.
        orderListener = new SubscriberOnNextListener<List<Order>>() {
            @Override
            public void onNext(List<Order> orders) {
                if (refreshing) {
                    page = 1;
                    adapter.setData(orders);
                } else {
                    adapter.addData(orders);
                }
                // page is tested after the refresh reset. An empty first page therefore means
                // there are no orders at all; an empty later page only means the end of the list.
                if (orders.size() > 0) {
                    page += 1;
                    handler.obtainMessage(2).sendToTarget();
                } else if (page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed reload swaps the list for the error layout with the server's message. A
                // failed load more keeps the loaded rows and only shows a toast. Message 4 then
                // stops both animations.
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
        // Shared by cancel, delete and getLedou. Each success shows the server's message and
        // broadcasts order_statechange, which also reaches this fragment's own receiver and
        // reloads it.
        messageListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                // The other tabs show the same order in another state.
                activity.sendBroadcast(new Intent("order_statechange"));
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        receiptListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                Intent intent = new Intent(activity, ReceiptSuccessActivity.class);
                // Reads the position field rather than a parameter, because this listener is built
                // only once. The order comes from the adapter as it stands when the reply arrives.
                intent.putExtra("order", adapter.getItem(position));
                startActivity(intent);
                activity.sendBroadcast(new Intent("order_statechange"));
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        // The returned rec_ids are written to SharedPreferences before the main_seletype broadcast
        // is sent and MainActivity is brought back.
        bayAgainListener = new SubscriberOnNextListener<BayAgainData>() {
            @Override
            public void onNext(BayAgainData bayAgainData) {
                SharedPreferencesUtils.putString(activity, "rec_ids", bayAgainData.getRec_ids());
                Intent intent = new Intent("main_seletype");
                intent.putExtra("type", "forth");
                activity.sendBroadcast(intent);
                AppManager.getInstance().returnToActivity(MainActivity.class);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        // First load on entry. Offline it posts message 0, which, with an empty adapter, shows the
        // no-network layout.
        refreshing = true;
        page = 1;
        if (Util.isNetworkAvailable(activity)) {
            loadOrders(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Message codes as in MyOrderActivity: 0 no network, 1 no more data, 2 rows found, 3 no
     * orders at all, 4 request failed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The view fields are null once unbound. A message that arrives after that is dropped,
            // including its finish calls.
            if (smartRefreshlayout == null) return;
            switch (msg.what) {
                case 0:
                    // If nothing is shown yet, the no-network layout replaces the list and the
                    // retry text is hidden as well. If rows are already shown, they stay and a
                    // toast appears instead.
                    if (adapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.image_no_intent);
                        errorLayout.setVisibility(View.VISIBLE);
                        orderListview.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.GONE);
                    } else {
                        showToast("暂无网络，请稍候再试");
                    }
                    break;
                case 1:
                    showToast("数据加载完毕");
                    break;
                case 2:
                    errorLayout.setVisibility(View.GONE);
                    orderListview.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    errorTvNotice.setText("抱歉哦,您还没有相关订单");
                    errorImage.setImageResource(R.drawable.image_no_order);
                    errorLayout.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Every code, including 4 and unknown ones, ends both the refresh and the load-more
            // animation. Each load path here posts one message, so the spinners always stop.
            smartRefreshlayout.finishRefresh();
            smartRefreshlayout.finishLoadmore();
        }
    };

    /**
     * showDialog is true only for the first load and the retry button; refresh and load more pass
     * false.
     */
    void loadOrders(boolean showDialog) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("state", String.valueOf(state));
        // For example, after two loaded pages a load more sends pages=3, while any refresh sends
        // pages=1.
        builder.putInt("pages", refreshing ? 1 : page);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(orderListener, activity, showDialog, new TypeToken<HttpResult<List<Order>>>() {
        }.getType()), URLs.getOrderListApi, builder);
    }

    /**
     * Posts an order action with the order id; the reply goes to listener.
     */
    void postOrderAction(SubscriberOnNextListener listener, String url, int position) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", adapter.getItem(position).getOrder_id());
        // Every action reply is parsed as MessageData. Which listener receives it decides what
        // happens after success.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listener, activity, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), url, builder);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (smartRefreshlayout != null) {
                // autoRefresh runs the pull-to-refresh listener, so the reload follows the same
                // refreshing path, without the progress dialog.
                smartRefreshlayout.autoRefresh();
            }
        }
    };

    @Override
    public void openOrderDetail(int position) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        intent.putExtra("orderSn", adapter.getItem(position).getOrder_sn());
        // Started for a result, so onActivityResult can reload the list when the detail screen
        // returns RESULT_OK.
        startActivityForResult(intent, initialCode);
    }

    @Override
    public void cancelOrder(int position) {
        postOrderAction(messageListener, URLs.removeOrderApi, position);
    }

    @Override
    public void pay(int position) {
        Order order = adapter.getItem(position);
        Intent intent = new Intent(activity, CheckPayTypeActivity.class);
        intent.putExtra("orderId", order.getOrder_id());
        intent.putExtra("orderSn", order.getOrder_sn());
        intent.putExtra("surplusMoney", order.getOrder_amount());
        intent.putExtra("share", order.getShare());
        intent.putExtra("share_desc", order.getShare_desc());
        intent.putExtra("type", "order");
        startActivity(intent);
    }

    @Override
    public void refund(int position) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        startActivity(intent);
    }

    @Override
    public void getLedou(int position) {
        postOrderAction(messageListener, URLs.getLeDouApi, position);
    }

    @Override
    public void viewLogistics(int position) {
        Intent intent = new Intent(activity, LogisticsDetailActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        startActivity(intent);
    }

    @Override
    public void confirmReceipt(int position) {
        // Stored before the request because receiptListener has no other way to know which row was
        // confirmed.
        this.position = position;
        postOrderAction(receiptListener, URLs.doReceiptApi, position);
    }

    @Override
    public void deleteOrder(int position) {
        postOrderAction(messageListener, URLs.deleteOrderApi, position);
    }

    @Override
    public void buyAgain(final int position) {
        // A price_change of 1 first lists the changed goods in a dialog, and the order is
        // resubmitted only from that dialog's join button. Any other value resubmits at once.
        if (adapter.getItem(position).getPrice_change() == 1) {
            showBayAgainDialog(position);
        } else {
            submitBuyAgain(position);
        }
    }

    /**
     * Unlike postOrderAction, this request also carries appimei and expects a BayAgainData reply.
     */
    void submitBuyAgain(int position) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", adapter.getItem(position).getOrder_id());
        builder.putObject("appimei", Util.getImei(activity));
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(bayAgainListener, activity, new TypeToken<HttpResult<BayAgainData>>() {
        }.getType()), URLs.buyAgainApi, builder);
    }

    private void showBayAgainDialog(final int position) {
        // The window setup runs only once; later calls reshow the same dialog.
        if (dialog == null) {
            dialog = new GoodsBayAgainListDialog(activity, R.style.popup_dialog_style_share);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE), null, null);
            dialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        dialog.show();
        dialog.setGoods(adapter.getItem(position).getChange_list());
        // The click listener is replaced on every show, so position always refers to the row of
        // the latest tap.
        dialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on any view other than the join button closes the dialog.
                if (v.getId() == R.id.bay_again_join_shop) {
                    submitBuyAgain(position);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void evaluate(int position) {
        Intent intent = new Intent(activity, EvaluateActivity.class);
        intent.putExtra("order", adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's request code together with RESULT_OK triggers a reload. The
        // null check covers a result that arrives after the view has been unbound.
        if (resultCode == Activity.RESULT_OK && requestCode == initialCode && smartRefreshlayout != null) {
            smartRefreshlayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches registerReceiver in onCreate on the same activity, so the receiver does not stay
        // registered after the fragment is destroyed.
        activity.unregisterReceiver(receiver);
    }
}
