/*
 * Checks UrlActivity, the in-app web screen, by building it with url and title extras and reaching
 * into the system WebView behind its X5WebView. Navigation is driven by calling the WebViewClient
 * directly, and the page's script is imitated by calling the JsOperator registered as
 * JsInteraction. Results are read as started intents, toasts, files in the public DCIM folder, and
 * row counts in ShopServerRule's tables taken before and after the call.
 */
package com.dorribex.shell;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.JsOperator;
import com.dorribex.activity.UrlActivity;
import com.dorribex.util.URLs;
import com.dorribex.view.X5WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Environment;

import java.io.File;
import java.time.Duration;

import static com.dorribex.Ui.count;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.tapInDialog;
import static com.dorribex.Ui.toast;
import static com.dorribex.Ui.toastAfter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page: the screen shows the page its caller names, under the caller's title. */
@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Builds the screen on the spring-sale page under the server's home url with the title 活动; the
     * login state is whatever the caller set up beforehand.
     */
    private UrlActivity page() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                .putExtra("url", URLs.getHomeUrl() + "activity/spring_sale.html").putExtra("title", "活动");
        return Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
    }

    /** What the page's script reaches as window.JsInteraction. */
    private static JsOperator js(UrlActivity screen) {
        // getView() gives the underlying android.webkit.WebView; the shadow returns whatever
        // object was added as JsInteraction, and the cast fails if it is not a JsOperator.
        X5WebView web = screen.findViewById(R.id.register_xieyi_web_view);
        return (JsOperator) shadowOf((WebView) web.getView()).getJavascriptInterface("JsInteraction");
    }

    private static String nextScreen() {
        // Read from the application's shadow, not from a screen's, so starts made through any
        // context are seen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
    @Test
    public void opensThePageItIsGiven() {
        String page = URLs.getHomeUrl() + "help/account.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                .putExtra("url", page).putExtra("title", "账户帮助");
        UrlActivity screen = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
        // 100 ms of looper time lets the load settle before the title and url are read.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("账户帮助", ((TextView) screen.findViewById(R.id.tv_top_tittle)).getText().toString());
        X5WebView web = screen.findViewById(R.id.register_xieyi_web_view);
        assertEquals(page, web.getUrl());
        // the page can call the app through window.JsInteraction
        assertTrue(shadowOf((WebView) web.getView()).getJavascriptInterface("JsInteraction") instanceof JsOperator);
    }

    @Test
    public void telLink_isDialledAfterConfirming() {
        UrlActivity screen = page();
        X5WebView web = screen.findViewById(R.id.register_xieyi_web_view);
        WebView system = (WebView) web.getView();
        // Calls the client's shouldOverrideUrlLoading the way a page following the tel: link
        // would; the screen asks first, and only after 确定 is an ACTION_VIEW intent with the same
        // tel: data started.
        shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, "tel:4008001234");
        tapInDialog("确定");
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void pageLinks_openGoods_andAskAGuestToLogIn() {
        // No logIn in this test: goods_detail opens the goods screen for a guest, while do_collect
        // from a guest leads to the login screen instead of a favourite.
        JsOperator js = js(page());
        js.goods_detail("2");
        assertEquals(GoodsDetailsActivityNew.class.getName(), nextScreen());
        js.do_collect("2");
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void pageFavourite_isKeptForTheUser() {
        logIn(shop, "1");
        JsOperator js = js(page());
        // Counting before and after makes the seed rows for user 1 irrelevant; the one call must
        // add exactly one row and show 收藏成功.
        int before = count(shop, "collects", "user_id", "1");
        assertEquals("收藏成功", toastAfter(() -> js.do_collect("5")));
        assertEquals(before + 1, count(shop, "collects", "user_id", "1"));
    }

    @Test
    public void pageAddToCart_putsTheGoodsInTheUsersCart() {
        logIn(shop, "1");
        JsOperator js = js(page());
        // The same before-and-after count, on the cart table, with 加入购物车成功 as the toast.
        int before = count(shop, "cart", "user_id", "1");
        assertEquals("加入购物车成功", toastAfter(() -> js.do_cart("5")));
        assertEquals(before + 1, count(shop, "cart", "user_id", "1"));
    }

    @Test
    public void pagePoster_isSavedToTheGallery() {
        JsOperator js = js(page());
        // The DCIM folder is looked up before the call; once the 保存成功 toast appears, at least one
        // file must be in it.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        js.get_poster("data/poster/p1_750x1334.png");
        ShopServerRule.idleUntil(() -> "保存成功".equals(toast()));
        assertTrue(dcim.listFiles().length > 0);
    }
}
