/*
 * Walks the discover tab as user 1. The main_seletype broadcast switches the main screen to the
 * third tab, then the 头条 and 我的发布 sub-tabs are clicked in turn, each step waiting until the
 * server's text appears. The like is checked both on screen and in ShopServerRule's article
 * record, and the headline click is checked through the intent it starts.
 */
package com.dorribex.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.HeadlinesDetailActivity;
import com.dorribex.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dorribex.Ui.find;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.row;
import static com.dorribex.Ui.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2 and 4: the discover tab's expert goods, the headlines feed with its likes, and my posts. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    @Config(qualifiers = "h1000dp") // the feed's three headlines all on screen
    public void discoverTabShowsGoods_headlinesAndMyPosts() {
        logIn(shop, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // The broadcast names the tab tag to switch to; third is the discover tab.
        main.sendBroadcast(new Intent("main_seletype").putExtra("type", "third"));
        ShopServerRule.idleUntil(() -> shows(screen, "达人推荐：无线蓝牙耳机"));

        find(screen, "头条").performClick();
        ShopServerRule.idleUntil(() -> shows(screen, "【好物分享】这款耳机音质很好，续航一整天。"));
        // tv_zan is looked up inside the row holding the headline text, so the count read is that
        // headline's; the click must raise it to 2 and leave user 1's id in the article's lauds
        // array on the server.
        TextView zan = (TextView) ((View) find(screen, "【好物分享】这款耳机音质很好，续航一整天。").getParent()).findViewById(R.id.tv_zan);
        zan.performClick();
        ShopServerRule.idleUntil(() -> "2".contentEquals(zan.getText()));
        assertTrue(shop.state().find("articles", "id", "1").getAsJsonArray("lauds").toString().contains("\"1\""));

        ListView feed = (ListView) row(screen, "【好物分享】这款耳机音质很好，续航一整天。").getParent();
        // The click is made by position with no view; row 2 is expected to open article 1.
        feed.performItemClick(null, 2, 2);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HeadlinesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        find(screen, "我的发布").performClick();
        ShopServerRule.idleUntil(() -> shows(screen, "帖子违反发帖规则，已被管理员删除，如有疑问请联系官方客服"));
    }
}
