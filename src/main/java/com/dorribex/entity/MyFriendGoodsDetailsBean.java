/*
 * Lists the orders of one friend's goods. DataBean wraps rows that each carry an order number, an
 * add time and lebi, all as text.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The orders of a friend's goods.
 */
public class MyFriendGoodsDetailsBean implements Serializable {

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Holds a subset of the row fields in MyFriendCircleHomeListBean but is its own type, so
         * rows don't convert between the two.
         */
        public static class ListBean implements Serializable {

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
