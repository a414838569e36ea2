/*
 * Holds one top category tab: a numeric id, a name and two icon paths.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A top category tab; id is numeric.
 */
public class Category implements Serializable {

    private int id;
    private String name;
    /**
     * The normal icon path; the selected one is in img_check.
     */
    private String img;
    private String img_check;// 选中时的图标

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getImg_check() {
        return img_check;
    }
}
