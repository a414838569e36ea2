/*
 * Deletes footprints as user 1 in edit mode. After the list shows, the delete toggle is clicked,
 * two rows of the first day are ticked in reverse order, btnDelete is clicked and the dialog is
 * confirmed. The result is checked in ShopServerRule's footprints rows by date and on screen,
 * where the emptied day's header must disappear and the other day's row must stay.
 */
package com.dorribex.social;

import android.view.View;
import android.widget.ExpandableListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.MyFootMarkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.count;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 8: footprints grouped by day; in edit mode the rows ticked are the rows deleted, whatever the order of the ticks. */
@RunWith(RobolectricTestRunner.class)
public class MyFootMarkActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void deletesExactlyTheTickedFootprints() {
        logIn(shop, "1");
        MyFootMarkActivity activity = Robolectric.buildActivity(MyFootMarkActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(screen, "纯棉T恤"));
        assertTrue(shows(screen, "2026-12-12"));

        activity.findViewById(R.id.tv_delete_my_footmark).performClick();
        ExpandableListView list = activity.findViewById(R.id.foot_mark_listview);
        // An ExpandableListView creates its row views only when laid out, so it is measured and
        // laid out at 1080 by 1920 pixels before findViewWithTag can reach the tagged rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the second row of the first day first, then the first row: later rows must still go first
        list.findViewWithTag("0,1").performClick();
        list.findViewWithTag("0,0").performClick();
        activity.findViewById(R.id.btnDelete).performClick();
        tapInDialog("确定");

        ShopServerRule.idleUntil(() -> !shows(screen, "2026-12-12"));
        // Only the two ticked rows are gone: none is left for the first day, one is still there
        // for the other, and of the two goods names only 纯棉T恤 still shows.
        assertEquals(0, count(shop, "footprints", "date", "2026-12-12"));
        assertEquals(1, count(shop, "footprints", "date", "2026-12-11"));
        assertTrue(shows(screen, "纯棉T恤"));
        assertFalse(shows(screen, "保温杯 500ml"));
    }
}
