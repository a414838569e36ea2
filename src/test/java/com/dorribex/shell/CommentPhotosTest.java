/*
 * Opens the my-reviews screen as user 1, finds the comment list in the AllEvaluateFrament whose
 * state argument is 1, and builds the first comment row through its adapter. Once that row's photo
 * grid holds exactly one photo, clicking it must show a popup whose ViewPager pages through that
 * single photo.
 */
package com.dorribex.shell;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.MyEvaluateActivity;
import com.dorribex.fragment.AllEvaluateFrament;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorribex.Ui.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A comment's photo, tapped in a comment list, opens full screen (ImageShow). */
@RunWith(RobolectricTestRunner.class)
public class CommentPhotosTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void tappedCommentPhoto_opensFullScreen() {
        logIn(shop, "1");
        MyEvaluateActivity activity = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        ListView all = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // If several fragments match, the last wins; if none does, all stays null and the wait
            // below throws.
            if (f instanceof AllEvaluateFrament && f.getArguments().getInt("state") == 1) all = f.getView().findViewById(R.id.order_listview);
        }
        // Copied into an effectively final local so the lambda can read it.
        ListView list = all;
        ShopServerRule.idleUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        GridView photos = row.findViewById(R.id.item_evaluation_photo);
        // The grid's adapter may not be set until the row's data loads, so the wait checks for
        // null before counting.
        ShopServerRule.idleUntil(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);
        // Position 0 with a null view clicks the first photo.
        photos.performItemClick(null, 0, 0);
        // The popup is taken from the application's shadow, as the latest one shown anywhere in
        // the app.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        assertEquals(1, ((ViewPager) shown.getContentView().findViewById(R.id.expanded_image)).getAdapter().getCount());
    }
}
