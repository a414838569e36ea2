/*
 * Serializable holder that pairs an int status and a message with an int isreal, a shipping fee, a
 * region name and a rec_ids string, each read and written through a plain getter and setter.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class BayAgainData implements Serializable {

	private int status;
	private String message;
	private  int isreal;
	/**
	 * The shipping fee is a double, unlike the string amounts in the other entities, so it carries
	 * binary floating-point rounding when summed.
	 */
	private  double shippingfee;
	private String regionname;
	/**
	 * rec_ids is one String rather than a list, so any splitting happens outside this class.
	 */
	private String rec_ids;
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public int getIsreal() {
		return isreal;
	}
	public void setIsreal(int isreal) {
		this.isreal = isreal;
	}
	public double getShippingfee() {
		return shippingfee;
	}
	public void setShippingfee(double shippingfee) {
		this.shippingfee = shippingfee;
	}
	public String getRegionname() {
		return regionname;
	}
	public void setRegionname(String regionname) {
		this.regionname = regionname;
	}
	public String getRec_ids() {
		return rec_ids;
	}
	public void setRec_ids(String rec_ids) {
		this.rec_ids = rec_ids;
	}
	
}
