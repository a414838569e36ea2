/*
 * Read-only shape of a maker page reply: DataBean holds one UserInfoBean and a list of
 * OrderListBean, and UserInfoBean in turn holds a list of LevelBean and one IdentityBean. None of
 * the classes has setters or constructors, so their fields get values only by reflection, such as
 * a JSON mapper, and stay null otherwise. Each nested class implements Serializable because
 * serializing a DataBean walks into every object it references.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A 创客 (maker) page: profile and orders.
 */
public class MyMakerDetailsBean implements Serializable {

    /**
     * Top-level payload; the outer class has no fields, so only this static nested class carries
     * data, and either getter may return null since nothing sets a default.
     */
    public static class DataBean implements Serializable {

        private UserInfoBean user_info;
        private List<OrderListBean> order_list;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * Profile block; money and time values are kept as strings, so any arithmetic or date
         * handling needs parsing first.
         */
        public static class UserInfoBean implements Serializable {

            private String avatar;
            private String nick_name;
            private String reg_time;
            private String totol_money;
            private String mobile_phone;
            private String url;
            /**
             * level is a list and can hold several entries, while identity is a single object.
             */
            private List<LevelBean> level;
            private IdentityBean identity;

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

            public String getUrl() {
                return url;
            }

            public List<LevelBean> getLevel() {
                return level;
            }

            public IdentityBean getIdentity() {
                return identity;
            }

            public static class IdentityBean implements Serializable {

                private String type_name;
                private String type_content;

                public String getType_name() {
                    return type_name;
                }

                public String getType_content() {
                    return type_content;
                }
            }

            /**
             * level_color is plain text; nothing here checks its format before a caller uses it.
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

        /**
         * One order row; lebi is a string, so summing rows needs parsing first.
         */
        public static class OrderListBean implements Serializable {

            private String order_sn;
            private String add_time;
            private String lebi;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getLebi() {
                return lebi;
            }
        }
    }
}
