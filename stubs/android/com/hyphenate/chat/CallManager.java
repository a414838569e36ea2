// Stand-in for the Hyphenate helpdesk SDK: names the incoming-call broadcast; no call ever comes in here.
package com.hyphenate.chat;

public class CallManager {
    private final String packageName;

    CallManager(String packageName) {
        this.packageName = packageName;
    }

    public String getIncomingCallBroadcastAction() {
        return packageName + ".action.incomingcall";
    }
}
