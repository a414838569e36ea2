package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The home page data; cached whole, so every part is Serializable.
 */
public class IndexDataNew implements Serializable {

    private BannersizeBean bannersize;
    private String url;
    private String copyright;
    private String about_sdl_url;
    /**
     * None of the lists has an initializer, so each one reads null when it is never set.
     */
    private List<Banner> bannerlist;
    private List<ToolbarsBean> toolbars;
    private List<News> newslist;
    private List<SpecialBeanNew> special;

    public BannersizeBean getBannersize() {
        return bannersize;
    }

    public String getUrl() {
        return url;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getAbout_sdl_url() {
        return about_sdl_url;
    }

    public List<Banner> getBannerlist() {
        return bannerlist;
    }

    public List<ToolbarsBean> getToolbars() {
        return toolbars;
    }

    public List<News> getNewslist() {
        return newslist;
    }

    public List<SpecialBeanNew> getSpecial() {
        return special;
    }

    /**
     * Banner width and height read 0 when unset, so a ratio taken from them needs a zero check.
     */
    public static class BannersizeBean implements Serializable {

        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
