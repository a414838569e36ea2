/*
 * Holds one saved address with getters only. It is Serializable so it can travel as the "model"
 * intent extra that the edit screen reads and copies into its form.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A saved delivery address; country, province and city hold the ids of province,
 * city and district.
 */
public class MyAddressListModel implements Serializable {

    private String address_id;
    private String consignee;
    private String mobile;
    private String country;
    private String province;
    private String city;
    /**
     * The edit screen joins these three names with spaces as the region text.
     */
    private String country_name;
    private String province_name;
    private String city_name;
    private String address;
    /**
     * 1 marks the default address; the edit screen ticks its checkbox only for exactly 1.
     */
    private int is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }
}
