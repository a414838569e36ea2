package com.dorribex.easeui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.hyphenate.chat.ChatClient;

/**
 * Starts the helpdesk chat SDK with the settings in Preferences (call Preferences.init first) and
 * registers CallReceiver for its incoming-call broadcast.
 */
public class DemoHelper {
    private static DemoHelper instance = new DemoHelper();
    private CallReceiver callReceiver;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // The application context is used so the registered receiver does not hold an activity.
        Context appContext = context.getApplicationContext();
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey(Preferences.getInstance().getAppKey());
        options.setTenantId(Preferences.getInstance().getTenantId());
        // Once the receiver exists, repeated calls return here, so CallReceiver is registered only
        // once; if SDK init fails, nothing is registered.
        if (!ChatClient.getInstance().init(appContext, options) || callReceiver != null) {
            return;
        }
        callReceiver = new CallReceiver();
        IntentFilter callFilter = new IntentFilter(ChatClient.getInstance().callManager().getIncomingCallBroadcastAction());
        // The call broadcast comes from the SDK inside this app.
        if (Build.VERSION.SDK_INT >= 33) {
            // RECEIVER_NOT_EXPORTED, available from API 33, keeps other apps from delivering this
            // action to the receiver.
            appContext.registerReceiver(callReceiver, callFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(callReceiver, callFilter);
        }
    }
}
