/*
 * Follows the invite flow as user 1. The invite screen must show the code, and the stored current
 * user must carry the same code in its QR content and share url. The poster button must open the
 * posters screen, built from that intent, whose pager settles at two pages with the code on
 * screen.
 */
package com.dorribex.social;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.NewInviteFriendsActivity;
import com.dorribex.activity.PostersInvitationActivity;
import com.dorribex.entity.User;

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

/** Jobs 22 and 23: the invite page shows the invite code and leads to the posters, which carry it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void invitePageLeadsToThePosters() {
        logIn(shop, "1");
        NewInviteFriendsActivity invite = Robolectric.buildActivity(NewInviteFriendsActivity.class).setup().get();
        assertTrue(shows(invite.getWindow().getDecorView(), "我的邀请码：T0001"));
        User me = MyApplication.getInstance().getCurrentUser(); // what the QR picture and the share button use
        // These values are checked on the user object because the QR picture and the share action
        // draw on them rather than on visible text.
        assertTrue(me.getQrcode().contains("T0001") && me.getShare_url().endsWith("T0001") && !me.getTitle().isEmpty());

        invite.findViewById(R.id.bt_poster).performClick();
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(PostersInvitationActivity.class.getName(), next.getComponent().getClassName());
        PostersInvitationActivity posters = Robolectric.buildActivity(PostersInvitationActivity.class, next).setup().get();
        ViewPager pager = posters.findViewById(R.id.viewPager);
        // The adapter may still be null while the reply is pending, hence the check before its
        // pages are counted; the code is waited for separately as the pages fill in.
        ShopServerRule.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        View screen = posters.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(screen, "T0001"));
    }
}
