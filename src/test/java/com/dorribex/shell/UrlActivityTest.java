package com.dorribex.shell;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.activity.JsOperator;
import com.dorribex.activity.UrlActivity;
import com.dorribex.util.URLs;
import com.dorribex.view.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page: the screen shows the page its caller names, under the caller's title. */
@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {
    @Test
    public void opensThePageItIsGiven() {
        String page = URLs.getHomeUrl() + "help/account.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                .putExtra("url", page).putExtra("title", "账户帮助");
        UrlActivity screen = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("账户帮助", ((TextView) screen.findViewById(R.id.tv_top_tittle)).getText().toString());
        X5WebView web = screen.findViewById(R.id.register_xieyi_web_view);
        assertEquals(page, web.getUrl());
        // the page can call the app through window.JsInteraction
        assertTrue(shadowOf((WebView) web.getView()).getJavascriptInterface("JsInteraction") instanceof JsOperator);
    }
}
