/*
 * Serializable record of one consumption entry. It holds an order number, the amount strings
 * surplus, integral, ledou and order_amount, and a numeric pay_time, read and written through
 * getters and setters.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class MyConsumptionModel implements Serializable {

	private String order_sn;
	/**
	 * The amounts are Strings, so sums or comparisons require parsing. "10" + "5" would give
	 * "105", not 15.
	 */
	private String surplus;
	private String integral;
	private String ledou;
	private String order_amount;
	/**
	 * pay_time is a raw long with no conversion in this class, and it reads as 0 until set.
	 */
	private long pay_time;
	private String getChange_time_str;
		
	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getLedou() {
		return ledou;
	}

	public void setLedou(String ledou) {
		this.ledou = ledou;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public long getPay_time() {
		return pay_time;
	}

	public void setPay_time(long pay_time) {
		this.pay_time = pay_time;
	}

	
	
}
