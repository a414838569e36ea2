/*
 * Tests the shared request path used by the app's API calls, with ProgressSubscriber wrapping a
 * listener that records both outcomes in one list. requestConfig posts the config call through
 * HttpMethods.postJsonV2, using the app's request parameters plus a screen size. logIn sets the
 * stored token pair that the server checks. The token tests idle the looper until a result lands
 * or the login flag drops, then compare the stored token, the started activity and the recorded
 * outcomes. The last test checks parseRequestParams alone.
 */
package com.dorribex.http;

import android.app.Activity;

import com.dorribex.MyApplication;
import com.dorribex.ShopServerRule;
import com.dorribex.dialog.NetWorkActicityDialog;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.google.gson.reflect.TypeToken;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The request path every job rests on: the access hash that the server checks, and an expired token that ProgressSubscriber refreshes and replays, or that sends the user to log in. */
@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Each test instance gets its own started activity, which serves as the context for
     * preferences and for starting the login dialog.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The anonymous TypeToken subclass keeps the generic HttpResult<ConfigData> type, so Gson can
     * parse the nested config.
     */
    private final Type configType = new TypeToken<HttpResult<ConfigData>>() {
    }.getType();
    /**
     * Both callbacks append here, so its size and order tell what came back: a ConfigData on
     * success, a message string on failure.
     */
    private final List<Object> got = new ArrayList<>();

    /** Sends configApi as SplashActivity does. */
    private void requestConfig() {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        params.putInt("g_width", 1080);
        params.putInt("g_height", 1920);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(new SubscriberOnNextListener<ConfigData>() {
            @Override
            public void onNext(ConfigData config) {
                got.add(config);
            }

            @Override
            public void onFailure(String msg) {
                got.add(msg);
            }
        }, activity, false, configType), URLs.configApi, params);
    }

    /**
     * Writes the login flag and both tokens where the request code reads them, so the next request
     * carries this pair.
     */
    private void logIn(String token, String fToken) {
        SharedPreferencesUtils.put(activity, "isLogin", true);
        SharedPreferencesUtils.put(activity, "token", token);
        SharedPreferencesUtils.put(activity, "f_token", fToken);
    }

    @Test
    public void expire1_refreshesTheTokenAndReplaysTheRequest() throws Exception {
        logIn("token-expired", "ftoken-test");
        requestConfig();
        // The config arriving means the expired token was refreshed with the f_token and the
        // request was sent again.
        ShopServerRule.idleUntil(() -> !got.isEmpty());
        assertEquals(2, ((ConfigData) got.get(0)).getGuideimg().getType());
        String token = SharedPreferencesUtils.get(activity, "token", "").toString();
        assertNotEquals("token-expired", token);
        // The newly stored token must map to user 1 on the server, so the refresh replaced it with
        // a valid one.
        assertEquals("1", shop.state().userByToken(token).get("user_id").getAsString());
    }

    @Test
    public void refusedRefresh_dropsTheLoginAndAsksToLogIn() {
        logIn("token-expired", "ftoken-unknown");
        requestConfig();
        ShopServerRule.idleUntil(() -> !(boolean) SharedPreferencesUtils.get(activity, "isLogin", true));
        assertEquals(NetWorkActicityDialog.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // An empty list means that neither callback ran after the failed refresh.
        assertEquals(Collections.emptyList(), got);
    }

    @Test
    public void parseRequestParams_givesControllerActionAndTheAccessHashTheServerChecks() {
        // The query is split into its controller and action, and a third element holds the access
        // hash that the server checks.
        assertEquals(Arrays.asList("User", "Login", "43803437fe699df2b73a8065b3134b2e"),
                Arrays.asList(HttpMethods.getInstance().parseRequestParams("c=User&a=Login")));
    }
}
