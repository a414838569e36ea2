/*
 * Serializable record of one person entry with nickname, invite code, phone, real name,
 * registration time, level and level name, read and written only through plain getters and
 * setters.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class HappyFans implements Serializable{

	private String nick_name;//欢乐米名称
	private String invite_code;//邀请码
	private String mobile_phone;//电话号
	private String real_name;
	/**
	 * reg_time is a raw long that reads as 0 until set. Its display text lives separately in
	 * reg_time_str.
	 */
	private long reg_time;//注册时间
	/**
	 * level is a String rather than a number, so ordering or comparing levels needs parsing first.
	 */
	private String level;//等级
	private String level_name;//等级名称
	/**
	 * Nothing here derives reg_time_str from reg_time or the reverse. A caller that changes one
	 * must also set the other, or the two will disagree.
	 */
	private String reg_time_str;
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getInvite_code() {
		return invite_code;
	}
	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}
	public String getMobile_phone() {
		return mobile_phone;
	}
	public void setMobile_phone(String mobile_phone) {
		this.mobile_phone = mobile_phone;
	}
	public String getReal_name() {
		return real_name;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public long getReg_time() {
		return reg_time;
	}
	public void setReg_time(long reg_time) {
		this.reg_time = reg_time;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getLevel_name() {
		return level_name;
	}
	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}
	public String getReg_time_str() {
		return reg_time_str;
	}
	public void setReg_time_str(String reg_time_str) {
		this.reg_time_str = reg_time_str;
	}
	
	
}
