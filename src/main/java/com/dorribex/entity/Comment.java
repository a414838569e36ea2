/*
 * Holds one goods review as read-only fields: reviewer, time, rank text, content, images, goods
 * attributes and the reviewed goods.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods review; comment_rank is "0" to "5".
 */
public class Comment implements Serializable {

    private String user_photo;
    private String nick_name;
    private String add_time;
    private String comment_rank;
    private String content;
    /**
     * Starts as an empty list, so a new Comment returns an empty list, not null, from
     * getComment_img.
     */
    private List<String> comment_img = new ArrayList<>();
    private String goods_attr;
    /**
     * Uses the cart's goods type for the reviewed item.
     */
    private ShopCartListBean.GoodsBean goods;// 评价的商品

    public String getUser_photo() {
        return user_photo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getComment_rank() {
        return comment_rank;
    }

    public String getContent() {
        return content;
    }

    public List<String> getComment_img() {
        return comment_img;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public ShopCartListBean.GoodsBean getGoods() {
        return goods;
    }
}
