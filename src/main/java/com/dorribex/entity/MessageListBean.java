/*
 * Holds one message row: id, type, title, time text, introduction and description texts, shipping
 * info, picture, expiry flag, a grade url, a related id and a url. All are strings read through
 * getters.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A message of a message list.
 */
public class MessageListBean implements Serializable {

    private String id;
    private String msg_type;
    private String title;
    private String time_str;
    private String introduction;
    private String desc_str;
    private String shipping_info;
    private String img_src;
    /**
     * The expiry flag is text, so a test for the expired value must compare strings, and the flag
     * reads null when unset.
     */
    private String is_overdue;// 1 已过期
    private String mygrade_url;
    private String relate_id;
    private String url;

    public String getId() {
        return id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTime_str() {
        return time_str;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDesc_str() {
        return desc_str;
    }

    public String getShipping_info() {
        return shipping_info;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getIs_overdue() {
        return is_overdue;
    }

    public String getMygrade_url() {
        return mygrade_url;
    }

    public String getRelate_id() {
        return relate_id;
    }

    public String getUrl() {
        return url;
    }
}
