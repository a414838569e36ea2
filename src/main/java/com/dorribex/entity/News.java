/*
 * Read-only title and link of one news line, both strings that may be null.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A home news line.
 */
public class News implements Serializable {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
