/*
 * Drives the post-release screen under Robolectric against the rule's test shop server. One test
 * fills in the title and text, taps the top-right button, waits until the screen is finishing and
 * then counts the server's articles with that title. The other test checks that the title field
 * stops at twenty characters.
 */
package com.dorribex.social;

import android.widget.EditText;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.ReleaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.count;
import static com.dorribex.Ui.logIn;
import static org.junit.Assert.assertEquals;

/** Job 5: a post of title and text is published, and shows among the user's posts on the server. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void publishesAPost() {
        logIn(shop, "1");
        ReleaseActivity activity = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.release_title)).setText("周末好物");
        ((EditText) activity.findViewById(R.id.release_content)).setText("这个周末买到的好东西，推荐给大家。");
        activity.findViewById(R.id.tv_top_right).performClick();
        // Waits until the activity is finishing before counting, so the assertion runs after the
        // publish step rather than straight after the click.
        ShopServerRule.idleUntil(activity::isFinishing);
        assertEquals(1, count(shop, "articles", "title", "周末好物"));
    }

    @Test
    public void titleTakesTwentyCharacters() {
        logIn(shop, "1");
        ReleaseActivity activity = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        EditText title = activity.findViewById(R.id.release_title);
        title.setText("一二三四五六七八九十一二三四五六七八九");
        title.setSelection(title.length());
        // Nineteen characters plus this one make twenty, which is still kept in full.
        title.append("十");
        assertEquals("一二三四五六七八九十一二三四五六七八九十", title.getText().toString());
        // A twenty-first character is dropped, so the text is the same twenty characters as
        // before.
        title.append("多");
        assertEquals("一二三四五六七八九十一二三四五六七八九十", title.getText().toString());
    }
}
