// Stand-in for the Hyphenate helpdesk SDK: opens, connects to no chat server; no one is ever logged in.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient instance = new ChatClient();
    private final ChatManager chatManager = new ChatManager();
    private CallManager callManager;

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return instance;
    }

    /** Settings the app passes to init; the stand-in only keeps them. */
    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }

    /**
     * The options are ignored and true always comes back; the SDK's init gives false when it
     * fails.
     */
    public boolean init(Context context, Options options) {
        callManager = new CallManager(context.getPackageName());
        return true;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public String getCurrentUserName() {
        return null;
    }

    /** Nobody is logged in, so logging out is done at once. */
    public void logout(boolean unbindToken, Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public CallManager callManager() {
        return callManager;
    }
}
