package com.dorribex.social;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.MyApplication;
import com.dorribex.ShopServerRule;
import com.dorribex.entity.User;
import com.telrodex.util.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowDialog;

/** What the social tests share: the seed's user 1 logged in, and finding views by their text. */
class Social {
    static void logIn(ShopServerRule shop) {
        MyApplication app = MyApplication.getInstance();
        SharedPreferencesUtils.put(app, "isLogin", true);
        SharedPreferencesUtils.put(app, "token", "token-test");
        SharedPreferencesUtils.put(app, "f_token", "ftoken-test");
        app.setUser(shop.state().as(shop.state().user("1"), User.class));
    }

    /** The first TextView under root showing exactly text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list that a row's view is in. */
    static android.widget.ListView listOf(View view) {
        while (!(view instanceof android.widget.ListView)) view = (View) view.getParent();
        return (android.widget.ListView) view;
    }

    static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** Taps the button of that text in the dialog on top (an iosdialog AlertDialog, say). */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** The records of a state list whose field has this value. */
    static int count(ShopServerRule shop, String list, String field, String value) {
        int n = 0;
        for (com.google.gson.JsonElement e : shop.state().list(list)) {
            com.google.gson.JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) n++;
        }
        return n;
    }
}
