/*
 * Exercises the wallet screens as user "1" or "201" against a fresh ShopServerRule, reading
 * amounts off each screen and checking the shop's user record after each action that moves money.
 * Most tests build a screen and wait for a text or a list row count, then tap and inspect the
 * intent started next. Some first change the shop's data (removing a bank card, setting ledou_fan)
 * to steer a screen into a particular branch. The rows helper gives how many items a list's
 * adapter holds, and the waits poll it until the expected count appears.
 */
package com.dorribex.orders;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.AddBankCartActivity;
import com.dorribex.activity.MyBalanceActivity;
import com.dorribex.activity.MyDuiHuanDianActivity;
import com.dorribex.activity.MyLeBiActivity;
import com.dorribex.activity.MyLeDouActivity;
import com.dorribex.activity.MyMoneyActivityTiXian;
import com.dorribex.activity.MyMoneyNewActivity;
import com.dorribex.activity.MyZhangDanActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.activity.VerifiedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.field;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.startedAfterReply;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.tapInDialog;
import static com.dorribex.Ui.text;
import static com.dorribex.Ui.toastAfter;
import static com.dorribex.Ui.waitFor;
import static com.dorribex.Ui.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet jobs: assets, balance and its bills, withdrawal, LeDou, LeBi and exchange points, the bill list. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Counts what the adapter behind the list with that id holds, which does not depend on layout.
     * It throws a NullPointerException if the list has no adapter yet.
     */
    static int rows(android.app.Activity activity, int list) {
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void assetsShowEveryAmountAndTheGuideOnlyUntilDismissed() {
        logIn(shop, "1");
        MyMoneyNewActivity activity = Robolectric.buildActivity(MyMoneyNewActivity.class).setup().get();
        // ￥200.00 appearing marks the shop's reply as shown; the LeDou 100 and LeBi 50 are read
        // after it.
        waitFor(activity, "￥200.00");
        assertEquals("100", text(activity, R.id.tv_allmoney_ledou));
        assertEquals("50", text(activity, R.id.tv_allmoney_lebi));
        // The tap on the guide overlay must persist: the second instance built below has the
        // overlay GONE from the start.
        tap(activity.findViewById(R.id.yindao_layout));

        MyMoneyNewActivity again = Robolectric.buildActivity(MyMoneyNewActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.yindao_layout).getVisibility());
        // The 账单 entry must open the bill list screen.
        tap(again, "账单");
        assertEquals(MyZhangDanActivity.class.getName(), startedAfterReply().getComponent().getClassName());
    }

    @Test
    public void balanceListsItsBillsByDirection() {
        logIn(shop, "1");
        MyBalanceActivity activity = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitFor(activity, "200.00元");
        // Two bills are listed before any filter is chosen.
        ShopServerRule.idleUntil(() -> rows(activity, R.id.listview) == 2);
        // The third radio button narrows the list to a single bill, whose amount reads -100.00.
        tap(activity.findViewById(R.id.my_balance_rb3));
        ShopServerRule.idleUntil(() -> rows(activity, R.id.listview) == 1);
        waitFor(activity, "-100.00");
    }

    @Test
    public void withdrawingBalanceToTheBankCard() {
        // User 201 shows a balance of 88.80 and a bank card ending in 5678.
        logIn(shop, "201");
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitFor(balance, "88.80元");
        tap(balance, "提现");
        Intent next = startedAfterReply();
        // The withdrawal screen receives the balance as a string extra, as displayed but without
        // the 元 suffix.
        assertEquals("88.80", next.getStringExtra("number"));

        // Built from the very intent the balance screen started, so it sees the same extras.
        MyMoneyActivityTiXian activity = Robolectric.buildActivity(MyMoneyActivityTiXian.class, next).setup().get();
        waitFor(activity, "中国工商银行尾号(5678)");
        ((TextView) activity.findViewById(R.id.tixian_number)).setText(".");
        ((TextView) activity.findViewById(R.id.tixian_number)).setText("50");
        assertEquals("提现申请已提交，预计1-3个工作日到账", toastAfter(() -> tap(activity.findViewById(R.id.tixian_save))));
        // 88.80 − 36.80 = 52.00, the same amount as frozen_money. That is 2.00 more than the 50
        // typed, and it leaves the balance.
        assertEquals("36.80", field(shop.state().user("201"), "user_money"));
        assertEquals("52.00", field(shop.state().user("201"), "frozen_money"));
    }

    @Test
    public void ledouWithdrawalAsksForARealNameFirst() {
        logIn(shop, "1");
        MyLeDouActivity activity = Robolectric.buildActivity(MyLeDouActivity.class).setup().get();
        waitFor(activity, "100个");
        // The LeDou total of 100个 and one income row must load before withdrawing.
        ShopServerRule.idleUntil(() -> rows(activity, R.id.listview) == 1);
        waitFor(activity, "注册赠送乐豆");
        tap(activity, "提现");
        // For user 1, 提现 must first raise a dialog. Its 立即认证 button starts VerifiedActivity.
        waitForDialog("立即认证");
        tapInDialog("立即认证");
        assertEquals(VerifiedActivity.class.getName(), org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardAddedFromTheLedouScreenLeadsToTheWithdrawal() {
        logIn(shop, "201");
        // Entry 0 of bank_cards is dropped before the screen loads. This steers 提现 to a 确认 dialog
        // that opens the add-card screen.
        shop.state().list("bank_cards").remove(0);
        MyLeDouActivity activity = Robolectric.buildActivity(MyLeDouActivity.class).setup().get();
        waitFor(activity, "12.5个");
        tap(activity, "提现");
        waitForDialog("确认");
        tapInDialog("确认");
        Intent add = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBankCartActivity.class.getName(), add.getComponent().getClassName());
        // The add-card intent carries type 1 and the LeDou amount as the string 12.5, matching the
        // 12.5个 shown.
        assertEquals(1, add.getIntExtra("type", -1));
        assertEquals("12.5", add.getStringExtra("number"));
    }

    @Test
    public void lebiConvertsExchangePointsIntoLedou() {
        logIn(shop, "1");
        // Setting ledou_fan to 250 makes the screen show the 250 > text the wait looks for.
        shop.state().user("1").addProperty("ledou_fan", "250");
        MyLeBiActivity activity = Robolectric.buildActivity(MyLeBiActivity.class).setup().get();
        waitFor(activity, "250 >");
        ShopServerRule.idleUntil(() -> rows(activity, R.id.listview) == 1);
        waitFor(activity, "邀请好友奖励");
        tap(activity, "转换乐豆");
        // Worked numbers: 250 points convert into 2 LeDou, so ledou goes from 100 to 102. The
        // points screen then shows 50个 left and one -200 row, so 200 points were spent for the 2
        // LeDou.
        assertEquals("转换成功，获得2个乐豆", toastAfter(() -> tapInDialog("确定")));
        assertEquals("102", field(shop.state().user("1"), "ledou"));

        MyDuiHuanDianActivity points = Robolectric.buildActivity(MyDuiHuanDianActivity.class).setup().get();
        waitFor(points, "50个");
        ShopServerRule.idleUntil(() -> rows(points, R.id.listview) == 1);
        waitFor(points, "-200");
    }

    @Test
    public void billListShowsEveryAccountChange() {
        logIn(shop, "1");
        MyZhangDanActivity activity = Robolectric.buildActivity(MyZhangDanActivity.class).setup().get();
        // User 1 has four account changes, one of them shown as +50.
        ShopServerRule.idleUntil(() -> rows(activity, R.id.listview) == 4);
        waitFor(activity, "+50");
    }

    @Test
    public void withdrawalRulesOpenAsAWebPage() {
        logIn(shop, "201");
        // Built directly with type 0 and number 88.80 as extras, so this test needs no balance
        // screen.
        MyMoneyActivityTiXian activity = Robolectric.buildActivity(MyMoneyActivityTiXian.class,
                new Intent().putExtra("type", 0).putExtra("number", "88.80")).setup().get();
        waitFor(activity, "中国工商银行尾号(5678)");
        tap(activity, R.id.tixian_description);
        Intent page = started();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("提现规则", page.getStringExtra("title"));
        // Only the url's ending is checked, so the part before help/withdraw.html may vary.
        assertTrue(page.getStringExtra("url").endsWith("help/withdraw.html"));
    }
}
