/*
 * Holds a user profile response: an is_bind int, a User object and an OrderInfoBean with five
 * order counters. Only accessors exist, so nothing is computed from the counters or the binding
 * flag. Because OrderInfoBean is an inner rather than static class, its instances depend on an
 * enclosing UserInfo.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Package-private, unlike the other fields, so code in com.dorribex.entity can also read or
     * write it directly; explicitly 0, the same as the int default.
     */
    int is_bind=0;
    private OrderInfoBean order_info;
    private User user_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    /**
     * Not static, so each instance is bound to an enclosing UserInfo and is created through one,
     * as in userInfo.new OrderInfoBean(); serializing it also serializes that UserInfo.
     */
    public class OrderInfoBean implements Serializable {


        /**
         * unshiped : 29
         * unpaied : 29
         * unreceived : 29
         * undiscuss : 29
         * unreturns : 29
         */

        private int unshiped;
        /**
         * All five counters are ints defaulting to 0, so an unset counter cannot be told apart
         * from a real zero.
         */
        private int unpaied;
        private int unreceived;
        private int undiscuss;
        private int unreturns;

        public int getUnshiped() {
            return unshiped;
        }

        public void setUnshiped(int unshiped) {
            this.unshiped = unshiped;
        }

        public int getUnpaied() {
            return unpaied;
        }

        public void setUnpaied(int unpaied) {
            this.unpaied = unpaied;
        }

        public int getUnreceived() {
            return unreceived;
        }

        public void setUnreceived(int unreceived) {
            this.unreceived = unreceived;
        }

        public int getUndiscuss() {
            return undiscuss;
        }

        public void setUndiscuss(int undiscuss) {
            this.undiscuss = undiscuss;
        }

        public int getUnreturns() {
            return unreturns;
        }

        public void setUnreturns(int unreturns) {
            this.unreturns = unreturns;
        }
    }

}
