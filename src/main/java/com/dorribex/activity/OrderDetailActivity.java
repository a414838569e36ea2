/*
 * Shows one order's details and the actions allowed on it, loading the order from the server by
 * the id passed in the launching intent. loadOrderInfo posts the request, and orderListener stores
 * the reply in order and remainingSeconds before bindOrderData fills the views and sets which
 * bottom buttons appear from the order's button flags. Taps go through onClick, which asks for
 * confirmation where needed and then sends cancel, receipt, ledou, delete or buy-again requests
 * whose listeners show the result, broadcast "order_statechange" or open another screen. A
 * Chronometer serves as a once-per-second tick that counts remainingSeconds down and reloads the
 * order at zero. A receiver for "order_statechange" reloads the order whenever that action is
 * broadcast.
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
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.OrderDetailGoodsListAdapter;
import com.dorribex.adapter.OrderDetailInvoiceListAdapter;
import com.dorribex.adapter.OrderDetailPayInfoListAdapter;
import com.dorribex.dialog.GoodsBayAgainListDialog;
import com.dorribex.entity.BayAgainData;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.Order;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyListView;
import com.zf.iosdialog.widget.AlertDialog;

/**
 * The activity is its own chronometer tick listener. The view fields below are filled by
 * ButterKnife.bind in onCreate, so none of them may be touched before that call.
 */
