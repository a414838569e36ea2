// Stand-in for the app's shop server on 127.0.0.1: its protocol (AES bodies, access hash, HttpResult replies), images and pages.
package com.dorribex.shopserver;

import com.dorribex.util.MD5Of;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ShopServer {
    /** The access salt: the placeholder that HttpMethods.parseRequestParams hashes with. */
    static final String ACCESS_SALT = "YOUR_ACCESS_SALT";
    /** The app's settings file (base_url, aes_key, aes_iv), by path from the project root. */
    public static final Properties SETTINGS = settings(System.getProperty("shop.settings", "src/main/assets/server.properties"));

    public final ShopState state;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> staleTokenAllowed = new HashSet<>();

    /** port 0 picks a free port; the app itself calls configuredPort(). */
    public ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        state = new ShopState(baseUrl());
        StartEndpoints.register(this);
        AccountEndpoints.register(this);
        BrowseEndpoints.register(this);
        CartEndpoints.register(this);
        OrderEndpoints.register(this);
        SocialEndpoints.register(this);
        ShellEndpoints.register(this);
    }

    public static void main(String[] args) throws Exception {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort()).start();
        log("listening on " + server.baseUrl() + " (stop with Ctrl-C)");
        Thread.currentThread().join();
    }

    public static int configuredPort() {
        return URI.create(SETTINGS.getProperty("base_url")).getPort();
    }

    public ShopServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers the handler of a request constant (com.dorribex.util.URLs.X). */
    public void on(String url, Endpoint endpoint) {
        endpoints.put(url, endpoint);
    }

    /** Like on(), for a request that must answer even when the token it carries has expired. */
    public void onStaleToken(String url, Endpoint endpoint) {
        on(url, endpoint);
        staleTokenAllowed.add(url);
    }

    static void log(String message) {
        System.out.println("[shop] " + message);
    }

    /** The access hash that HttpMethods sends for c and a. */
    static String access(String c, String a) {
        return MD5Of.md5(MD5Of.md5((c + "*" + a).toLowerCase() + "*" + ACCESS_SALT));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = bytes(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else if (path.matches("mobileapi/index(_v2)?\\.php")) {
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                String reply = answer("c=" + query.get("c") + "&a=" + query.get("a"), query.get("c"), query.get("a"),
                        body, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
                send(ex, 200, "text/plain; charset=utf-8", crypt(Cipher.ENCRYPT_MODE, reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The plain JSON of the reply: {"status","message","data","expire","noticenum"}. */
    private String answer(String url, String c, String a, byte[] body, String contentType) {
        JsonObject reply = new JsonObject();
        JsonObject user = null;
        int status = 1, expire = 0;
        String message;
        Object data = null;
        try {
            Map<String, Request.Upload> files = new HashMap<>();
            String json;
            if (contentType.startsWith("multipart/")) {
                files = multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
                Request.Upload part = files.remove("json");
                json = part == null ? "" : new String(part.bytes, StandardCharsets.UTF_8);
            } else {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("json").getAsString();
            }
            JsonObject params;
            try {
                params = new JsonParser().parse(crypt(Cipher.DECRYPT_MODE, json)).getAsJsonObject();
            } catch (Exception e) {
                throw new Refusal("请求无法解密");
            }
            log(url + " " + params);
            if (!params.has("access") || !params.get("access").getAsString().equals(access(c, a))) throw new Refusal("access校验失败");
            Endpoint endpoint = endpoints.get(url);
            if (endpoint == null) throw new Refusal("未知接口 " + url);
            String token = params.has("token") && !params.get("token").isJsonNull() ? params.get("token").getAsString() : "";
            if (!token.isEmpty()) {
                try {
                    user = state.userByToken(token);
                } catch (Refusal r) {
                    if (!staleTokenAllowed.contains(url)) throw r;
                }
            }
            Request request = new Request(url, params, files, state, user);
            synchronized (state) {
                data = endpoint.handle(request);
            }
            message = request.message;
        } catch (Refusal r) {
            status = r.status;
            expire = r.expire;
            message = r.getMessage();
            log(url + " refused: status " + status + ", expire " + expire + ", " + message);
        } catch (Exception e) {
            status = 0;
            message = "请求有误: " + e;
            log(url + " failed: " + e);
        }
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (data != null) reply.add("data", ShopState.GSON.toJsonTree(data));
        reply.addProperty("expire", expire);
        reply.addProperty("noticenum", state.noticenum(user));
        return reply.toString();
    }

    /** GET: an uploaded file, a placeholder picture for any other image path, else a web page. */
    private void get(HttpExchange ex, String path) throws IOException {
        Matcher image = Pattern.compile("(?i).*\\.(png|jpe?g|gif|webp|bmp)$").matcher(path);
        byte[] upload = state.upload(path);
        if (upload != null) {
            send(ex, 200, "image/" + (path.endsWith("png") ? "png" : "jpeg"), upload);
        } else if (image.matches()) {
            // size from a "WIDTHxHEIGHT" in the name (launch_1080x1920.png), colour from the path
            Matcher size = Pattern.compile("(\\d{1,4})x(\\d{1,4})").matcher(path);
            int w = 240, h = 240;
            if (size.find()) {
                w = Math.max(1, Integer.parseInt(size.group(1)));
                h = Math.max(1, Integer.parseInt(size.group(2)));
            }
            BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) picture.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } else {
            String title = state.data.has("pages") && state.data.getAsJsonObject("pages").has(path)
                    ? state.data.getAsJsonObject("pages").get(path).getAsString()
                    : path.isEmpty() ? "首页" : path.replaceAll(".*/", "");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + path + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The parts of a multipart body by name (read as ISO-8859-1, which keeps every byte). */
    private static Map<String, Request.Upload> multipart(byte[] body, String boundary) {
        Map<String, Request.Upload> parts = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(head);
            if (!name.find()) continue;
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name.group(1), new Request.Upload(file.find() ? file.group(1) : null, type.find() ? type.group(1) : null,
                    content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    /** AES/CBC/PKCS5Padding with the app's key and IV; Base64 text outside. */
    static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(SETTINGS.getProperty("aes_key").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(SETTINGS.getProperty("aes_iv").getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Properties settings(String path) {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("the app's settings file " + path + " (run from the project root)", e);
        }
        return p;
    }
}
