package com.dorribex.social;

import android.view.View;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.MyCollectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: favourite goods are listed, and a long press takes one off the favourites. */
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

        ListView goods = (ListView) Social.withText(screen, "无线蓝牙耳机").getRootView().findViewById(R.id.listview);
        goods.getOnItemLongClickListener().onItemLongClick(goods, null, 0, 0);
        Social.tapInDialog("确定");
        ShopServerRule.idleUntil(() -> Social.shows(screen, "您暂时没有收藏喜欢的商品哦!"));
        assertEquals(0, Social.count(shop, "collects", "type", "goods"));
        assertTrue(Social.count(shop, "collects", "type", "top") > 0);
    }
}
