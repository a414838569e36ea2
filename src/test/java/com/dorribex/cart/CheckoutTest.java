package com.dorribex.cart;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.CheckAddressActivity;
import com.dorribex.activity.CheckPayTypeActivity;
import com.dorribex.activity.CheckPeiSongTypeNewActivity;
import com.dorribex.activity.NewInvoiceActivity;
import com.dorribex.activity.OrderSureActivity;
import com.dorribex.activity.PaySuccessActivity;
import com.dorribex.entity.MyAddressListModel;
import com.dorribex.entity.ShopCartListBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.dorribex.Ui.aSecondLater;
import static com.dorribex.Ui.count;
import static com.dorribex.Ui.open;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.toast;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order (totals, freight, balance), submitting it, the cashier, the delivery chooser, the invoice. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        Ui.logIn(shop, "1");
    }

    private static ShopCartListBean.GoodsBean goods(String recId, String goodsId, String price, int number) {
        ShopCartListBean.GoodsBean bean = new ShopCartListBean.GoodsBean();
        bean.setRec_id(recId);
        bean.setGoods_id(goodsId);
        bean.setGoods_price(price);
        bean.setNewcomers_price(price);
        bean.setGoods_number(number);
        bean.setIs_newcomers_status("0");
        bean.setIs_newcomers_goods("0");
        return bean;
    }

    private OrderSureActivity confirm(ShopCartListBean.GoodsBean bean, int nowBuy, String total) {
        ArrayList<ShopCartListBean.GoodsBean> list = new ArrayList<>();
        list.add(bean);
        OrderSureActivity screen = open(OrderSureActivity.class,
                new Intent().putExtra("buyShopCartList", list).putExtra("is_nowbuy", nowBuy));
        until(() -> shows(screen, "测试用户") && shows(screen, total));
        return screen;
    }

    private JsonObject newestOrder() {
        return shop.state().list("orders").get(shop.state().list("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void buyNow_paidWithTheBalance_isPaidAtOnce() {
        OrderSureActivity screen = confirm(goods(null, "2", "89.00", 1), 1, "¥95.0");
        assertTrue(shows(screen, "+¥6.00"));
        ((CheckBox) screen.findViewById(R.id.order_sure_balance_cb)).performClick();
        until(() -> shows(screen, "¥0.0"));
        tap(screen.findViewById(R.id.order_sure_save));
        until(() -> shop.state().list("orders").size() == 7);
        assertEquals("102", newestOrder().get("state").getAsString());
        assertEquals("105.00", shop.state().user("1").get("user_money").getAsString());
        until(() -> screen.isFinishing());
        assertEquals(PaySuccessActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void cartOrder_leftToPay_goesToTheCashier_whereWeChatAndAlipayLeaveItUnpaid() {
        OrderSureActivity screen = confirm(goods("702", "101", "19.90", 2), 0, "¥45.8");
        tap(screen.findViewById(R.id.order_sure_save));
        until(() -> screen.isFinishing());
        assertEquals("101", newestOrder().get("state").getAsString());
        assertEquals("45.80", newestOrder().get("order_amount").getAsString());
        assertEquals(0, count(shop, "cart", "rec_id", "702"));
        Intent cashier = started();
        assertEquals(CheckPayTypeActivity.class.getName(), cashier.getComponent().getClassName());

        CheckPayTypeActivity pay = open(CheckPayTypeActivity.class, cashier);
        assertTrue(shows(pay, "￥45.8"));
        tap(pay.findViewById(R.id.pay_type_2));
        tap(pay.findViewById(R.id.tv_pay));
        until(() -> "您还未安装微信客户端".equals(toast()));
        aSecondLater();
        tap(pay.findViewById(R.id.pay_type_1));
        tap(pay.findViewById(R.id.tv_pay));
        until(() -> "支付宝支付未配置商户信息".equals(toast()));
        assertEquals("101", newestOrder().get("state").getAsString());
    }

    @Test
    public void theChosenAddress_goesBackToTheOrder() {
        CheckAddressActivity list = open(CheckAddressActivity.class, new Intent().putExtra("selectAddress", -1));
        until(() -> shows(list, "广东省深圳市南山区科技园路1号"));
        tap(list, "广东省深圳市南山区科技园路1号");
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals(0, chosen.getIntExtra("selectAddress", -1));
        MyAddressListModel address = (MyAddressListModel) chosen.getSerializableExtra("address");

        CheckPeiSongTypeNewActivity chooser = open(CheckPeiSongTypeNewActivity.class, new Intent()
                .putExtra("address", address).putExtra("peiSongType", 0).putExtra("selectAddress", -1).putExtra("can_ziqu", "1"));
        tap(chooser.findViewById(R.id.check_peisong_wuliu_layout));
        shadowOf(chooser).receiveResult(started(), Activity.RESULT_OK, chosen);
        tap(chooser.findViewById(R.id.bt_save));
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(0, result.getIntExtra("selectAddress", -1));
        assertEquals("501", ((MyAddressListModel) result.getSerializableExtra("address")).getAddress_id());
    }

    @Test
    public void invoice_aCompanyNeedsItsName() {
        NewInvoiceActivity screen = open(NewInvoiceActivity.class, new Intent().putExtra("is_inv", 0));
        tap(screen.findViewById(R.id.invoice_need_yes));
        tap(screen.findViewById(R.id.invoice_type_electronic));
        tap(screen.findViewById(R.id.invoice_head_company));
        tap(screen.findViewById(R.id.bt_save));
        assertEquals("请输入公司名称", toast());
        ((EditText) screen.findViewById(R.id.invoice_company_name)).setText("示例科技有限公司");
        tap(screen.findViewById(R.id.bt_save));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(1, result.getIntExtra("is_inv", 0));
        assertEquals("电子发票", result.getStringExtra("inv_type"));
        assertEquals("企业", result.getStringExtra("inv_payee"));
        assertEquals("示例科技有限公司", result.getStringExtra("inv_content"));
    }
}
