/*
 * Holds one headline post with its author, texts, counts, like and collect state, status,
 * pictures, related goods and a share payload. Most fields are read-only. The like flag, like
 * count and collect flag have setters, so callers can change the post's like and collect state in
 * memory.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A 头条 (headline) post; status 2 means removed.
 */
public class HeadLines implements Serializable {

    private String id;
    private String user_id;
    private String user_avatar;
    private String nick_name;
    private String add_time_str;
    private String title;
    private String description;
    private String content;// html
    /**
     * Views and comments arrive as text, while the like count is an int that callers can adjust.
     */
    private String clicks;// 浏览数
    private String comments;// 评论数
    private int is_lauds;// 1 已点赞
    private int lauds_number;
    private int is_collect;// 1 已收藏
    /**
     * An unassigned status reads 0, so only an explicit 2 marks the post as removed.
     */
    private int status;
    private List<RelateImgBean> relate_img;
    private List<Commodity> goods;// 关联商品
    private AppDownloadShareBean share;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAdd_time_str() {
        return add_time_str;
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

    public String getClicks() {
        return clicks;
    }

    public String getComments() {
        return comments;
    }

    public int getIs_lauds() {
        return is_lauds;
    }

    /**
     * Changes only the flag. lauds_number is a separate field, so a caller toggling a like must
     * adjust both to keep them consistent.
     */
    public void setIs_lauds(int is_lauds) {
        this.is_lauds = is_lauds;
    }

    public int getLauds_number() {
        return lauds_number;
    }

    public void setLauds_number(int lauds_number) {
        this.lauds_number = lauds_number;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getStatus() {
        return status;
    }

    public List<RelateImgBean> getRelate_img() {
        return relate_img;
    }

    public List<Commodity> getGoods() {
        return goods;
    }

    public AppDownloadShareBean getShare() {
        return share;
    }

    /**
     * Wraps the path of one picture of the post.
     */
    public static class RelateImgBean implements Serializable {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
