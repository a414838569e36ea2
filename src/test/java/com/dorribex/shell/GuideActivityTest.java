/*
 * Builds the first-run guide, checks that its pager has five pages, moves to the last one and
 * clicks its layout. The click must start MainActivity, finish the guide, and store true under the
 * "1.7" preference key.
 */
package com.dorribex.shell;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dorribex.R;
import com.dorribex.activity.GuideActivity;
import com.dorribex.activity.MainActivity;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run intro: five pages, and a tap on the last one opens the main screen for good. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void tapOnTheLastPage_opensTheMainScreenAndMarksTheGuideSeen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.guidePages_id);
        assertEquals(5, pages.getAdapter().getCount());

        // Index 4 is the fifth and last page.
        pages.setCurrentItem(4);
        pages.findViewById(R.id.guide5_layout).performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The default is false, so a missing key fails the check.
        assertTrue((boolean) SharedPreferencesUtils.get(guide, "1.7", false));
    }
}
