package com.dorribex.cart;

import android.content.Intent;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.DaRenGoodsDetailActivity;
import com.dorribex.activity.QrCodePayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.cart.Cart.shows;
import static com.dorribex.cart.Cart.tap;
import static com.dorribex.cart.Cart.until;
import static org.junit.Assert.assertTrue;

/** A 达人 goods's like, and a friend's QR payment of an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        Cart.logIn(shop);
    }

    @Test
    public void aLike_isCounted() {
        DaRenGoodsDetailActivity screen = Cart.open(DaRenGoodsDetailActivity.class, new Intent().putExtra("id", "1"));
        until(() -> shows(screen, "0人说好"));
        tap(screen.findViewById(R.id.tv_goods_zan));
        until(() -> shows(screen, "1人说好"));
        assertTrue(shop.state().find("daren_goods", "id", "1").getAsJsonArray("lauds").toString().contains("\"1\""));
    }

    @Test
    public void friendPay_showsTheOrdersAmount_andWaitsUnpaid() {
        QrCodePayActivity screen = Cart.open(QrCodePayActivity.class, new Intent().putExtra("orderId", "9001"));
        until(() -> shows(screen, "￥199.00") && shows(screen, "无线蓝牙耳机"));
        assertTrue(shows(screen, "二维码30分钟内有效，好友扫码即可代付"));
    }
}
