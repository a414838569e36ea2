/*
 * Checks the cart tab and the 凑单 screen against the rule's server after logging in as user 1
 * before each test. Each cart test opens MainActivity, switches to the fourth tab and waits for
 * two known cart lines. It then acts on a row or header and checks either the screen text or the
 * server's own tables, such as the cart and collects lists. Quantity and deletion are verified
 * through the server state, not only through the view.
 */
package com.dorribex.cart;

import android.content.Intent;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.CouDanActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.SupplierGoodsListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.count;
import static com.dorribex.Ui.dialog;
import static com.dorribex.Ui.open;
import static com.dorribex.Ui.row;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart tab (groups, selection, totals, the free-shipping hint, quantity, delete) and 凑单. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        Ui.logIn(shop, "1");
    }

    /**
     * Both goods names must appear before any test taps a row, because the cart lines arrive
     * asynchronously after the tab switch.
     */
    private MainActivity cartTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.switchTab("forth");
        until(() -> shows(main, "保温杯 500ml") && shows(main, "悦享精选 抽纸 3包装"));
        return main;
    }

    private int quantity(String recId) {
        // Reads the quantity from the server's cart table, so the check shows that the change
        // reached the server.
        return shop.state().find("cart", "rec_id", recId).get("goods_number").getAsInt();
    }

    @Test
    public void linesAreGroupedBySupplier_andTheSelectionIsSummed() {
        MainActivity main = cartTab();
        assertTrue(shows(main, "悦享商品") && shows(main, "生活良品店"));
        tap(main.findViewById(R.id.ivSelectAll));
        until(() -> shows(main, "¥357.80"));
        assertTrue(shows(main, "结算(3)"));
        // The hint is the threshold less the supplier's selected subtotal: 99 − 39.8 = 59.2.
        assertTrue(shows(main, "悦享商品满99元即包邮,还差59.2元"));
    }

    @Test
    public void plusAndDelete_changeTheServersCart() {
        MainActivity main = cartTab();
        tap(row(main.getWindow().getDecorView(), "保温杯 500ml").findViewById(R.id.tv_add));
        until(() -> quantity("701") == 2);
        tap(row(main.getWindow().getDecorView(), "保温杯 500ml").findViewById(R.id.bt_del));
        tap(dialog(), "确定");
        // The delete passes only when the server row is gone and the row has left the screen.
        until(() -> count(shop, "cart", "rec_id", "701") == 0 && !shows(main, "保温杯 500ml"));
    }

    @Test
    public void coudan_addsTheOwnGoods_towardsFreeShipping() {
        CouDanActivity screen = open(CouDanActivity.class, new Intent()
                .putExtra("shipping_money", "99").putExtra("dis_money", "60").putExtra("money", "39.8"));
        until(() -> shows(screen, "悦享精选 洗衣凝珠"));
        tap(row(screen.getWindow().getDecorView(), "悦享精选 洗衣凝珠").findViewById(R.id.coudan_join_shop));
        until(() -> count(shop, "cart", "goods_id", "102") == 1);
        until(() -> shows(screen, "再买19.3元，可享受满免优惠"));
    }

    @Test
    public void aLine_movesToTheFavourites() {
        MainActivity main = cartTab();
        tap(row(main.getWindow().getDecorView(), "保温杯 500ml").findViewById(R.id.bt_collect));
        until(() -> count(shop, "collects", "relate_id", "2") == 1);
    }

    @Test
    public void aSupplierHeader_opensItsGoods() {
        MainActivity main = cartTab();
        tap(main, "生活良品店");
        Intent list = started();
        assertEquals(SupplierGoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("生活良品店", list.getStringExtra("title"));
    }
}
