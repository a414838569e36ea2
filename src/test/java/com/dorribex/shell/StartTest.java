/*
 * Drives the app's start-up screens under Robolectric against the ShopServerRule server, moving
 * time forward on the main looper instead of sleeping. Splash launches go through launch(), which
 * waits until the server's launch ad has been stored as the app's configData. wait() advances the
 * looper clock so countdowns and delayed starts fire. Started screens are read back with started()
 * and checked by class name. The main-screen cases switch TabHost tabs by tag and wait until each
 * tab shows the server's text.
 */
package com.dorribex.shell;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.GuideActivity;
import com.dorribex.activity.JsOperator;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.ReleaseActivity;
import com.dorribex.activity.SplashActivity;
import com.dorribex.activity.UrlActivity;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.shows;
import static com.dorribex.Ui.started;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start as a user meets it: splash, guide or launch ad, and the main screen's five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** The first of 我的's 猜你喜欢 (the best seller). */
    private static final String LIKED = "原味薯片";

    /**
     * Advances the main looper's clock by millis and runs the tasks that fall due in that span, so
     * a 2500 ms wait lets delays posted up to that point fire.
     */
    private static void wait(int millis) {
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A first launch: the server's launch ad is fetched and kept for the next start. */
    private SplashActivity launch() {
        // setup() takes the splash through create, start and resume, which sends its ad request;
        // the wait ends once the reply is kept under configData, so a second launch in the same
        // test finds the ad already stored.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShopServerRule.idleUntil(() -> MyApplication.getInstance().loadObject("configData") != null);
        return splash;
    }

    @Test
    public void firstLaunch_fadesIntoTheGuide() {
        launch();
        // 2500 ms of looper time covers the splash's delay before it moves on; started() then
        // gives the screen it opened.
        wait(2500);
        assertEquals(GuideActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void laterLaunch_showsTheServersAdWithItsCountdown_thenTheMainScreen() {
        // With the "1.7" preference set, the first launch only stores the ad; the bare started()
        // call reads and drops the screen it opened, so the next read belongs to the second
        // launch.
        SharedPreferencesUtils.put(MyApplication.getInstance(), "1.7", true);
        launch();
        wait(2500);
        started();
        SplashActivity splash = launch();
        TextView skip = splash.findViewById(R.id.tv_time);
        // The countdown starts at 3. 1100 ms crosses one whole second and brings it to 2; a
        // further 2100 ms (3200 ms in all) passes the third second, by which time the main screen
        // has been started.
        assertEquals("跳过\n3", skip.getText().toString());
        wait(1100);
        assertEquals("跳过\n2", skip.getText().toString());
        wait(2100);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void tappingTheAd_opensItsTarget() {
        SharedPreferencesUtils.put(MyApplication.getInstance(), "1.7", true);
        launch();
        wait(2500);
        started();
        // Clicking the splash's root view is the tap on the ad; it starts the main screen flagged
        // with splashType, and building MainActivity from that same intent is what leads on to the
        // ad's page.
        launch().findViewById(R.id.splash_root).performClick();
        Intent main = started();
        assertTrue(main.getBooleanExtra("splashType", false));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // the most recent screen comes first: the home tab may have offered an update since
        Intent target = started();
        // Starts are read back one by one until a UrlActivity turns up; its url extra must point
        // at the ad's spring-sale page.
        while (target != null && !UrlActivity.class.getName().equals(target.getComponent().getClassName())) {
            target = started();
        }
        assertTrue(target.getStringExtra("url").endsWith("activity/spring_sale.html"));
    }

    @Test
    public void eachOfTheFiveTabs_showsWhatTheServerSent() {
        logIn(shop, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tag and expected text for each tab, in tab order; each switch waits until that tab's own
        // text appears before moving on to the next tag.
        String[][] expected = {{"first", "双十二年货节全场包邮"}, {"second", "快充数据线"},
                {"third", "达人推荐：无线蓝牙耳机"}, {"forth", "保温杯 500ml"}, {"fifth", "测试用户"}};
        for (String[] tab : expected) {
            tabs.setCurrentTabByTag(tab[0]);
            ShopServerRule.idleUntil(() -> shows(main, tab[1]));
        }
    }

    @Test
    public void tabsKeepWhatTheyLoaded() {
        logIn(shop, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // 我的, then 购物车 at once: 我的's 猜你喜欢 arrives while another tab is shown
        tabs.setCurrentTabByTag("fifth");
        tabs.setCurrentTabByTag("forth");
        ShopServerRule.idleUntil(() -> shows(main, "保温杯 500ml"));
        tabs.setCurrentTabByTag("fifth");
        ShopServerRule.idleUntil(() -> shows(main, LIKED));
        // No idling follows the switch away and straight back, so the check passes only if 我的
        // still shows the list it loaded earlier without a fresh load.
        tabs.setCurrentTabByTag("first");
        tabs.setCurrentTabByTag("fifth");
        assertTrue(shows(main, LIKED));
    }

    @Test
    public void newUserGuide_showsOnTheFirstLaunchOnly() {
        // No logIn here, so this is a guest's first main screen; the guide overlay is expected to
        // be up at once, and a single tap hides it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View guide = main.findViewById(R.id.yindao_layout);
        assertEquals(View.VISIBLE, guide.getVisibility());
        tap(guide);
        assertEquals(View.GONE, guide.getVisibility());
        // the 我的 steps: footprints, friends, then closed
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("fifth");
        // The 我的 guide may not be up the moment the tab changes, so the test waits for it before
        // tapping.
        until(() -> guide.getVisibility() == View.VISIBLE);
        tap(guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        tap(guide);
        assertEquals(View.GONE, guide.getVisibility());

        // A second main screen in the same test: with the guide already stepped through once, it
        // stays hidden on the 我的 tab even after 500 ms of looper time.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) next.findViewById(android.R.id.tabhost)).setCurrentTabByTag("fifth");
        wait(500);
        assertEquals(View.GONE, next.findViewById(R.id.yindao_layout).getVisibility());
    }

    @Test
    public void aPageInTheApp_switchesTheMainScreenToTheClassifyTab() {
        // The main screen is built first so it exists to react when the page's script asks for the
        // classify tab; idling the looper delivers that request before the current tag is read,
        // and the page itself is expected to finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
        new JsOperator(page).go_classify_page();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("second", tabs.getCurrentTabTag());
        assertTrue(page.isFinishing());
    }

    @Test
    public void discoverPlus_opensTheNewPostScreenForAUser() {
        logIn(shop, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("third");
        // The empty loop drains every start queued by setup and the tab change, so the next
        // started() is the one caused by the plus button.
        while (started() != null) {
        }
        com.dorribex.Ui.tap(main, R.id.image_faxian_jia);
        assertEquals(ReleaseActivity.class.getName(), started().getComponent().getClassName());
    }
}
