/*
 * Wraps one org.json JSONObject and fills it through typed put methods. Every put catches
 * JSONException and prints its stack trace, so a rejected value is skipped and the caller is not
 * told. The object is read back through getJson or toJsonString.
 */
package com.dorribex.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    /**
     * The single object every put changes; getJson returns this same instance, so later puts also
     * show in an object already handed out.
     */
    private JSONObject json = null;

    /**
     * 清空重新生成json对象
     */
    public JsonBuilder() {
        this.json = new JSONObject();
    }

    /**
     * 返回拼好的json对象
     */
    public JSONObject getJson() {
        return json;
    }

    /**
     * 给jsonBuilder添加Boolean对象
     */
    public void put(String key, boolean value) {

        try {
            // A second put with the same key replaces the earlier value.
            this.json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给jsonBuilder添加int对象
     */
    public void putInt(String key, int value) {

        try {
            this.json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给jsonBuilder添加long对象
     */
    public void putLong(String key, long value) {

        try {
            this.json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给jsonBuilder添加double对象
     */
    public void putDouble(String key, double value) {
        try {
            // NaN or infinite values make JSONObject throw; the key is then not added.
            this.json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给jsonBuilder添加Object对象
     */
    public void putObject(String key, Object value) {
        try {
            // On Android a null value removes any existing mapping for the key.
            this.json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给jsonBuilder添加可以为空的Object对象
     */
    public void putOpt(String key, Object value) {
        try {
            // putOpt does nothing when the key or the value is null.
            this.json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把JsonBuilder转换成字符串
     */
    public String toJsonString() {
        // Produces compact JSON text with no whitespace.
        return this.json.toString();
    }


}
