// One decrypted request to the stand-in shop server: its params, uploaded files and the logged-in user.
package com.dorribex.shopserver;

import com.dorribex.entity.MessageData;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Request {
    static final int PAGE_SIZE = 10;
    /** The request constant, "c=X&a=Y" as in com.dorribex.util.URLs. */
    public final String url;
    /** The decrypted params (the app's JsonBuilder, "access" included). */
    public final JsonObject params;
    /** Uploaded files by part name ("pic", "pic1", ...). */
    public final Map<String, Upload> files;
    public final ShopState state;
    private final JsonObject user;
    /** The message of a successful reply. */
    public String message = "";

    Request(String url, JsonObject params, Map<String, Upload> files, ShopState state, JsonObject user) {
        this.url = url;
        this.params = params;
        this.files = files;
        this.state = state;
        this.user = user;
    }

    /** The logged-in user's record (from the "token" param); without one the app is asked to log in. */
    public JsonObject user() throws Refusal {
        if (user == null) throw Refusal.relogin("请先登录");
        return user;
    }

    public JsonObject userOrNull() {
        return user;
    }

    /** A param as a string, "" when absent or null. */
    public String get(String key) {
        return ShopState.str(params, key);
    }

    /** A param that must be given. */
    public String need(String key) throws Refusal {
        String v = get(key).trim();
        if (v.isEmpty()) throw new Refusal("缺少参数 " + key);
        return v;
    }

    public int getInt(String key, int otherwise) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A successful reply that the app shows: status 1 and the message, which is also the reply's message. */
    public MessageData done(String message) {
        this.message = message;
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("message", message);
        return state.as(reply, MessageData.class);
    }

    /** Page "pages" (from 1) of a list, PAGE_SIZE a page. */
    public <T> List<T> page(List<T> all) {
        return page(all, PAGE_SIZE);
    }

    public <T> List<T> page(List<T> all, int size) {
        int from = (Math.max(1, getInt("pages", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    public static class Upload {
        public final String filename, type;
        public final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }
}
