package com.dorribex.entity;

import java.io.Serializable;

/**
 * One key/value parameter of a banner or toolbar link (keys like "id", "cat_id").
 */
public class AttrsBean implements Serializable {

    /**
     * The key name decides how value is used, such as "cat_id" for a category; value is always
     * text.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
