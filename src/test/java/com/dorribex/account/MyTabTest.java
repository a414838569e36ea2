/*
 * Tests the fifth tab of MainActivity for seeded users "201" and "1" and for a session with nobody
 * logged in. Every test opens the screen through myTab, which switches the tab, runs the posted
 * work and clears the queue of started intents. Tests then wait for the server's replies to fill
 * the views. They assert on texts, visibilities, or the intent that a single tap started.
 */
package com.dorribex.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TabHost;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.MyOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: the user's summary, and its entries (guarded by log-in). */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** The main screen on its fifth tab, with what it started on the way forgotten. */
    private MainActivity myTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // what a tap on the tab does (Robolectric's TabHost keeps the tab views but does not switch on taps)
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("fifth");
        // Runs what switching the tab posted, so the "fifth" fragment exists and its views are
        // attached before anything reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // The empty loop drains every intent queued during setup, so each later
        // getNextStartedActivity call returns what the test's own tap started.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    @Test
    public void loggedIn_showsTheUsersSummary() {
        // The session is put in place before the screen is built, so the tab loads user "201"'s
        // data from the start.
        logIn(shop, "201");
        MainActivity main = myTab();
        // Only the balance is waited for; the other fields are read right away, which relies on
        // the same reply having filled them.
        ShopServerRule.idleUntil(() -> "￥88.80".equals(text(main, R.id.tv_Balance)));
        assertEquals("实名用户", text(main, R.id.tv_login));
        assertEquals("12.50", text(main, R.id.tv_LeDou));
        assertEquals("3.00", text(main, R.id.tv_LeBi));
        assertEquals("V2创客", text(main, R.id.tv_level));
        // The registration view is hidden once someone is logged in.
        assertEquals(View.GONE, main.findViewById(R.id.tv_regedit).getVisibility());
    }

    @Test
    public void loggedOut_entriesLeadToLogIn() {
        MainActivity main = myTab();
        assertEquals("登录", text(main, R.id.tv_login));
        // With no session, this entry starts LoginActivity instead of its own screen.
        tap(main, R.id.mybalance_layout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedIn_orderBadgesCountTheOrders_andOpenThem() {
        logIn(shop, "1");
        MainActivity main = myTab();
        // The badge stays hidden until the counts arrive; for user "1" this one reads 1, while
        // tui_num stays GONE.
        ShopServerRule.idleUntil(() -> main.findViewById(R.id.daifukuan_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.daifukuan_num));
        assertEquals(View.GONE, main.findViewById(R.id.tui_num).getVisibility());
        tap(main, R.id.daifukuan_layout);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The badge's entry tells MyOrderActivity which orders to list through the string extra
        // "state".
        assertEquals("101", orders.getStringExtra("state"));
    }

    @Test
    public void guessYouLike_isListed_andAnItemOpensItsGoods() {
        MainActivity main = myTab();
        ShopServerRule.idleUntil(() -> main.findViewById(R.id.layout_my_data).getVisibility() == View.VISIBLE);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.layout_my_data).findViewById(R.id.recyclerView);
        // The section becomes visible before its rows are laid out, so the rows get a second wait.
        ShopServerRule.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivityNew.class.getName(), goods.getComponent().getClassName());
        // The goods_id passed on must name a record in the server's goods list.
        assertNotNull(shop.state().find("goods", "goods_id", goods.getStringExtra("goods_id")));
    }

    @Test
    public void backToTop_isHiddenOnceTapped() {
        MainActivity main = myTab();
        // the 我的 tab's own button (the kept 首页 tab has one too)
        View top = main.getSupportFragmentManager().findFragmentByTag("fifth").getView().findViewById(R.id.return_top);
        top.setVisibility(View.VISIBLE); // as scrolling down shows it
        tap(top);
        assertEquals(View.GONE, top.getVisibility());
    }
}
