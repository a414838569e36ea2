/*
 * Holds the general channel page as four lists, each with its own item type: carousel goods, rank
 * entries, channel images and liked goods items. Only a carousel item's collect state can change,
 * through setIs_collect; every other value is read-only.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The general channel page: carousel goods, ranking, banners and liked goods.
 */
public class ChannelGeneralBean implements Serializable {

    private List<GoodsLunboBean> goods_lunbo;
    private List<GoodsRankBean> goods_rank;
    private List<ChannelListBean> channel_list;
    private List<DatainfoBean> like;

    public List<GoodsLunboBean> getGoods_lunbo() {
        return goods_lunbo;
    }

    public List<GoodsRankBean> getGoods_rank() {
        return goods_rank;
    }

    public List<ChannelListBean> getChannel_list() {
        return channel_list;
    }

    public List<DatainfoBean> getLike() {
        return like;
    }

    public static class GoodsLunboBean implements Serializable {

        private String goods_id;
        private String goods_img;
        private String goods_name;
        private String shop_price;
        /**
         * Points given with the goods, kept as text like the price.
         */
        private String give_integral;
        /**
         * Here "1" marks a collected goods, while ChannelHotPaiHangBean marks one with "0", so one
         * check cannot serve both types.
         */
        private String is_collect;// 1 已收藏

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }
    }

    /**
     * A rank entry holds only the goods id and image, without a name or price.
     */
    public static class GoodsRankBean implements Serializable {

        private String goods_id;
        private String goods_img;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }
    }

    /**
     * Has the same shape as ChannelCateOtherBean.ChannelListBean but is a separate type.
     */
    public static class ChannelListBean implements Serializable {

        private String channel_img;

        public String getChannel_img() {
            return channel_img;
        }
    }
}
