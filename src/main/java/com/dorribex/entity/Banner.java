/*
 * Holds one home banner: its type, name, image path, link, share flag and card, and the key/value
 * attrs of its link. Every field is read-only through getters.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home banner; type 1/6 web page, 2 category, 3 goods, 7 third-level category.
 */
public class Banner implements Serializable {

    private int type;
    private String ad_name;
    private String content;// 图片路径
    private String url;
    /**
     * The share card itself is in share; is_share is a separate int flag.
     */
    private int is_share;
    private AppDownloadShareBean share;
    private List<AttrsBean> attrs;

    public int getType() {
        return type;
    }

    public String getAd_name() {
        return ad_name;
    }

    public String getContent() {
        return content;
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

    public List<AttrsBean> getAttrs() {
        return attrs;
    }
}
