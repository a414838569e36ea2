/*
 * Drives the learning-centre screens without logging in. Each test builds one screen, triggers a
 * click and reads the intent it started with getNextStartedActivity(). Lists are waited on until
 * their adapter exists and holds the expected count, then clicked by position with no view. The
 * next screen is either built from that intent and checked for server text, or checked by its url
 * or type extra. The help popup is itself an activity, started by intent and finished by a tap on
 * its layout.
 */
package com.dorribex.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.LeXueTangActivity;
import com.dorribex.activity.LeXueTangNewPeopleActivity;
import com.dorribex.activity.LeXueTangVideoActivity;
import com.dorribex.activity.LeXueTangSharePosterActivity;
import com.dorribex.activity.NewClassRoomActivity;
import com.dorribex.activity.NewClassRoomDetailsActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.dialog.LeXueTangHelpCenterActicityDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 to 14, 16 and 17: the learning centre and its lists, and the new-user classroom with a lesson. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void learningCentreLeadsToTheVideos_whichPlayAsWebPages() {
        LeXueTangActivity centre = Robolectric.buildActivity(LeXueTangActivity.class).setup().get();
        // tv_Video opens the video list, whose single item opens as a UrlActivity page rather than
        // a player screen.
        centre.findViewById(R.id.tv_Video).performClick();
        Intent videos = shadowOf(centre).getNextStartedActivity();
        assertEquals(LeXueTangVideoActivity.class.getName(), videos.getComponent().getClassName());

        LeXueTangVideoActivity list = Robolectric.buildActivity(LeXueTangVideoActivity.class, videos).setup().get();
        ListView items = list.findViewById(R.id.listview);
        // The adapter may still be null before the list is filled, so it is checked before its
        // count; exactly one video is expected.
        ShopServerRule.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        items.performItemClick(null, 0, 0);
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("study/video1.html"));
    }

    @Test
    public void newUserGuide_opensAnItemAsAWebPage() {
        // type goes in as an int extra; with type 1 the list holds two items, and the first opens
        // study/order.html.
        LeXueTangNewPeopleActivity guide = Robolectric.buildActivity(LeXueTangNewPeopleActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ListView list = guide.findViewById(R.id.listview);
        ShopServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("study/order.html"));
    }

    @Test
    public void postersPage_withPostersShowsNoEmptyNotice() {
        LeXueTangSharePosterActivity posters = Robolectric.buildActivity(LeXueTangSharePosterActivity.class).setup().get();
        View screen = posters.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(screen, "双十二分享海报"));
        // Once a poster is listed, error_layout, the empty notice, must be GONE.
        assertEquals(View.GONE, posters.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void classroomListsLessons_andALessonShowsItsButtons() {
        NewClassRoomActivity room = Robolectric.buildActivity(NewClassRoomActivity.class).setup().get();
        ListView list = room.findViewById(R.id.new_classroom_listview);
        ShopServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        Intent lesson = shadowOf(room).getNextStartedActivity();
        assertEquals(NewClassRoomDetailsActivity.class.getName(), lesson.getComponent().getClassName());

        // The lesson screen is built from the intent the row click started, so it loads the lesson
        // that row named.
        NewClassRoomDetailsActivity details = Robolectric.buildActivity(NewClassRoomDetailsActivity.class, lesson).setup().get();
        View screen = details.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(screen, "去邀请"));
        assertTrue(shows(screen, "新人第一课：邀请好友"));
    }

    @Test
    public void helpPopupLeadsToTheFaq_andATapOutsideClosesIt() {
        LeXueTangActivity centre = Robolectric.buildActivity(LeXueTangActivity.class).setup().get();
        tap(centre, R.id.tv_Help);
        Intent help = shadowOf(centre).getNextStartedActivity();
        assertEquals(LeXueTangHelpCenterActicityDialog.class.getName(), help.getComponent().getClassName());

        LeXueTangHelpCenterActicityDialog popup = Robolectric.buildActivity(LeXueTangHelpCenterActicityDialog.class, help).setup().get();
        tap(popup, R.id.tv_Question);
        Intent faq = shadowOf(popup).getNextStartedActivity();
        assertEquals(LeXueTangNewPeopleActivity.class.getName(), faq.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing type extra fails here just as a wrong one
        // would; the FAQ is type 3 of the same list screen that type 1 opened above.
        assertEquals(3, faq.getIntExtra("type", 0));
        // A tap on lexuetang_layout, the area around the popup, must finish the popup activity.
        tap(popup, R.id.lexuetang_layout);
        assertTrue(popup.isFinishing());
    }
}
