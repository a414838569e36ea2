// Stand-in for the Hyphenate helpdesk SDK: no local store and no server, so saving keeps nothing and sending fails.
package com.hyphenate.chat;

public class ChatManager {

    ChatManager() {
    }

    public void saveMessage(Message message) {
    }

    /**
     * Fails at once, inside this call; the SDK sends in the background.
     */
    public void sendMessage(Message message) {
        message.setStatus(Message.Status.FAIL);
    }
}
