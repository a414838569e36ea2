/*
 * Read-only pickup point: an int id, a name, three region ids as strings with their display names,
 * and a street address.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * A pickup point; country, province and city hold the region ids.
 */
public class ZiTiAddressModel implements Serializable {

    private int id;
    private String name;
    private String country;
    private String province;
    private String city;
    /**
     * These display names go with the id fields above; the class keeps no link between each pair,
     * so read them together.
     */
    private String country_name;
    private String province_name;
    private String city_name;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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
}
