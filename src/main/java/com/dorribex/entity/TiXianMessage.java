/*
 * Holds the data for a withdrawal request: a BankCard, a note, a url, the numeric min, basemoney
 * and counterfee values, and the Strings tmonmoney and tmoncounter. Every method stores or returns
 * one field with no validation or cross-checks, so nothing ties min or counterfee to basemoney.
 * min and basemoney start at 0.0 explicitly, which equals the Java default counterfee gets.
 */
package com.dorribex.entity;

import java.io.Serializable;

//{"error":0,"message":"","content":{"bank":{"back_id":"19","user_id":"168","bank_name":"1","bank_card":"1","real_name":"1222"},"note":"钱包余额总金额14.66元,可提现金额5.00元,手续费2元"},"msgTye":2}
public class TiXianMessage implements Serializable {


    /**
     * bank : {"back_id":"19","user_id":"168","bank_name":"1","bank_card":"1","real_name":"1222"}
     * note : 钱包余额总金额14.66元,可提现金额5.00元,手续费2元
     */

    private BankCard bank;
    /**
     * Free text; the sample packs the total balance, the withdrawable amount and the fee into one
     * sentence, and nothing here extracts the numbers from it.
     */
    private String note;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BankCard getBank() {
        return bank;
    }

    public void setBank(BankCard bank) {
        this.bank = bank;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    private double min = 0d;
    private double basemoney = 0d;

    public double getBasemoney() {
        return basemoney;
    }

    public void setBasemoney(double basemoney) {
        this.basemoney = basemoney;
    }

    public double getCounterfee() {
        return counterfee;
    }

    public void setCounterfee(double counterfee) {
        this.counterfee = counterfee;
    }

    private double counterfee;//收取手续费

    public String getTmonmoney() {
        return tmonmoney;
    }

    public void setTmoncounter(String tmoncounter) {
        this.tmoncounter = tmoncounter;
    }

    private String tmonmoney;
    private String tmoncounter;


    /**
     * Overload that widens an int to double, so setBasemoney(5) stores 5.0; a call with a double
     * such as 5.0 picks the double overload instead.
     */
    public void setBasemoney(int basemoney) {
        this.basemoney = basemoney;
    }

    public void setTmonmoney(String tmonmoney) {
        this.tmonmoney = tmonmoney;
    }

    public String getTmoncounter() {
        return tmoncounter;
    }
}
