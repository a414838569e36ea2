/*
 * Wraps a single shipping fee held as a double with no validation, so the sample value 10 reads
 * back as 10.0.
 */
package com.dorribex.entity;

//{"error":0,"message":"","content":{"shipping_fee":10},"msgTye":2}
public class ShippingFee {


    /**
     * shipping_fee : 10
     */

    private double shipping_fee;

    public double getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(double shipping_fee) {
        this.shipping_fee = shipping_fee;
    }
}
