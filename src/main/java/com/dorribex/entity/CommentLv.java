/*
 * Serializable holder for review statistics: a total count, three grade counts and a rate, each
 * with a getter and setter.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class CommentLv implements Serializable {
	// count: 评论总计数量
	// haoping: 好评
	// zhongping: 中评
	// chaping: 差评
	// applauseRate: 好评率

	private String count;
	private String haoping;
	private String zhongping;
	private String chaping;
	/**
	 * Every value here is a String, not a number, so callers must parse before summing or
	 * comparing. Nothing checks that haoping, zhongping and chaping add up to count.
	 */
	private String applauseRate;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getHaoping() {
		return haoping;
	}

	public void setHaoping(String haoping) {
		this.haoping = haoping;
	}

	public String getZhongping() {
		return zhongping;
	}

	public void setZhongping(String zhongping) {
		this.zhongping = zhongping;
	}

	public String getChaping() {
		return chaping;
	}

	public void setChaping(String chaping) {
		this.chaping = chaping;
	}

	public String getApplauseRate() {
		return applauseRate;
	}

	public void setApplauseRate(String applauseRate) {
		this.applauseRate = applauseRate;
	}

}
