/*
 * Robolectric tests drive the headline detail screen against the fake server held by the
 * ShopServerRule, logging in as user "1" before each test. Each test opens the activity with an
 * "id" extra and waits for the loaded comment count to show. It then clicks controls and polls
 * with idleUntil until the screen reflects the change. Finally it checks the server's stored rows
 * through state() or count().
 */
package com.dorribex.social;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.HeadlinesDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.dorribex.Ui.count;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a headline opened from a list (extra "id"): read it, like it, comment on it, delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesDetailActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() {
        // Runs before every test, so each screen acts as user "1"; the like check below looks for
        // that id in the lauds array.
        Ui.logIn(shop, "1");
    }

    private HeadlinesDetailActivity open(String id) {
        Intent intent = new Intent().putExtra("id", id);
        HeadlinesDetailActivity activity = Robolectric.buildActivity(HeadlinesDetailActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The "(n)" label only appears once the headline and its comments have loaded, so
        // assertions made before it could see an empty screen.
        ShopServerRule.idleUntil(() -> shows(screen, "(1)") || shows(screen, "(0)"));
        return activity;
    }

    @Test
    public void showsTheHeadline_thenLikeAndCommentReachTheServer() {
        HeadlinesDetailActivity activity = open("1");
        View screen = activity.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(screen, "创客小王"));
        assertTrue(shows(screen, "(1)"));
        // Headline "1" must hide the delete button, while headline "2" in the next test shows it.
        assertEquals(View.GONE, activity.findViewById(R.id.headlines_detail_delete).getVisibility());

        activity.findViewById(R.id.headlines_detail_zan).performClick();
        TextView zan = activity.findViewById(R.id.headlines_detail_zan);
        // The like count starts at "1" in the fixture, so "2" means the server accepted the like.
        ShopServerRule.idleUntil(() -> zan.getText().toString().equals("2"));
        JsonObject article = shop.state().find("articles", "id", "1");
        assertTrue(article.getAsJsonArray("lauds").toString().contains("\"1\""));

        activity.findViewById(R.id.headlines_detail_pinglun).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Advances the main looper 100 ms so a delayed keyboard popup can run before the
        // soft-input check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // java.util.Timer names its threads "Timer-n" by default, so any such thread fails the
        // test.
        for (Thread t : Thread.getAllStackTraces().keySet()) assertFalse(t.getName(), t.getName().startsWith("Timer-")); // no idle thread is left behind
        ((EditText) dialog.findViewById(R.id.posted_comment_content)).setText("很实用");
        dialog.findViewById(R.id.posted_comment_save).performClick();
        // Waits for the comment count to rise from "(1)" to "(2)", which matches the two rows then
        // stored for article "1".
        ShopServerRule.idleUntil(() -> shows(screen, "(2)"));
        assertEquals(2, count(shop, "article_comments", "article_id", "1"));
    }

    @Test
    public void ownHeadline_canBeDeleted() {
        HeadlinesDetailActivity activity = open("2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.headlines_detail_delete).getVisibility());

        activity.findViewById(R.id.headlines_detail_delete).performClick();
        tapInDialog("确定");
        // A successful delete closes the screen, so the test waits for finishing before checking
        // that the row is gone.
        ShopServerRule.idleUntil(activity::isFinishing);
        assertEquals(0, count(shop, "articles", "id", "2"));
    }

    @Test
    public void favouriteToggles() {
        HeadlinesDetailActivity activity = open("2");
        TextView collect = activity.findViewById(R.id.headlines_detail_shoucang);
        // The favourite state loads asynchronously, so the test waits for the unfavourited label
        // before clicking.
        ShopServerRule.idleUntil(() -> collect.getText().toString().equals("收藏"));
        collect.performClick();
        ShopServerRule.idleUntil(() -> collect.getText().toString().equals("已收藏"));
        assertEquals(1, count(shop, "collects", "relate_id", "2"));
        // A second click removes the favourite again, leaving no collect row for headline "2".
        collect.performClick();
        ShopServerRule.idleUntil(() -> collect.getText().toString().equals("收藏"));
        assertFalse(count(shop, "collects", "relate_id", "2") > 0);
    }
}
