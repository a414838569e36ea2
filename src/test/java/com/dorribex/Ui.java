package com.dorribex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorribex.entity.User;
import com.dorribex.shopserver.AccountEndpoints;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrodex.util.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do as a user: log in, open a screen, wait for it, find, type and tap what it shows, read toasts and dialogs. */
public final class Ui {
    private Ui() {
    }

    /** The state a log-in leaves (tokens, flag, the reply's user), for a seeded user, as if they had logged in before. */
    public static void logIn(ShopServerRule shop, String userId) {
        // The user comes from the server's own login and user-info replies for that user, so the
        // tokens match the server's state. No screen or request is involved.
        User user = AccountEndpoints.userInfo(shop.state(), shop.state().login(shop.state().user(userId))).getUser_info();
        MyApplication app = MyApplication.getInstance();
        SharedPreferencesUtils.put(app, "token", user.getToken());
        SharedPreferencesUtils.put(app, "f_token", user.getF_token());
        SharedPreferencesUtils.put(app, "isLogin", true);
        app.setUser(user);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // setClass overwrites any component the caller set and changes the given Intent itself.
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** ShopServerRule.idleUntil with the clock moved on 50 ms at each step, so that timers (banners, countdowns) run too. */
    public static void until(BooleanSupplier condition) {
        // The condition is checked before time moves, so nothing extra runs once it already holds.
        ShopServerRule.idleUntil(() -> {
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return false;
        });
    }

    /** Waits a second, as a user does between taps (the app drops a tap within a second of the last). */
    public static void aSecondLater() {
        // Waits 1.1 s on both the looper clock and the wall clock, so a one-second tap guard
        // passes whichever clock it reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view of that text under root, or null. */
    public static TextView find(View root, String text) {
        // Only VISIBLE views count. A GONE or INVISIBLE parent hides everything under it.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly, with no trimming and no partial match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    /** Waits for the screen to show the text (a reply's doing). */
    public static void waitFor(Activity screen, String text) {
        ShopServerRule.idleUntil(() -> shows(screen, text));
    }

    /** The list row that shows the text. */
    public static View row(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof AdapterView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("no list row shows \"" + text + "\"");
        return v;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps what shows the text: its list row, or the nearest view that listens for taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        tap(view);
    }

    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps a view (its list row, or the nearest view that listens for taps), then runs what the tap posted. */
    public static void tap(View view) {
        // At each level, a list row wins over a click listener on the same view. Below the row,
        // the nearest listener wins. If neither is found, nothing is clicked.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            // A CompoundButton counts without a listener, since performClick toggles it.
            if (v.hasOnClickListeners() || v instanceof CompoundButton) {
                v.performClick();
                break;
            }
        }
        // Runs what the click posted now, but not delayed posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a refresh layout's list up from its end, past the load-more distance, and lets go. */
    public static void pullUp(ViewGroup refreshLayout) {
        // Scrolls the list to its end first, so the pull starts where load-more applies.
        refreshLayout.getChildAt(0).scrollBy(0, 100_000);
        float y = refreshLayout.getHeight() - 10;
        long t = 0;
        // All events share downTime 0. Ten 40 px moves add up to 400 px upward, and the release is
        // at y minus 400.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + step, MotionEvent.ACTION_MOVE, 10, y - step * 40, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 10, y - 400, 0));
    }

    /** The newest dialog still showing (progress dialogs come and go in between). */
    public static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The search goes newest first. Dismissed dialogs stay in the list, so each one is checked
        // for isShowing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        return null;
    }

    /** The view showing this text in the latest shown dialog that has it, or null. */
    private static TextView inDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView view = find(dialogs.get(i).getWindow().getDecorView(), text);
            // A match in a dismissed dialog is skipped, and the search goes on to older dialogs.
            if (view != null && dialogs.get(i).isShowing()) return view;
        }
        return null;
    }

    /** Taps the view showing this text in the latest dialog that has it (iOS-style alert, action sheet, picker). */
    public static void tapInDialog(String text) {
        TextView view = inDialog(text);
        if (view == null) throw new AssertionError("no dialog shows \"" + text + "\"");
        tap(view);
    }

    public static void waitForDialog(String text) {
        ShopServerRule.idleUntil(() -> inDialog(text) != null);
    }

    /** Taps row position of the list in the latest dialog that has one. */
    public static void tapRowInDialog(int position) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            ListView list = listIn(dialogs.get(i).getWindow().getDecorView());
            if (list != null && dialogs.get(i).isShowing()) {
                // No row view is passed, and the id given is the position, not the adapter's item
                // id.
                list.performItemClick(null, position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows a list");
    }

    private static ListView listIn(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts are a view with toast_text). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        // Toasts with a custom view are read from toast_text. Plain toasts are read from
        // ShadowToast's text.
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(R.id.toast_text)).getText().toString();
    }

    /** Does the action, then waits for the toast that the reply shows, and gives its text. */
    public static String toastAfter(Runnable action) {
        // This counts toasts, not texts, so the same message shown again still counts as new.
        int before = ShadowToast.shownToastCount();
        action.run();
        ShopServerRule.idleUntil(() -> ShadowToast.shownToastCount() > before);
        // If several toasts came, the latest one's text is returned.
        return toast();
    }

    /** The next screen any screen started (activities and fragments alike), or null. */
    public static Intent started() {
        // Each call takes one entry off the queue of started intents.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, waiting for the reply that starts it. */
    public static Intent startedAfterReply() {
        Intent[] next = new Intent[1];
        // The Intent is kept inside the condition, because started() removes it from the queue.
        ShopServerRule.idleUntil(() -> (next[0] = started()) != null);
        return next[0];
    }

    /** How many records of a state list have that field value. */
    public static int count(ShopServerRule shop, String list, String field, String value) {
        int n = 0;
        for (JsonElement e : shop.state().list(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            // Missing or null fields do not count. Values compare as strings, so a number 1
            // matches "1".
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) n++;
        }
        return n;
    }

    public static String field(JsonObject record, String key) {
        return record.get(key).getAsString();
    }

    public static String field(ShopServerRule shop, String userId, String key) {
        return field(shop.state().user(userId), key);
    }

    public static JsonObject order(ShopServerRule shop, String orderId) {
        return shop.state().find("orders", "order_id", orderId);
    }

    /** The SMS or mail code the server sent to a number or address (it prints it to its log). */
    public static String codeSentTo(ShopServerRule shop, String to) {
        // The code is recorded by the server thread, so the wait covers the reply's arrival.
        ShopServerRule.idleUntil(() -> shop.state().codes.containsKey(to));
        return shop.state().codes.get(to);
    }

    /** The image captcha the server last gave for a code kind (the user reads it off the picture). */
    public static String captcha(ShopServerRule shop, int usetype) {
        String[] found = new String[1];
        ShopServerRule.idleUntil(() -> {
            for (Map.Entry<String, String> e : shop.state().codes.entrySet()) {
                // If several captchas match the kind, whichever the map yields last wins.
                if (e.getKey().startsWith("captcha:") && e.getKey().endsWith(":" + usetype)) found[0] = e.getValue();
            }
            return found[0] != null;
        });
        return found[0];
    }
}
