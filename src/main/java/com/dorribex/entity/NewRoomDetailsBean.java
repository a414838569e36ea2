/*
 * Read-only lesson reply: content is html to render, and button lists the lesson's buttons, each a
 * ButtonBean whose style and target fields are strings.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A 新人课堂 lesson: html text and its buttons.
 */
public class NewRoomDetailsBean implements Serializable {

    private String title;
    private String content;// html
    /**
     * Nothing sets a default, so this list is null when it was never filled; check before
     * iterating.
     */
    private List<ButtonBean> button;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<ButtonBean> getButton() {
        return button;
    }

    public static class ButtonBean implements Serializable {

        /**
         * btn_type is an int, so a missing value reads as 0 and needs its own branch in any switch
         * on it.
         */
        private int btn_type;
        private String btn_title;
        private String btn_name;
        private String btn_color;
        private String app_kv;// 跳转参数
        private String mobile_url;

        public int getBtn_type() {
            return btn_type;
        }

        public String getBtn_title() {
            return btn_title;
        }

        public String getBtn_name() {
            return btn_name;
        }

        public String getBtn_color() {
            return btn_color;
        }

        public String getApp_kv() {
            return app_kv;
        }

        public String getMobile_url() {
            return mobile_url;
        }
    }
}
