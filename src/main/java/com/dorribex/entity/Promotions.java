package com.dorribex.entity;

import java.io.Serializable;

/**
 * A promotion of the promotion list.
 */
public class Promotions implements Serializable {

    private String title;
    /**
     * image is the string as sent.
     */
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
