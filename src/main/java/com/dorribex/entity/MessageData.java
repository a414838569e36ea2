/*
 * Carries the reply of many simple operations: a message, an int status, a cart record id,
 * real-name state and name, a shipping fee and saved pickup contact. Any field a reply leaves out
 * keeps the Java default: 0 for ints, 0.0 for the fee, and null for strings and objects.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * 通用的操作结果: message提示, status 1为成功(收藏查询时1为已收藏), rec_id加入购物车的记录id,
 * isreal实名认证状态(0未认证 1已通过 2可提现 3审核中 4未通过), ziqu_info保存的自提信息
 */
public class MessageData implements Serializable {
    private String message;
    private int status;
    private String rec_id;
    private int isreal;
    private String real_name;
    private double shippingfee;
    /**
     * Reads null unless assigned, so callers must check it before reading its fields.
     */
    private ZiquInfoBean ziqu_info;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getRec_id() {
        return rec_id;
    }

    public int getIsreal() {
        return isreal;
    }

    public String getReal_name() {
        return real_name;
    }

    public double getShippingfee() {
        return shippingfee;
    }

    public ZiquInfoBean getZiqu_info() {
        return ziqu_info;
    }

    /**
     * 自提联系信息
     */
    public static class ZiquInfoBean implements Serializable {
        /**
         * The record id is an int while user_id is text, so comparing the two needs a conversion.
         */
        private int id;
        private String name;
        private String phone;
        private String addtime;
        private String user_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
