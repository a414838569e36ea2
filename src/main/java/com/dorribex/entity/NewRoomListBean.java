/*
 * One read-only lesson entry of id, title and image path; id is a String, so comparing ids needs
 * equals, not ==.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A lesson of the 新人课堂 list.
 */
public class NewRoomListBean implements Serializable {

    private String id;
    private String title;
    private String img_path;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_path() {
        return img_path;
    }
}
