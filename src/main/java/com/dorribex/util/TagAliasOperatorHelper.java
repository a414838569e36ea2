package com.dorribex.util;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sets the JPush tags or alias of this device (after the JPush sample's helper of the same name), and
 * logs the results that JPush hands to MyJPushMessageReceiver.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JPush";

    /** 覆盖 - replace the tags or the alias */
    public static final int ACTION_SET = 2;

    /** Number of the last request; callers increase it before each handleAction. */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Lazily created. The helper has no instance state.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /** Sends one request: the alias if bean.isAliasAction, else the tags. */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // The sequence argument is what gets sent, not the static field. JPush hands it back in
        // getSequence, and the logs print it to pair each request with its result.
        if (bean == null) {
            Log.w(TAG, "tagAliasBean was null");
            return;
        }
        // Only ACTION_SET is handled. Any other action is logged and dropped.
        if (bean.action != ACTION_SET) {
            Log.w(TAG, "unsupported action " + bean.action);
            return;
        }
        if (bean.isAliasAction) {
            // Set replaces what the device had: the alias here, or the whole tag set below.
            JPushInterface.setAlias(context, sequence, bean.alias);
        } else {
            JPushInterface.setTags(context, sequence, bean.tags);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("tags " + jPushMessage.getTags(), jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("check tag", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("alias " + jPushMessage.getAlias(), jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        logResult("mobile number", jPushMessage);
    }

    private void logResult(String what, JPushMessage jPushMessage) {
        // JPush reports success as error code 0.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "request " + jPushMessage.getSequence() + ": " + what + " done");
        } else {
            Log.e(TAG, "request " + jPushMessage.getSequence() + ": " + what + " failed, errorCode " + jPushMessage.getErrorCode());
        }
    }

    /** One tag or alias request. */
    public static class TagAliasBean {
        /**
         * tags is read only when isAliasAction is false, and alias only when it is true.
         */
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
