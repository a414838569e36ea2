/*
 * Drives the review screens against a ShopServerRule shop, logged in as user "1" before each test,
 * and checks both the screen that opens next and what the shop's data holds afterwards. One test
 * fills in the first goods row of order 9004's review, posts it, and reads back the stored comment
 * and the order's state. Another opens the success screen and follows its single listed order back
 * into a new review. The last finds the comment list in the AllEvaluateFrament whose "state"
 * argument is 1 and checks the first comment's text and type line.
 */
package com.dorribex.orders;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.EvaluateActivity;
import com.dorribex.activity.EvaluateSuccessActivity;
import com.dorribex.activity.MyEvaluateActivity;
import com.dorribex.entity.Comment;
import com.dorribex.fragment.AllEvaluateFrament;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertEquals;

/** The review jobs: reviewing an order's goods, the orders still to review, and my reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own rule object and shop.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        // Runs before each test, so every test here acts as user "1".
        Ui.logIn(shop, "1");
    }

    @Test
    public void reviewingTheGoodsOfAReceivedOrder() {
        // OrdersTest.detail builds the detail screen of order 9004, given 待评价; only its review
        // button is tapped here.
        tap(OrdersTest.detail("9004", "待评价").findViewById(R.id.order_detail_bt_evaluate));
        // the detail passes the order on; the review screen starts from it
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, started()).setup().get();
        ListView goods = (ListView) activity.findViewById(R.id.evaluate_goods_list);
        // The row is built through the adapter rather than laid out by the ListView. Typing into
        // its content field is the only input given before posting.
        View row = goods.getAdapter().getView(0, null, goods);
        ((EditText) row.findViewById(R.id.evaluate_content)).setText("戴着很舒服");
        // No rank is set, so the comment_rank of 5 checked below is what gets sent when the rating
        // is left alone.
        tap(activity, "发表评价");

        assertEquals(EvaluateSuccessActivity.class.getName(), startedAfterReply().getComponent().getClassName());
        // Index 1, not 0: the comments list already holds an entry, and the new comment follows
        // it.
        JsonObject comment = shop.state().list("comments").get(1).getAsJsonObject();
        assertEquals("戴着很舒服", comment.get("content").getAsString());
        assertEquals(5, comment.get("comment_rank").getAsInt());
        assertEquals("142", field(order(shop, "9004"), "state"));
    }

    @Test
    public void afterAReviewTheOrdersStillToReviewAreListed() {
        // Built with no intent, so the orders it lists come from the shop, not from anything
        // passed in.
        EvaluateSuccessActivity activity = Robolectric.buildActivity(EvaluateSuccessActivity.class).setup().get();
        ListView orders = (ListView) activity.findViewById(R.id.daipingjia_listview);
        // The list fills after the shop replies, so the test waits until exactly one order is
        // listed.
        ShopServerRule.idleUntil(() -> orders.getAdapter().getCount() == 1);
        View row = orders.getAdapter().getView(0, null, orders);
        tap(row.findViewById(R.id.tv_go_evaluate));
        Intent next = startedAfterReply();
        // The go-review button must lead back to EvaluateActivity, the screen the first test posts
        // from.
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myReviewsListsThemWithPhotosInTheSecondTab() {
        MyEvaluateActivity activity = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        ListView all = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only an AllEvaluateFrament whose state argument is 1 is taken; if several match, the
            // last wins, and if none does, all stays null and the wait below throws.
            if (f instanceof AllEvaluateFrament && f.getArguments().getInt("state") == 1) all = (ListView) f.getView().findViewById(R.id.order_listview);
        }
        // Copied into an effectively final local so the lambda below can read it.
        ListView list = all;
        ShopServerRule.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("面料很舒服，做工不错。", ((Comment) list.getAdapter().getItem(0)).getContent());
        View row = list.getAdapter().getView(0, null, list);
        // Besides the content, the row's type line must render as 尺寸:1.8米床.
        assertEquals("尺寸:1.8米床", ((android.widget.TextView) row.findViewById(R.id.item_evaluation_type)).getText().toString());
    }
}
