/*
 * Two read-only strings; not Serializable, so putSerializable cannot carry it.
 */
package com.dorribex.entity;

/**
 * REFRESH_TOKEN的返回: 新的token
 */
public class Token {
    private String token;
    private String message;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
