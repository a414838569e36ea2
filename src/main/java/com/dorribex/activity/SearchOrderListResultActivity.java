/*
 * Shows the orders that match a search keyword passed in by the launching screen, with
 * pull-to-refresh and paged load-more. A request is built in loadOrders and its result comes back
 * through orderListListener, which fills or extends the adapter. The listener then sends a
 * numbered message to handler, which switches between the list and the error layout and stops the
 * refresh and load-more spinners. The same `page` and `refreshing` fields are shared by the
 * refresh, load-more and retry paths. Row buttons reach the activity through the adapter's
 * OrderOperating callbacks, which either open another screen or post an order request whose
 * listener toasts and refreshes.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.ItemSearchOrderListAdapter;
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

public class SearchOrderListResultActivity extends BaseActivity implements ItemSearchOrderListAdapter.OrderOperating {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.search_order_listview)
    ListView searchOrderListview;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    ItemSearchOrderListAdapter adapter;

    /**
     * Replaced in onCreate by the "searchtr" intent extra and sent unchanged as "keywords";
     * getStringExtra gives null when that extra is absent.
     */
    String keyword = "";
    /**
     * Next page number to request on load-more; it is only advanced after a non-empty response, so
     * it is one ahead of the last page received.
     */
    int page = 1;
    /**
     * True for a full reload (first load, retry, pull-to-refresh) and false for load-more;
     * loadOrders and both orderListListener callbacks read it to choose pages=1 or `page`, replace
     * or append, and an error layout or a toast.
     */
    boolean refreshing = true;
    private SubscriberOnNextListener orderListListener;
    private SubscriberOnNextListener messageListener;
    private SubscriberOnNextListener receiptListener;
    private SubscriberOnNextListener reorderListener;
    /**
     * Read back in receiptListener.onNext to find the order for the success screen; a second
     * confirmReceipt before the first reply arrives overwrites it.
     */
    int selectedPosition = -1;//当前需要确认收货的item
    GoodsBayAgainListDialog bayAgainDialog;

    /**
     * Message code for "no network"; the other codes are 1 (no more data), 2 (rows loaded), 3 (no
     * orders at all) and 4 (request failed).
     */
    final int placeholder = 0x0000;


    /**
     * Every case ends both spinners, so whichever of refresh or load-more is running is always
     * stopped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case placeholder:
                    // The full-screen no-network view is shown only when nothing is listed yet;
                    // with rows already shown, a toast keeps them visible.
                    if (adapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.image_no_intent);
                        errorLayout.setVisibility(View.VISIBLE);
                        searchOrderListview.setVisibility(View.GONE);
                        // The retry text is hidden in both empty-state cases here and in case 3,
                        // and nothing in this class makes it visible again.
                        errorTvRefresh.setVisibility(View.GONE);
                    } else {
                        showToast("暂无网络，请稍候再试");
                    }
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;

                case 1://没有更多数据

                    showToast("数据加载完毕");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 2://刷新成功
                    errorLayout.setVisibility(View.GONE);
                    searchOrderListview.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 3://没有相关订单
                    errorTvNotice.setText("抱歉哦,您还没有相关订单");
                    errorImage.setImageResource(R.drawable.image_no_order);
                    errorLayout.setVisibility(View.VISIBLE);
                    searchOrderListview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                // Failure path: onFailure has already updated the views, so only the spinners are
                // stopped here.
                case 4:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_orderlist_result);
        ButterKnife.bind(this);
        tvTopTittle.setText("搜索结果");
        // The keyword is read before any listener is set, so every request from this screen uses
        // the same search text.
        keyword = getIntent().getStringExtra("searchtr");

        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isNetworkConnected(SearchOrderListResultActivity.this)) {
                    // Retry resets both paging fields and asks with cache set to true, like the
                    // first load in onCreate.
                    refreshing = true;
                    page = 1;
                    loadOrders(true);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(placeholder).sendToTarget();
                }
            }
        });
        page = 1;

        //smartRefreshlayout
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(SearchOrderListResultActivity.this)) {
                    // `page` is not reset here, but loadOrders sends pages=1 while refreshing and
                    // onNext then sets `page` back to 1.
                    refreshing = true;
                    loadOrders(false);
                } else {
                    handler.obtainMessage(placeholder).sendToTarget();
                }
            }
        });
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(SearchOrderListResultActivity.this)) {
                    // Load-more asks for `page`, which onNext has already moved past the last page
                    // received.
                    refreshing = false;
                    loadOrders(false);
                } else {
                    handler.obtainMessage(placeholder).sendToTarget();
                }
            }
        });
        adapter = new ItemSearchOrderListAdapter(this);
        searchOrderListview.setAdapter(adapter);
        adapter.setOrderOperating(this);
        //订单列表数据回调
        orderListListener = new SubscriberOnNextListener<List<Order>>() {
            @Override
            public void onNext(List<Order> orderList) {
                // Refresh replaces the list and resets `page` to 1; load-more appends.
                if (refreshing) {
                    page = 1;
                    adapter.setData(orderList);
                } else {
                    adapter.addData(orderList);
                }
                // Trace: a refresh returning 10 rows leaves page=2 and sends 2. Load-more then
                // asks for page 2; 10 more rows give page=3. A further empty reply leaves page=3,
                // so case 1 ("no more data") is sent. An empty refresh resets page to 1 and sends
                // 3, showing the no-orders view.
                if (orderList.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (orderList.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msg) {
                // The error layout only replaces the list on a full reload; during load-more the
                // rows already shown stay and the server message is toasted.
                if (refreshing) {
                    errorTvNotice.setText(msg);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    searchOrderListview.setVisibility(View.GONE);
                } else {
                    showToast(msg);
                }
                handler.obtainMessage(4).sendToTarget();
            }
        };
        // Shared by cancelOrder, getLedou and deleteOrder: each reply's message is toasted and
        // autoRefresh starts pull-to-refresh, which reloads page 1 through onRefresh.
        messageListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData orderMessage) {
                showToast(orderMessage.getMessage());
                smartRefreshlayout.autoRefresh();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        receiptListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData msg) {
                // The success screen gets the order at the position recorded by confirmReceipt,
                // read from the adapter right after the refresh is started.
                smartRefreshlayout.autoRefresh();
                Order order = adapter.getItem(selectedPosition);
                Intent intent = new Intent(SearchOrderListResultActivity.this, ReceiptSuccessActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        reorderListener = new SubscriberOnNextListener<BayAgainData>() {
            @Override
            public void onNext(BayAgainData bayAgainData) {
                // A successful reorder broadcasts the "main_seletype" action with type "forth",
                // stores the returned rec_ids in shared preferences, then closes activities down
                // to MainActivity.
                Intent mIntent = new Intent();
                mIntent.setAction("main_seletype");
                mIntent.putExtra("type", "forth");
                sendBroadcast(mIntent);
                SharedPreferencesUtils.put(SearchOrderListResultActivity.this, "rec_ids", bayAgainData.getRec_ids());
                AppManager.getAppManager().returnToActivity(MainActivity.class);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

        searchOrderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                onGoodsClick(i);
            }
        });
        // First load: with no connection, the placeholder message shows the no-network view,
        // because the adapter is still empty.
        if (Util.isNetworkConnected(this)) {
            loadOrders(true);
        } else {
            handler.obtainMessage(placeholder).sendToTarget();
        }
    }

    /**
     * `cache` is passed straight to ProgressSubscriber. It is true for the first load and the
     * retry button, and false for pull-to-refresh and load-more.
     */
    private void loadOrders(boolean cache) {

        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        // The "state" value is a fixed constant sent with every search request from this screen.
        params.putObject("state", "555");
        // While refreshing, `page` may still be above 1 from earlier load-more calls, so page 1 is
        // sent explicitly instead.
        if (refreshing) {
            params.putInt("pages", 1);
        } else {
            params.putInt("pages", page);
        }
        params.putObject("keywords", keyword);

        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(orderListListener,
                        this, cache,
                        new TypeToken<HttpResult<List<Order>>>() {
                        }.getType()), URLs.getOrderListApi,
                params);
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(int position) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("order_id", adapter.getItem(position).getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(messageListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.removeOrderApi,
                params);
    }

    /**
     * 评价
     */
    @Override
    public void evaluate(int position) {
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("order", adapter.getItem(position));
        startActivity(intent);
    }

    /**
     * 支付
     */
    @Override
    public void pay(int position) {
        Intent intent = new Intent(this, CheckPayTypeActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        intent.putExtra("orderSn", adapter.getItem(position).getOrder_sn());
        intent.putExtra("surplusMoney", adapter.getItem(position).getOrder_amount());
        intent.putExtra("share", adapter.getItem(position).getShare());
        intent.putExtra("share_desc", adapter.getItem(position).getShare_desc());
        intent.putExtra("type", "order");
        startActivity(intent);
    }

    /**
     * 确认收货
     */
    @Override
    public void confirmReceipt(int position) {
        // Stored before the request is sent, so receiptListener can later find the confirmed
        // order.
        selectedPosition = position;
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("order_id", adapter.getItem(position).getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(receiptListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.doReceiptApi,
                params);
    }

    /**
     * 乐豆
     */
    @Override
    public void getLedou(int position) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("order_id", adapter.getItem(position).getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(messageListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.getLeDouApi,
                params);
    }

    /**
     * 物流
     */
    @Override
    public void viewLogistics(int position) {
        Intent intent = new Intent(this, LogisticsDetailActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        startActivity(intent);
    }

    /**
     * 删除订单
     */
    @Override
    public void deleteOrder(int position) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("order_id", adapter.getItem(position).getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(messageListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.deleteOrderApi,
                params);
    }

    /**
     * 再次购买
     */
    @Override
    public void buyAgain(int position) {
        // When the order's price_change flag is 1, the changed goods are listed in a dialog first.
        // Any other value reorders at once.
        if (adapter.getItem(position).getPrice_change() == 1) {
            showPriceChangeDialog(position);
        } else {
            reorder(position);
        }
    }

    /**
     * 申请退款
     */
    @Override
    public void refund(int position) {
        Intent intent = new Intent(this, RefundActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        startActivity(intent);
    }

    /**
     * 店铺
     */
    @Override
    public void openSupplier(int position) {
        Intent intent = new Intent(this, SupplierGoodsListActivity.class);
        intent.putExtra("title", adapter.getItem(position).getSuppliers_name());
        intent.putExtra("supplier_id", adapter.getItem(position).getSuppliers_id());
        startActivity(intent);
    }

    /**
     * Called by buyAgain directly, or from the dialog's join button. It sends the order id with
     * the device IMEI, and the reply goes to reorderListener.
     */
    public void reorder(int position) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putObject("order_id", adapter.getItem(position).getOrder_id());
        params.putObject("appimei", Util.getImei(this));
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(reorderListener, this, new TypeToken<HttpResult<BayAgainData>>() {
        }.getType()), URLs.buyAgainApi,
                params);
    }

    /**
     * 查看订单详情
     */
    @Override
    public void onGoodsClick(int position) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderId", adapter.getItem(position).getOrder_id());
        intent.putExtra("orderSn", adapter.getItem(position).getOrder_sn());
        // A RESULT_OK for request code 0 reloads the list (onActivityResult).
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, used by onGoodsClick, triggers the reload.
        if (resultCode == RESULT_OK && requestCode == 0) {
            smartRefreshlayout.autoRefresh();
        }
    }

    private void showPriceChangeDialog(final int position) {
        // The dialog and its window settings are created once and reused on later buy-again taps.
        if (bayAgainDialog == null) {
            bayAgainDialog = new GoodsBayAgainListDialog(this, R.style.popup_dialog_style_share);
            Window window = bayAgainDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//此处可以设置dialog显示的位置
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            window.setWindowManager(wm, null, null);
            bayAgainDialog.setCanceledOnTouchOutside(true); //点击对话框外部可关闭
            window.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        bayAgainDialog.show();
        // The goods are set after show(), on the same dialog instance, so each call lists the
        // change_list of the order tapped.
        bayAgainDialog.setGoods(adapter.getItem(position).getChange_list());
        // The click listener is replaced on every call, so the join button reorders the position
        // from this call rather than an earlier one. Cancel dismisses the dialog; the join branch
        // only calls reorder.
        bayAgainDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.bay_again_cancle:
                        bayAgainDialog.dismiss();
                        break;
                    case R.id.bay_again_join_shop:
                        reorder(position);
                        break;
                }
            }
        });
    }

    /**
     * These overrides add no behaviour. The list reloads only through the refresh paths and
     * onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
