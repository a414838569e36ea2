/*
 * Serializable container pairing a list of CatBeanNew entries with a list of Commodity entries;
 * both lists stay null, not empty, until their setters are called.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

public class Classification implements Serializable {

	private List<CatBeanNew> catelist;
	private List<Commodity> goodslist;
	public List<CatBeanNew> getCatelist() {
		return catelist;
	}
	public void setCatelist(List<CatBeanNew> catelist) {
		this.catelist = catelist;
	}
	public List<Commodity> getGoodslist() {
		return goodslist;
	}
	public void setGoodslist(List<Commodity> goodslist) {
		this.goodslist = goodslist;
	}
	
	
	
}
