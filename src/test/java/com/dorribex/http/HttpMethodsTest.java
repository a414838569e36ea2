package com.dorribex.http;

import android.app.Activity;

import com.dorribex.MyApplication;
import com.dorribex.ShopServerRule;
import com.dorribex.dialog.NetWorkActicityDialog;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.AesUtils;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.MD5Of;
import com.dorribex.util.URLs;
import com.google.gson.Gson;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The request path every job rests on: HttpMethods to the stand-in server, the reply through ProgressSubscriber. */
@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Type configType = new TypeToken<HttpResult<ConfigData>>() {
    }.getType();
    private final List<Object> got = new ArrayList<>();

    /** Sends configApi as SplashActivity does, with the given screen size (0: none). */
    private void requestConfig(int width, int height) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        if (width > 0) {
            params.putInt("g_width", width);
            params.putInt("g_height", height);
        }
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

    private void logIn(String token, String fToken) {
        SharedPreferencesUtils.put(activity, "isLogin", true);
        SharedPreferencesUtils.put(activity, "token", token);
        SharedPreferencesUtils.put(activity, "f_token", fToken);
    }

    @Test
    public void status1_givesTheDataToOnNext() {
        requestConfig(1080, 2340);
        ShopServerRule.idleUntil(() -> !got.isEmpty());
        ConfigData config = (ConfigData) got.get(0);
        assertEquals(3, config.getGuideimg().getType());
        assertEquals("1", config.getGuideimg().getGoods_id());
    }

    @Test
    public void status0_givesTheMessageToOnFailure() {
        requestConfig(0, 0);
        ShopServerRule.idleUntil(() -> !got.isEmpty());
        assertEquals(Collections.singletonList("缺少屏幕尺寸"), got);
    }

    @Test
    public void expire1_refreshesTheTokenAndReplaysTheRequest() throws Exception {
        logIn("token-expired", "ftoken-test");
        requestConfig(1080, 1920);
        ShopServerRule.idleUntil(() -> !got.isEmpty());
        assertEquals(2, ((ConfigData) got.get(0)).getGuideimg().getType());
        String token = SharedPreferencesUtils.get(activity, "token", "").toString();
        assertNotEquals("token-expired", token);
        assertEquals("1", shop.state().userByToken(token).get("user_id").getAsString());
    }

    @Test
    public void refusedRefresh_dropsTheLoginAndAsksToLogIn() {
        logIn("token-expired", "ftoken-unknown");
        requestConfig(1080, 1920);
        ShopServerRule.idleUntil(() -> !(boolean) SharedPreferencesUtils.get(activity, "isLogin", true));
        assertEquals(NetWorkActicityDialog.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.emptyList(), got);
    }

    @Test
    public void accessHash_isWhatTheServerChecks() {
        assertEquals(Arrays.asList("User", "Login", "43803437fe699df2b73a8065b3134b2e"),
                Arrays.asList(HttpMethods.getInstance().parseRequestParams("c=User&a=Login")));
        String[] params = HttpMethods.getInstance().parseRequestParams(URLs.configApi);
        assertEquals(1, postWithAccess(params, MD5Of.md5(params[2])).getStatus());
        HttpResult<ConfigData> refused = postWithAccess(params, params[2]);
        assertEquals(0, refused.getStatus());
        assertFalse(refused.getMessage().isEmpty());
    }

    /** configApi with the given access value, sent and decrypted as HttpMethods and ProgressSubscriber do. */
    private HttpResult<ConfigData> postWithAccess(String[] params, String access) {
        JsonBuilder json = new JsonBuilder();
        json.putInt("g_width", 1080);
        json.putInt("g_height", 1920);
        json.putObject("access", access);
        JsonBuilder body = new JsonBuilder();
        body.putObject("json", HttpMethods.getInstance().encryptParams(json));
        String reply = HttpMethods.getInstance().getMovieService().postJsonBody(params[0], params[1],
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJsonString())).toBlocking().first();
        return new Gson().fromJson(AesUtils.decryptSafe(reply), configType);
    }
}
