/*
 * Holds a goods linked to the shown one: its id, its price as text and its thumb, all read through
 * getters only.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A goods bought together with the shown one.
 */
public class LinkGoods implements Serializable {

    private String link_goods_id;
    private String shop_price;
    private String goods_thumb;

    public String getLink_goods_id() {
        return link_goods_id;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }
}
