/*
 * Holds a payment order response: a PayInfo object with the parameters shown in the sample, plus
 * balance, order_sn, log_id, order_id and notify_url. Only accessors exist, so this class does not
 * build, sign or verify any of the payment values. Most fields are Strings, while order_id is an
 * int.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * "error": "0",
 * "message": "获取成功",
 * "content": {
 * "payinfo": {
 * "appid": "YOUR_WX_APP_ID",
 * "partnerid": "YOUR_PARTNER_ID",
 * "prepayid": "YOUR_PREPAY_ID",
 * "packageValue": "Sign=WXPay",
 * "noncestr": "YOUR_NONCE_STR",
 * "timestamp": 1470446709,
 * "sign": "YOUR_SIGN"
 * },
 * "balance": "8.00",
 * "order_sn": "1471753101747",
 * "log_id": "453"
 * },
 * "msgTye": 2,
 * "act": "wxpay"
 */
public class WeiXinPay implements Serializable {

    /**
     * payinfo : {"appid":"YOUR_WX_APP_ID","partnerid":"YOUR_PARTNER_ID","prepayid":"YOUR_PREPAY_ID","packageValue":"Sign=WXPay","noncestr":"YOUR_NONCE_STR","timestamp":1470446709,"sign":"YOUR_SIGN"}
     * balance : 8.00
     * order_sn : 1471753101747
     * log_id : 453
     * order_id : 708
     */

    private PayInfo payinfo;
    /**
     * A String such as "8.00", so it must be parsed before any arithmetic.
     */
    private String balance;
    private String order_sn;
    private String log_id;
    /**
     * An int, 708 in the sample, while order_sn stays a String; a 13-digit serial like the
     * sample's would not fit in an int, whose maximum is 2147483647.
     */
    private int order_id;
    /**
     * Not in the sample payload, so it reads back null unless a response or caller sets it.
     */
    private String notify_url;

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public PayInfo getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(PayInfo payinfo) {
        this.payinfo = payinfo;
    }

}
