/*
 * Holds one headline comment: avatar, the hide-name flag, nickname, time text and content, all
 * read through getters only.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A comment on a headline; is_hidename 0 shows the name.
 */
public class HeadLinesComment implements Serializable {

    private String user_avatar;
    /**
     * An unassigned flag reads 0, which by the class rule shows the name.
     */
    private int is_hidename;
    private String nick_name;
    private String add_time_str;
    private String content;

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getIs_hidename() {
        return is_hidename;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAdd_time_str() {
        return add_time_str;
    }

    public String getContent() {
        return content;
    }
}
