/*
 * Tests the channel screen, the hot-selling list and the channel menu against the fake shop
 * server. The screens load asynchronously, so every check polls through until(). Taps are preceded
 * by aSecondLater. Results are confirmed on the server side through holds(), which scans a stored
 * list for user 1's records, and on the screen through the shown text or the drawable of the
 * favourite icon.
 */
package com.dorribex.browse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.ChannelPageActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.TopSellingListActivity;
import com.dorribex.fragment.ChannelClassifyFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorribex.Ui.aSecondLater;
import static com.dorribex.Ui.find;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.open;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A channel: its tabs, the general tab's carousel (cart, favourite), ranking filter; a category tab; the hot-selling list. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * True only if some record has the given field value and also belongs to user "1", the user
     * each of these tests logs in as. Records without either field are skipped.
     */
    private boolean holds(String list, String field, String value) {
        for (JsonElement e : shop.state().list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value) && o.has("user_id") && o.get("user_id").getAsString().equals("1")) return true;
        }
        return false;
    }

    private static boolean collectedIcon(View row, int icon) {
        // Compares the resource ID the favourite icon's drawable was created from, so the filled
        // icon can be told from the empty one.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId() == icon;
    }

    /** The carousel card of a goods. */
    private static View card(ChannelPageActivity channel, String goodsName) {
        // Finds the view showing the goods name inside the pager, then climbs the parents until it
        // reaches the banner item layout, so the buttons of that card can be found.
        View view = find(channel.findViewById(R.id.viewPager), goodsName);
        while (view.getId() != R.id.layout_banner_item) view = (View) view.getParent();
        return view;
    }

    @Test
    public void generalTab_addsToCart_andTogglesAFavourite() {
        logIn(shop, "1");
        ChannelPageActivity channel = open(ChannelPageActivity.class, new Intent().putExtra("channel_id", "1").putExtra("title", "数码频道"));
        // The pager is created only after the server replies, so the test waits for it to exist
        // before looking inside it.
        until(() -> channel.findViewById(R.id.viewPager) != null && shows(channel.findViewById(R.id.viewPager), "无线蓝牙耳机"));
        assertTrue(shows(channel.findViewById(R.id.viewpager_indicator), "耳机音箱"));

        aSecondLater();
        tap(card(channel, "无线蓝牙耳机").findViewById(R.id.btn_add_cart));
        until(() -> holds("cart", "goods_id", "1"));

        aSecondLater();
        tap(card(channel, "头戴式降噪耳机").findViewById(R.id.iv_collect));
        // Both sides must agree: the server holds a collect record for goods 5, and the card shows
        // the collected icon.
        until(() -> holds("collects", "relate_id", "5") && collectedIcon(card(channel, "头戴式降噪耳机"), R.drawable.top_selling_collected_icon));
        aSecondLater();
        // A second tap on the same icon removes the favourite again.
        tap(card(channel, "头戴式降噪耳机").findViewById(R.id.iv_collect));
        until(() -> !holds("collects", "relate_id", "5"));
    }

    @Test
    public void rankingFilter_picksTheCategoryTheFullListOpens() {
        ChannelPageActivity channel = open(ChannelPageActivity.class, new Intent().putExtra("channel_id", "1").putExtra("title", "数码频道"));
        until(() -> channel.findViewById(R.id.layout_shaixuan) != null && shows(channel.findViewById(R.id.tv_shaixuan_title), "精选"));
        aSecondLater();
        tap(channel.findViewById(R.id.layout_shaixuan));
        // The filter choices open in a popup window, so the tap is made inside the latest popup's
        // content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "手机配件");
        assertTrue(shows(channel.findViewById(R.id.tv_shaixuan_title), "手机配件"));

        aSecondLater();
        tap(channel.findViewById(R.id.iv_paihang6));
        Intent list = started();
        assertEquals(TopSellingListActivity.class.getName(), list.getComponent().getClassName());
        // Choosing "手机配件" in the filter sets the category the full list opens with, which is "103"
        // here.
        assertEquals("103", list.getStringExtra("channel_cate_id"));
    }

    @Test
    public void categoryTab_showsItsOwnGoods() {
        ChannelPageActivity channel = open(ChannelPageActivity.class, new Intent().putExtra("channel_id", "2").putExtra("title", "美食频道"));
        until(() -> channel.findViewById(R.id.view_pager) != null && ((ViewPager) channel.findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) channel.findViewById(R.id.view_pager)).setCurrentItem(2);
        until(() -> {
            for (Fragment f : channel.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChannelClassifyFragment && "203".equals(f.getArguments().getString("cate_id")) && f.getView() != null) {
                    // The tab must show its own category's goods and none of another category's,
                    // which tells a filtered list from an unfiltered one.
                    return shows(f.getView(), "新疆冰糖心苹果") && !shows(f.getView(), "原味薯片");
                }
            }
            return false;
        });
    }

    @Test
    public void hotSellingList_addsToCart_andTogglesAFavourite() {
        logIn(shop, "1");
        TopSellingListActivity screen = open(TopSellingListActivity.class, new Intent().putExtra("channel_cate_id", "101").putExtra("title", "精选"));
        ListView list = (ListView) screen.findViewById(R.id.top_selling_listview);
        until(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), "快充数据线"));

        aSecondLater();
        tap(list.getChildAt(0).findViewById(R.id.iv_add_cart));
        until(() -> holds("cart", "goods_id", "6"));

        aSecondLater();
        tap(list.getChildAt(0).findViewById(R.id.iv_collect));
        until(() -> holds("collects", "relate_id", "6") && collectedIcon(list.getChildAt(0), R.drawable.top_selling_collected_icon));
        aSecondLater();
        tap(list.getChildAt(0).findViewById(R.id.iv_collect));
        until(() -> !holds("collects", "relate_id", "6"));

        // Tapping a row opens the goods page with a goods_id, and the list screen stays open
        // behind it.
        tap(list.getChildAt(0));
        assertNotNull(started().getStringExtra("goods_id"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void menu_goesBackToTheCartTab() {
        logIn(shop, "1");
        MainActivity main = open(MainActivity.class, new Intent());
        ChannelPageActivity channel = open(ChannelPageActivity.class, new Intent().putExtra("channel_id", "1").putExtra("title", "数码频道"));
        aSecondLater();
        tap(channel.findViewById(R.id.btn_menu));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "购物车");
        // Choosing the cart in the menu closes the channel, and the main screen, opened earlier,
        // then shows an item from the cart.
        until(() -> channel.isFinishing() && shows(main, "悦享精选 抽纸 3包装"));
    }
}
