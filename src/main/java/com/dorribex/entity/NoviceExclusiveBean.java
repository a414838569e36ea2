/*
 * Serializable holder of a banner string and goods grouped as a list of lists, whose inner lists
 * hold GoodsBean entries.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

public class NoviceExclusiveBean implements Serializable {

	private String banner;
	/**
	 * The outer index picks a group and the inner index an item, so goods.get(1).get(0) is the
	 * first item of the second group. Either level may be null until set.
	 */
	private List<List<GoodsBean>> goods;

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public List<List<GoodsBean>> getGoods() {
		return goods;
	}

	public void setGoods(List<List<GoodsBean>> goods) {
		this.goods = goods;
	}

	/**
	 * Static nested class, so instances need no enclosing NoviceExclusiveBean. It holds an int
	 * relate_id and a goods_thumb string.
	 */
	public static class GoodsBean implements Serializable {

		private int relate_id;
		private String goods_thumb;

		public int getRelate_id() {
			return relate_id;
		}

		public void setRelate_id(int relate_id) {
			this.relate_id = relate_id;
		}

		public String getGoods_thumb() {
			return goods_thumb;
		}

		public void setGoods_thumb(String goods_thumb) {
			this.goods_thumb = goods_thumb;
		}
	}
}
