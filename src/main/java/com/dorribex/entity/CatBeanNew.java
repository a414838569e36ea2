package com.dorribex.entity;

import java.io.Serializable;

/**
 * A category tab of a goods list.
 */
public class CatBeanNew implements Serializable {

    /**
     * id is text here, unlike Category's int id.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
