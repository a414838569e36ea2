/*
 * Opens the message centre as user 1 and waits for its six category rows, then clicks the second
 * row and builds the message list from the intent it started. The list's messages must show.
 * Afterwards, ShopServerRule's state must report user 1's unread count as it stands once that
 * category has been opened.
 */
package com.dorribex.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.BaseMessageListActivity;
import com.dorribex.activity.MessageCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 and 10: the message centre lists the categories with their unread counts; a category lists its messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void centreOpensACategory_whoseMessagesAreThenRead() {
        logIn(shop, "1");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView categories = centre.findViewById(R.id.listview);
        ShopServerRule.idleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 6);
        // Rows are MessageCenterBean objects; the one at index 1 carries 系统维护公告 as its content,
        // the same text the opened list is expected to show.
        assertEquals("系统维护公告", ((com.dorribex.entity.MessageCenterBean) categories.getAdapter().getItem(1)).getContent());

        categories.performItemClick(null, 1, 1);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(BaseMessageListActivity.class.getName(), next.getComponent().getClassName());
        // Clicking position 1 passes type "1" as a string extra, which picks the category for the
        // list screen.
        assertEquals("1", next.getStringExtra("type"));

        BaseMessageListActivity list = Robolectric.buildActivity(BaseMessageListActivity.class, next).setup().get();
        View screen = list.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(screen, "欢迎加入悦享"));
        assertTrue(shows(screen, "系统维护公告"));
        // the unread "系统消息" is read now; the "活动推荐" one is still unread
        assertEquals("1", shop.state().noticenum(shop.state().user("1")));
    }
}
