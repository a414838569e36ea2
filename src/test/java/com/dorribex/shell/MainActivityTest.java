/*
 * Drives MainActivity and the update dialog it starts, against a ShopServerRule shop. The
 * nextStarted helper drains the app's queue of started intents until one matches, so screens
 * started along the way are ignored. The update test walks the whole path: the offer, no second
 * offer after switching tabs, confirming over mobile data, the permission screen, a version log in
 * the shop, and finally an install intent. A separate test declines the mobile-data prompt. The
 * rest cover the double back press, the push tags for a logged-in user, and the record written on
 * returning from the background.
 */
package com.dorribex.shell;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.PermissionsActivity;
import com.dorribex.dialog.AppCodeUpActicityDialog;
import com.dorribex.entity.Version;
import com.dorribex.util.Common;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static com.dorribex.Ui.field;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the update offer on its home tab (and its dialog), and leaving by pressing back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** The next screen started anywhere in the app with this class name or action (others are skipped), or null. */
    private static Intent nextStarted(String screenOrAction) {
        // Each getNextStartedActivity call removes the intent it returns, so skipped intents are
        // gone for later calls too. Returns null once the queue is empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent with no component can match only by its action.
            if (screenOrAction.equals(i.getAction()) || i.getComponent() != null && screenOrAction.equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void olderApp_isOfferedTheNewVersion_andConfirmingInstallsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda hand the matched intent out of the wait.
        Intent[] offer = new Intent[1];
        ShopServerRule.idleUntil(() -> (offer[0] = nextStarted(AppCodeUpActicityDialog.class.getName())) != null);
        // 分类, then back to 首页: the home tab keeps its view and does not offer it again
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTabByTag("second");
        tabs.setCurrentTabByTag("first");
        long second = System.currentTimeMillis() + 1000;
        // Waits out one second of wall-clock time, so a repeated offer would have had time to
        // start before the check that none did.
        ShopServerRule.idleUntil(() -> System.currentTimeMillis() > second);
        assertNull(nextStarted(AppCodeUpActicityDialog.class.getName()));

        // Built from the captured offer intent, so the dialog gets the extras MainActivity
        // attached.
        AppCodeUpActicityDialog dialog = Robolectric.buildActivity(AppCodeUpActicityDialog.class, offer[0]).setup().get();
        assertEquals("全新首页改版\n新增发现频道\n修复已知问题", ((TextView) dialog.findViewById(R.id.dialog_webview)).getText().toString());
        TextView upgrade = dialog.findViewById(R.id.dialog_product_done);
        assertEquals("立即升级", upgrade.getText().toString());

        // External storage is set to mounted before the click, so the download path sees it as
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        upgrade.performClick();
        // not on Wi-Fi: the user confirms the download over mobile data first
        tapInDialog("确定");

        Intent askStorage = shadowOf(dialog).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), askStorage.getComponent().getClassName());
        // Once confirmed, the upgrade button must stay disabled.
        assertFalse(upgrade.isEnabled());
        ShopServerRule.idleUntil(() -> shop.state().list("version_logs").size() == 1);
        JsonObject log = shop.state().list("version_logs").get(0).getAsJsonObject();
        // The log pairs 1.7 as the old version with 2.0 as the new one.
        assertEquals("1.7", log.get("oldversion").getAsString());
        assertEquals("2.0", log.get("newversion").getAsString());

        // storage allowed: the package downloads and goes to the installer (Common's folder was fixed when the
        // class loaded, maybe in an earlier test with another external storage)
        Common.downloadDir = new File(Environment.getExternalStorageDirectory(), "dorribex/download").getPath();
        // Delivers a granted result to the dialog as the permission screen's answer, which resumes
        // the download.
        shadowOf(dialog).receiveResult(askStorage, PermissionsActivity.PERMISSIONS_GRANTED, null);
        Intent[] install = new Intent[1];
        ShopServerRule.idleUntil(() -> (install[0] = nextStarted(Intent.ACTION_VIEW)) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The apk sdl2.0.apk is handed to the installer as a content uri from the app's file
        // provider, not as a file path.
        assertEquals("content://com.dorribex.fileprovider/download/sdl2.0.apk", install[0].getData().toString());
    }

    @Test
    public void decliningTheDownloadOverMobileData_leavesTheOfferUsable() {
        // The offer is built by hand, with isneedupd 1 and version 2.0, instead of waiting for
        // MainActivity to start it.
        Version version = new Gson().fromJson("{\"isneedupd\":1,\"version\":\"2.0\",\"info\":\"新版\"}", Version.class);
        Intent offer = new Intent(RuntimeEnvironment.getApplication(), AppCodeUpActicityDialog.class)
                .putExtra("version", version).putExtra("fileName", "sdl2.0.apk");
        AppCodeUpActicityDialog dialog = Robolectric.buildActivity(AppCodeUpActicityDialog.class, offer).setup().get();
        TextView upgrade = dialog.findViewById(R.id.dialog_product_done);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        upgrade.performClick();
        tapInDialog("取消");

        // Declining must leave the button enabled, the application's enabled flag on, and no
        // screen started.
        assertTrue(upgrade.isEnabled());
        assertTrue(MyApplication.getInstance().getEnabled());
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }

    @Test
    public void backTwice_exits_backOnce_onlyWarns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // onKeyDown is called directly, so only the activity's own key handling runs.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second press follows at once and must finish the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedIn_thePhoneIsTaggedForPushes() {
        logIn(shop, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tag set must hold user 1's phone number and nothing else.
        assertEquals(Collections.singleton("13800138000"),
                main.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getStringSet("tags", null));
    }

    @Test
    public void comingBackFromTheBackground_isRecordedForTheUser() {
        logIn(shop, "1");
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // the user goes to the home screen: the app's process is no longer in the foreground
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.dorribex", 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // ActivityManager reports only this one process, marked cached, so the app reads as not in
        // the foreground.
        shadowOf((ActivityManager) main.get().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        main.pause().stop();
        // Stopping and then restarting the same controller takes the activity through its return
        // to the foreground.
        main.restart().start().resume();
        ShopServerRule.idleUntil(() -> shop.state().user("1").has("last_time"));
        // Compared with what Util.getIpAddress reports here, so no address is written into the
        // test.
        assertEquals(com.dorribex.util.Util.getIpAddress(main.get()), field(shop, "1", "last_ip"));
    }
}
