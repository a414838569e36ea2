/*
 * Exercises the friend-circle screens as user 1, logged in by the @Before method before each test.
 * One test follows a chain of starts: the circle's top-right button opens the home page for
 * user_id 1, and a goods row on the 推荐收益 tab opens the income details. Each screen is built from
 * the intent the previous one started and waits until its server data shows. The other test builds
 * the fans list from type and title extras and checks its rows and the hidden top-right button.
 */
package com.dorribex.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.GoodsIncomeDetailsActivity;
import com.dorribex.activity.HappyFansActivity;
import com.dorribex.activity.MyFriendCircleHomeActivity;
import com.dorribex.activity.NewMyFriendCircleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18, 20 and 21: the friend circle, a maker's home page with its income detail, the fans of one kind. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        Ui.logIn(shop, "1");
    }

    @Test
    public void circleShowsTheGroups_andLeadsToTheHomePageAndItsIncomes() {
        NewMyFriendCircleActivity circle = Robolectric.buildActivity(NewMyFriendCircleActivity.class).setup().get();
        View screen = circle.getWindow().getDecorView();
        // Only 悦享顾问 is waited for; the other group and member names are then checked without
        // further waiting.
        ShopServerRule.idleUntil(() -> shows(screen, "悦享顾问"));
        assertTrue(shows(screen, "我的顾问"));
        assertTrue(shows(screen, "创客小王"));

        circle.findViewById(R.id.tv_top_right).performClick();
        Intent home = shadowOf(circle).getNextStartedActivity();
        assertEquals(MyFriendCircleHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("user_id"));

        MyFriendCircleHomeActivity homePage = Robolectric.buildActivity(MyFriendCircleHomeActivity.class, home).setup().get();
        View homeScreen = homePage.getWindow().getDecorView();
        // the 601 rows come in before the user moves on; a reply arriving after the tab changed would fill the 602 tab
        ShopServerRule.idleUntil(() -> shows(homeScreen, "16.00") && shows(homeScreen, "2026120100001"));
        assertTrue(shows(homeScreen, "注册时间：2025-11-01"));
        assertEquals(View.INVISIBLE, homePage.findViewById(R.id.tab_view2).getVisibility()); // only the first tab is underlined
        Ui.tap(homeScreen, "推荐收益");
        ListView orders = homePage.findViewById(R.id.order_listview);
        // After the tab change the list must settle at exactly two rows with the goods name shown,
        // not merely be non-empty.
        ShopServerRule.idleUntil(() -> orders.getAdapter().getCount() == 2 && shows(homeScreen, "保温杯 500ml"));

        Ui.tap(homeScreen, "保温杯 500ml");
        Intent detail = shadowOf(homePage).getNextStartedActivity();
        assertEquals(GoodsIncomeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        GoodsIncomeDetailsActivity incomes = Robolectric.buildActivity(GoodsIncomeDetailsActivity.class, detail).setup().get();
        View incomeScreen = incomes.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(incomeScreen, "2026120300002"));
        assertTrue(shows(incomeScreen, "2026120500003"));
    }

    @Test
    public void fansOfOneKindAreListed() {
        // The type and title extras pick which fans are listed; with this pair the screen hides
        // its top-right button.
        Intent intent = new Intent().putExtra("type", "fans").putExtra("title", "乐粉");
        HappyFansActivity fans = Robolectric.buildActivity(HappyFansActivity.class, intent).setup().get();
        View screen = fans.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(screen, "13800138503"));
        assertTrue(shows(screen, "13800138504"));
        assertEquals(View.GONE, fans.findViewById(R.id.tv_top_right).getVisibility());
    }
}
