/*
 * Groups three nested types: GuideimgBean, LinkBean and SearchKeywordsBean. One LinkBean type
 * serves all six link fields, and every field is read-only through getters.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * configApi的返回: 启动广告、帮助与协议链接、搜索框提示词。缓存为"configData"/"configDataOld"
 */
public class ConfigData implements Serializable {

    /**
     * Fixed, so that a copy cached under those keys stays readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    private GuideimgBean guideimg;
    /**
     * account_help through reg_agreement all use LinkBean, each a title and url pair.
     */
    private LinkBean account_help;
    private LinkBean duihuan_help;
    private LinkBean friend_help;
    private LinkBean invite_explain;
    private LinkBean make_money;
    private LinkBean reg_agreement;
    private SearchKeywordsBean search_keywords;

    public GuideimgBean getGuideimg() {
        return guideimg;
    }

    public LinkBean getAccount_help() {
        return account_help;
    }

    public LinkBean getDuihuan_help() {
        return duihuan_help;
    }

    public LinkBean getFriend_help() {
        return friend_help;
    }

    public LinkBean getInvite_explain() {
        return invite_explain;
    }

    public LinkBean getMake_money() {
        return make_money;
    }

    public LinkBean getReg_agreement() {
        return reg_agreement;
    }

    public SearchKeywordsBean getSearch_keywords() {
        return search_keywords;
    }

    /**
     * 启动广告: img图片, time秒数, type 2网页url/3商品goods_id/4分类cate_id
     */
    public static class GuideimgBean implements Serializable {
        private String img;
        private int time;
        private int type;
        private String url;
        private String title;
        /**
         * goods_id and cate_id are text, while type and time are ints.
         */
        private String goods_id;
        private String cate_id;

        public String getImg() {
            return img;
        }

        public int getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getCate_id() {
            return cate_id;
        }
    }

    /**
     * 网页链接: 标题和地址
     */
    public static class LinkBean implements Serializable {
        /**
         * Used for every link field of ConfigData, so a new link needs only a new field of this
         * type.
         */
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 首页(main_page)与分类页(sub_page)搜索框的提示词
     */
    public static class SearchKeywordsBean implements Serializable {
        /**
         * Both hints are plain text, one per kind of page.
         */
        private String main_page;
        private String sub_page;

        public String getMain_page() {
            return main_page;
        }

        public String getSub_page() {
            return sub_page;
        }
    }
}
