/*
 * Holds one 达人 goods as read-only data: its ids, texts, pictures, price, integral, like count and
 * like state, and a share payload. There are no setters, so the shown code never changes a value
 * once the object is filled.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A 达人 (expert) goods: list item and detail.
 */
public class DaRenGoods implements Serializable {

    private String id;
    private String goods_id;
    private String title;
    private String description;
    private String content;// html
    private String goods_thumb;
    private String goods_img;
    /**
     * Price and integral are kept as text, so any sum or comparison needs the caller to parse them
     * first.
     */
    private String shop_price;
    private String give_integral;
    private int lauds_count;
    /**
     * An int that is never assigned reads 0, so a missing like flag is never the 1 value.
     */
    private int is_lauds;// 1 已点赞
    private AppDownloadShareBean share;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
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

    public String getGive_integral() {
        return give_integral;
    }

    public int getLauds_count() {
        return lauds_count;
    }

    public int getIs_lauds() {
        return is_lauds;
    }

    public AppDownloadShareBean getShare() {
        return share;
    }
}
