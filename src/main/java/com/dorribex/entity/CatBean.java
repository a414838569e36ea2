package com.dorribex.entity;

import java.io.Serializable;

/**
 * A category of the category lists and of the 凑单 filter.
 */
public class CatBean implements Serializable {

    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    /**
     * id and name can be set in code, unlike img, so a category can be built without a response.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }
}
