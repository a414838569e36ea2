package com.dorribex.entity;

import java.io.Serializable;

/**
 * A freight rule note shown in the freight dialog.
 */
public class FreightnoteBean implements Serializable {

    /**
     * No setters exist, so values come only from deserialization.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
