/*
 * Groups cart goods by supplier. Each ShopCartListBean carries a supplier id and name, a stock
 * flag, a group selection flag and the list of GoodsBean items for that supplier. The nested
 * GoodsBean holds one cart line with its prices, promotion, newcomer, stock and status fields.
 * Every method is a plain getter or setter, so nothing here keeps the group flag in step with the
 * per-item flags; whatever code toggles one has to update the others itself. Most prices and flags
 * are Strings, so any arithmetic or numeric comparison needs parsing first.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCartListBean implements Serializable {
    /**
     * suppliers_id : 1
     * suppliers_name : 自营
     * goods : [{"rec_id":"548","goods_sn":"11603041700958","goods_name":"金刚菩提小叶紫檀手链","shop_id":"11334776","is_newcomers_goods":1,"goods_thumb":"images/201603/thumb_img/11334776_thumb_G_1458793464359.jpg","shop_price":"325.00","first_price":"100","goods_price":"225.00","goods_number":1,"goods_attr":"尺寸：$17.5-19 cm","goods_attr_id":"158,","is_real":"1","stock":1,"url":"index.php?d=mobile&c=goods&id=11334776","give_integral":"1","handling_fee":"0.00"}]
     */
    private List<GoodsBean> goods;
    /**
     * Being a String, it is compared as text, for example against "1"; it is null when never set.
     */
    private String is_in_stock;//0--库存不足,1--正常

    public String getIs_in_stock() {
        return is_in_stock;
    }

    public void setIs_in_stock(String is_in_stock) {
        this.is_in_stock = is_in_stock;
    }

    public boolean isGroupSelected() {
        return isGroupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        isGroupSelected = groupSelected;
    }

    /**
     * With the field named isGroupSelected, its accessors are isGroupSelected() and
     * setGroupSelected(); the value defaults to false.
     */
    private boolean isGroupSelected;
    private String suppliers_id;
    private String suppliers_name;


    public String getSuppliers_id() {
        return suppliers_id;
    }

    public void setSuppliers_id(String suppliers_id) {
        this.suppliers_id = suppliers_id;
    }

    public String getSuppliers_name() {
        return suppliers_name;
    }

    public void setSuppliers_name(String suppliers_name) {
        this.suppliers_name = suppliers_name;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One cart line. suppliers_id is repeated here, so an item can be matched to its supplier
     * group without holding the parent object.
     */
    public static class GoodsBean implements Serializable {
        /**
         * "rec_id":"691", //用于删除商品
         "goods_sn":"050101694",
         "goods_name":"三代修复仪",
         "shop_id":"50101694",
         "goods_thumb":"images/201609/thumb_img/0_thumb_G_1473129005444.jpg",
         "shop_price":"1999.00",
         "goods_price":"1999.00",
         "goods_number":1,
         "goods_attr":"",
         "goods_attr_id":"",
         "is_real":"1",
         "stock":100,
         "url":"index.php?d=mobile&c=goods&id=50101694",
         "give_integral": "赠送4个乐豆"
         */
        private String checked;   //是否取消选择

        /**
         * A boolean kept beside the String checked field; their setters are independent, so
         * setting one leaves the other unchanged.
         */
        private boolean isChildSelected;


        private String newcomers_price;  //新人专享价格
        private String is_newcomers_status; //是否参加新人专享
        private String is_newcomers_goods;   //是否是新人专享商品
        private String url;
        private String rec_id;
        private String suppliers_id;
        private String goods_id;
        private String goods_sn;
        private String goods_name;
        /**
         * The promotion price and its start and end dates are all Strings stored as given; nothing
         * here compares the dates with the current time, so deciding whether a promotion is active
         * happens elsewhere.
         */
        private String promote_price;
        private String promote_start_date;
        private String promote_end_date;
        private String is_promote;   //限时抢购标记
        private String goods_spec;  //商品类别
        private String tplb_number_view;  //推荐类别显示 1显示2不显示
        private String goods_weight; //商品属性 //重量
        /**
         * The only price field typed as double; the others arrive as Strings such as "1999.00" and
         * must be parsed before being compared with it or combined with it.
         */
        private double price_diff;
        private String goods_thumb_format;
        private String goods_price;
        private String first_price;
        /**
         * Quantity is an int while stock is a long, so a comparison such as 1 against 100 widens
         * the int automatically.
         */
        private int goods_number;
        private String is_real;
        private String goods_attr;
        private String goods_attr_id;
        private String shop_id;
        private String goods_thumb;
        /**
         * is_on_sale, is_audit and is_delete are separate String flags; no method combines them
         * into a single can-buy check.
         */
        private String is_on_sale;
        private String is_audit;
        private String shop_price;
        private String is_backing;
        private String min_buy;
        /**
         * The samples show both a bare number and a sentence for this key, so it cannot be assumed
         * to parse as a number.
         */
        private String give_integral;
        private long stock;
        private double goods_ledou;//商品的乐豆额度
        private String is_delete;// 是否下架 0--否 1--是
        /**
         * Unlike the String flags such as is_delete, this one is an int, so it is tested against 1
         * rather than "1".
         */
        private int is_manjian;//是否满减(1:满减；0:否)

        public String getNewcomers_price() {
            return newcomers_price;
        }

        public void setNewcomers_price(String newcomers_price) {
            this.newcomers_price = newcomers_price;
        }

        public String getIs_newcomers_status() {
            return is_newcomers_status;
        }

        public void setIs_newcomers_status(String is_newcomers_status) {
            this.is_newcomers_status = is_newcomers_status;
        }

        public String getIs_newcomers_goods() {
            return is_newcomers_goods;
        }

        public void setIs_newcomers_goods(String is_newcomers_goods) {
            this.is_newcomers_goods = is_newcomers_goods;
        }

        public boolean isChildSelected() {
            return isChildSelected;
        }

        public void setChildSelected(boolean childSelected) {
            isChildSelected = childSelected;
        }

        public String getSuppliers_id() {
            return suppliers_id;
        }

        public void setSuppliers_id(String suppliers_id) {
            this.suppliers_id = suppliers_id;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getFirst_price() {
            return first_price;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getIs_real() {
            return is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public void setGoods_attr(String goods_attr) {
            this.goods_attr = goods_attr;
        }

        public String getGoods_attr_id() {
            return goods_attr_id;
        }

        public void setGoods_attr_id(String goods_attr_id) {
            this.goods_attr_id = goods_attr_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(String is_audit) {
            this.is_audit = is_audit;
        }

        public int getIs_manjian() {
            return is_manjian;
        }

        public void setIs_manjian(int is_manjian) {
            this.is_manjian = is_manjian;
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(int is_shipping) {
            this.is_shipping = is_shipping;
        }

        /**
         * An int flag defaulting to 0, separate from the outer OrderCheckOut.is_shipping.
         */
        private int is_shipping;

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public double getGoods_ledou() {
            return goods_ledou;
        }

        public void setGoods_ledou(double goods_ledou) {
            this.goods_ledou = goods_ledou;
        }

        public long getStock() {
            return stock;
        }

        public void setStock(long stock) {
            this.stock = stock;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public void setGive_integral(String give_integral) {
            this.give_integral = give_integral;
        }

        public String getMin_buy() {
            return min_buy;
        }

        public void setMin_buy(String min_buy) {
            this.min_buy = min_buy;
        }

        public String getIs_backing() {
            return is_backing;
        }

        public void setIs_backing(String is_backing) {
            this.is_backing = is_backing;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getPromote_price() {
            return promote_price;
        }

        public void setPromote_price(String promote_price) {
            this.promote_price = promote_price;
        }

        public String getPromote_start_date() {
            return promote_start_date;
        }

        public void setPromote_start_date(String promote_start_date) {
            this.promote_start_date = promote_start_date;
        }

        public String getPromote_end_date() {
            return promote_end_date;
        }

        public void setPromote_end_date(String promote_end_date) {
            this.promote_end_date = promote_end_date;
        }

        public String getIs_promote() {
            return is_promote;
        }

        public void setIs_promote(String is_promote) {
            this.is_promote = is_promote;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public String getTplb_number_view() {
            return tplb_number_view;
        }

        public void setTplb_number_view(String tplb_number_view) {
            this.tplb_number_view = tplb_number_view;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public double getPrice_diff() {
            return price_diff;
        }

        public void setPrice_diff(double price_diff) {
            this.price_diff = price_diff;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getGoods_thumb_format() {
            return goods_thumb_format;
        }

        public void setGoods_thumb_format(String goods_thumb_format) {
            this.goods_thumb_format = goods_thumb_format;
        }

        /**
         * A list, unlike the single shop_price String; it is null until set, so callers iterate it
         * only after a null check.
         */
        private List<String> shop_price_format;

        public List<String> getShop_price_format() {
            return shop_price_format;
        }

        public void setShop_price_format(List<String> shop_price_format) {
            this.shop_price_format = shop_price_format;
        }
    }
}
