/*
 * Serializable holder for the strings channel_cate_id and channel_cate_name plus an int type, each
 * with a plain getter and setter.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class ChannelCateBean implements Serializable{

	private String channel_cate_id;
	private String channel_cate_name;
	/**
	 * type is a bare int with no constants defined beside it, and it reads as 0 until set.
	 */
	private int type;
		
	public int getType() {
		return type;
	}


	public void setType(int type) {
		this.type = type;
	}


	public String getChannel_cate_id() {
		return channel_cate_id;
	}

	
	public void setChannel_cate_id(String channel_cate_id) {
		this.channel_cate_id = channel_cate_id;
	}

	
	public String getChannel_cate_name() {
		return channel_cate_name;
	}

	
	public void setChannel_cate_name(String channel_cate_name) {
		this.channel_cate_name = channel_cate_name;
	}
	
	
	
}
