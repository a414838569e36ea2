/*
 * Holds one goods and serves as both a list item and the goods detail. Besides the flat fields, it
 * nests gallery images, specs, the currently chosen spec in goods_info, review counts and reviews,
 * services, linked goods, freight notes and two kinds of share data. All fields are read-only
 * through getters except is_check, which the client sets itself.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A goods: list item and goods detail. Prices and counts that are shown as text stay strings.
 */
public class Commodity implements Serializable {

    private String goods_id;
    private String relate_id;
    private String goods_sn;
    private String goods_name;
    private String goods_thumb;
    /**
     * Prices stay text here. Only goods_info holds its price as a double, so that price needs no
     * parsing before arithmetic.
     */
    private String shop_price;
    private String promote_price;
    private String newcomers_price;// 新人专享价格
    private String is_newcomers_status;// 是否参加新人专享
    private String is_newcomers_goods;// 是否是新人专享商品
    private String is_on_sale;// 0 已下架
    private String is_on_sale_message;
    private String is_real;
    private String give_integral;// 赠送乐豆
    private String give_integral_desc;
    private String lebi_value;// 返乐币
    private String sales_count;
    /**
     * Spec text of the goods; goods_info has its own goods_spec for the chosen spec.
     */
    private String goods_spec;
    /**
     * Stock and is_collect are ints, unlike the string flags around them, so they compare as
     * numbers.
     */
    private int goods_number;// 库存
    /**
     * An int here, while ChannelGeneralBean and ChannelHotPaiHangBean keep is_collect as text.
     */
    private int is_collect;
    private String region;
    private String is_shipping;// 0 收运费
    /**
     * The freight amount as text, paired with is_shipping.
     */
    private String freightfee;
    private String weight_xyz;
    private String weight_unit;
    private String goods_desc;// html
    private String afterservice;// html
    private List<GoodsConfigBean> pro;// 规格参数
    private List<GalleryBean> gallery;
    private List<SpeBean> spe;
    private GoodsInfoBean goods_info;// 当前选中规格的商品
    /**
     * Review counts as a CommentLv; the reviews themselves are in comment.
     */
    private CommentLv comment_count;
    private List<Comment> comment;
    private List<GoodsServer> service;
    private List<LinkGoods> link_goods;
    private List<FreightnoteBean> freightnote;
    private AppDownloadShareBean share;
    private ShareinfoBean shareinfo;// 分享海报
    /**
     * Local selection flag of the goods pickers, not sent by the server.
     */
    private boolean is_check;

    public String getGoods_id() {
        return goods_id;
    }

    public String getRelate_id() {
        return relate_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public String getNewcomers_price() {
        return newcomers_price;
    }

    public String getIs_newcomers_status() {
        return is_newcomers_status;
    }

    public String getIs_newcomers_goods() {
        return is_newcomers_goods;
    }

    public String getIs_on_sale() {
        return is_on_sale;
    }

    public String getIs_on_sale_message() {
        return is_on_sale_message;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public String getGive_integral_desc() {
        return give_integral_desc;
    }

    public String getLebi_value() {
        return lebi_value;
    }

    public String getSales_count() {
        return sales_count;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getRegion() {
        return region;
    }

    public String getIs_shipping() {
        return is_shipping;
    }

    public String getFreightfee() {
        return freightfee;
    }

    public String getWeight_xyz() {
        return weight_xyz;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getAfterservice() {
        return afterservice;
    }

    public List<GoodsConfigBean> getPro() {
        return pro;
    }

    public List<GalleryBean> getGallery() {
        return gallery;
    }

    public List<SpeBean> getSpe() {
        return spe;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public CommentLv getComment_count() {
        return comment_count;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public List<GoodsServer> getService() {
        return service;
    }

    public List<LinkGoods> getLink_goods() {
        return link_goods;
    }

    public List<FreightnoteBean> getFreightnote() {
        return freightnote;
    }

    public AppDownloadShareBean getShare() {
        return share;
    }

    public ShareinfoBean getShareinfo() {
        return shareinfo;
    }

    /**
     * The getter is named is_check(), not isIs_check, while the setter is setIs_check.
     */
    public boolean is_check() {
        return is_check;
    }

    /**
     * Sets only the local flag; nothing else in the goods changes.
     */
    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    /**
     * Adds nothing to the top-level GalleryBean; it lets gallery be typed as
     * Commodity.GalleryBean.
     */
    public static class GalleryBean extends com.dorribex.entity.GalleryBean {
    }

    /**
     * The chosen spec's own values: spec text, price, image and stock, kept apart from the
     * goods-level fields of the same names.
     */
    public static class GoodsInfoBean implements Serializable {

        private String goods_spec;
        private double shop_price;
        private String goods_img;
        private int goods_number;

        public String getGoods_spec() {
            return goods_spec;
        }

        /**
         * A double, so a price sent as 9.90 comes back as "9.9" through String.valueOf.
         */
        public double getShop_price() {
            return shop_price;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public int getGoods_number() {
            return goods_number;
        }
    }

    /**
     * The share poster's url, title, pic and btn strings, and its int width and height.
     */
    public static class ShareinfoBean implements Serializable {

        private String url;
        private String title;
        private String pic;
        private String btn;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getBtn() {
            return btn;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
