/*
 * Holds the four strings of a share card, read-only through getters. Banner and Commodity carry it
 * as their share field.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * Share card: link, title, thumbnail and description.
 */
public class AppDownloadShareBean implements Serializable {

    private String url;
    private String title;
    private String thumb;
    private String desc;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDesc() {
        return desc;
    }
}
