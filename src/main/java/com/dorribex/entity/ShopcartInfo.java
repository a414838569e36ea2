/*
 * Holds a whole cart response: a list of per-supplier ShopCartListBean groups plus the total
 * shipping money and the dis_money value, both kept as Strings. Only accessors exist, so the
 * shipping total is stored as received and never derived from the groups.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

public class ShopcartInfo implements Serializable {

    private List<ShopCartListBean> cart_list;
    private String shipping_money;//全部运费

    public String getDis_money() {
        return dis_money;
    }

    public void setDis_money(String dis_money) {
        this.dis_money = dis_money;
    }

    private String dis_money;  //是否满减

    public List<ShopCartListBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<ShopCartListBean> cart_list) {
        this.cart_list = cart_list;
    }

    public String getShipping_money() {
        return shipping_money;
    }

    public void setShipping_money(String shipping_money) {
        this.shipping_money = shipping_money;
    }
}
