// Stand-in for the Hyphenate helpdesk SDK: makes the contents that a message can carry.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

public class ContentFactory {
    /** The json argument is the content as the server sent it; null makes an empty one. */
    public static OrderInfo createOrderInfo(JSONObject json) {
        return new OrderInfo();
    }

    public static VisitorTrack createVisitorTrack(JSONObject json) {
        return new VisitorTrack();
    }
}