public class OrderDetailActivity extends BaseActivity implements Chronometer.OnChronometerTickListener {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.iv_product_tiaozhuan)
    ImageView iv_Product_TiaoZhuan;
    @BindView(R.id.order_detail_supplier_name)
    TextView orderDetailSupplierName;
    @BindView(R.id.order_detail_supplier_layout)
    LinearLayout orderDetailSupplierLayout;
    @BindView(R.id.order_detail_order_state)
    TextView orderDetailOrderState;
    @BindView(R.id.order_detail_receipt_name)
    TextView orderDetailReceiptName;
    @BindView(R.id.order_detail_receipt_phone)
    TextView orderDetailReceiptPhone;
    @BindView(R.id.order_detail_receipt_address)
    TextView orderDetailReceiptAddress;
    @BindView(R.id.order_detail_address_layout_all)
    RelativeLayout orderDetailAddressLayoutAll;
    @BindView(R.id.order_detail_goods_listview)
    MyListView orderDetailGoodsListview;
    @BindView(R.id.order_detail_wuliu)
    TextView orderDetailWuliu;
    @BindView(R.id.order_detail_ziqu)
    TextView orderDetailZiqu;
    @BindView(R.id.order_detail_ledou_num)
    TextView orderDetailLedouNum;
    @BindView(R.id.order_detail_leave_message)
    TextView orderDetailLeaveMessage;
    @BindView(R.id.order_detail_wuliu_layout)
    RelativeLayout orderDetailWuliuLayout;
    @BindView(R.id.order_detail_ledou_num_layout)
    RelativeLayout orderDetailLedouNumLayout;
    @BindView(R.id.order_detail_pay_info_listview)
    MyListView orderDetailPayInfoListview;
    @BindView(R.id.order_detail_bt_evaluate)
    Button orderDetailBtEvaluate;
    @BindView(R.id.order_detail_bt_cancle)
    Button orderDetailBtCancle;
    @BindView(R.id.order_detail_bt_pay)
    Button orderDetailBtPay;
    //确认收货操作
    @BindView(R.id.order_detail_receipt)
    Button orderDetailReceipt;
    //申请售后操作
    @BindView(R.id.order_detail_bt_tui)
    Button orderDetailBtTui;
    //删除订单操作
    @BindView(R.id.order_detail_bt_delete)
    Button orderDetailBtDelete;
    @BindView(R.id.order_detail_bt_getledou)
    Button orderDetailBtGetledou;
    @BindView(R.id.order_detail_bt_bay_again)
    Button orderDetailBtBayAgain;
    @BindView(R.id.order_details_supplier_logo)
    ImageView orderDetailsSupplierLogo;
    @BindView(R.id.order_detail_time_layout)
    LinearLayout orderDetailTimeLayout;
    @BindView(R.id.order_detail_hour)
    TextView orderDetailHour;
    @BindView(R.id.order_detail_minute)
    TextView orderDetailMinute;
    @BindView(R.id.order_detail_second)
    Chronometer orderDetailSecond;
    @BindView(R.id.order_detail_invoice_listview)
    MyListView orderDetailInvoiceListview;
    @BindView(R.id.order_detail_info)
    MyListView orderDetailInfo;
    @BindView(R.id.top_Scrollview)
    ScrollView topScrollview;
    /**
     * Seconds left on the order's time limit. It is copied from Order.getTime_out on each
     * successful load and lowered by one on each chronometer tick. Zero or less means the
     * countdown row is hidden.
     */
    private long remainingSeconds = 0;
    /**
     * Created on the first price-change buy-again and reused on later taps, so its window settings
     * are applied only once.
     */
    GoodsBayAgainListDialog bayAgainDialog;

    OrderDetailGoodsListAdapter goodsListAdapter;//商品清单列表适配器
    OrderDetailPayInfoListAdapter payInfoAdapter;//支付信息列表适配器
    OrderDetailInvoiceListAdapter invoiceAdapter;
    /**
     * Same adapter class as payInfoAdapter, but fed with order.getOrder_info() for the order-info
     * list instead of the pay info.
     */
    OrderDetailPayInfoListAdapter orderInfoAdapter;
    String orderId;//订单id
    /**
     * Null until the first load succeeds. goToPay, cancelOrder, confirmReceipt, receiveLedou,
     * buyAgain and most click cases dereference it, so they need a completed load first.
     */
    Order order;//当前订单数据

    @BindView(R.id.l_liuyan)
    LinearLayout lLiuyan;
    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there.
     * Message 0, sent at the end of bindOrderData, scrolls the page back to the top once the
     * freshly bound content is in place.
     */
    Handler scrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0)
                topScrollview.fullScroll(ScrollView.FOCUS_UP);
            super.handleMessage(msg);
        }
    };

    /**
     * Each listener is built once in onCreate and wrapped in a new ProgressSubscriber per request.
     * onNext receives the parsed reply, and onFailure receives an error text.
     */
    SubscriberOnNextListener orderListener;
    SubscriberOnNextListener deleteOrderListener;
    SubscriberOnNextListener cancelOrderListener;
    SubscriberOnNextListener receiptListener;
    SubscriberOnNextListener ledouListener;
    SubscriberOnNextListener bayAgainListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        tvTopTittle.setText("订单详情");
        goodsListAdapter = new OrderDetailGoodsListAdapter(this);
        payInfoAdapter = new OrderDetailPayInfoListAdapter(this);
        invoiceAdapter=new OrderDetailInvoiceListAdapter(this);
        orderInfoAdapter=new OrderDetailPayInfoListAdapter(this);
        orderDetailGoodsListview.setAdapter(goodsListAdapter);
        orderDetailPayInfoListview.setAdapter(payInfoAdapter);
        orderDetailInfo.setAdapter(orderInfoAdapter);
        orderDetailInvoiceListview.setAdapter(invoiceAdapter);
        // Taken from the caller's "orderId" extra. loadOrderInfo, the refund screen and the delete
        // request send this value, while the other actions use order.getOrder_id() from the loaded
        // order.
        orderId = getIntent().getStringExtra("orderId");
		// The chronometer is used only as a once-per-second tick source for onChronometerTick. Its
		// shown text is replaced by showCountdown on each tick.
		orderDetailSecond.setOnChronometerTickListener(OrderDetailActivity.this);
        orderDetailSecond.setFormat("H:MM:SS");
        // Registered here and unregistered in onDestroy, so the order reloads whenever this or any
        // other screen broadcasts "order_statechange".
        IntentFilter filter = new IntentFilter("order_statechange");
        registerReceiver(stateChangeReceiver, filter);

        orderListener = new SubscriberOnNextListener<Order>() {
            @Override
            public void onNext(Order o) {
                order = o;
                // Reset on every load, so a reload after the countdown ends picks up whatever
                // limit the server now returns. For example, a time_out of 90 starts the
                // chronometer, and the first tick shows 00:01:29.
                remainingSeconds = order.getTime_out();
                bindOrderData();
                if (remainingSeconds>0){
                    orderDetailSecond.start();
                    orderDetailTimeLayout.setVisibility(View.VISIBLE);
                }else orderDetailTimeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String error) {
                showToast("获取订单信息失败,请重试");
            }
        };

        // Shared by cancelOrder and receiveLedou. On success both show the server message, reload
        // the order and notify other screens.
        cancelOrderListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());

                loadOrderInfo();
                // This activity's own stateChangeReceiver also hears this broadcast, so it
                // triggers a second loadOrderInfo in addition to the direct call above.
                Intent intent=new Intent();
                intent.setAction("order_statechange");
                sendBroadcast(intent);
                Intent i=new Intent();
                // Marks the result as RESULT_OK with an empty intent, so a caller that started
                // this screen for a result can tell that the order changed.
                setResult(RESULT_OK,i);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        };
        deleteOrderListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                Intent intent=new Intent();
                intent.setAction("order_statechange");
                sendBroadcast(intent);
                Intent i=new Intent();
                setResult(RESULT_OK,i);
                // The order no longer exists after deletion, so this listener finishes the screen
                // through AppManager instead of reloading.
                AppManager.getInstance().finishCurrentActivity();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        };

        // This listener does not call loadOrderInfo directly. The broadcast reaches
        // stateChangeReceiver, which reloads the order, and the currently loaded order is passed
        // to ReceiptSuccessActivity.
        receiptListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                Intent intent=new Intent();
                intent.setAction("order_statechange");
                sendBroadcast(intent);
                Intent intent1 = new Intent(OrderDetailActivity.this, ReceiptSuccessActivity.class);
                intent1.putExtra("order", order);
                startActivity(intent1);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        };

        ledouListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                showToast("领取乐豆成功");
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        };

        // On success, this listener broadcasts "main_seletype" with type "forth", saves the
        // returned rec_ids in shared preferences under "rec_ids", and then returns to MainActivity
        // through AppManager.
        bayAgainListener = new SubscriberOnNextListener<BayAgainData>() {
            @Override
            public void onNext(BayAgainData bayAgainData) {
                Intent intent=new Intent();
                intent.setAction("main_seletype");
                intent.putExtra("type","forth");
                sendBroadcast(intent);
                SharedPreferencesUtils.put(OrderDetailActivity.this,"rec_ids",bayAgainData.getRec_ids());
                AppManager.getInstance().returnToActivity(MainActivity.class);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        };

        // The first load runs only after every listener above is assigned, because the subscriber
        // built in loadOrderInfo is handed orderListener at call time.
        loadOrderInfo();
        orderDetailGoodsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailsActivityNew.class);
                // Positions match the adapter's items because goodsListAdapter is this list's
                // adapter, so the tapped row's goods_id opens its detail page.
                intent.putExtra("goods_id", goodsListAdapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });
        orderDetailGoodsListview.setFocusable(false);//设置listview不能得到焦点
        orderDetailPayInfoListview.setFocusable(false);//设置listview不能得到焦点
    }

    /**
     * 加载订单数据
     */
    void loadOrderInfo() {
        // Builds the common request parameters from the application, adds order_id and posts to
        // orderDetailApi. The TypeToken tells ProgressSubscriber to parse the reply as
        // HttpResult<Order> and hand the Order to orderListener. The method is called on create,
        // after a cancel or ledou success, when the countdown ends and on each state-change
        // broadcast.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", orderId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(orderListener, this, new TypeToken<HttpResult<Order>>() {
        }.getType()), URLs.orderDetailApi, builder);
    }

    /**
     * Copies the loaded order into every section of the page. Sections whose data is empty or null
     * are hidden, and the bottom buttons are shown or hidden from the order's ButtonsBean flags.
     */
    void bindOrderData() {
        //商家信息
        if (order!=null&&!order.equals("")) {
            // The supplier row appears only when is_show_suppliers is exactly "1". Any other value
            // hides it.
            if(order.getIs_show_suppliers().equals("1")) {
                orderDetailSupplierLayout.setVisibility(View.VISIBLE);
                //商家logo
                if (order.getSuppliers_id().equals("0")) {
                    // The logo URL is the home URL plus the returned logo path. A suppliers_id of
                    // "0" uses the product logo as placeholder and error image, and any other id
                    // uses the supplier logo.
                    ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getHomeUrl() + order.getSuppliers_logo(), orderDetailsSupplierLogo,
                            R.drawable.dorribex_product_logo, R.drawable.dorribex_product_logo);
                } else
                    ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getHomeUrl() + order.getSuppliers_logo(), orderDetailsSupplierLogo,
                            R.drawable.supplier_logo, R.drawable.supplier_logo);
                orderDetailSupplierName.setText(order.getSuppliers_name());
                // An is_clickable of "0" disables the row and hides its arrow. A disabled view
                // does not fire its click listener, so onClick never opens the supplier page for
                // it.
                if (order.getIs_clickable().equals("0")) {
                    orderDetailSupplierLayout.setEnabled(false);
                    iv_Product_TiaoZhuan.setVisibility(View.GONE);
                } else {
                    orderDetailSupplierLayout.setEnabled(true);
                    iv_Product_TiaoZhuan.setVisibility(View.VISIBLE);
                }
            }
            else orderDetailSupplierLayout.setVisibility(View.GONE);
        }
        //订单状态
        orderDetailOrderState.setText(order.getStatus_name());

        //姓名
        orderDetailReceiptName.setText(order.getConsignee());
        //配送
        if (StringUtils.isEmpty(order.getShipping())) {
            orderDetailWuliuLayout.setVisibility(View.GONE);
        } else {
            orderDetailWuliuLayout.setVisibility(View.VISIBLE);
            orderDetailWuliu.setText(order.getShipping());
        }
        //乐豆
        if ((!StringUtils.isEmpty(order.getLedou_sum()) && Double.parseDouble(order.getLedou_sum()) == 0)&&(!StringUtils.isEmpty(order.getLebi_value())&&Double.parseDouble(order.getLebi_value()) == 0)) {
            orderDetailLedouNumLayout.setVisibility(View.GONE);
        } else {
            orderDetailLedouNumLayout.setVisibility(View.VISIBLE);
        }
        if ((!StringUtils.isEmpty(order.getLedou_sum()) && Double.parseDouble(order.getLedou_sum()) > 0)&&(!StringUtils.isEmpty(order.getLebi_value())&&Double.parseDouble(order.getLebi_value()) > 0)) {
            // The text is chosen by which amounts are positive. For example, "5" and "2" give
            // "5+乐币2", "5" and "0" give "5", and "0" and "2" give four spaces then "乐币2". Any
            // other combination leaves the previous text.
            orderDetailLedouNum.setText(order.getLedou_sum()+"+乐币"+order.getLebi_value());
        } else if (!StringUtils.isEmpty(order.getLedou_sum()) && Double.parseDouble(order.getLedou_sum())>0&&(!StringUtils.isEmpty(order.getLebi_value())&&Double.parseDouble(order.getLebi_value()) == 0)) {
            orderDetailLedouNum.setText(order.getLedou_sum());
        } else if((!StringUtils.isEmpty(order.getLedou_sum()) && Double.parseDouble(order.getLedou_sum()) == 0)&&(!StringUtils.isEmpty(order.getLebi_value())&&Double.parseDouble(order.getLebi_value()) > 0))
            orderDetailLedouNum.setText("    "+"乐币"+order.getLebi_value());
            //物流
        if (order.getIs_ziqu() == 0) {//0为物流，其他为自取
            orderDetailZiqu.setText("[物流]");
        } else orderDetailZiqu.setText("[自取]");
        //留言
        if (!order.getPostscript().equals("")) {
            orderDetailLeaveMessage.setText(order.getPostscript());
            lLiuyan.setVisibility(View.VISIBLE);
        } else lLiuyan.setVisibility(View.GONE);
        //手机号码
        orderDetailReceiptPhone.setText(order.getMobile());
        //订单地址
        orderDetailReceiptAddress.setText(order.getAddress());
        //商品清单
        if (order.getGoods_list() != null && order.getGoods_list().size() > 0) {
            goodsListAdapter.clear();
            goodsListAdapter.addAll(order.getGoods_list());
        }
        //支付信息
        if (order.getPay_info() != null && order.getPay_info().size() > 0) {
            payInfoAdapter.setData(order.getPay_info());
            orderDetailPayInfoListview.setVisibility(View.VISIBLE);
        } else orderDetailPayInfoListview.setVisibility(View.GONE);
        //订单信息
        if (order.getOrder_info() != null && order.getOrder_info().size() > 0) {
            orderInfoAdapter.setData(order.getOrder_info());
            orderDetailInfo.setVisibility(View.VISIBLE);
        } else orderDetailInfo.setVisibility(View.GONE);

        //发票历史，当这个状态有值才展示
        if (order.getOrder_action() != null && order.getOrder_action().size() > 0) {
            invoiceAdapter.setData(order.getOrder_action());
            orderDetailInvoiceListview.setVisibility(View.VISIBLE);
        } else orderDetailInvoiceListview.setVisibility(View.GONE);

        // A non-zero is_change is passed to the pay-info adapter. Zero leaves whatever flag an
        // earlier load set.
        if(order.getIs_change()!=0){
            payInfoAdapter.setGaiFlag(order.getIs_change());
        }
        //底部按钮
        Order.ButtonsBean buttons = order.getButtons();
        //评价
        if (buttons.getComment() == 1) {
            orderDetailBtEvaluate.setVisibility(View.VISIBLE);
        } else orderDetailBtEvaluate.setVisibility(View.GONE);
        //取消订单
        if (buttons.getCancle() == 1) {
            orderDetailBtCancle.setVisibility(View.VISIBLE);
        } else orderDetailBtCancle.setVisibility(View.GONE);
        //支付
        if (buttons.getPay() == 1) {
            orderDetailBtPay.setVisibility(View.VISIBLE);
        } else orderDetailBtPay.setVisibility(View.GONE);
        //确认收货
        if (buttons.getReceipt() == 1) {
            orderDetailReceipt.setVisibility(View.VISIBLE);
        } else orderDetailReceipt.setVisibility(View.GONE);
        //申请售后
        if (buttons.getRefund() == 1) {
            orderDetailBtTui.setVisibility(View.VISIBLE);
        } else orderDetailBtTui.setVisibility(View.GONE);

        //领取乐豆
        if(buttons.getLedou()==0){
            orderDetailBtGetledou.setEnabled(false);
            orderDetailBtGetledou.setTextColor(getResources().getColor(R.color.color_b1b1b1));
            Util.setViewBackground(orderDetailBtGetledou,R.drawable.order_ledou_bg_gray);
        } else if(buttons.getLedou()==1){
            orderDetailBtGetledou.setEnabled(true);
            orderDetailBtGetledou.setTextColor(getResources().getColor(R.color.co_333333));
            Util.setViewBackground(orderDetailBtGetledou,R.drawable.order_button_bg_shen);
        } else if(buttons.getLedou()==2){
            orderDetailBtGetledou.setText("已领取");
            orderDetailBtGetledou.setEnabled(false);
            orderDetailBtGetledou.setTextColor(getResources().getColor(R.color.color_b1b1b1));
            Util.setViewBackground(orderDetailBtGetledou,R.drawable.order_ledou_bg_gray);
        }
        if (buttons.getDelete() == 1)
            orderDetailBtDelete.setVisibility(View.VISIBLE);
        else orderDetailBtDelete.setVisibility(View.GONE);
        if (buttons.getBuyagain()==1) {
            orderDetailBtBayAgain.setVisibility(View.VISIBLE);
        }else orderDetailBtBayAgain.setVisibility(View.GONE);
        // The scroll is queued on scrollHandler, so it runs after this method returns rather than
        // while the views are still being filled.
        scrollHandler.obtainMessage(0).sendToTarget();
    }

    /**
     * 取消订单
     */
    void cancelOrder() {
        // Sends the loaded order's id to removeOrderApi. The reply goes to cancelOrderListener,
        // which reloads the order and notifies other screens.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", order.getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cancelOrderListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.removeOrderApi, builder);
    }

    //跳转到支付页
    public void goToPay() {
        // Hands the payment screen the order id, serial number, amount due and share fields, with
        // type "order" to mark where the payment comes from.
        Intent intent = new Intent(this, CheckPayTypeActivity.class);
        intent.putExtra("orderId",order.getOrder_id());
        intent.putExtra("orderSn",order.getOrder_sn());
        intent.putExtra("surplusMoney",order.getOrder_amount());
        intent.putExtra("share",order.getShare());
        intent.putExtra("share_desc",order.getShare_desc());
        intent.putExtra("type","order");
        startActivity(intent);
    }

    /**
     * 确认收货
     */
    public void confirmReceipt() {
        // Sends the loaded order's id to doReceiptApi. This runs only after the user confirms in
        // the dialog opened from onClick.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", order.getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(receiptListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.doReceiptApi, builder);
    }

    /**
     * 领取乐豆
     */
    public void receiveLedou() {
        // Posts to getLeDouApi but routes the reply through cancelOrderListener. On success, that
        // listener shows the server message, reloads the order and broadcasts the state change.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", order.getOrder_id());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cancelOrderListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.getLeDouApi, builder);
    }

    @OnClick({R.id.order_detail_supplier_layout, R.id.order_detail_receipt, R.id.order_detail_bt_cancle, R.id.order_detail_bt_pay, R.id.order_detail_wuliu_layout,
            R.id.order_detail_bt_evaluate, R.id.order_detail_ledou_num, R.id.order_detail_bt_tui,R.id.order_detail_bt_delete,R.id.order_detail_bt_getledou,R.id.order_detail_bt_bay_again})
    @Override
    public void onClick(View v) {
        // One handler covers every button bound in the annotation. Actions that change the order
        // (receipt, cancel, delete, ledou) first show a confirm dialog and send their request only
        // from the positive button, while the negative buttons do nothing.
        switch (v.getId()) {
            case R.id.order_detail_supplier_layout://进入商家界面
                Intent intent = new Intent();
                intent.setClass(this, SupplierGoodsListActivity.class);
                intent.putExtra("title", order.getSuppliers_name());
                intent.putExtra("supplier_id", order.getSuppliers_id());
                startActivity(intent);
                break;
            case R.id.order_detail_receipt://确认收货
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("你确定要收货?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceipt();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();

                break;
            case R.id.order_detail_bt_cancle://取消订单
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("你确定要取消订单?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();

                break;
            case R.id.order_detail_bt_pay://支付订单
                goToPay();
                break;
            case R.id.order_detail_wuliu_layout:
                openLogistics();
                break;
            case R.id.order_detail_ledou_num:
                // This case only explains ledou in a dialog and sends no request.
                new AlertDialog(this).builder().setTitle("乐豆说明").setMsg("1乐豆=1元,可购物抵现也可提现，在确认收货后即可领取乐豆").setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.order_detail_bt_tui://申请售后
                // The refund screen gets the intent's orderId rather than the loaded order's id.
                Intent it = new Intent(this, RefundActivity.class);
                it.putExtra("orderId", orderId);
                startActivity(it);
                break;
            case R.id.order_detail_bt_evaluate:
                goToEvaluate();
                break;
            case R.id.order_detail_bt_delete:
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("你确定要删除订单?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request is built inline with the intent's orderId, and its
                        // reply goes to deleteOrderListener, which finishes this screen on
                        // success.
                        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                        builder.putObject("order_id", orderId);
                        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(deleteOrderListener, OrderDetailActivity.this, new TypeToken<HttpResult<MessageData>>() {
                        }.getType()), URLs.deleteOrderApi, builder);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.order_detail_bt_getledou:
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("退换货期效内，点击领取，您将不能享受退换货服务，确认领取？").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receiveLedou();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.order_detail_bt_bay_again:
                // A price_change of 1 first shows the changed goods in a dialog, and the request
                // is sent only from the dialog's join button. Any other value sends the buy-again
                // request at once.
                if (order.getPrice_change() == 1)
                    showBayAgainDialog();
                else buyAgain();
                break;
        }
    }

    /**
     * 查看物流
     */
    public void openLogistics() {
        // Opens the logistics screen for the loaded order. It is reachable only while the shipping
        // row is visible.
        Intent intent=new Intent(this, LogisticsDetailActivity.class);
        intent.putExtra("orderId",order.getOrder_id());
        startActivity(intent);
    }

    public void buyAgain(){
        // Besides order_id, the device IMEI from Util.getImei is sent as appimei. A success leaves
        // this screen through bayAgainListener.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("order_id", order.getOrder_id());
        builder.putObject("appimei", Util.getImei(this));
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(bayAgainListener, this, new TypeToken<HttpResult<BayAgainData>>() {
        }.getType()), URLs.buyAgainApi, builder);
    }

    /**
     * 去评价
     */
    public void goToEvaluate() {
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
    }


    private void showBayAgainDialog() {
        // The dialog is built only once, aligned to the bottom centre, closable by an outside
        // touch and animated with the ContactAnimationPreview style.
        if (bayAgainDialog == null) {
            bayAgainDialog = new GoodsBayAgainListDialog(this, R.style.popup_dialog_style_share);
            Window window = bayAgainDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager) getSystemService(android.content.Context.WINDOW_SERVICE), null, null);
            bayAgainDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        bayAgainDialog.show();
        // The goods and click listener are set again on every show, so a reused dialog reflects
        // the latest loaded order's change list.
        bayAgainDialog.setGoods(order.getChange_list());
        bayAgainDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Cancel only dismisses the dialog. The join button calls buyAgain, whose
                    // success returns to MainActivity.
                    case R.id.bay_again_cancle:
                        bayAgainDialog.dismiss();
                        break;
                    case R.id.bay_again_join_shop:
                        buyAgain();
                        break;
                    default:
                        break;
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate. An IllegalArgumentException whose
        // message says the receiver was not registered is ignored, and any other one is rethrown.
        try {
            unregisterReceiver(stateChangeReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")){
            }else{
                throw e;
            }
        }
    }
    //倒计时
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Each tick lowers the count by one. When it falls from 1 to 0, the order is reloaded once
        // and the countdown row is hidden. The next tick then finds zero and stops the
        // chronometer, unless the reload has restarted it with a new limit.
        switch (chronometer.getId()){
            case R.id.order_detail_second:
                // A count that is already zero or below only stops the ticking, so no reload is
                // sent more than once.
                if (remainingSeconds<=0)
                    orderDetailSecond.stop();
                else{
                    remainingSeconds--;
                    // A positive count is shown. Reaching 0 instead triggers the reload, so
                    // 00:00:00 is never displayed.
                    if (remainingSeconds>0)
                        showCountdown(remainingSeconds);
                    else {
                        loadOrderInfo();
                        orderDetailTimeLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
    /**
     * Splits a second count into day, hour, minute and second parts. The hour field shows only
     * hours left over after whole days are removed.
     */
    public void showCountdown(long time) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        // Worked example: 3725 seconds gives day 0, hour 3725/3600 = 1, minute (3725-3600)/60 = 2,
        // and second 3725-3600-120 = 5.
        day = time / (24 * 60 * 60);
        hour = (time - day * 24 * 60 * 60) / (60 * 60);
        min = (time - day * 24 * 60 * 60 - hour * 60 * 60) / (60);
        sec = time - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

        StringBuffer sb = new StringBuffer();

        // Single-digit values get a leading zero, and zero shows "00". For example, hour 1, minute
        // 2 and second 5 show as "01", "02" and "05".
        if (hour > 0) {
            if (hour > 9) {
                orderDetailHour.setText(String.valueOf(hour));
            } else {
                orderDetailHour.setText("0" + hour);
            }
        }else orderDetailHour.setText("00");
        if (min > 0) {
            if (min > 9) {
                orderDetailMinute.setText(String.valueOf(min));
            } else {
                orderDetailMinute.setText("0" + min);
            }
        }else orderDetailMinute.setText("00");
        // The seconds are written into the chronometer view itself, replacing its own text on each
        // tick. The value is padded the same way as the hour and minute.
        if (sec >= 0) {
            if (sec > 9) {
                orderDetailSecond.setText(String.valueOf(sec));
            } else {
                orderDetailSecond.setText("0" + sec);
            }
        }
    }
	//监听状态变化
	BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        // Reloads the order whenever "order_statechange" arrives, including broadcasts this
        // activity sends after cancel, delete, receipt or ledou requests.
        @Override
        public void onReceive(Context context, Intent intent) {
            loadOrderInfo();
        }
    };
}
