/*
 * Holds one goods of the hot ranking: its id, image, name, price text and collect state.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A goods of the hot-selling ranking list.
 */
public class ChannelHotPaiHangBean implements Serializable {

    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String shop_price;
    private String is_collect;// 0 已收藏

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getIs_collect() {
        return is_collect;
    }

    /**
     * The only setter. TopSellingListAdapter.refresh writes "0" or "1" here after a collect
     * request.
     */
    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
