// Stand-in for the Hyphenate helpdesk SDK: an order card attached to a message.
package com.hyphenate.helpdesk.model;

public class OrderInfo implements Content {
    private String title;
    private String desc;

    OrderInfo() {
    }

    public OrderInfo title(String title) {
        this.title = title;
        return this;
    }

    public OrderInfo desc(String desc) {
        this.desc = desc;
        return this;
    }
}
