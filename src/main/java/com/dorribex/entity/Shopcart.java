/*
 * Read-only goods line of an order, filled only by reflection.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A goods line of an order.
 */
public class Shopcart implements Serializable {

    private String goods_thumb;
    private String goods_name;
    /**
     * goods_price is text and goods_number an int, so a line total parses the price first: "12.50"
     * with 2 gives 25.00.
     */
    private String goods_price;
    private String goods_attr;
    private int goods_number;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public int getGoods_number() {
        return goods_number;
    }
}
