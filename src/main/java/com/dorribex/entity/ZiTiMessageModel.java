/*
 * Mutable pickup contact: every field has a setter, so an instance can be built in code, not only
 * by deserialization.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * The contact who picks up an order.
 */
public class ZiTiMessageModel implements Serializable {

    /**
     * id is an int, so an unset id reads as 0.
     */
    private int id;
    private String name;
    private String phone;
    private String addtime;
    private String user_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
