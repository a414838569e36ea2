/*
 * Tests the home tab and the category tab of the main screen against the fake shop server. Every
 * test starts from home(), which marks the app as up to date and waits for the server's data. The
 * tests then check shown text, paging, the intents that taps start and the newcomer popup.
 */
package com.dorribex.browse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.CommodityDisplayActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.dorribex.Ui.aSecondLater;
import static com.dorribex.Ui.pullUp;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (sections, guess-you-like paging, shortcuts, the newcomer popup, the bell) and the category tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** The home tab of an up-to-date app, the server's reply in before the window first shows. */
    private MainActivity home() {
        // Setting the server's version to "1.7" is what makes this an up-to-date app, as the
        // method's description calls it.
        shop.state().data.getAsJsonObject("app_version").addProperty("version", "1.7");
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        until(() -> start.get().findViewById(R.id.home_toolbars) != null
                && ((ViewPager) start.get().findViewById(R.id.home_toolbars)).getAdapter() != null);
        // The activity becomes visible only now, after the shortcut pager has its adapter.
        MainActivity main = start.visible().get();
        until(() -> shows(main.findViewById(R.id.layout_data), "原味薯片"));
        return main;
    }

    @Test
    public void homeShowsItsSections_andPullingUpAddsTheNextGoods() {
        MainActivity main = home();
        View sections = main.findViewById(R.id.layout_data);
        assertTrue(shows(sections, "热销好物"));
        assertTrue(shows(main.findViewById(R.id.home_toolbars), "数码"));
        // A shortcut row of zero height would still hold its text, so its height is checked as
        // well.
        assertTrue(main.findViewById(R.id.home_toolbars).getHeight() > 0); // the shortcut row has its height
        // The nougat appears only on the second page of guess-you-like, so it must be missing
        // before the pull-up.
        assertFalse(shows(sections, "手工牛轧糖"));
        // No field shows the literal text "null" that a missing value would produce.
        assertFalse(shows(sections, "null"));

        pullUp((ViewGroup) main.findViewById(R.id.home_refreshLayout));
        until(() -> shows(sections, "手工牛轧糖"));
    }

    @Test
    public void tappingAShortcutOrAGoods_opensIt() {
        MainActivity main = home();
        tap(main.findViewById(R.id.home_toolbars), "数码");
        Intent list = started();
        assertEquals(CommodityDisplayActivity.class.getName(), list.getComponent().getClassName());
        // The digital shortcut opens the category list with cat_id "1".
        assertEquals("1", list.getStringExtra("cat_id"));

        tap(main.findViewById(R.id.layout_data), "原味薯片");
        Intent goods = started();
        assertEquals(GoodsDetailsActivityNew.class.getName(), goods.getComponent().getClassName());
        assertEquals("30", goods.getStringExtra("goods_id"));
    }

    @Test
    public void newcomerGoodsPopup_opensAGoods() {
        MainActivity main = home();
        aSecondLater();
        tap(main.findViewById(R.id.layout_novice_exclusive));
        // The popup appears only after its data arrives, so the test waits for it and then for its
        // product image.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        until(() -> popup.getContentView().findViewById(R.id.product_img) != null);

        tap(popup.getContentView().findViewById(R.id.product_img));
        assertEquals("30", started().getStringExtra("goods_id"));
        // Opening a goods from the popup also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void theBell_asksAGuestToLogIn() {
        MainActivity main = home();
        View bell = main.findViewById(R.id.img_btn_message);
        tap(bell instanceof ViewGroup ? ((ViewGroup) bell).getChildAt(0) : bell); // the badge wraps the icon
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void categoryTab_showsTheCategoriesAndEachOnesPage() {
        MainActivity main = home();
        // "second" is the tag of the category tab.
        main.switchTab("second");
        until(() -> main.findViewById(R.id.car_viewPager) != null && shows(main.findViewById(R.id.car_viewPager), "快充数据线"));
        assertTrue(shows(main.findViewById(R.id.data_layout), "家居"));

        ViewPager pages = (ViewPager) main.findViewById(R.id.car_viewPager);
        tap(main.findViewById(R.id.data_layout).findViewById(R.id.recyclerView), "家居");
        // Tapping the second category moves the pager to page 1, which then shows that category's
        // goods.
        until(() -> pages.getCurrentItem() == 1);
        until(() -> shows(pages, "保温杯 500ml"));
    }
}
