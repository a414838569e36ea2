/*
 * Serializable record of one bill entry. It holds the strings sn_info, desc_info, btn_info,
 * money_info, paytype_info and time_info plus an int is_show, each with a plain getter and setter.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class MyBill implements Serializable {

	private String sn_info;
	private String desc_info;
	/**
	 * is_show is an int rather than a boolean, so callers compare it to a number. An unset value
	 * reads as 0.
	 */
	private int is_show;
	private String btn_info;
	private String money_info;
	private String paytype_info;
	/**
	 * time_info is already text, so no timestamp conversion happens in this class, and the money
	 * value in money_info is likewise a String.
	 */
	private String time_info;
	
	public String getSn_info() {
		return sn_info;
	}
	public void setSn_info(String sn_info) {
		this.sn_info = sn_info;
	}
	public String getDesc_info() {
		return desc_info;
	}
	public void setDesc_info(String desc_info) {
		this.desc_info = desc_info;
	}
	public int getIs_show() {
		return is_show;
	}
	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
	public String getBtn_info() {
		return btn_info;
	}
	public void setBtn_info(String btn_info) {
		this.btn_info = btn_info;
	}
	public String getMoney_info() {
		return money_info;
	}
	public void setMoney_info(String money_info) {
		this.money_info = money_info;
	}
	public String getPaytype_info() {
		return paytype_info;
	}
	public void setPaytype_info(String paytype_info) {
		this.paytype_info = paytype_info;
	}
	public String getTime_info() {
		return time_info;
	}
	public void setTime_info(String time_info) {
		this.time_info = time_info;
	}
	
	
}
