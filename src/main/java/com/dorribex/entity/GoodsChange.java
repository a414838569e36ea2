package com.dorribex.entity;

import java.io.Serializable;

/**
 * A goods of an order whose price changed since the order was made.
 */
public class GoodsChange implements Serializable {

    /**
     * Both prices are Strings, so parse them before comparing. As text, "10.00" sorts before
     * "9.5".
     */
    private String goods_name;
    private String goods_thumb;
    private String goods_price;// 下单时价格
    private String shop_price;// 现价

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getShop_price() {
        return shop_price;
    }
}
