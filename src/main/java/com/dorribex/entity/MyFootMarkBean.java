/*
 * Models browsing history as a list of days. Each static nested DataBean holds a day key and that
 * day's goods, and each goods carries its ids, name, price, picture and share payload. Both levels
 * add a local selection flag with a setter, while the server fields stay read-only.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The browsing history, grouped by day.
 */
public class MyFootMarkBean implements Serializable {

    public static class DataBean implements Serializable {

        private String key;// 日期
        private List<ValueBean> value;
        /**
         * Local selection state of the day, not sent by the server.
         */
        private boolean isGroupSelected;

        public String getKey() {
            return key;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        /**
         * Starts false for each new object. Nothing here links it to the children's flags, so a
         * caller that selects a day must set the flag of each ValueBean itself, and the reverse
         * holds too.
         */
        public boolean isGroupSelected() {
            return isGroupSelected;
        }

        public void setGroupSelected(boolean isGroupSelected) {
            this.isGroupSelected = isGroupSelected;
        }

        public static class ValueBean implements Serializable {

            private String id;
            private String goods_id;
            private String goods_name;
            private String shop_price;
            private String goods_img;
            private AppDownloadShareBean share;
            /**
             * Local selection state, not sent by the server.
             */
            private boolean isChildSelected;

            public String getId() {
                return id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public AppDownloadShareBean getShare() {
                return share;
            }

            public boolean isChildSelected() {
                return isChildSelected;
            }

            /**
             * Changes only this goods. The day's group flag keeps its value until the caller
             * updates it.
             */
            public void setChildSelected(boolean isChildSelected) {
                this.isChildSelected = isChildSelected;
            }
        }
    }
}
