/*
 * Serializable holder for three amounts, lebi, ledou and user_money, plus an int count, each with
 * a plain getter and setter.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class MyAllMoney implements Serializable {

	private String lebi;
	private String ledou;
	/**
	 * The amounts are Strings, so any arithmetic on them needs parsing first. count reads as 0
	 * until set.
	 */
	private String user_money;
	private int count;
	
	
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
	public String getUser_money() {
		return user_money;
	}
	public void setUser_money(String user_money) {
		this.user_money = user_money;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	
}
