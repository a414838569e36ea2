/*
 * Holds the checkout data for one order as plain state: the cart's weight and amount summary,
 * account balances, share info, two kinds of address, freight notes, payment options and shipping
 * fields. Every method is a getter or setter over one field, so there is no logic, no validation
 * and no required call order. Any field that is never set stays null, or 0 for the numeric ones.
 * Three nested static classes, ShareBean, CartWeightPriceBean and AccountBean, carry the grouped
 * sub-objects. Java serialization of an instance also needs every referenced type, such as
 * MyAddressListModel, ZiTiAddressModel or PayType, to be serializable.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized earlier will then fail to deserialize.
 */
public class OrderCheckOut implements Serializable{

    /**
     * Null until set, so callers reading weight, amount or free_shipping through it need a null
     * check first.
     */
    private CartWeightPriceBean cart_weight_price;//包含购物车商品的份额

    /**
     * Stored as an int, unlike the double balances in AccountBean, so a fractional value cannot be
     * kept here.
     */
    private int fan_lebi;
    private AccountBean account;
    private ShareBean share;

    public String getIs_can_ziqu() {
        return is_can_ziqu;
    }

    public void setIs_can_ziqu(String is_can_ziqu) {
        this.is_can_ziqu = is_can_ziqu;
    }

    /**
     * Kept as a String rather than a boolean, so callers compare its text value; it reads back
     * null when never set.
     */
    private String is_can_ziqu;
    private String share_desc;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public CartWeightPriceBean getCart_weight_price() {
        return cart_weight_price;
    }

    public void setCart_weight_price(CartWeightPriceBean cart_weight_price) {
        this.cart_weight_price = cart_weight_price;
    }

    /**
     * Accepts any List implementation through its setter, unlike paymentlist below.
     */
    private List<FreightnoteBean> freightnote;

    public ZiTiMessageModel getZiqu_info() {
        return ziqu_info;
    }

    public void setZiqu_info(ZiTiMessageModel ziqu_info) {
        this.ziqu_info = ziqu_info;
    }

    /**
     * Set independently of consignee and consignee_ziqu; changing one of these three fields never
     * updates the others.
     */
    private ZiTiMessageModel ziqu_info;

    public List<FreightnoteBean> getFreightnote() {
        return freightnote;
    }

    public void setFreightnote(List<FreightnoteBean> freightnote) {
        this.freightnote = freightnote;
    }

    /**
     * Separate from consignee_ziqu; both can be set at once, and choosing between them is left to
     * the caller.
     */
    private MyAddressListModel consignee;

    public MyAddressListModel getConsignee() {
        return consignee;
    }

    public void setConsignee(MyAddressListModel consignee) {
        this.consignee = consignee;
    }

    public int getFan_lebi() {
        return fan_lebi;
    }

    public void setFan_lebi(int fan_lebi) {
        this.fan_lebi = fan_lebi;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public ZiTiAddressModel getConsignee_ziqu() {
        return consignee_ziqu;
    }

    public void setConsignee_ziqu(ZiTiAddressModel consignee_ziqu) {
        this.consignee_ziqu = consignee_ziqu;
    }

    private ZiTiAddressModel consignee_ziqu;

    public ArrayList<PayType> getPaymentlist() {
        return paymentlist;
    }

    public void setPaymentlist(ArrayList<PayType> paymentlist) {
        this.paymentlist = paymentlist;
    }

    /**
     * Declared as ArrayList rather than List, so setPaymentlist accepts only that concrete type,
     * while setFreightnote takes any List.
     */
    private ArrayList<PayType> paymentlist;


    /**
     * is_shipping : 0
     */
    private int is_shipping;

    /**
     * Stored apart from is_shipping, so changing the flag does not zero or recompute this fee;
     * both default to 0.
     */
    private double shipping_fee;

    public int getIs_shipping() {
        return is_shipping;
    }

    public double getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(double shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public void setIs_shipping(int is_shipping) {
        this.is_shipping = is_shipping;
    }

    /**
     * Four String fields matching the keys in the sample below; each value, the url included, is
     * stored exactly as given with no parsing.
     */
    public static class ShareBean implements Serializable {


        /**
         * title : 。。
         * desc : 还没有介绍哦
         * url : http://shop.example/m/index.php?d=app&m=share&goods=...&goods_attr=...&number=...
         * thumb : http://shop.example/images/thumb_img/thumb.jpg
         */

        private String title;
        private String desc;
        private String url;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * formated_weight is a display string kept beside the numeric weight; the two have separate
     * setters, so setting weight to 5.3 leaves formated_weight unchanged until it is set as well.
     */
    public static class CartWeightPriceBean implements Serializable {

        /**
         * weight : 5.3
         * amount : 255.0
         * number : 24
         * formated_weight : 5.3千克
         */

        private double free_shipping; //满足多少才有运费
        private double weight;
        private double amount;
        /**
         * A double even though the sample count is 24, so callers needing a whole count must
         * convert it, for example (int) 24.0 gives 24.
         */
        private double number;
        private String formated_weight;

        public double getFree_shipping() {
            return free_shipping;
        }

        public void setFree_shipping(double free_shipping) {
            this.free_shipping = free_shipping;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getNumber() {
            return number;
        }

        public void setNumber(double number) {
            this.number = number;
        }

        public String getFormated_weight() {
            return formated_weight;
        }

        public void setFormated_weight(String formated_weight) {
            this.formated_weight = formated_weight;
        }
    }

    /**
     * All three balances are doubles, so a sample such as 98.510 is held as a binary approximation
     * and sums of them can carry small rounding errors.
     */
    public static class AccountBean implements Serializable {

        /**
         * lebi : 98.510
         * ledou : 87.00
         * user_money : 0
         */

        private double lebi;
        private double ledou;
        private double user_money;

        public double getLebi() {
            return lebi;
        }

        public void setLebi(double lebi) {
            this.lebi = lebi;
        }

        public double getLedou() {
            return ledou;
        }

        public void setLedou(double ledou) {
            this.ledou = ledou;
        }

        public double getUser_money() {
            return user_money;
        }

        public void setUser_money(double user_money) {
            this.user_money = user_money;
        }
    }
}
