/*
 * Sets up the splash screen to show a launch ad, then clicks its skip text and idles the main
 * looper past the ad's countdown. Exactly one MainActivity start may be queued as a result.
 */
package com.dorribex.shell;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.SplashActivity;
import com.dorribex.entity.ConfigData;
import com.google.gson.Gson;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launch ad's skip button: the main screen opens once, and the countdown does not open it again. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void skippingTheAd_opensTheMainScreenOnlyOnce() {
        MyApplication app = MyApplication.getInstance();
        // The same flag that GuideActivityTest expects the guide to leave set.
        SharedPreferencesUtils.put(app, "1.7", true);
        // The ad's time is 3, so the 5 seconds idled below let the countdown run out after the
        // skip.
        app.saveObject(new Gson().fromJson("{\"guideimg\":{\"img\":\"data/afficheimg/launch_1080x1920.png\",\"time\":3}}", ConfigData.class), "configData");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        splash.findViewById(R.id.tv_time).performClick();
        // Idling 5 seconds runs the countdown's delayed work to its end.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A second look must find the queue empty, so neither the countdown nor the skip started
        // MainActivity a second time.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
