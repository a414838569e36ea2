/*
 * Holds a short goods record of id, name, thumb, full picture and price, all strings exposed only
 * through getters.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A goods in short: id, name, picture and price.
 */
public class Goods implements Serializable {

    private String goods_id;
    private String goods_name;
    private String goods_thumb;
    private String goods_img;
    /**
     * The price is kept as text, so arithmetic needs the caller to parse it.
     */
    private String shop_price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getShop_price() {
        return shop_price;
    }
}
