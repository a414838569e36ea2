/*
 * Holds a user's balances as ten String fields, lebi, kezhuan_lebi, ledou, ledou_fan, consume_num,
 * obtain_num, user_money and three frozen amounts, each with a plain getter and setter. Because
 * every amount is a String, arithmetic or comparisons need parsing first, and an unset field reads
 * back as null rather than 0. OrderCheckOut.AccountBean stores lebi, ledou and user_money as
 * doubles instead, so copying values between the two classes needs conversion.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * 用户的金额 实体
 *
 */
public class UserAccount implements Serializable {

    private String lebi;//乐币可提现
    private String kezhuan_lebi;//乐币可转换
    private String ledou;
    private String ledou_fan;
    /**
     * consume_num and obtain_num are independent Strings; no method checks them against each other
     * or against the balances.
     */
    private String consume_num;
    private String obtain_num;
    private String user_money;
    /**
     * The three frozen amounts are kept apart from user_money, ledou and lebi; nothing here
     * subtracts them to produce an available figure.
     */
    private String frozen_money;
    private String frozen_ledou;
    private String frozen_lebi;

    public String getKezhuan_lebi() {
        return kezhuan_lebi;
    }

    public void setKezhuan_lebi(String kezhuan_lebi) {
        this.kezhuan_lebi = kezhuan_lebi;
    }

    public String getLebi() {
        return lebi;
    }

    public void setLebi(String lebi) {
        this.lebi = lebi;
    }

    public String getLedou() {
        return ledou;
    }

    public void setLedou(String ledou) {
        this.ledou = ledou;
    }

    public String getLedou_fan() {
        return ledou_fan;
    }

    public void setLedou_fan(String ledou_fan) {
        this.ledou_fan = ledou_fan;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getFrozen_ledou() {
        return frozen_ledou;
    }

    public void setFrozen_ledou(String frozen_ledou) {
        this.frozen_ledou = frozen_ledou;
    }

    public String getFrozen_lebi() {
        return frozen_lebi;
    }

    public void setFrozen_lebi(String frozen_lebi) {
        this.frozen_lebi = frozen_lebi;
    }

    public String getConsume_num() {
        return consume_num;
    }

    public void setConsume_num(String consume_num) {
        this.consume_num = consume_num;
    }

    public String getObtain_num() {
        return obtain_num;
    }

    public void setObtain_num(String obtain_num) {
        this.obtain_num = obtain_num;
    }
}
