// The stand-in shop server's endpoints of the app shell (version check, last-visit record, H5 page calls); seed data: seed/shell.json.
package com.dorribex.shopserver;

import com.dorribex.entity.Version;
import com.dorribex.util.URLs;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ShellEndpoints {
    /** The package offered as the new version: the app's own resource package, as the build makes it. */
    static final Path APK = Paths.get("target/resources.ap_");

    public static void register(ShopServer server) {
        server.on(URLs.checkVerApi, ShellEndpoints::checkVersion);
        server.on(URLs.addVersionLogApi, ShellEndpoints::addVersionLog);
        server.on(URLs.recordLastTimeApi, ShellEndpoints::recordLastTime);
    }

    /**
     * The seed "app_version"; isneedupd 1 when the app's "version" is older than it. Its package is then
     * kept as an upload on the seed path's host (a GET of an unknown path would give a web page).
     */
    static Object checkVersion(Request r) throws Refusal {
        JsonObject latest = r.state.data.getAsJsonObject("app_version").deepCopy();
        boolean older = compare(r.need("version"), latest.get("version").getAsString()) < 0;
        latest.addProperty("isneedupd", older ? 1 : 0);
        if (older && Files.isReadable(APK)) {
            try {
                String name = "sdl" + latest.get("version").getAsString() + ".apk";
                String path = r.state.saveUpload(new Request.Upload(name, "application/vnd.android.package-archive", Files.readAllBytes(APK)));
                latest.addProperty("path", URI.create(latest.get("path").getAsString()).resolve("/" + path).toString());
            } catch (IOException e) {
                throw new Refusal("安装包读取失败");
            }
        }
        return r.state.as(latest, Version.class);
    }

    /** Keeps one record of an update that was started (list "version_logs"). */
    static Object addVersionLog(Request r) throws Refusal {
        JsonObject log = new JsonObject();
        log.addProperty("newversion", r.need("newversion"));
        log.addProperty("oldversion", r.get("oldversion"));
        log.addProperty("ip", r.get("ip"));
        log.addProperty("time", ShopState.now());
        JsonObject user = r.userOrNull();
        if (user != null) log.add("user_id", user.get("user_id"));
        r.state.list("version_logs").add(log);
        return r.done("记录成功");
    }

    /** The logged-in user's return to the app: "last_time" and "last_ip" in the user's record. */
    static Object recordLastTime(Request r) throws Refusal {
        JsonObject user = r.user();
        user.addProperty("last_time", ShopState.now());
        user.addProperty("last_ip", r.get("userip"));
        return r.done("记录成功");
    }

    /** Dotted version numbers compared part by part ("1.7" < "1.10" < "2.0"); a part that is not a number counts 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
