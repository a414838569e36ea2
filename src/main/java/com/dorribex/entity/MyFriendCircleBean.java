/*
 * Models the friend list as three nested levels under an outer class with no fields. A DataBean
 * for each type holds titled groups, each group holds friend rows, and each friend row holds level
 * badges. All levels are read-only, and every list reads null when unset.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's friends, grouped.
 */
public class MyFriendCircleBean implements Serializable {

    public static class DataBean implements Serializable {

        private String type;
        private List<ListBeanX> list;

        public String getType() {
            return type;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX implements Serializable {

            private String title;
            /**
             * The group size comes as text, separate from the rows in list, and nothing here keeps
             * it equal to that list's length.
             */
            private String count;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {

                private String avatar;
                private String nick_name;
                private String reg_time;
                /**
                 * Money is kept as text, so sums need the caller to parse it.
                 */
                private String totol_money;
                private String mobile_phone;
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

                public String getMobile_phone() {
                    return mobile_phone;
                }

                public List<LevelBean> getLevel() {
                    return level;
                }

                /**
                 * Defined apart from the LevelBean in MyFriendCircleHomeBaseBean, so the two are
                 * distinct types even though their fields match, and one can't be passed where the
                 * other is expected.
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
    }
}
