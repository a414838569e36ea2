// The stand-in shop server's endpoints of the start: the launch config and the token refresh; seed data: seed/start.json.
package com.dorribex.shopserver;

import com.dorribex.entity.ConfigData;
import com.dorribex.entity.Token;
import com.dorribex.util.URLs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class StartEndpoints {
    public static void register(ShopServer server) {
        server.on(URLs.configApi, StartEndpoints::config);
        // the refresh carries the expired token among the common params
        server.onStaleToken(URLs.REFRESH_TOKEN, StartEndpoints::refreshToken);
    }

    /** The seed "config" with, as guideimg, the launch ad of "launch_ads" whose shape is nearest the screen's. */
    static Object config(Request r) throws Refusal {
        int width = r.getInt("g_width", 0), height = r.getInt("g_height", 0);
        if (width <= 0 || height <= 0) throw new Refusal("缺少屏幕尺寸");
        JsonObject config = r.state.data.getAsJsonObject("config").deepCopy();
        JsonObject best = null;
        double bestGap = 0;
        for (JsonElement e : r.state.list("launch_ads")) {
            JsonObject ad = e.getAsJsonObject();
            double gap = Math.abs(ad.get("height").getAsDouble() / ad.get("width").getAsDouble() - (double) height / width);
            if (best == null || gap < bestGap) {
                best = ad;
                bestGap = gap;
            }
        }
        if (best != null) config.add("guideimg", best);
        return r.state.as(config, ConfigData.class);
    }

    /** A new token for a valid f_token; anything else is refused (the app then asks to log in again). */
    static Object refreshToken(Request r) throws Refusal {
        String token = r.state.refresh(r.get("f_token"));
        if (token == null) throw new Refusal("登录失效,请重新登录");
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.addProperty("message", "令牌已更新");
        return r.state.as(reply, Token.class);
    }
}
