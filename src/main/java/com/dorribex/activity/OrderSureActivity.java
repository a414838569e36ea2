/*
 * Confirms a checkout for the goods handed over in the intent. It sums their prices locally, asks
 * the server for addresses, account balances and shipping terms, and lets the user choose
 * delivery, invoice and which balances to spend. It then posts the order and opens a payment or
 * success screen. goodsTotal carries the goods sum plus the current shipping fee.
 * refreshPaymentSummary rebuilds the lebi, ledou and cash-balance deductions and totalPayable from
 * it, and the delivery and shipping handlers call it after changing goodsTotal.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.ShopCartOrderAdapter;
import com.dorribex.dialog.GoodsYunFeiDialog;
import com.dorribex.entity.FreightnoteBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyAddressListModel;
import com.dorribex.entity.OrderCheckOut;
import com.dorribex.entity.OrderReturn;
import com.dorribex.entity.ShippingFee;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.entity.ZiTiAddressModel;
import com.dorribex.entity.ZiTiMessageModel;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ComputeUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyListView;
import com.zf.iosdialog.widget.AlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * description:确认订单页
 */
public class OrderSureActivity extends BaseActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they stay null until that
     * call, and each id must exist in activity_order_sure.
     */
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;                       //标题
    @BindView(R.id.is_xinren_img)
    ImageView isXinRenImg;                      //新人商品标签
    @BindView(R.id.order_sure_listview)
    MyListView orderSureListview;               //商品列表
    @BindView(R.id.order_sure_des)
    EditText orderSureDes;                      //买家留言
    @BindView(R.id.order_sure_address)
    TextView orderSureAddress;                  //收货地址
    @BindView(R.id.order_sure_lebi_layout)
    LinearLayout orderSureLebiLayout;           //使用乐币布局
    @BindView(R.id.order_sure_lebi_cb)
    CheckBox orderSureLebiCb;                   //使用乐币
    @BindView(R.id.order_sure_lebi_num)
    TextView orderSureLebiNum;                  //乐币数量
    @BindView(R.id.order_sure_input_lebi_layout)
    LinearLayout orderSureInputLebiLayout;      //乐币布局
    @BindView(R.id.order_sure_ledou_layout)
    LinearLayout orderSureLedouLayout;          //使用乐豆布局
    @BindView(R.id.order_sure_ledou_cb)
    CheckBox orderSureLedouCb;                  //使用乐豆
    @BindView(R.id.order_sure_ledou_num)
    TextView orderSureLedouNum;                 //乐豆数量
    @BindView(R.id.order_sure_input_ledou_layout)
    LinearLayout orderSureInputLedouLayout;     //乐豆布局
    @BindView(R.id.order_sure_pay_balance)
    TextView order_sure_pay_balance;            //余额支付
    @BindView(R.id.order_sure_balance_layout)
    LinearLayout orderSureBalanceLayout;        //余额支付布局
    @BindView(R.id.order_sure_balance_cb)
    CheckBox orderSureBalanceCb;                //余额支付
    @BindView(R.id.order_sure_balance_num)
    TextView orderSureBalanceNum;               //账户余额
    @BindView(R.id.order_sure_input_balance_layout)
    LinearLayout orderSureInputBalanceLayout;   //余额支付布局
    @BindView(R.id.order_sure_tv_total_price)
    TextView orderSureTvTotalPrice;             //实付价格
    @BindView(R.id.order_sure_paisong_type)
    TextView orderSurePaisongType;              //配送方式
    @BindView(R.id.order_sure_goods_weight)
    TextView orderSureGoodsWeight;              //商品总重量
    @BindView(R.id.order_sure_scrollView)
    ScrollView orderSureScrollView;             //滚动视图
    @BindView(R.id.order_sure_pay_all_money)
    TextView orderSurePayAllMoney;              //商品总价
    @BindView(R.id.order_sure_pay_daofu)
    TextView orderSurePayDaofu;                 //物流费用
    @BindView(R.id.order_sure_pay_lebi)
    TextView orderSurePayLebi;                  //使用乐币
    @BindView(R.id.order_sure_pay_ledou)
    TextView orderSurePayLedou;                 //使用乐豆
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;                   //错误视图
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;                     //错误视图文本
    @BindView(R.id.order_sure_name)
    TextView orderSureName;                     //下单人名字
    @BindView(R.id.order_sure_phone)
    TextView orderSurePhone;                    //下单人电话
    @BindView(R.id.order_sure_yunfei_bangzhu)
    ImageView orderSureYunfeiBangzhu;           //运费说明
    @BindView(R.id.error_image)
    ImageView errorImage;                       //错误视图图片
    @BindView(R.id.tv_order_sure_inv_content)   //发票抬头
    TextView tvOrderSureInvoiceContent;
    @BindView(R.id.tv_order_sure_inv_type)      //发票类型
    TextView tvOrderSureInvoiceType;

    //分享对象
    OrderCheckOut.ShareBean share;
    //分享描述
    String shareDesc = "";

    //物流支持的类型
    final int TYPE_LOGISTICS = 0;
    //自提支持的类型
    final int TYPE_ZITI = 1;
    //账户余额
    double balance = 0.00;
    //乐豆余额
    double ledouBalance = 0.00;
    //乐币余额
    double lebiBalance = 0.00;
    //实际使用的余额
    double balanceUsed = 0.00;
    //实际使用的乐豆
    double ledouUsed = 0.00;
    //实际使用的乐币
    double lebiUsed = 0.00;
    //实付支出价格
    double totalPayable = 0.00;
    //商品总价
    double goodsTotal = 0.00;
    //订单编号
    String orderSn;
    //订单id
    String orderId;
    //配送方式
    int deliveryType = 0;   //0代表物流配送 1代表上门自提
    //物流地址索引
    int selectedAddressIndex = -1;
    // 物流地址
    MyAddressListModel address;
    // 自提点地址
    ZiTiAddressModel ziTiAddress;
    //自提信息
    ZiTiMessageModel ziTiMessage;
    //运费说明
    List<FreightnoteBean> freightNotes;
    //运费说明对话框
    GoodsYunFeiDialog freightDialog;
    //商品详情列表
    ArrayList<ShopCartListBean.GoodsBean> goodsList = new ArrayList<ShopCartListBean.GoodsBean>();
    //订单列表商品适配器
    ShopCartOrderAdapter goodsAdapter;
    //是否可选择自提
    String canZiqu = "";

    //运费金额
    double shippingFee;
    //商品金额(不含运费)
    double goodsAmount;
    //是否开发票
    int isInvoice = 0;
    //为1时不收运费
    int isShipping = 1;
    //发票抬头 个人/企业
    String invoiceHeadType = "";
    //发票类型 纸质发票/电子发票/增值税发票
    String invoiceType = "";
    //发票内容 公司名称
    String invoiceContent = "";
    //为1时返回后刷新购物车
    private int isRefresh = 0;
    //判断是否是立即购买
    int isNowBuy = 0;   //0不是立即购买  1是立即购买
    //订单校验监听器
    private SubscriberOnNextListener orderCheckListener;
    //运费监听器
    private SubscriberOnNextListener shippingFeeListener;
    //提交订单监听器
    private SubscriberOnNextListener submitOrderListener;

    /**
     * Wires the page in a fixed order. The three response listeners are created before
     * loadOrderInfo sends the checkout request. The checkout handler adds the shipping fee onto
     * goodsTotal, so it relies on the goods loop further down having filled it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sure);
        // Binding must come after setContentView, because ButterKnife looks the ids up in the
        // inflated layout.
        ButterKnife.bind(this);
        tvTopTittle.setText("确定订单");
        // A value of 1 asks for the cart to be refreshed; actionBack and onKeyDown turn it into a
        // shared-preference flag.
        isRefresh = getIntent().getIntExtra("is_refresh", 0);
        //获取商品详情数据
        goodsList = (ArrayList<ShopCartListBean.GoodsBean>) getIntent().getSerializableExtra("buyShopCartList");
        // A value of 1 marks a buy-now purchase. In that case loadOrderInfo and requestShippingFee
        // send only the first entry of goodsList.
        isNowBuy = getIntent().getIntExtra("is_nowbuy", 0);
        //商品详情适配器
        goodsAdapter = new ShopCartOrderAdapter(this);
        orderSureListview.setAdapter(goodsAdapter);
        // The adapter and the price loop below read the same goodsList, so the lines shown and the
        // amounts summed match.
        goodsAdapter.setData(goodsList);
        //订单检查监听
        orderCheckListener = new SubscriberOnNextListener<OrderCheckOut>() {

            // Stores the server's address, self-pickup data, share data and balances, then decides
            // which payment rows to show and whether shipping is charged. The shipping fee is
            // added onto goodsTotal here only when isShipping is not 1.
            @Override
            public void onNext(OrderCheckOut result) {
                //获取运费列表
                freightNotes = result.getFreightnote();
                //自提地址
                ziTiAddress = result.getConsignee_ziqu();
                //收货地址
                address = result.getConsignee();
                //自提信息
                ziTiMessage = result.getZiqu_info();
                //获取分享信息
                share = result.getShare();
                //获取是否可选择自提
                canZiqu = result.getIs_can_ziqu();
                shareDesc = result.getShare_desc();
                // Name, phone and address are filled only when the default address carries both a
                // consignee and a mobile; otherwise these views are left as they are.
                if (address != null && address.getConsignee() != null && address.getMobile() != null) {
                    orderSureName.setText(address.getConsignee());
                    orderSureName.setVisibility(View.VISIBLE);
                    orderSurePhone.setText(address.getMobile());
                    orderSurePhone.setVisibility(View.VISIBLE);
                    orderSureAddress.setText(address.getCountry_name() + address.getProvince_name() + address.getCity_name() + address.getAddress());
                }

                // getAccount() is read without a null check, so the reply must carry an account
                // object.
                ledouBalance = result.getAccount().getLedou();
                lebiBalance = result.getAccount().getLebi();
                balance = result.getAccount().getUser_money();

                //根据金额判断是否可以使用 && 判断是否返乐币
                if (result.getFan_lebi() == 1) {
                    // The lebi row needs both fan_lebi equal to 1 and a non-zero lebi balance,
                    // while the ledou and balance rows below only need a non-zero balance.
                    if (lebiBalance == 0) {
                        orderSureLebiLayout.setVisibility(View.GONE);
                    } else {
                        orderSureLebiLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    orderSureLebiLayout.setVisibility(View.GONE);
                }

                if (ledouBalance == 0) {
                    orderSureLedouLayout.setVisibility(View.GONE);
                } else {
                    orderSureLedouLayout.setVisibility(View.VISIBLE);
                }

                if (balance == 0) {
                    orderSureBalanceLayout.setVisibility(View.GONE);
                } else {
                    orderSureBalanceLayout.setVisibility(View.VISIBLE);
                }
                //是否包邮
                isShipping = result.getIs_shipping();
                //运费金额
                shippingFee = result.getShipping_fee();
                // The weight label and the freight help icon appear only when the cart has a
                // non-zero weight and shipping is charged, that is when isShipping is not 1 and
                // the fee is non-zero.
                if (result.getCart_weight_price() != null && result.getCart_weight_price().getWeight() != 0) {
                    if (isShipping != 1 && shippingFee != 0) {
                        orderSureGoodsWeight.setText("( 重量: " + result.getCart_weight_price().getFormated_weight() + ")");
                        orderSureYunfeiBangzhu.setVisibility(View.VISIBLE);
                        orderSureGoodsWeight.setVisibility(View.VISIBLE);
                    } else {
                        orderSureYunfeiBangzhu.setVisibility(View.GONE);
                        orderSureGoodsWeight.setVisibility(View.GONE);
                    }
                } else {
                    orderSureYunfeiBangzhu.setVisibility(View.GONE);
                    orderSureGoodsWeight.setVisibility(View.GONE);
                }

                orderSureLebiNum.setText("可用" + lebiBalance + "乐币");
                orderSureLedouNum.setText("可用" + ledouBalance + "乐豆");
                orderSureBalanceNum.setText("账户余额" + balance + "元");
                orderSureScrollView.scrollTo(0, 0);
                //配送方式
                orderSurePaisongType.setText("物流配送");
                // An isShipping value of 1 means free shipping: the fee line reads +¥0.00 and
                // goodsTotal keeps the plain goods sum.
                if (isShipping == 1) {
                    orderSurePayDaofu.setText("+¥0.00");
                } else {
                    if (shippingFee == 0) {
                        formatFee(shippingFee);
                        orderSurePayDaofu.setText("+¥" + formatFee(shippingFee));
                    } else {
                        orderSurePayDaofu.setText("+¥" + formatFee(shippingFee));
                    }
                    // goodsTotal and totalPayable both become the goods sum plus the fee, e.g.
                    // 120.00 + 15.00 = 135.00. The shipping-fee handler later subtracts this same
                    // shippingFee before adding a new one, so shippingFee must keep matching what
                    // was added here.
                    totalPayable = goodsTotal = ComputeUtil.add2(goodsTotal, shippingFee);
                    // This total has no balance deductions yet; they are applied only when
                    // refreshPaymentSummary runs.
                    orderSureTvTotalPrice.setText("¥" + String.valueOf(totalPayable));
                }
            }

            @Override
            public void onFailure(String error) {
                showToast("获取资金信息失败,请重试");
            }
        };
        //采购商品提交监听
        submitOrderListener = new SubscriberOnNextListener<OrderReturn>() {
            @Override
            public void onNext(OrderReturn result) {
                orderSn = result.getOrder_sn();
                orderId = result.getOrder_id();
                // A non-zero balance in the reply sends the user to CheckPayTypeActivity with that
                // amount as surplusMoney. A zero balance opens PaySuccessActivity, but only when
                // an order id came back. Both routes pass the share data and close this page
                // through AppManager.
                if (result.getBalance() != 0) {
                    Intent intent = new Intent(OrderSureActivity.this, CheckPayTypeActivity.class);
                    intent.putExtra("orderId", result.getOrder_id());
                    intent.putExtra("orderSn", result.getOrder_sn());
                    intent.putExtra("surplusMoney", String.valueOf(result.getBalance()));
                    intent.putExtra("share", share);
                    intent.putExtra("share_desc", shareDesc);
                    intent.putExtra("type", "sure");
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity(OrderSureActivity.this);

                } else {
                    if (!StringUtils.isEmpty(orderId)) {
                        Intent intent = new Intent(OrderSureActivity.this, PaySuccessActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("share", share);
                        intent.putExtra("share_desc", shareDesc);
                        intent.putExtra("type", "sure");
                        startActivity(intent);
                        AppManager.getAppManager().finishActivity(OrderSureActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // An error string longer than three characters whose last three characters are
                // "133" shows the full-page error view with its refresh action instead of a toast.
                // For example, "...133" takes this branch, while "133" alone is only three long
                // and falls to the toast.
                if (!StringUtils.isEmpty(error) && error.length() > 3 && error.substring(error.length() - 3, error.length()).equals("133")) {
                    errorImage.setImageResource(R.drawable.image_order_save_qiang);
                    errorTvNotice.setText("目前抢购火爆,刷新页面试试");
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    showToast(error);
                    errorLayout.setVisibility(View.GONE);
                }
            }
        };
        //运费监听
        shippingFeeListener = new SubscriberOnNextListener<ShippingFee>() {
            @Override
            public void onNext(ShippingFee result) {
                // Swaps the fee inside goodsTotal: the previously added shippingFee is removed,
                // then the new one is stored and added back. For example, 135.00 with an old fee
                // of 15.00 and a new fee of 8.00 gives 120.00, then 128.00. Coming from
                // self-pickup the old fee is 0, so only the new one is added.
                totalPayable = goodsTotal = ComputeUtil.subtract2(goodsTotal, shippingFee);
                shippingFee = result.getShipping_fee();
                totalPayable = goodsTotal = ComputeUtil.add2(goodsTotal, shippingFee);
                orderSureTvTotalPrice.setText("¥" + String.valueOf(totalPayable));
                orderSurePayDaofu.setText("+¥" + formatFee(shippingFee));
                if (shippingFee == 0) {
                    orderSureYunfeiBangzhu.setVisibility(View.GONE);
                    orderSureGoodsWeight.setVisibility(View.GONE);
                } else {
                    orderSureYunfeiBangzhu.setVisibility(View.VISIBLE);
                    orderSureGoodsWeight.setVisibility(View.VISIBLE);
                }
                // Re-applies the deductions to the new goodsTotal, since the earlier lebi, ledou
                // and balance amounts were capped against the old total.
                refreshPaymentSummary();
                // Name, phone and address are redrawn after the fee arrives; a null address only
                // gets a toast.
                if (address != null) {
                    orderSureName.setText(address.getConsignee());
                    orderSureName.setVisibility(View.VISIBLE);
                    orderSurePhone.setText(address.getMobile());
                    orderSurePhone.setVisibility(View.VISIBLE);
                    orderSureAddress.setText(address.getCountry_name() +
                            address.getProvince_name() + address.getCity_name() + address.getAddress());
                } else {
                    showToast("请重新选择收获地址");
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        };
        // Sends the checkout request, whose reply goes to orderCheckListener above. bindCheckboxes
        // then subscribes the three payment checkboxes.
        loadOrderInfo();
        bindCheckboxes();
        //计算总价
        for (int i = 0; i < goodsList.size(); i++) {
            // Newcomer goods, with both status and goods flags equal to "1", are priced at
            // getNewcomers_price instead of getGoods_price. Each line adds price times quantity,
            // e.g. 9.90 × 3 = 29.70, to both goodsTotal and goodsAmount. Double.parseDouble throws
            // if the price string is null or not a number.
            ShopCartListBean.GoodsBean goods = goodsList.get(i);
            if (!StringUtils.isEmpty(goods.getIs_newcomers_status()) && !StringUtils.isEmpty(goods.getIs_newcomers_goods())
                    && goods.getIs_newcomers_status().equals("1") && goods.getIs_newcomers_goods().equals("1")) {
                // Every iteration sets the badge visibility again, so the badge follows the last
                // item in the list.
                isXinRenImg.setVisibility(View.VISIBLE);
                goodsTotal = ComputeUtil.add2(goodsTotal, ComputeUtil.multiply2(Double.parseDouble(goods.getNewcomers_price()), goods.getGoods_number()));
                goodsAmount = ComputeUtil.add2(goodsAmount, ComputeUtil.multiply2(Double.parseDouble(goods.getNewcomers_price()), goods.getGoods_number()));
            } else {
                isXinRenImg.setVisibility(View.GONE);
                goodsTotal = ComputeUtil.add2(goodsTotal, ComputeUtil.multiply2(Double.parseDouble(goods.getGoods_price()), goods.getGoods_number()));
                goodsAmount = ComputeUtil.add2(goodsAmount, ComputeUtil.multiply2(Double.parseDouble(goods.getGoods_price()), goods.getGoods_number()));
            }
        }
        // goodsAmount stays the goods-only sum and is used to reset goodsTotal when shipping is
        // dropped, while goodsTotal may later gain the shipping fee.
        totalPayable = goodsTotal;
        orderSurePayAllMoney.setText("¥" + String.valueOf(goodsTotal));
        orderSureTvTotalPrice.setText("¥" + String.valueOf(totalPayable));
        // Tapping a line opens that item's detail page by its goods_id.
        orderSureListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderSureActivity.this, GoodsDetailsActivityNew.class);
                intent.putExtra("goods_id", goodsAdapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });

        //最多输入字数
        orderSureDes.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            // The limit is compared against Util.getTextLength of the text. The cursor positions
            // above are saved on each change so the cut can start from the cursor.
            private int maxLength = 90;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = orderSureDes.getSelectionStart();
                selectionEnd = orderSureDes.getSelectionEnd();
                // The watcher detaches itself before editing and re-attaches at the end, because
                // the delete and setText below would otherwise call afterTextChanged again from
                // inside itself.
                orderSureDes.removeTextChangedListener(this);
                // 首先判断总长度是否大于最大字数,若大于,则对非法部分进行删除
                if (!TextUtils.isEmpty(orderSureDes.getText())) {
                    String bufferStr = orderSureDes.getText().toString().trim();
                    // The toast needs a length above maxLength, but the loop below keeps deleting
                    // while the length is maxLength or more, so the kept text measures under 90.
                    if (Util.getTextLength(s.toString()) > maxLength) {
                        showToast("最多输入45个字哦~");
                    }
                    while (Util.getTextLength(s.toString()) >= maxLength) {
                        // Each pass removes the text from one character before the selection start
                        // up to the selection end (a single character when nothing is selected)
                        // and moves the saved cursor back by one. An insert in the middle is
                        // therefore trimmed at the insertion point, not at the end.
                        s.delete(selectionStart - 1, selectionEnd);
                        selectionStart -= 1;
                        selectionEnd -= 1;
                    }
                }

                // Writing s back and restoring the saved cursor keeps the caret where the trimming
                // left it.
                orderSureDes.setText(s);
                orderSureDes.setSelection(selectionStart);
                orderSureDes.addTextChangedListener(this);
            }

        });
    }

    /**
     * 初始化订单信息
     */
    void loadOrderInfo() {
        String ids = "";
        JsonBuilder builder;
        builder = MyApplication.getInstance().buildRequestParams();
        // A buy-now sends is_nowbuy, the quantity and the id of the first item only. Otherwise all
        // item ids are joined with commas, e.g. ids 12, 15 and 30 become "12,15,30". A buy-now
        // with an empty goodsList would throw on get(0).
        if (isNowBuy == 1) {
            builder.putInt("is_nowbuy", isNowBuy);
            builder.putObject("goods_number", goodsList.get(0).getGoods_number());
            builder.putObject("goodsid", goodsList.get(0).getGoods_id());
        } else {
            for (int i = 0; i < goodsList.size(); i++) {
                // The empty check keeps a leading comma off the first id.
                if (StringUtils.isEmpty(ids)) {
                    ids = goodsList.get(i).getGoods_id();
                } else {
                    ids = ids + "," + goodsList.get(i).getGoods_id();
                }
            }
            builder.putObject("goodsid", ids);
        }
        // The anonymous TypeToken subclass captures the generic type HttpResult<OrderCheckOut>,
        // which is handed to the subscriber together with orderCheckListener.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(orderCheckListener, this, new TypeToken<HttpResult<OrderCheckOut>>() {
        }.getType()), URLs.orderCheckoutApi, builder);
    }

    /**
     * 提交订单
     */
    void submitOrder() {
        // addList carries the delivery target and goodList holds one JSON object per item. JSON
        // errors are only printed, so a failed put leaves that field out and the order is still
        // sent.
        JSONObject addList = new JSONObject();
        JSONArray goodList = new JSONArray();
        // For logistics, address must be non-null, and onClick checks this before calling. For
        // self-pickup, ziTiAddress and ziTiMessage come from the checkout reply or from the
        // delivery picker.
        if (deliveryType == TYPE_LOGISTICS) {
            try {
                addList.put("address_id", address.getAddress_id());
                addList.put("mobile", address.getMobile());
                addList.put("name", address.getConsignee());
                addList.put("country", 0);
                // The server fields are filled one level up from the model: province takes
                // getCountry, city takes getProvince, district takes getCity, and country is sent
                // as 0. requestShippingFee uses the same mapping, so the two must change together.
                addList.put("province", address.getCountry());
                addList.put("city", address.getProvince());
                addList.put("district", address.getCity());
                addList.put("address", address.getAddress());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                addList.put("address_id", ziTiAddress.getId());
                addList.put("mobile", ziTiMessage.getPhone());
                addList.put("name", ziTiMessage.getName());
                addList.put("country", ziTiAddress.getCountry());
                addList.put("province", ziTiAddress.getProvince());
                addList.put("city", ziTiAddress.getCity());
                addList.put("address", ziTiAddress.getAddress());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // Each item is sent with its cart record id, goods id, serial, quantity and
            // getGoods_price.
            for (ShopCartListBean.GoodsBean entity : goodsList) {
                JSONObject goods = new JSONObject();
                goods.put("rec_id", entity.getRec_id());
                goods.put("goods_id", entity.getGoods_id());
                goods.put("goods_sn", entity.getGoods_sn());
                goods.put("goods_number", entity.getGoods_number());
                goods.put("goods_price", entity.getGoods_price());
                goodList.put(goods);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Besides the goods and address, the body carries the invoice strings and the delivery
        // mode as is_ziqu (0 logistics, 1 pickup). It also sends goodsAmount without shipping,
        // shippingFee separately, and the lebi, ledou and balance amounts last computed by
        // refreshPaymentSummary.
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        //买家留言
        params.putObject("postscript", orderSureDes.getText().toString());
        params.putObject("inv_payee", invoiceContent);
        params.putObject("inv_type", invoiceType);
        params.putObject("inv_content", invoiceHeadType);
        params.putInt("is_inv", isInvoice);
        params.putInt("is_ziqu", deliveryType);
        params.putDouble("goods_amount", goodsAmount);
        params.putDouble("surplus", balanceUsed);
        params.putDouble("lebi", lebiUsed);
        params.putDouble("ledou", ledouUsed);
        params.putObject("addList", addList);
        params.putObject("goodsList", goodList);
        params.putDouble("shipping_fee", shippingFee);
        params.putInt("is_nowbuy", isNowBuy);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(submitOrderListener, this, new TypeToken<HttpResult<OrderReturn>>() {
        }.getType()), URLs.addOrderApi, params);
    }

    /**
     * Any toggle reruns the whole refreshPaymentSummary, because each deduction is capped by what
     * the previous ones left. RxBinding's checkedChanges also emits the current state on
     * subscribe, so the summary is computed three times right after binding.
     */
    void bindCheckboxes() {

        RxCompoundButton.checkedChanges(orderSureLebiCb).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                refreshPaymentSummary();
            }
        });
        RxCompoundButton.checkedChanges(orderSureLedouCb).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                refreshPaymentSummary();
            }
        });
        RxCompoundButton.checkedChanges(orderSureBalanceCb).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                refreshPaymentSummary();
            }
        });


    }

    /**
     * 刷新支付信息
     */
    void refreshPaymentSummary() {
        // Starting from zero keeps amounts left over from an earlier toggle out of the
        // intermediate recomputeTotal calls.
        lebiUsed = 0;
        ledouUsed = 0;
        balanceUsed = 0;
        if (orderSureLebiCb.isChecked()) {
            orderSureInputLebiLayout.setVisibility(View.VISIBLE);
            // Deductions apply in a fixed order, lebi, then ledou, then cash balance, each capped
            // at what is still payable. For example, with goodsTotal 100, lebi 30, ledou 50 and
            // balance 40: lebi uses 30 leaving 70, ledou uses 50 leaving 20, and balance uses 20
            // leaving 0. Lebi is capped against goodsTotal since nothing has been deducted yet.
            if (lebiBalance >= goodsTotal) {
                lebiUsed = goodsTotal;
                orderSureLebiNum.setText("可用" + lebiBalance + "乐币,已使用" + goodsTotal + "个,冲抵" + goodsTotal + "元");
            } else {
                lebiUsed = lebiBalance;
                orderSureLebiNum.setText("可用" + lebiBalance + "乐币,已使用" + lebiUsed + "个,冲抵" + lebiUsed + "元");
            }
        } else {
            orderSureInputLebiLayout.setVisibility(View.GONE);
            lebiUsed = 0.0;
            orderSureLebiNum.setText("可用" + lebiBalance + "乐币");
        }
        // Brings totalPayable to goodsTotal minus lebiUsed before the ledou cap is checked.
        recomputeTotal();

        if (orderSureLedouCb.isChecked()) {
            orderSureInputLedouLayout.setVisibility(View.VISIBLE);
            // Ledou is capped at the remainder after lebi, not at the full total.
            if (ledouBalance >= totalPayable) {
                ledouUsed = totalPayable;
                orderSureLedouNum.setText("可用" + ledouBalance + "乐豆,已使用" + ledouUsed + "个,冲抵" + ledouUsed + "元");
            } else {
                ledouUsed = ledouBalance;
                orderSureLedouNum.setText("可用" + ledouBalance + "乐豆,已使用" + ledouUsed + "个,冲抵" + ledouUsed + "元");
            }
        } else {
            orderSureInputLedouLayout.setVisibility(View.GONE);
            ledouUsed = 0;
            orderSureLedouNum.setText("可用" + ledouBalance + "乐豆");
        }
        recomputeTotal();

        if (orderSureBalanceCb.isChecked()) {
            orderSureInputBalanceLayout.setVisibility(View.VISIBLE);
            // Balance covers at most what remains after lebi and ledou; when it covers all of it,
            // totalPayable drops to 0.
            if (balance >= totalPayable) {
                balanceUsed = totalPayable;
            } else {
                balanceUsed = balance;
            }
        } else {
            orderSureInputBalanceLayout.setVisibility(View.GONE);
            balanceUsed = 0.0;
        }
        // The final recompute gives the amount shown as the actual payment, and the three labels
        // below show each deduction with a minus sign.
        recomputeTotal();
        orderSurePayLebi.setText("-¥" + lebiUsed);
        orderSurePayLedou.setText("-¥" + ledouUsed);
        order_sure_pay_balance.setText("-¥" + balanceUsed);
        orderSureTvTotalPrice.setText("¥" + String.valueOf(totalPayable));
    }

    /**
     * 重新计算总金额
     */
    void recomputeTotal() {
        // Rebuilds totalPayable from goodsTotal each time instead of adjusting the previous value,
        // so the result depends only on goodsTotal and the three used amounts, e.g. 100 - 20 - 50
        // - 30 = 0.
        totalPayable = ComputeUtil.subtract2(goodsTotal, balanceUsed);
        totalPayable = ComputeUtil.subtract2(totalPayable, ledouUsed);
        totalPayable = ComputeUtil.subtract2(totalPayable, lebiUsed);
    }


    @Override
    @OnClick({R.id.order_sure_save, R.id.order_sure_paisong_type_layout, R.id.order_sure_address_layout,
            R.id.order_sure_yunfei_bangzhu, R.id.order_sure_invoice_layout, R.id.error_tv_refresh})
    public void onClick(View view) {
        // The error view's refresh action and the save button share the same checks. With no
        // network the error view shows a no-network message. For logistics, an address with a
        // non-empty id is required before submitOrder runs, while self-pickup submits directly.
        switch (view.getId()) {
            case R.id.error_tv_refresh:
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkAvailable(this)) {
                    if (deliveryType == 0) {
                        if (address != null && !StringUtils.isEmpty(address.getAddress_id())) {
                            submitOrder();
                        } else {
                            showToast("请选择收货地址");
                        }
                    } else {
                        submitOrder();
                    }
                } else {
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Both the address row and the delivery-type row open the delivery picker with the
            // current choices under request code 0, and onActivityResult reads its result.
            case R.id.order_sure_address_layout:
            case R.id.order_sure_paisong_type_layout:
                Intent intent = new Intent(OrderSureActivity.this, CheckPeiSongTypeNewActivity.class);
                intent.putExtra("ziTiAddressModel", ziTiAddress);
                intent.putExtra("ziTiMessageModel", ziTiMessage);
                intent.putExtra("address", address);
                intent.putExtra("peiSongType", deliveryType);
                intent.putExtra("selectAddress", selectedAddressIndex);
                intent.putExtra("can_ziqu", canZiqu);
                startActivityForResult(intent, 0);
                break;
            // Opens the invoice editor under request code 1 and passes the current invoice state
            // to it.
            case R.id.order_sure_invoice_layout:
                Intent intentInvoice = new Intent(OrderSureActivity.this, NewInvoiceActivity.class);
                intentInvoice.putExtra("is_inv", isInvoice);
                intentInvoice.putExtra("inv_payee", invoiceHeadType);
                intentInvoice.putExtra("inv_type", invoiceType);
                intentInvoice.putExtra("inv_content", invoiceContent);
                startActivityForResult(intentInvoice, 1);
                break;
            case R.id.order_sure_save:
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkAvailable(this)) {
                    if (deliveryType == 0) {
                        if (address != null && !StringUtils.isEmpty(address.getAddress_id())) {
                            submitOrder();
                        } else {
                            showToast("请选择收货地址");
                        }
                    } else {
                        submitOrder();
                    }
                } else {
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                }
                break;
            // The help dialog needs freightNotes from the checkout reply; before that reply, or if
            // it had none, a toast is shown instead.
            case R.id.order_sure_yunfei_bangzhu:
                if (null != freightNotes) {
                    showFreightDialog();
                } else {
                    showToast("运费说明获取失败");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves delivery, address and invoice as
        // they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        if (data != null) {
                            // A result without peiSongType is treated as self-pickup, the default
                            // passed here.
                            deliveryType = data.getIntExtra("peiSongType", TYPE_ZITI);
                            if (deliveryType == TYPE_ZITI) {
                                ziTiAddress = (ZiTiAddressModel) data.getSerializableExtra("ziTiAddressModel");
                                ziTiMessage = (ZiTiMessageModel) data.getSerializableExtra("ziTiMessageModel");
                                orderSureName.setText(ziTiMessage.getName());
                                orderSureName.setVisibility(View.VISIBLE);
                                orderSurePhone.setText(ziTiMessage.getPhone());
                                orderSurePhone.setVisibility(View.VISIBLE);
                                orderSureAddress.setText(ziTiAddress.getCountry_name() + ziTiAddress.getProvince_name() +
                                        ziTiAddress.getCity_name() + ziTiAddress.getAddress());
                                orderSurePaisongType.setText("门店自提");
                                orderSurePayDaofu.setText("+¥0.00");
                                // Self-pickup drops shipping: the fee is zeroed and goodsTotal is
                                // reset to goodsAmount, so a later logistics fee request adds its
                                // fee onto the goods-only sum.
                                shippingFee = 0;
                                totalPayable = goodsTotal = goodsAmount;
                                orderSureYunfeiBangzhu.setVisibility(View.GONE);
                                orderSureGoodsWeight.setVisibility(View.GONE);
                                refreshPaymentSummary();
                            } else if (deliveryType == TYPE_LOGISTICS) {
                                // The picker's address index is kept so it can be handed back when
                                // the picker opens again.
                                selectedAddressIndex = data.getIntExtra("selectAddress", -1);
                                address = (MyAddressListModel) data.getSerializableExtra("address");
                                orderSurePaisongType.setText("物流配送");
                                // With free shipping the totals are reset to the goods-only sum at
                                // once. Otherwise the fee depends on the chosen address, so
                                // requestShippingFee runs and shippingFeeListener updates the
                                // totals when it replies.
                                if (isShipping == 1) {
                                    orderSurePayDaofu.setText("+¥0.00");
                                    totalPayable = goodsTotal = goodsAmount;
                                    refreshPaymentSummary();
                                    if (address != null) {
                                        orderSureName.setText(address.getConsignee());
                                        orderSureName.setVisibility(View.VISIBLE);
                                        orderSurePhone.setText(address.getMobile());
                                        orderSurePhone.setVisibility(View.VISIBLE);
                                        orderSureAddress.setText(address.getCountry_name() +
                                                address.getProvince_name() + address.getCity_name() + address.getAddress());
                                    } else {
                                        showToast("请重新选择收获地址");
                                    }
                                } else {
                                    if (address != null) {
                                        requestShippingFee();
                                    } else {
                                        showToast("请重新选择收获地址");
                                    }
                                }
                            }

                        }
                        break;
                    case 1:
                        if (data != null) {
                            // An is_inv value of 0 means no invoice, shown as 不开发票; otherwise the
                            // header type, invoice type and content are read back. 增值税发票 hides the
                            // content line. Paper or electronic invoices show the header type for
                            // 个人, or the company content for 企业.
                            isInvoice = data.getIntExtra("is_inv", 0);
                            if (isInvoice == 0) {
                                tvOrderSureInvoiceContent.setVisibility(View.GONE);
                                tvOrderSureInvoiceType.setText("不开发票");
                            } else {
                                invoiceHeadType = data.getStringExtra("inv_payee");
                                invoiceType = data.getStringExtra("inv_type");
                                invoiceContent = data.getStringExtra("inv_content");
                                // equals is called on invoiceType, so the editor must return a
                                // non-null inv_type whenever is_inv is not 0.
                                if (invoiceType.equals("增值税发票")) {
                                    tvOrderSureInvoiceContent.setVisibility(View.GONE);
                                    tvOrderSureInvoiceType.setText("增值税发票");
                                } else if (invoiceType.equals("纸质发票") || invoiceType.equals("电子发票")) {
                                    tvOrderSureInvoiceContent.setVisibility(View.VISIBLE);
                                    tvOrderSureInvoiceType.setText(invoiceType);
                                    if (invoiceHeadType.equals("个人")) {
                                        tvOrderSureInvoiceContent.setText(invoiceHeadType);
                                    } else if (invoiceHeadType.equals("企业")) {
                                        tvOrderSureInvoiceContent.setText(invoiceContent);
                                    }
                                }
                            }

                        }
                        break;
                }
                break;
        }
    }

    /**
     * 发送获取运费请求
     */
    void requestShippingFee() {
        // Uses the same buy-now or comma-joined id rule as loadOrderInfo, plus the selected
        // address levels; the caller checks that address is non-null first.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        String goodsid = "";
        if (isNowBuy == 1) {
            builder.putInt("is_nowbuy", isNowBuy);
            builder.putObject("goods_number", goodsList.get(0).getGoods_number());
            builder.putObject("goodsid", goodsList.get(0).getGoods_id());
        } else {
            for (int i = 0; i < goodsList.size(); i++) {
                if (StringUtils.isEmpty(goodsid)) {
                    goodsid = goodsList.get(i).getGoods_id();
                } else {
                    goodsid = goodsid + "," + goodsList.get(i).getGoods_id();
                }
            }
            builder.putObject("goodsid", goodsid);
        }
        builder.putObject("province", address.getCountry());
        builder.putObject("city", address.getProvince());
        builder.putObject("district", address.getCity());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(shippingFeeListener, this, new TypeToken<HttpResult<ShippingFee>>() {
        }.getType()), URLs.shippingFeeApi, builder);
    }

    /**
     * 运费说明
     */
    private void showFreightDialog() {
        // The dialog is built once and reused. The freight list is passed only at creation, right
        // after the first show, so later openings show that same list.
        if (freightDialog == null) {
            freightDialog = new GoodsYunFeiDialog(this, R.style.popup_dialog_style);
            Window win = freightDialog.getWindow();
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
            win.setWindowManager(m, null, null);
            freightDialog.setCanceledOnTouchOutside(true);
            win.setWindowAnimations(R.style.ContactAnimationPreview);// 添加动画效果
            freightDialog.show();
            freightDialog.setFreightList(freightNotes);
        } else {
            freightDialog.show();
        }

        // The click listener is set again on every call; the confirm button and the close icon
        // both only dismiss the dialog.
        freightDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.goods_sure_bt:
                        freightDialog.dismiss();
                        break;
                    case R.id.image_close:
                        freightDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void actionBack(View view) {
        // The shopping_cart_is_refresh flag is written before asking, so it is stored even when
        // the user chooses to keep checking out.
        if (isRefresh == 1) {
            SharedPreferencesUtils.put(this, "shopping_cart_is_refresh", true);
        }
        showExitConfirm();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the page closes only through the exit dialog's
        // negative button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isRefresh == 1) {
                SharedPreferencesUtils.put(this, "shopping_cart_is_refresh", true);
            }
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 退出确认
    void showExitConfirm() {
        // The negative button leaves through AppManager.finishActivity, while the positive
        // button's handler is empty and keeps the user on this page.
        new AlertDialog(this).builder().
                setTitle("温馨提示").
                setMsg("优惠不等人,确定不继续结算吗?").
                setNegativeButton("去意已决", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity(OrderSureActivity.this);
                    }
                }).setPositiveButton("继续结算", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();
    }

    /**
     * The pattern gives at least one integer digit and exactly two decimals, e.g. 5.5 becomes
     * "5.50" and 0 becomes "0.00". Only the shipping-fee lines use it; other amounts are shown
     * with String.valueOf.
     */
    public String formatFee(double fee) {
        String temp = "######0.00";
        DecimalFormat nf = new DecimalFormat(temp);
        return nf.format(fee);
    }
}
