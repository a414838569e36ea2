/*
 * Carries one bank card of the user as strings plus the int is_pass flag. Only getters exist, so
 * other code cannot change a card once it is built.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A bank card of the user; the region ids are numeric text.
 */
public class BankCard implements Serializable {

    private String id;
    private String user_name;// 持卡人
    private String bank_name;
    private String type_name;// 卡类型
    private String card_sn;// 卡号
    private String card_sn_title;
    private String bank_branch;// 开户支行
    /**
     * province, city and district hold the region ids; provincename, cityname and districtname
     * hold the matching names to show.
     */
    private String province;
    private String city;
    private String district;
    private String provincename;
    private String cityname;
    private String districtname;
    private String icon;
    private String bg_icon;
    /**
     * An int, unlike the other fields, so callers compare it as a number; for example, is_pass ==
     * 1 means the card is usable.
     */
    private int is_pass;// 0 审核中, 1 可用

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getCard_sn() {
        return card_sn;
    }

    public String getCard_sn_title() {
        return card_sn_title;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public String getIcon() {
        return icon;
    }

    public String getBg_icon() {
        return bg_icon;
    }

    public int getIs_pass() {
        return is_pass;
    }
}
