package com.dorribex.entity;

import java.io.Serializable;

/**
 * Reply of submitting an order; balance is what is still to pay.
 */
public class OrderReturn implements Serializable {

    private String order_id;
    private String order_sn;
    /**
     * A missing balance reads as 0.0, which means nothing is left to pay. It is a double, so
     * compare it against a small tolerance.
     */
    private double balance;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public double getBalance() {
        return balance;
    }
}
