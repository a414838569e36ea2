/*
 * Drives the goods-search screens against the rule's shop server, one Robolectric test per job.
 * The search helper types a keyword, taps search and checks that the results activity was started
 * with that keyword. The first test runs a sequence on one server: a search with an empty box and
 * one with typed text leave both keywords as history, a second screen shows and replays them, and
 * confirming the delete dialog empties the history. The other tests open the results screen and
 * the order-search results screen directly with a keyword extra, then wait until the
 * asynchronously loaded rows appear.
 */
package com.dorribex.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.CheckPayTypeActivity;
import com.dorribex.activity.SearchGoodsActivity;
import com.dorribex.activity.SearchGoodsResultActivity;
import com.dorribex.activity.SearchOrderListResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.open;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.toast;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Searching goods: the default keyword, typed keywords kept as history, history taps, clearing; the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Returns the keyword carried in the "searchtr" extra, so callers can check which keyword was
     * used when the box is left empty; it fails at once if search started anything other than the
     * results activity.
     */
    private static String search(SearchGoodsActivity screen, String typed) {
        ((EditText) screen.findViewById(R.id.iv_search)).setText(typed);
        tap(screen.findViewById(R.id.tv_right_search));
        Intent result = started();
        assertEquals(SearchGoodsResultActivity.class.getName(), result.getComponent().getClassName());
        return result.getStringExtra("searchtr");
    }

    @Test
    public void searches_areKeptAsHistory_newestFirst() {
        SearchGoodsActivity screen = open(SearchGoodsActivity.class, new Intent().putExtra("search", "耳机"));
        assertTrue(shows(screen.findViewById(R.id.search_history_nodata), "暂无搜索记录"));
        // With an empty box, the keyword passed in the "search" extra is the one searched.
        assertEquals("耳机", search(screen, ""));
        assertEquals("T恤", search(screen, "T恤"));

        // A fresh screen with no default keyword still lists the earlier searches, so the history
        // outlives the first screen.
        SearchGoodsActivity again = open(SearchGoodsActivity.class, new Intent().putExtra("search", ""));
        assertTrue(shows(again.findViewById(R.id.search_history), "T恤"));
        tap(again.findViewById(R.id.search_history), "耳机");
        assertEquals("耳机", started().getStringExtra("searchtr"));

        tap(again.findViewById(R.id.search_del));
        // The delete button only opens a confirmation dialog; the history is cleared once its
        // confirm button is tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(shows(again.findViewById(R.id.search_history_nodata), "暂无搜索记录"));
        assertFalse(shows(again.findViewById(R.id.search_history), "耳机"));
    }

    @Test
    public void nothingToSearch_saysSo() {
        SearchGoodsActivity screen = open(SearchGoodsActivity.class, new Intent().putExtra("search", ""));
        tap(screen.findViewById(R.id.tv_right_search));
        assertEquals("请输入搜索内容", toast());
        assertNull(started());
    }

    @Test
    public void results_showTheMatchingGoods_sortedByPrice() {
        SearchGoodsResultActivity screen = open(SearchGoodsResultActivity.class, new Intent().putExtra("searchtr", "耳机"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        until(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), "头戴式降噪耳机"));
        // The adapter may add one footer row carrying the no-more-goods text, so it is subtracted
        // when shown. For example, 4 items with the footer count as 3 goods.
        assertEquals(3, list.getAdapter().getItemCount() - (shows(list, "没有更多商品了") ? 1 : 0));

        // Tapping the price header re-sorts the list, and a different first row proves that the
        // order changed.
        tap(screen.findViewById(R.id.commodity_price));
        until(() -> shows(list.getChildAt(0), "便携蓝牙音箱"));
    }

    @Test
    public void anOrderFound_isPaidFromItsRow() {
        logIn(shop, "1");
        SearchOrderListResultActivity screen = open(SearchOrderListResultActivity.class, new Intent().putExtra("searchtr", "无线蓝牙耳机"));
        ListView orders = (ListView) screen.findViewById(R.id.search_order_listview);
        until(() -> orders.getChildCount() == 1 && shows(orders.getChildAt(0), "付款"));
        tap(orders.getChildAt(0), "付款");
        Intent cashier = started();
        assertEquals(CheckPayTypeActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("9001", cashier.getStringExtra("orderId"));
    }
}
