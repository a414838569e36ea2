/*
 * Exercises order confirmation, the cashier and the screens that feed results back to the confirm
 * page, against the rule's server with user 1 logged in. OrderSureActivity is opened with a
 * one-line goods list built by the goods helper. The tests wait for the user's name and the
 * expected total, then either tap save and read the orders table, or deliver another screen's
 * result intent through shadowOf(...).receiveResult. Result-returning screens (address list,
 * delivery chooser, invoice, address add) are checked through the result intent they set. The
 * server state is also changed directly, as when a second address is added, to steer the freight.
 */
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
import com.dorribex.activity.MyAdressAddActivity;
import com.dorribex.activity.NewInvoiceActivity;
import com.dorribex.activity.OrderDetailActivity;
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

    /**
     * Sets the regular and newcomer prices to the same value and both newcomer flags to "0", so
     * every price field the screen might read yields the same total. A null recId means the line
     * is not taken from the cart.
     */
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

    /**
     * Waiting for both the user's name and the total means the address and the computed price have
     * loaded before the test goes on.
     */
    private OrderSureActivity confirm(ShopCartListBean.GoodsBean bean, int nowBuy, String total) {
        ArrayList<ShopCartListBean.GoodsBean> list = new ArrayList<>();
        list.add(bean);
        OrderSureActivity screen = open(OrderSureActivity.class,
                new Intent().putExtra("buyShopCartList", list).putExtra("is_nowbuy", nowBuy));
        until(() -> shows(screen, "测试用户") && shows(screen, total));
        return screen;
    }

    private JsonObject newestOrder() {
        // The last element of the orders list is taken as the order that was just submitted.
        return shop.state().list("orders").get(shop.state().list("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void buyNow_paidWithTheBalance_isPaidAtOnce() {
        // 89.00 plus a freight of 6.00 gives the 95.0 total.
        OrderSureActivity screen = confirm(goods(null, "2", "89.00", 1), 1, "¥95.0");
        assertTrue(shows(screen, "+¥6.00"));
        ((CheckBox) screen.findViewById(R.id.order_sure_balance_cb)).performClick();
        // With the balance box ticked, the amount left to pay drops to 0.0, so save pays in full.
        until(() -> shows(screen, "¥0.0"));
        tap(screen.findViewById(R.id.order_sure_save));
        until(() -> shop.state().list("orders").size() == 7);
        // Paid in full, the order is stored with state 102; the unpaid cart order below is stored
        // with 101.
        assertEquals("102", newestOrder().get("state").getAsString());
        assertEquals("105.00", shop.state().user("1").get("user_money").getAsString());
        until(() -> screen.isFinishing());
        assertEquals(PaySuccessActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void cartOrder_leftToPay_goesToTheCashier_whereWeChatAndAlipayLeaveItUnpaid() {
        // 2 × 19.90 = 39.80, plus the 6.00 freight, gives 45.8. Because rec_id 702 is set, the
        // line comes from the cart and is expected to leave it on submit.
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
        // No WeChat client exists under Robolectric, so the pay attempt ends in this toast, and no
        // order state changes.
        until(() -> "您还未安装微信客户端".equals(toast()));
        aSecondLater();
        tap(pay.findViewById(R.id.pay_type_1));
        tap(pay.findViewById(R.id.tv_pay));
        until(() -> "支付宝支付未配置商户信息".equals(toast()));
        // After both failed payment routes the order is still unpaid.
        assertEquals("101", newestOrder().get("state").getAsString());
    }

    @Test
    public void theChosenAddress_goesBackToTheOrder() {
        // -1 means that no address was preselected; the tapped first row comes back as index 0.
        CheckAddressActivity list = open(CheckAddressActivity.class, new Intent().putExtra("selectAddress", -1));
        until(() -> shows(list, "广东省深圳市南山区科技园路1号"));
        tap(list, "广东省深圳市南山区科技园路1号");
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals(0, chosen.getIntExtra("selectAddress", -1));
        MyAddressListModel address = (MyAddressListModel) chosen.getSerializableExtra("address");

        CheckPeiSongTypeNewActivity chooser = open(CheckPeiSongTypeNewActivity.class, new Intent()
                .putExtra("address", address).putExtra("peiSongType", 0).putExtra("selectAddress", -1).putExtra("can_ziqu", "1"));
        tap(chooser.findViewById(R.id.check_peisong_wuliu_layout));
        // The chooser receives the list's result as if the address screen it started had returned
        // it, which lets save hand on the same address and index.
        shadowOf(chooser).receiveResult(started(), Activity.RESULT_OK, chosen);
        tap(chooser.findViewById(R.id.bt_save));
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(0, result.getIntExtra("selectAddress", -1));
        assertEquals("501", ((MyAddressListModel) result.getSerializableExtra("address")).getAddress_id());
    }

    @Test
    public void invoice_aCompanyNeedsItsName() {
        // is_inv 0 opens the screen with no invoice requested, so "yes" must be tapped first.
        NewInvoiceActivity screen = open(NewInvoiceActivity.class, new Intent().putExtra("is_inv", 0));
        tap(screen.findViewById(R.id.invoice_need_yes));
        tap(screen.findViewById(R.id.invoice_type_electronic));
        tap(screen.findViewById(R.id.invoice_head_company));
        tap(screen.findViewById(R.id.bt_save));
        // Save is refused while the company header is chosen and the name is empty.
        assertEquals("请输入公司名称", toast());
        ((EditText) screen.findViewById(R.id.invoice_company_name)).setText("示例科技有限公司");
        tap(screen.findViewById(R.id.bt_save));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(1, result.getIntExtra("is_inv", 0));
        assertEquals("电子发票", result.getStringExtra("inv_type"));
        assertEquals("企业", result.getStringExtra("inv_payee"));
        assertEquals("示例科技有限公司", result.getStringExtra("inv_content"));
    }

    @Test
    public void freightNotes_showAtCheckout() {
        OrderSureActivity screen = confirm(goods(null, "2", "89.00", 1), 1, "¥95.0");
        tap(screen.findViewById(R.id.order_sure_yunfei_bangzhu));
        // The freight help dialog shows the free-shipping rule.
        assertTrue(shows(Ui.dialog(), "满额包邮"));
    }

    @Test
    public void leavingTheCashier_opensTheUnpaidOrder() {
        CheckPayTypeActivity pay = open(CheckPayTypeActivity.class, new Intent().putExtra("orderId", "9001").putExtra("surplusMoney", "199.00"));
        tap(pay, R.id.btn_back);
        // Leaving asks for confirmation. Only after it is confirmed does the cashier open the
        // order's detail and finish itself.
        Ui.tapInDialog("确定离开");
        Intent order = started();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9001", order.getStringExtra("orderId"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anotherAddress_recomputesTheFreight() {
        // The copy keeps every other field of address 501 and changes the id, the region codes and
        // the street, so only the region differs for the freight.
        JsonObject beijing = shop.state().find("addresses", "address_id", "501").deepCopy();
        beijing.addProperty("address_id", "502");
        beijing.addProperty("country", "110000");
        beijing.addProperty("province", "110100");
        beijing.addProperty("city", "110105");
        beijing.addProperty("address", "建国路1号");
        shop.state().list("addresses").add(beijing);
        OrderSureActivity screen = confirm(goods(null, "2", "89.00", 1), 1, "¥95.0");
        CheckAddressActivity list = open(CheckAddressActivity.class, new Intent().putExtra("selectAddress", -1));
        until(() -> shows(list, "北京市北京市朝阳区建国路1号"));
        tap(list, "北京市北京市朝阳区建国路1号");
        tap(screen.findViewById(R.id.order_sure_paisong_type_layout));
        // The list's result intent gets a peiSongType of 0 before it is delivered to the confirm
        // screen as the delivery chooser's result. The freight then becomes 8.00, and 89 + 8 =
        // 97.0.
        shadowOf(screen).receiveResult(started(), Activity.RESULT_OK, shadowOf(list).getResultIntent().putExtra("peiSongType", 0));
        until(() -> shows(screen, "+¥8.00") && shows(screen, "¥97.0"));
    }

    @Test
    public void anAddressAddedAtCheckout_joinsTheList() {
        CheckAddressActivity list = open(CheckAddressActivity.class, new Intent().putExtra("selectAddress", -1));
        until(() -> shows(list, "广东省深圳市南山区科技园路1号"));
        tap(list.findViewById(R.id.bt_save));
        Intent add = started();
        MyAdressAddActivity screen = open(MyAdressAddActivity.class, add);
        Ui.type(screen, R.id.et_People, "李四");
        Ui.type(screen, R.id.et_Phone, "13900001111");
        Ui.type(screen, R.id.et_detailAddress, "深南大道100号");
        tap(screen.findViewById(R.id.et_Address));
        // The region picker shows one level at a time, so each name is awaited before it is
        // tapped.
        for (String place : new String[] {"广东省", "深圳市", "福田区"}) {
            until(() -> shows(Ui.dialog(), place));
            tap(Ui.dialog(), place);
        }
        tap(screen.findViewById(R.id.save_Address));
        until(screen::isFinishing);
        // The add screen's result code and intent are passed back to the list, which then shows
        // the new address.
        shadowOf(list).receiveResult(add, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        until(() -> shows(list, "广东省深圳市福田区深南大道100号"));
    }
}
