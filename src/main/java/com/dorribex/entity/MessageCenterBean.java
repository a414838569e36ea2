package com.dorribex.entity;

import java.io.Serializable;

/**
 * A message category of the message centre; type "0" is the service chat.
 */
public class MessageCenterBean implements Serializable {

    /**
     * type is a String, so test the chat entry with equals("0").
     */
    private String type;
    private String title;
    private String content;// 最新一条
    private String time_str;
    private String num;// 未读数

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime_str() {
        return time_str;
    }

    public String getNum() {
        return num;
    }
}
