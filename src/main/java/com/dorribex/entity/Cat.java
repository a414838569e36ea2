package com.dorribex.entity;

import java.io.Serializable;

/**
 * A first-level category in the left list.
 */
public class Cat implements Serializable {

    /**
     * Only the name is read, and it is shown as is.
     */
    private String name;

    public String getName() {
        return name;
    }
}
