/*
 * Carries the friend-pay QR code reply. The outer class has no fields. Its static nested DataBean
 * holds the amount, the two state flags, the code, the goods name, extra text and a share payload,
 * and all of them are read through getters only.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * Friend-pay (代付) QR code and its payment state.
 */
public class DaiFuQrcodeInfoBean implements Serializable {

    public static class DataBean implements Serializable {

        private String all_money;
        /**
         * Both state flags are strings, so a check for the paid or timed-out value must compare
         * text, not numbers.
         */
        private String is_seccuss;// 1 已支付
        private String is_timeout;// 1 已超时
        private String qrcode;
        private String goods_name;
        private String extra_info;
        private AppDownloadShareBean share;

        public String getAll_money() {
            return all_money;
        }

        public String getIs_seccuss() {
            return is_seccuss;
        }

        public String getIs_timeout() {
            return is_timeout;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getExtra_info() {
            return extra_info;
        }

        public AppDownloadShareBean getShare() {
            return share;
        }
    }
}
