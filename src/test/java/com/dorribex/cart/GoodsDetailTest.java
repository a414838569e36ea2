/*
 * Each test opens the goods detail screen for a seeded goods id through the private open helper,
 * which waits until the goods name shows. It then taps controls and uses until to wait for server
 * replies. Checks read the views, the dialog returned by dialog(), the intent the screen started,
 * or counts in the rule's server state. Tests that touch the cart, favourites, orders or notices
 * log in user "1" first; the other tests run without a login. detailsTab finds the details tab
 * fragment for the tests that need it.
 */
package com.dorribex.cart;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.Ui;
import com.dorribex.activity.CommodityDisplayTwoActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.OrderSureActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.easeui.ChatActivity;
import com.dorribex.entity.LinkGoods;
import com.dorribex.fragment.GoodsDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.dorribex.Ui.count;
import static com.dorribex.Ui.dialog;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods detail: goods, reviews, variants, cart, buy now, favourite, arrival notice, freight by region. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Waiting for the name ensures the goods reply has been applied before any tab or button is
     * used.
     */
    private GoodsDetailsActivityNew open(String goodsId, String name) {
        GoodsDetailsActivityNew screen = Ui.open(GoodsDetailsActivityNew.class, new Intent().putExtra("goods_id", goodsId));
        until(() -> shows(screen, name));
        return screen;
    }

    @Test
    public void showsTheGoods_andItsReviewsTab() {
        GoodsDetailsActivityNew screen = open("17", "纯棉四件套");
        assertTrue(shows(screen, "￥299.00"));
        screen.selectTab(2);
        // Checks both the review body and the spec line of the reviewed variant.
        until(() -> shows(screen, "面料很舒服，做工不错。") && shows(screen, "尺寸:1.8米床"));
    }

    @Test
    public void detailsTab_showsTheSpecTable() {
        GoodsDetailsActivityNew screen = open("1", "无线蓝牙耳机");
        screen.selectTab(1);
        // Waits for both the fragment and its view, because tapping the sub-tab needs the view.
        until(() -> detailsTab(screen) != null && detailsTab(screen).getView() != null);
        View tab = detailsTab(screen).getView();
        // Switches GoodsDetailFragment to its spec sub-tab, which lists attributes such as the
        // brand.
        tap(tab, "规格参数");
        until(() -> shows(tab, "品牌") && shows(tab, "多瑞"));
    }

    @Test
    public void aRecreatedScreen_keepsTheGoodsInItsTabs() {
        ActivityController<GoodsDetailsActivityNew> controller = Robolectric.buildActivity(GoodsDetailsActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivityNew.class).putExtra("goods_id", "1")).setup();
        // The first build must already have added the details tab, so recreate has a fragment to
        // restore.
        until(() -> shows(controller.get(), "无线蓝牙耳机") && detailsTab(controller.get()) != null);
        controller.recreate(); // as a rotation does: the system re-creates the tabs without setCommodity
        // The re-created GoodsDetailFragment gets no setCommodity call, so its sub-tab labels
        // appear only if initView finds the commodity that onSaveInstanceState stored.
        until(() -> detailsTab(controller.get()) != null && detailsTab(controller.get()).getView() != null
                && shows(detailsTab(controller.get()).getView(), "规格参数"));
        assertTrue(shows(controller.get(), "无线蓝牙耳机"));
    }

    /**
     * Returns the first GoodsDetailFragment in the activity's fragment manager, or null while none
     * is added.
     */
    private static GoodsDetailFragment detailsTab(GoodsDetailsActivityNew screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof GoodsDetailFragment) return (GoodsDetailFragment) f;
        return null;
    }

    @Test
    public void addToCart_andFavourite_reachTheServer() {
        logIn(shop, "1");
        GoodsDetailsActivityNew screen = open("4", "便携蓝牙音箱");
        tap(screen.findViewById(R.id.goods_details_join_shop));
        // Confirms the spec dialog with its defaults, which must add one cart row for goods 4.
        tap(dialog(), "确定");
        until(() -> count(shop, "cart", "goods_id", "4") == 1);

        tap(screen.findViewById(R.id.ll_collection));
        TextView collect = screen.findViewById(R.id.cb_collection);
        // The label flips to 已收藏 once the favourite reply arrives; a second tap must remove the
        // record and bring back 收藏.
        until(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals(1, count(shop, "collects", "relate_id", "4"));
        tap(screen.findViewById(R.id.ll_collection));
        until(() -> "收藏".equals(collect.getText().toString()));
        assertEquals(0, count(shop, "collects", "relate_id", "4"));
    }

    @Test
    public void anotherVariant_reloadsThatGoods_andBuyNowOpensTheOrder() {
        logIn(shop, "1");
        GoodsDetailsActivityNew screen = open("3", "纯棉T恤");
        tap(screen.findViewById(R.id.goods_details_bay));
        // Choosing the 印花 variant reloads the screen with that variant's goods, whose name then
        // shows.
        tap(dialog(), "印花");
        until(() -> shows(screen, "印花T恤"));
        tap(dialog(), "确定");
        Intent order = started();
        assertEquals(OrderSureActivity.class.getName(), order.getComponent().getClassName());
        // A missing extra would read as 0 here, so the order screen must have received 1.
        assertEquals(1, order.getIntExtra("is_nowbuy", 0));
    }

    @Test
    public void soldOut_offersTheArrivalNotice() {
        logIn(shop, "1");
        GoodsDetailsActivityNew screen = open("104", "悦享精选 竹炭牙刷");
        // A sold-out goods hides the add-to-cart button and offers the arrival notice button
        // instead.
        assertEquals(View.GONE, screen.findViewById(R.id.goods_details_join_shop).getVisibility());
        tap(screen.findViewById(R.id.goods_details_no_goods));
        until(() -> count(shop, "arrival_notices", "goods_id", "104") == 1);
    }

    @Test
    public void freight_followsTheChosenRegion() {
        GoodsDetailsActivityNew screen = open("4", "便携蓝牙音箱");
        TextView freight = screen.findViewById(R.id.tv_goods_yunfei);
        // Before any region is picked the label reads 10.00; after the pick it is compared with
        // 6.0. Both are compared exactly as the screen writes them.
        assertEquals("10.00", freight.getText().toString());
        tap(screen.findViewById(R.id.tv_goods_address));
        until(() -> shows(dialog(), "广东省"));
        tap(dialog(), "广东省");
        until(() -> shows(dialog(), "深圳市"));
        tap(dialog(), "深圳市");
        until(() -> shows(dialog(), "南山区"));
        tap(dialog(), "南山区");
        until(() -> "6.0".equals(freight.getText().toString()));
        // On this screen the region path joins the names with " > ".
        assertTrue(shows(screen, "广东省 > 深圳市 > 南山区"));
    }

    @Test
    public void linkedGoods_goIntoTheCart_andOpen() {
        logIn(shop, "1");
        GoodsDetailsActivityNew screen = open("1", "无线蓝牙耳机");
        until(() -> screen.findViewById(R.id.toolbars_gridview) != null && ((GridView) screen.findViewById(R.id.toolbars_gridview)).getChildCount() > 0);
        GridView links = screen.findViewById(R.id.toolbars_gridview);
        // The linked goods id is read from the grid's adapter, so the checks follow whatever goods
        // the server linked.
        String goodsId = ((LinkGoods) links.getAdapter().getItem(0)).getLink_goods_id();
        tap(links.getChildAt(0).findViewById(R.id.join_shopcart));
        until(() -> count(shop, "cart", "goods_id", goodsId) == 1);
        // Tapping the row itself, not its cart button, opens that goods' detail with its id.
        tap(links.getChildAt(0));
        assertEquals(goodsId, started().getStringExtra("goods_id"));
    }

    @Test
    public void promisesAndFreightNotes_showInTheirDialogs() {
        GoodsDetailsActivityNew screen = open("4", "便携蓝牙音箱");
        tap(screen.findViewById(R.id.goods_info_chengnuo_info));
        assertTrue(shows(dialog(), "七天无理由退货"));
        // Closes the promise dialog before the freight notes are opened.
        tap(dialog().findViewById(R.id.goods_sure_bt));
        tap(screen.findViewById(R.id.goods_detail_yunfei_bangzhu));
        assertTrue(shows(dialog(), "按重计费"));
    }

    @Test
    public void share_opensTheSharePosterPage() {
        logIn(shop, "1");
        GoodsDetailsActivityNew screen = open("4", "便携蓝牙音箱");
        tap(screen.findViewById(R.id.ll_share));
        tap(dialog().findViewById(R.id.share_bt_message));
        Intent page = started();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        // The share page is a web page whose URL ends with the poster path.
        assertTrue(page.getStringExtra("url").endsWith("share/goods_poster.html"));
    }

    @Test
    public void newcomerGoods_leadsToTheNewcomerList() {
        logIn(shop, "1");
        GoodsDetailsActivityNew screen = open("6", "快充数据线");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.more_xinren_product).getVisibility());
        tap(screen.findViewById(R.id.more_xinren_product));
        Intent list = started();
        assertEquals(CommodityDisplayTwoActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("666", list.getStringExtra("ac_id"));
    }

    @Test
    public void cartIcon_returnsToTheCartTab() {
        logIn(shop, "1");
        // The main screen is opened first so there is a screen to return to. The cart icon must
        // finish the detail screen and show a cart item on the main screen.
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        GoodsDetailsActivityNew screen = open("4", "便携蓝牙音箱");
        tap(screen.findViewById(R.id.ll_gouwuche));
        until(() -> screen.isFinishing() && shows(main, "悦享精选 抽纸 3包装"));
    }

    @Test
    public void customerService_opensTheChat() {
        GoodsDetailsActivityNew screen = open("4", "便携蓝牙音箱");
        tap(screen.findViewById(R.id.btn_kefu));
        assertEquals(ChatActivity.class.getName(), started().getComponent().getClassName());
    }
}
