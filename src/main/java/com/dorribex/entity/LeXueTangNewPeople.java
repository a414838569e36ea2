/*
 * Holds one 乐学堂 entry: title, subtitle, url, share flag and payload, add time, picture, click
 * count and the recommend flag. All of them are read through getters.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * An article or video of 乐学堂.
 */
public class LeXueTangNewPeople implements Serializable {

    private String title;
    private String title_sub;
    private String url;
    /**
     * Both int flags read 0 when unset, so a missing flag never equals 1. The click count and add
     * time stay as text.
     */
    private int is_share;
    private AppDownloadShareBean share;
    private String add_time;
    private String img_url;
    private String clicks;
    private int is_recom;// 1 推荐

    public String getTitle() {
        return title;
    }

    public String getTitle_sub() {
        return title_sub;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_share() {
        return is_share;
    }

    public AppDownloadShareBean getShare() {
        return share;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getClicks() {
        return clicks;
    }

    public int getIs_recom() {
        return is_recom;
    }
}
