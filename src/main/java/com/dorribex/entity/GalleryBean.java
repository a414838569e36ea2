package com.dorribex.entity;

import java.io.Serializable;

/**
 * A picture of a goods gallery.
 */
public class GalleryBean implements Serializable {

    /**
     * Commodity.GalleryBean inherits this field, so renaming it changes both classes.
     */
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
