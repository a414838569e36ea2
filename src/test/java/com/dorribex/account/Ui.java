package com.dorribex.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.entity.User;
import com.dorribex.shopserver.AccountEndpoints;
import com.telrodex.util.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What the account tests do as a user: type, tap, read toasts and dialogs; and a logged-in start. */
final class Ui {
    private Ui() {
    }

    /** The state a log-in leaves (tokens, flag, the reply's user), for a seeded user, as if they had logged in before. */
    static void logIn(ShopServerRule shop, String userId) {
        User user = AccountEndpoints.userInfo(shop.state(), shop.state().login(shop.state().user(userId))).getUser_info();
        MyApplication app = MyApplication.getInstance();
        SharedPreferencesUtils.put(app, "token", user.getToken());
        SharedPreferencesUtils.put(app, "f_token", user.getF_token());
        SharedPreferencesUtils.put(app, "isLogin", true);
        app.setUser(user);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view, then runs what the tap posted (ButterKnife re-enables clicks on the next frame). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing this text in the latest dialog that has it (iOS-style alert, action sheet, picker). */
    static void tapInDialog(String label) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = find(dialogs.get(i).getWindow().getDecorView(), label);
            if (view != null && dialogs.get(i).isShowing()) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + label + "\"");
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Does the action, then waits for the toast that the reply shows, and gives its text (BaseActivity.showToast's view). */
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

    /** The SMS or mail code the server sent to a number or address (it prints it to its log). */
    static String codeSentTo(ShopServerRule shop, String to) {
        ShopServerRule.idleUntil(() -> shop.state().codes.containsKey(to));
        return shop.state().codes.get(to);
    }

    /** The image captcha the server last gave for a code kind (the user reads it off the picture). */
    static String captcha(ShopServerRule shop, int usetype) {
        String[] found = new String[1];
        ShopServerRule.idleUntil(() -> {
            for (Map.Entry<String, String> e : shop.state().codes.entrySet()) {
                if (e.getKey().startsWith("captcha:") && e.getKey().endsWith(":" + usetype)) found[0] = e.getValue();
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String field(ShopServerRule shop, String userId, String key) {
        return shop.state().user(userId).get(key).getAsString();
    }
}
