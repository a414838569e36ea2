/*
 * Serializable record of one balance change: the account amount, a change type, a timestamp with
 * its preformatted text, an order number and a description, each with a plain getter and setter.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class MyMoneyBalance implements Serializable {

	private String account;//余额情况：余额
	/**
	 * change_type is a String with no constants or checks here, so any value the data supplies is
	 * stored as given.
	 */
	private String change_type;
	private long change_time;//时间戳
	private String order_sn;//单号
	private String change_desc;//描述
	/**
	 * change_time and change_time_str are set independently and nothing derives one from the
	 * other. Updating one without the other leaves them disagreeing.
	 */
	private String change_time_str;//标准时间
	
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getChange_type() {
		return change_type;
	}
	public void setChange_type(String change_type) {
		this.change_type = change_type;
	}
	public long getChange_time() {
		return change_time;
	}
	public void setChange_time(long change_time) {
		this.change_time = change_time;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	public String getChange_desc() {
		return change_desc;
	}
	public void setChange_desc(String change_desc) {
		this.change_desc = change_desc;
	}
	public String getChange_time_str() {
		return change_time_str;
	}
	public void setChange_time_str(String change_time_str) {
		this.change_time_str = change_time_str;
	}
	
}
