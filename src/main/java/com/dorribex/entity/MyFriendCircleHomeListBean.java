/*
 * Holds one page of a friend's records under an outer class with no fields. DataBean wraps a list
 * of rows, and each row mixes order fields (number, time, lebi) with goods fields (picture, name,
 * price, integral, shop, related id). Nothing here marks which kind of record a row is.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a friend's orders, shares or goods.
 */
public class MyFriendCircleHomeListBean implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * This field has no initializer, so it reads null when unset, and loops over it need a
         * null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String order_sn;
            private String add_time;
            private String lebi;
            private String img_thumb;
            private String goods_name;
            private String shop_price;
            private String give_integral;
            private String shop_name;
            /**
             * Every row field is a string, and any field a row lacks reads null.
             */
            private String relate_id;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getLebi() {
                return lebi;
            }

            public String getImg_thumb() {
                return img_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getGive_integral() {
                return give_integral;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getRelate_id() {
                return relate_id;
            }
        }
    }
}
