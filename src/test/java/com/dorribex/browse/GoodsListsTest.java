/*
 * Tests the goods list screens against the fake shop server: a category list with sorting and
 * paging, a sub-category strip, two activity lists, a supplier list and a member page. Lists are
 * counted through their adapters and filled asynchronously, so each check polls with until().
 * Paging is triggered by pulling up the screen's refresh layout, and the category list serves 6
 * goods per page.
 */
package com.dorribex.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.CommodityDisplayActivity;
import com.dorribex.activity.CommodityDisplayNewActivity;
import com.dorribex.activity.CommodityDisplayTwoActivity;
import com.dorribex.activity.CommodityDisplayTwoNewActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.MyMakerActivity;
import com.dorribex.activity.SupplierGoodsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.open;
import static com.dorribex.Ui.pullUp;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods lists: a category's, a sub-category strip's, an activity's and a supplier's, and a member's page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static int count(RecyclerView list) {
        // An adapter that is not set yet counts as zero items, so polling can begin before the
        // first reply.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void categoryList_sortsByPrice_andPagesOn() {
        CommodityDisplayActivity screen = open(CommodityDisplayActivity.class, new Intent().putExtra("cat_id", "1"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        until(() -> count(list) == 6);

        // Sorting by price puts the phone holder first, and its row opens goods "8".
        tap(screen.findViewById(R.id.commodity_price));
        until(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), "手机支架"));
        tap(list.getChildAt(0));
        assertEquals("8", started().getStringExtra("goods_id"));

        pullUp((ViewGroup) screen.findViewById(R.id.refreshLayout));
        // Pulling up asks for the next page, which is appended, so the count rises from 6 to at
        // least 9.
        until(() -> count(list) >= 9);
    }

    @Test
    public void categoryList_aRepeatedSalesTapKeepsThePage() {
        CommodityDisplayActivity screen = open(CommodityDisplayActivity.class, new Intent().putExtra("cat_id", "1"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        until(() -> count(list) == 6);
        tap(screen.findViewById(R.id.commodity_xiaoliang));
        until(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), "快充数据线"));

        // A second tap on the sort already chosen must not reload the first page. The pull-up that
        // follows appends to the 6 shown: 6 + 3 = 9 exactly.
        tap(screen.findViewById(R.id.commodity_xiaoliang));
        pullUp((ViewGroup) screen.findViewById(R.id.refreshLayout));
        until(() -> count(list) >= 9);
        assertEquals(9, count(list));
    }

    @Test
    public void categoryList_aFailedSortShowsTheServersMessage() {
        CommodityDisplayActivity screen = open(CommodityDisplayActivity.class, new Intent().putExtra("cat_id", "1"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        until(() -> count(list) == 6);
        // Deleting the first category on the server makes the next sort request fail. Its error
        // message must appear in the screen's error layout.
        shop.state().list("categories").remove(0);
        tap(screen.findViewById(R.id.commodity_price));
        until(() -> shows(screen.findViewById(R.id.error_layout), "分类不存在"));
    }

    @Test
    public void subCategoryList_switchesByTheStrip() {
        CommodityDisplayNewActivity screen = open(CommodityDisplayNewActivity.class, new Intent().putExtra("cat_id", "42"));
        GridView grid = (GridView) screen.findViewById(R.id.gridView);
        until(() -> shows(grid, "赣南脐橙 5斤"));
        assertTrue(shows(screen.findViewById(R.id.shaixuan_layout), "茶饮"));

        // Tapping an entry in the strip reloads the grid with that sub-category's goods.
        tap(screen.findViewById(R.id.shaixuan_layout), "零食");
        until(() -> shows(grid, "原味薯片"));
    }

    @Test
    public void activityLists_showTheActivitysGoods() {
        CommodityDisplayTwoActivity two = open(CommodityDisplayTwoActivity.class, new Intent().putExtra("ac_id", "2").putExtra("title", "冬季保暖专场"));
        assertTrue(shows(two.findViewById(R.id.tv_title), "冬季保暖专场"));
        RecyclerView list = (RecyclerView) two.findViewById(R.id.recyclerView);
        until(() -> count(list) >= 5 && shows(list, "保暖雪地靴"));

        // The second activity screen is opened with a separate activity ID and title.
        CommodityDisplayTwoNewActivity twoNew = open(CommodityDisplayTwoNewActivity.class, new Intent().putExtra("ac_id", "666").putExtra("title", "新人专享"));
        until(() -> shows(twoNew.findViewById(R.id.recyclerView), "海南香蕉"));
    }

    @Test
    public void supplierList_pagesOn_andOpensAGoods() {
        SupplierGoodsListActivity screen = open(SupplierGoodsListActivity.class, new Intent().putExtra("supplier_id", "1").putExtra("title", "多瑞自营旗舰店"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        until(() -> count(list) == 6 && list.getChildCount() > 0);
        tap(list.getChildAt(0));
        assertEquals(GoodsDetailsActivityNew.class.getName(), started().getComponent().getClassName());

        // This screen's refresh layout has its own ID. A second page of 6 takes the count from 6
        // to 12.
        pullUp((ViewGroup) screen.findViewById(R.id.lexuetang_refreshLayout));
        until(() -> count(list) >= 12);
    }

    @Test
    public void memberPage_showsTheSubordinate() {
        logIn(shop, "1");
        MyMakerActivity screen = open(MyMakerActivity.class, new Intent().putExtra("title", "创客").putExtra("son_id", "502").putExtra("user_id", "1"));
        // The member page shows the subordinate's name, loaded for son_id "502".
        until(() -> shows(screen.findViewById(R.id.tv_maker_name), "创客小王"));
    }
}
