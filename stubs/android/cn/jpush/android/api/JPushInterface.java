// Stand-in for the JPush SDK: keeps the alias and tags it is given (in preferences), connects to no push server and delivers nothing.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPush";
    /** The action of the app's JPushMessageReceiver, which gets the results of tag and alias calls. */
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** JPush's code for a tag or alias call with nothing to set; the real SDK answers it on the device. */
    static final int ERROR_INVALID_SETTING = 6001;
    /** Extras of the stand-in's result broadcast: which call it answers ("tags" or "alias"), and the JPushMessage. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.stand_in.OPERATION";
    public static final String EXTRA_RESULT = "cn.jpush.android.stand_in.RESULT";
    static final String PREFS = "jpush_stand_in";
    static final String KEY_ALIAS = "alias";
    static final String KEY_TAGS = "tags";

    /**
     * Only logs. The real SDK's init starts its push service here.
     */
    public static void init(Context context) {
        Log.d(TAG, "init: no push server here, nothing will be delivered");
    }

    /** Replaces the device's tags. An empty set is refused at once, as JPush does (6001). */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        if (tags == null || tags.isEmpty()) {
            sendResult(context, "tags", new JPushMessage(sequence, ERROR_INVALID_SETTING, null, tags));
            return;
        }
        // A stored set sends no result. The real SDK reports success too, with code 0, to
        // JPushMessageReceiver.
        prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<String>(tags)).apply();
    }

    /** Replaces the device's alias. An empty alias is refused at once, as JPush does (6001). */
    public static void setAlias(Context context, int sequence, String alias) {
        if (TextUtils.isEmpty(alias)) {
            sendResult(context, "alias", new JPushMessage(sequence, ERROR_INVALID_SETTING, alias, null));
            return;
        }
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    /**
     * The old call: null leaves a value as it is, "" or an empty set clears it; both null is refused (6001).
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (alias == null && tags == null) {
            if (callback != null) {
                callback.gotResult(ERROR_INVALID_SETTING, null, null);
            }
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            editor.putString(KEY_ALIAS, alias);
        }
        if (tags != null) {
            editor.putStringSet(KEY_TAGS, new HashSet<String>(tags));
        }
        // The callback is never called on success, unlike the real SDK, which answers with code 0.
        editor.apply();
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Hands a result to the app's JPushMessageReceiver, as the real SDK does. */
    private static void sendResult(Context context, String operation, JPushMessage message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_RESULT, message);
        context.sendBroadcast(intent);
    }
}
