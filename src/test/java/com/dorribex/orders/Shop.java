package com.dorribex.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.entity.User;
import com.google.gson.JsonObject;
import com.telrodex.util.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the order and wallet tests do as a user: log in, find and tap views by text, read toasts. */
final class Shop {
    private Shop() {
    }

    /** A seeded user logged in, as after an earlier log-in. */
    static void logIn(ShopServerRule shop, String userId) {
        JsonObject user = shop.state().login(shop.state().user(userId));
        MyApplication app = MyApplication.getInstance();
        SharedPreferencesUtils.put(app, "token", user.get("token").getAsString());
        SharedPreferencesUtils.put(app, "f_token", user.get("f_token").getAsString());
        SharedPreferencesUtils.put(app, "isLogin", true);
        app.setUser(shop.state().as(user, User.class));
    }

    /** The first shown TextView under root whose text is text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitFor(Activity activity, String text) {
        ShopServerRule.idleUntil(() -> withText(activity.getWindow().getDecorView(), text) != null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and runs what the tap posted. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, String text) {
        tap(withText(activity.getWindow().getDecorView(), text));
    }

    /** Taps the view showing this text in the latest shown dialog that has it. */
    static void tapInDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView view = withText(dialogs.get(i).getWindow().getDecorView(), text);
            if (view != null && dialogs.get(i).isShowing()) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /** Waits for a shown dialog with this text. */
    static void waitForDialog(String text) {
        ShopServerRule.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) return true;
            }
            return false;
        });
    }

    /** Taps row position of the list in the latest dialog that has one. */
    static void tapRowInDialog(int position) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            ListView list = listIn(dialogs.get(i).getWindow().getDecorView());
            if (list != null && dialogs.get(i).isShowing()) {
                list.performItemClick(null, position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows a list");
    }

    static ListView listIn(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Does the action, then waits for the toast that the reply shows, and gives its text. */
    static String toastAfter(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        ShopServerRule.idleUntil(() -> ShadowToast.shownToastCount() > before);
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(R.id.toast_text)).getText().toString();
    }

    /** The next screen this one started, waiting for the reply that starts it. */
    static Intent startedAfterReply(Activity activity) {
        Intent[] next = new Intent[1];
        ShopServerRule.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static JsonObject order(ShopServerRule shop, String orderId) {
        return shop.state().find("orders", "order_id", orderId);
    }

    static String field(JsonObject record, String key) {
        return record.get(key).getAsString();
    }
}
