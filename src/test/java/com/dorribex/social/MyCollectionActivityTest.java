/*
 * Removes favourites as user 1 through a long press and a 确定 tap in the dialog. The result is
 * checked in three places: the list's adapter count, the collects rows in ShopServerRule counted
 * by type, and the empty-state views. The goods case expects the headline favourites to be left
 * alone; the headlines case reaches its list through the 头条 tab.
 */
package com.dorribex.social;

import android.view.View;
import android.widget.ListView;

import com.dorribex.ShopServerRule;
import com.dorribex.activity.MyCollectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.count;
import static com.dorribex.Ui.find;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.row;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 6 and 7: favourite goods and headlines are listed, and a long press takes one off the favourites. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void longPressRemovesAFavourite() {
        logIn(shop, "1");
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> shows(screen, "无线蓝牙耳机"));

        // The list is found as the parent of the row holding the goods name; its long-press
        // listener is called directly for position 0 with no view, as a long press on that row
        // would.
        ListView goods = (ListView) row(screen, "无线蓝牙耳机").getParent();
        goods.getOnItemLongClickListener().onItemLongClick(goods, null, 0, 0);
        tapInDialog("确定");
        ShopServerRule.idleUntil(() -> goods.getAdapter().getCount() == 0);
        assertEquals(0, count(shop, "collects", "type", "goods"));
        assertTrue(count(shop, "collects", "type", "top") > 0);
        // With the last goods favourite gone, the list itself is hidden and the empty notice with
        // 去逛逛 shows in its place.
        assertEquals(View.GONE, goods.getVisibility());
        assertTrue(shows(screen, "您暂时没有收藏喜欢的商品哦!") && shows(screen, "去逛逛"));
    }

    @Test
    public void headlinesTab_longPressRemovesAFavouriteHeadline() {
        logIn(shop, "1");
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        find(screen, "头条").performClick();
        ShopServerRule.idleUntil(() -> shows(screen, "创客小王"));

        ListView list = (ListView) row(screen, "创客小王").getParent();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        tapInDialog("确定");
        ShopServerRule.idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, count(shop, "collects", "type", "top"));
    }
}
