/*
 * Read-only holder of the fields of a WeChat pay request for one order; with no setters it is
 * filled only by reflection.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * The WeChat pay request of an order, as in the sample in WeiXinPay.
 */
public class PayInfo implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a reserved word in Java, so the field cannot carry that exact name.
     */
    private String packageValue;
    private String noncestr;
    /**
     * An int holds at most 2147483647: enough for seconds since the epoch, not for milliseconds.
     */
    private int timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
