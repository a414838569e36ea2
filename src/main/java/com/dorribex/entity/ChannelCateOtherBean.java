/*
 * Holds a channel category page as two lists, banner images and goods items, each read-only
 * through getters.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A channel category page: banner images and goods.
 */
public class ChannelCateOtherBean implements Serializable {

    private List<ChannelListBean> channel_list;
    private List<DatainfoBean> goods_list;

    public List<ChannelListBean> getChannel_list() {
        return channel_list;
    }

    public List<DatainfoBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Holds only a channel image path. It is a separate type from
     * ChannelGeneralBean.ChannelListBean, which has the same field.
     */
    public static class ChannelListBean implements Serializable {

        private String channel_img;

        public String getChannel_img() {
            return channel_img;
        }
    }
}
