// The stand-in shop server's state: in memory, seeded from seed/<area>.json on the class path.
package com.dorribex.shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class ShopState {
    /** The seed files, one per area; a top-level key in several files is merged (arrays are joined). */
    static final String[] AREAS = {"start", "account", "browse", "cart", "order", "social", "shell"};
    public static long tokenLifeMillis = 2 * 60 * 60 * 1000L;
    public static final Gson GSON = new Gson();

    private final String base;
    /** Every seed key: "users", "config", "launch_ads", ... (areas add their own). */
    public JsonObject data;
    /** SMS and mail codes by phone number or address. */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int serial;

    private static class Session {
        final String userId;
        long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** base: the server's own base URL; "{base}" in the seed files is replaced with it. */
    public ShopState(String base) {
        this.base = base;
        reset();
    }

    /** Back to the seed: the state every test starts from. */
    public synchronized void reset() {
        data = new JsonObject();
        codes.clear();
        sessions.clear();
        refreshTokens.clear();
        uploads.clear();
        serial = 1000;
        for (String area : AREAS) {
            InputStream in = ShopState.class.getResourceAsStream("/seed/" + area + ".json");
            if (in == null) continue;
            JsonObject seed = new JsonParser().parse(read(in).replace("{base}", base)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                JsonElement had = data.get(e.getKey());
                if (had != null && had.isJsonArray() && e.getValue().isJsonArray()) had.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                else data.add(e.getKey(), e.getValue());
            }
        }
        for (JsonElement e : list("tokens")) {
            JsonObject t = e.getAsJsonObject();
            String userId = t.get("user_id").getAsString();
            sessions.put(t.get("token").getAsString(), new Session(userId, System.currentTimeMillis() + t.get("expires_in").getAsLong() * 1000));
            refreshTokens.put(t.get("f_token").getAsString(), userId);
        }
    }

    /** The seed array under key (made empty when absent); endpoints change it in place. */
    public synchronized JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** The first record of list(key) whose field equals value, or null. */
    public synchronized JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The records of list(key) whose field equals value, in the list's order. */
    public synchronized List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) if (str(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Drops the records of list(key) that pass the test; returns how many. */
    public synchronized int removeIf(String key, Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonElement> it = list(key).iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public JsonObject user(String userId) {
        return find("users", "user_id", userId);
    }

    /** A new id for a record. */
    public synchronized String nextId() {
        return String.valueOf(++serial);
    }

    /** A record (or any JSON) as one of the app's entity classes. */
    public <T> T as(JsonElement json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** Logs the user in: a fresh token and f_token, kept in the user's record too ("token", "f_token"). */
    public synchronized JsonObject login(JsonObject user) {
        String userId = user.get("user_id").getAsString();
        String fToken = UUID.randomUUID().toString();
        refreshTokens.put(fToken, userId);
        user.addProperty("token", newToken(userId));
        user.addProperty("f_token", fToken);
        return user;
    }

    /** A new token for a known f_token, or null. */
    public synchronized String refresh(String fToken) {
        String userId = refreshTokens.get(fToken);
        if (userId == null) return null;
        String token = newToken(userId);
        user(userId).addProperty("token", token);
        return token;
    }

    private String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(userId, System.currentTimeMillis() + tokenLifeMillis));
        return token;
    }

    /** The user a token belongs to; Refusal expire 1 for an expired token, expire 2 for an unknown one. */
    public synchronized JsonObject userByToken(String token) throws Refusal {
        Session s = sessions.get(token);
        if (s == null) throw Refusal.relogin("登录失效,请重新登录");
        if (s.expiresAt <= System.currentTimeMillis()) throw new Refusal(0, 1, "令牌已过期");
        return user(s.userId);
    }

    /** Ends a token's life now (as time would). */
    public synchronized void expire(String token) {
        sessions.get(token).expiresAt = 0;
    }

    /** Logs out: the token and the user's f_tokens stop working. */
    public synchronized void logout(String token) {
        Session s = sessions.remove(token);
        if (s != null) refreshTokens.values().removeIf(s.userId::equals);
    }

    /** A new 6-digit SMS or mail code for a phone number or address, printed to the log. */
    public synchronized String newCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to, code);
        ShopServer.log("code for " + to + ": " + code);
        return code;
    }

    /** Keeps an uploaded file; its path (relative to the base URL) serves it back. */
    public synchronized String saveUpload(Request.Upload file) {
        String name = file.filename == null ? "" : file.filename;
        String path = "data/upload/" + nextId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png");
        uploads.put(path, file.bytes);
        return path;
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /** The reply's noticenum: the user's unread records in list "notices" ("is_read" 0), "99+" above 99. */
    public synchronized String noticenum(JsonObject user) {
        int n = 0;
        for (JsonElement e : list("notices")) {
            JsonObject m = e.getAsJsonObject();
            if (user != null && m.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && (!m.has("is_read") || m.get("is_read").getAsInt() == 0)) n++;
        }
        return n > 99 ? "99+" : String.valueOf(n);
    }

    // ---- record helpers of every area

    /** A field of a record as a string, "" when the record or the field is absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A number field (a string or a number), 0 when absent or not a number. */
    public static BigDecimal num(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** An amount of money as the app shows it: two decimals. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A count (LeDou, LeBi, points) without trailing zeros. */
    public static String plain(BigDecimal amount) {
        return amount.signum() == 0 ? "0" : amount.stripTrailingZeros().toPlainString();
    }

    /** Now, in seconds (the records' times). */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String date(String pattern, long seconds) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    static String read(InputStream in) {
        try (InputStream is = in) {
            return new String(ShopServer.bytes(is), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
