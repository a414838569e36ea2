/*
 * Checks the order screens of user 1 against the rule's server. Each test builds its activity with
 * Robolectric, waits for server data to reach the views, and then taps buttons and confirms
 * dialogs. It checks a toast, the intent the screen started and the order's fields in the server
 * state. detail opens an order's detail page once its status text is shown, and tabList finds the
 * list of the order tab with a given state code. Several tests change server data directly, such
 * as an order's state, to drive a reload.
 */
package com.dorribex.orders;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.CheckPayTypeActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.LogisticsDetailActivity;
import com.dorribex.activity.MyOrderActivity;
import com.dorribex.activity.MyOrderListActivity;
import com.dorribex.activity.OrderDetailActivity;
import com.dorribex.activity.ReceiptSuccessActivity;
import com.dorribex.activity.RefundActivity;
import com.dorribex.activity.SearchOrderListActivity;
import com.dorribex.activity.SearchOrderListResultActivity;
import com.dorribex.activity.SupplierGoodsListActivity;
import com.dorribex.entity.Order;
import com.dorribex.fragment.OrderFrament;
import com.google.gson.JsonObject;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.field;
import static com.dorribex.Ui.order;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.startedAfterReply;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.tapInDialog;
import static com.dorribex.Ui.tapRowInDialog;
import static com.dorribex.Ui.text;
import static com.dorribex.Ui.toastAfter;
import static com.dorribex.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order jobs: the order tabs and lists, search, detail, and each action an order offers. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        Ui.logIn(shop, "1");
    }

    /**
     * Returns only after the given text appears, so callers can tap buttons that depend on the
     * loaded order.
     */
    static OrderDetailActivity detail(String orderId, String shows) {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        waitFor(activity, shows);
        return activity;
    }

    /**
     * Picks the OrderFrament whose "state" argument matches and whose view exists. A tab whose
     * fragment has no view yet is skipped, and an AssertionError is thrown when no tab matches.
     */
    static ListView tabList(MyOrderListActivity activity, int state) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFrament && f.getArguments().getInt("state") == state && f.getView() != null) return (ListView) f.getView().findViewById(R.id.order_listview);
        }
        throw new AssertionError("no tab of state " + state);
    }

    @Test
    public void orderTabsListTheOrdersOfTheirState() {
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        // The 555 tab lists six orders, which means that it is not limited to one state.
        ShopServerRule.idleUntil(() -> tabList(activity, 555).getAdapter().getCount() == 6);

        ((ViewPager) activity.findViewById(R.id.car_viewPager)).setCurrentItem(3);
        ShopServerRule.idleUntil(() -> tabList(activity, 112).getAdapter().getCount() == 1);
        assertEquals("9003", ((Order) tabList(activity, 112).getAdapter().getItem(0)).getOrder_id());
    }

    @Test
    public void confirmingReceiptOpensTheReceiptPageWhichClaimsTheLedou() {
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("state", "112").putExtra("title", "待收货")).setup().get();
        ListView orders = (ListView) list.findViewById(R.id.order_listview);
        ShopServerRule.idleUntil(() -> orders.getAdapter().getCount() == 1);
        // The row view is built from the adapter, so the receipt button can be tapped without
        // relying on the ListView's own layout.
        tap(orders.getAdapter().getView(0, null, orders).findViewById(R.id.order_item_receipt));
        tapInDialog("确定");
        Intent next = startedAfterReply();
        assertEquals(ReceiptSuccessActivity.class.getName(), next.getComponent().getClassName());
        // Confirming receipt moves order 9003 from state 112 to 132 on the server.
        assertEquals("132", field(order(shop, "9003"), "state"));

        Robolectric.buildActivity(ReceiptSuccessActivity.class, next).setup();
        assertEquals("领取成功，获得8个乐豆", toastAfter(() -> tapInDialog("立即领取")));
        // 100 + 8 = 108: the toast's 8 ledou are added to the user's total, starting from 100.
        assertEquals("108", field(shop.state().user("1"), "ledou"));
    }

    @Test
    public void searchFindsOrdersByGoodsName() {
        SearchOrderListActivity search = Robolectric.buildActivity(SearchOrderListActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.iv_search)).setText("手环");
        tap(search, "搜索");
        Intent next = startedAfterReply();
        assertEquals("手环", next.getStringExtra("searchtr"));

        SearchOrderListResultActivity result = Robolectric.buildActivity(SearchOrderListResultActivity.class, next).setup().get();
        ListView orders = (ListView) result.findViewById(R.id.search_order_listview);
        ShopServerRule.idleUntil(() -> orders.getAdapter().getCount() == 1);
        assertEquals("9004", ((Order) orders.getAdapter().getItem(0)).getOrder_id());
    }

    @Test
    public void detailShowsPaymentsOnceEvenAfterReloads() {
        OrderDetailActivity activity = detail("9002", "待发货");
        ListView payInfo = (ListView) activity.findViewById(R.id.order_detail_pay_info_listview);
        // Four payment rows and three invoice rows are loaded the first time.
        assertEquals(4, payInfo.getAdapter().getCount());
        assertEquals(3, ((ListView) activity.findViewById(R.id.order_detail_invoice_listview)).getAdapter().getCount());

        order(shop, "9002").addProperty("state", "112"); // shipped meanwhile
        activity.sendBroadcast(new Intent("order_statechange"));
        waitFor(activity, "待收货");
        // The broadcast reloads the detail. The payment rows remain four, not eight, so a reload
        // replaces them rather than adding more.
        assertEquals(4, payInfo.getAdapter().getCount());
    }

    @Test
    public void cancellingAnUnpaidOrder() {
        OrderDetailActivity activity = detail("9001", "待付款");
        tap(activity, "取消订单");
        assertEquals("订单已取消", toastAfter(() -> tapInDialog("确定")));
        // A cancelled order is stored with state 100.
        assertEquals("100", field(order(shop, "9001"), "state"));
    }

    @Test
    public void claimingTheLedouOfAReceivedOrder() {
        OrderDetailActivity activity = detail("9004", "待评价");
        tap(activity, "领取乐豆");
        assertEquals("领取成功，获得12个乐豆", toastAfter(() -> tapInDialog("确定")));
        // 100 + 12 = 112, matching the 12 ledou named in the toast.
        assertEquals("112", field(shop.state().user("1"), "ledou"));
        waitFor(activity, "已领取");
    }

    @Test
    public void deletingACancelledOrder() {
        OrderDetailActivity activity = detail("9005", "已取消");
        tap(activity, "删除订单");
        assertEquals("订单已删除", toastAfter(() -> tapInDialog("确定")));
        // The order stays on the server and is marked deleted, not removed.
        assertTrue(order(shop, "9005").get("deleted").getAsBoolean());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyingAgainListsThePriceChangeAndFillsTheCart() {
        // The line count is taken first, so the new line is found at index lines and the test does
        // not depend on the seed size.
        int lines = shop.state().list("cart").size();
        OrderDetailActivity activity = detail("9005", "已取消");
        tap(activity, "再次购买");
        tapInDialog("加入购物车");
        ShopServerRule.idleUntil(() -> shop.state().list("cart").size() == lines + 1);
        JsonObject line = shop.state().list("cart").get(lines).getAsJsonObject();
        assertEquals("5", line.get("goods_id").getAsString());
        String recId = line.get("rec_id").getAsString();
        // The new line's rec_id must end up in the rec_ids preference.
        ShopServerRule.idleUntil(() -> recId.equals(SharedPreferencesUtils.get(activity, "rec_ids", "")));
    }

    @Test
    public void applyingForAfterSales() {
        RefundActivity activity = Robolectric.buildActivity(RefundActivity.class, new Intent().putExtra("orderId", "9002")).setup().get();
        waitFor(activity, "订单编号:2026121010002");
        tap(activity.findViewById(R.id.refund_reason));
        // Row 1 of the reason dialog is the reason asserted below.
        tapRowInDialog(1);
        assertEquals("商品质量问题", text(activity, R.id.refund_reason));
        assertEquals("售后申请已提交，请等待商家处理", toastAfter(() -> tap(activity, "提交申请")));
        // The after-sales request sets the order's state to 150.
        assertEquals("150", field(order(shop, "9002"), "state"));
    }

    @Test
    public void logisticsShowsTheCarrierAndTheNewestStepFirst() {
        LogisticsDetailActivity activity = Robolectric.buildActivity(LogisticsDetailActivity.class,
                new Intent().putExtra("orderId", "9003")).setup().get();
        waitFor(activity, "顺丰速运");
        assertEquals("SF1234567890", text(activity, R.id.logistics_detail_order_code));
        RecyclerView traces = (RecyclerView) activity.findViewById(R.id.logistics_detail_listview);
        assertEquals(3, traces.getAdapter().getItemCount());
        // A holder for position 0 is created and bound by hand to read the first trace, which
        // should be the newest step.
        RecyclerView.ViewHolder first = traces.getAdapter().onCreateViewHolder(traces, 0);
        traces.getAdapter().onBindViewHolder(first, 0);
        assertEquals("快件已到达深圳南山科技园营业点，正在派送中", ((TextView) first.itemView.findViewById(R.id.accept_station_tv)).getText().toString());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.divider_line_view).getVisibility());
    }

    @Test
    public void payingAnUnpaidOrderOpensThePaymentChoiceWithItsAmount() {
        OrderDetailActivity activity = detail("9001", "待付款");
        tap(activity, R.id.order_detail_bt_pay);
        Intent next = started();
        assertEquals(CheckPayTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9001", next.getStringExtra("orderId"));
        // The cashier gets the order's unpaid amount and the "order" type.
        assertEquals("199.00", next.getStringExtra("surplusMoney"));
        assertEquals("order", next.getStringExtra("type"));
    }

    @Test
    public void anOrderLeadsToItsShopAndItsGoods() {
        OrderDetailActivity activity = detail("9001", "多瑞自营旗舰店");
        // The shop header opens the supplier's goods with its id, and the goods row opens the
        // goods detail.
        tap(activity, "多瑞自营旗舰店");
        Intent shop = started();
        assertEquals(SupplierGoodsListActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("supplier_id"));

        tap(Ui.row(activity.getWindow().getDecorView(), "无线蓝牙耳机"));
        Intent goods = started();
        assertEquals(GoodsDetailsActivityNew.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goods_id"));
    }
}
