/*
 * Read-only recommended goods entry; prices and add_time are strings, so ordering by price needs
 * parsing, since as text "100" sorts before "99".
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A recommended goods.
 */
public class RecommendGoods implements Serializable {

    private String goods_name;
    private String prices;// 最低价
    private String add_time;
    private String img;

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrices() {
        return prices;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getImg() {
        return img;
    }
}
