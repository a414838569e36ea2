package com.dorribex.entity;

import java.io.Serializable;

/**
 * A row of a goods's spec table.
 */
public class GoodsConfigBean implements Serializable {

    /**
     * keyProp is camelCase, unlike the snake_case fields of the other beans.
     */
    private String keyProp;
    private String value;

    public String getKeyProp() {
        return keyProp;
    }

    public String getValue() {
        return value;
    }
}
