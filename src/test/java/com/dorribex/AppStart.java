package com.dorribex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorribex.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app as its host would, `mvn -B test -Dtest=AppStart`. It starts the stand-in
 * shop server, launches SplashActivity through MyApplication, follows the screens the app opens
 * (splash, on a first run the guide, then the main screen and its five tabs), prints each screen's
 * visible texts and saves a PNG of each under target/screens/. Not one of the tests (its name is
 * outside surefire's default pattern), so `mvn test` runs it only when asked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The rule starts the shop server and resets its state before the splash makes its first
     * request.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void start() throws Exception {
        // setup() runs create, start, resume and visible, so the splash's timers are queued before
        // the loop.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen, "splash");
        // The loop stops on the main screen (a FragmentActivity with a tabhost) or after five
        // screens, so a redirect loop cannot spin forever.
        for (int step = 0; step < 5 && !(screen instanceof FragmentActivity && has(screen, android.R.id.tabhost)); step++) {
            Intent next = waitForNextScreen();
            if (next == null) {
                // the guide waits for the user: its skip button opens the main screen
                View skip = screen.findViewById(screen.getResources().getIdentifier("skip_Button", "id", screen.getPackageName()));
                if (skip == null) break;
                skip.performClick();
                next = waitForNextScreen();
                if (next == null) break;
            }
            // Each screen is built from the Intent that started it, so its extras arrive. The
            // previous screen is left as it was.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(screen, screen.getClass().getSimpleName());
        }
        TabHost tabs = screen.findViewById(android.R.id.tabhost);
        if (tabs == null) return;
        // The tags must equal those the main screen gives its tabs. An unknown tag leaves the
        // current tab showing.
        for (String tag : new String[]{"first", "second", "third", "forth", "fifth"}) {
            tabs.setCurrentTabByTag(tag);
            // Each tab gets 3 s of app time for its requests and images before the capture.
            settle(3000);
            show(screen, "tab_" + tag);
        }
    }

    private static boolean has(Activity activity, int id) {
        return activity.findViewById(id) != null;
    }

    /** Lets the app run (animations, countdowns, server replies) until it opens another screen. */
    private static Intent waitForNextScreen() throws InterruptedException {
        // At most 80 rounds, giving 8 s of looper time and about 1.6 s of real time for replies
        // from other threads.
        for (int i = 0; i < 80; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        settle(1500);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + String.join(" | ", texts));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The bitmap is at least 1×1, because createBitmap throws on a zero size when the window
        // was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden parent skips its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            // Newlines are flattened so that each screen prints on one line.
            String text = ((TextView) view).getText().toString().trim().replace('\n', ' ');
            if (!text.isEmpty()) texts.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
