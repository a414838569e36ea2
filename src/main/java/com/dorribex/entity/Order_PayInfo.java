package com.dorribex.entity;

import java.io.Serializable;

/**
 * A name/value row of an order; type 1 can show the changed mark, 2 is highlighted.
 */
public class Order_PayInfo implements Serializable {

    private String name;
    private String value;
    /**
     * A missing type reads as 0. That is neither 1 nor 2, so the row is plain.
     */
    private int type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
