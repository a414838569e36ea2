/*
 * Covers four single screens with user 1 logged in, each opened directly with its extras and
 * checked against the rule's server or the started intent. The like test reads the daren_goods
 * table to confirm that the user's id was stored. The share test drives Robolectric's main looper
 * by hand so that the dialog appears, and then lets the share board replace it. The goods-picking
 * test reads the selection back from the activity's result intent.
 */
package com.dorribex.cart;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.CheckGoodsListActivity;
import com.dorribex.activity.DaRenGoodsDetailActivity;
import com.dorribex.activity.OrderDetailActivity;
import com.dorribex.activity.PaySuccessActivity;
import com.dorribex.activity.QrCodePayActivity;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.OrderCheckOut;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.dorribex.Ui.open;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A 达人 goods's like, a friend's QR payment of an unpaid order, the pay-success screen, picking bought goods. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        Ui.logIn(shop, "1");
    }

    @Test
    public void aLike_isCounted() {
        DaRenGoodsDetailActivity screen = open(DaRenGoodsDetailActivity.class, new Intent().putExtra("id", "1"));
        until(() -> shows(screen, "0人说好"));
        tap(screen.findViewById(R.id.tv_goods_zan));
        until(() -> shows(screen, "1人说好"));
        // The lauds array holds user ids as strings, so the logged-in user "1" is looked for with
        // its quotes.
        assertTrue(shop.state().find("daren_goods", "id", "1").getAsJsonArray("lauds").toString().contains("\"1\""));
    }

    @Test
    public void friendPay_showsTheOrdersAmount_andWaitsUnpaid() {
        QrCodePayActivity screen = open(QrCodePayActivity.class, new Intent().putExtra("orderId", "9001"));
        // The amount and the goods name come from order 9001 on the server.
        until(() -> shows(screen, "￥199.00") && shows(screen, "无线蓝牙耳机"));
        assertTrue(shows(screen, "二维码30分钟内有效，好友扫码即可代付"));
    }

    @Test
    public void paySuccess_leadsToTheOrder() {
        PaySuccessActivity screen = open(PaySuccessActivity.class, new Intent().putExtra("orderId", "9002").putExtra("type", "sure"));
        tap(screen.findViewById(R.id.pay_success_order));
        Intent order = started();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9002", order.getStringExtra("orderId"));
    }

    @Test
    public void paySuccess_offersToShareTheOrder() {
        OrderCheckOut.ShareBean share = new OrderCheckOut.ShareBean();
        share.setUrl("https://shop.example/share/9002");
        open(PaySuccessActivity.class, new Intent().putExtra("orderId", "9002").putExtra("share", share));
        // Idling the main looper runs the queued work that shows the share dialog.
        shadowOf(Looper.getMainLooper()).idle();
        View button = Ui.dialog().findViewById(R.id.btn_share);
        // A non-zero width shows that the button was laid out, so the touch below lands inside it.
        assertTrue(button.getWidth() > 0);
        // A single ACTION_UP at (1, 1) with no ACTION_DOWN before it is what triggers the share.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // the dialog closes and the share board offers the platforms
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is now the share board, which has no share button of its own.
        assertNull(Ui.dialog().findViewById(R.id.btn_share));
        assertTrue(shows(Ui.dialog(), "微信"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void boughtGoods_arePickedForAPost() {
        // An empty preselection means that nothing starts out checked.
        CheckGoodsListActivity screen = open(CheckGoodsListActivity.class, new Intent().putExtra("checkCommodity", new ArrayList<Commodity>()));
        until(() -> shows(screen, "智能手环"));
        // Only some bought goods are offered, so a goods present in the seed data is left out
        // here.
        assertFalse(shows(screen, "无线蓝牙耳机"));
        tap(screen, "智能手环");
        tap(screen.findViewById(R.id.tv_top_right));
        List<Commodity> chosen = (List<Commodity>) shadowOf(screen).getResultIntent().getSerializableExtra("checkCommodity");
        assertEquals("9", chosen.get(0).getGoods_id());
    }
}
