package com.dorribex.easeui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The helpdesk chat settings of this device: the helpdesk app key and tenant id. Nothing in the app
 * sets them, so they are empty unless stored under "appkey" / "tenantId" in prefs "helpdesk".
 */
public class Preferences {
    private static final String PREFERENCE_NAME = "helpdesk";
    private static final String KEY_APPKEY = "appkey";
    private static final String KEY_TENANT_ID = "tenantId";
    private static Preferences instance;

    private final SharedPreferences pref;

    private Preferences(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Must run before getInstance(), which returns null until then; calling it again replaces the
     * instance.
     */
    public static void init(Context context) {
        instance = new Preferences(context);
    }

    public static Preferences getInstance() {
        return instance;
    }

    public String getAppKey() {
        // A missing key gives "", never null.
        return pref.getString(KEY_APPKEY, "");
    }

    public String getTenantId() {
        return pref.getString(KEY_TENANT_ID, "");
    }
}
