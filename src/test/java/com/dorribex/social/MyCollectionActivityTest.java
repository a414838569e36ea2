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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 6 and 7: favourite goods and headlines are listed, and a long press takes one off the favourites. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void longPressRemovesAFavourite() {
        Social.logIn(shop);
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        ShopServerRule.idleUntil(() -> Social.shows(screen, "无线蓝牙耳机"));

        ListView goods = Social.listOf(Social.withText(screen, "无线蓝牙耳机"));
        goods.getOnItemLongClickListener().onItemLongClick(goods, null, 0, 0);
        Social.tapInDialog("确定");
        ShopServerRule.idleUntil(() -> goods.getAdapter().getCount() == 0);
        assertEquals(0, Social.count(shop, "collects", "type", "goods"));
        assertTrue(Social.count(shop, "collects", "type", "top") > 0);
        assertEquals(View.GONE, goods.getVisibility());
    }

    @Test
    public void headlinesTab_longPressRemovesAFavouriteHeadline() {
        Social.logIn(shop);
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Social.withText(screen, "头条").performClick();
        ShopServerRule.idleUntil(() -> Social.shows(screen, "创客小王"));

        ListView list = Social.listOf(Social.withText(screen, "创客小王"));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Social.tapInDialog("确定");
        ShopServerRule.idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, Social.count(shop, "collects", "type", "top"));
    }
}
