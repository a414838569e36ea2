/*
 * Describes one item of a home or channel section as read-only data. It holds the type code, a
 * related id or url, a title, the share fields, goods fields (name, prices, integral) and a
 * picture with its size. Each field has a getter, and nothing here derives or checks a value.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * An item of a home or channel section. type: 1 goods, 2 third-level category, 3 达人, 4 头条,
 * 5 web page, 6 and 7 activity list, 8 channel.
 */
public class DatainfoBean implements Serializable {

    private int type;
    private String relate_id;
    private String url;
    private String title;
    private int is_share;
    private AppDownloadShareBean share;
    private String goods_name;
    private String shop_price;
    private String market_price;
    private String give_integral;
    private String img_thumb;
    /**
     * Width and height read 0 when they are never assigned, so any ratio taken from them needs a
     * zero check first.
     */
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public String getRelate_id() {
        return relate_id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_share() {
        return is_share;
    }

    public AppDownloadShareBean getShare() {
        return share;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public String getImg_thumb() {
        return img_thumb;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
