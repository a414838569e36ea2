/*
 * Read-only home shortcut: type selects the action, name, img, url and title describe it, and
 * share with is_share supply its sharing data.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A home shortcut; type 1 web page, 2 category, 3 goods, 4 cart, 5 orders, 6 favourites,
 * 8 乐学堂, 9 third-level category.
 */
public class ToolbarsBean implements Serializable {

    private int type;
    private String name;
    private String img;
    private String url;
    private String title;
    /**
     * is_share is an int flag, so an absent value reads as 0.
     */
    private int is_share;
    private AppDownloadShareBean share;
    /**
     * attrs is null when never filled; nothing here gives it a default.
     */
    private List<AttrsBean> attrs;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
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

    public List<AttrsBean> getAttrs() {
        return attrs;
    }
}
