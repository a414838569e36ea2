/*
 * Holds one friend's page under an outer class with no fields. DataBean carries the avatar,
 * nickname, register time, total money, three counts as text and the level badges, all read
 * through getters.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A friend's page: profile and counts.
 */
public class MyFriendCircleHomeBaseBean implements Serializable {

    public static class DataBean implements Serializable {

        private String avatar;
        private String nick_name;
        private String reg_time;
        private String totol_money;
        /**
         * The three counts are strings, so any numeric use must parse them and handle null.
         */
        private String fenxiang;// 分享
        private String tuijian;// 推荐
        private String shangjia;// 商家
        private List<LevelBean> level;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getReg_time() {
            return reg_time;
        }

        public String getTotol_money() {
            return totol_money;
        }

        public String getFenxiang() {
            return fenxiang;
        }

        public String getTuijian() {
            return tuijian;
        }

        public String getShangjia() {
            return shangjia;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        /**
         * Has the same fields as the LevelBean in MyFriendCircleBean but is a separate type, so
         * lists of one don't assign to lists of the other.
         */
        public static class LevelBean implements Serializable {

            private String level_color;
            private String level_name;

            public String getLevel_color() {
                return level_color;
            }

            public String getLevel_name() {
                return level_name;
            }
        }
    }
}
