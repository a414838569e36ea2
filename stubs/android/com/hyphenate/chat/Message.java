// Stand-in for the Hyphenate helpdesk SDK: a chat message with its body, direction, send status and attached contents.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.Content;

import java.util.ArrayList;
import java.util.List;

public class Message {
    public enum Direct {
        SEND,
        RECEIVE
    }

    public enum Status {
        SUCCESS,
        FAIL,
        INPROGRESS,
        CREATE
    }

    private final EMMessageBody body;
    private final Direct direct;
    /**
     * The recipient is only stored, because this stub offers no getTo() as the SDK's Message does.
     */
    private final String to;
    private final List<Content> contents = new ArrayList<Content>();
    private Status status = Status.CREATE;

    private Message(EMMessageBody body, Direct direct, String to) {
        this.body = body;
        this.direct = direct;
        this.to = to;
    }

    public static Message createTxtSendMessage(String content, String to) {
        return new Message(new EMTextMessageBody(content), Direct.SEND, to);
    }

    public void addContent(Content content) {
        contents.add(content);
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
