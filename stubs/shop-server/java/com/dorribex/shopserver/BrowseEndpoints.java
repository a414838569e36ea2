// The stand-in shop server's endpoints of browse (home, categories, channels, goods lists, search, top sellers); seed data: seed/browse.json.
package com.dorribex.shopserver;

import com.dorribex.entity.Category;
import com.dorribex.entity.ChannelCateBean;
import com.dorribex.entity.ChannelCateOtherBean;
import com.dorribex.entity.ChannelGeneralBean;
import com.dorribex.entity.ChannelHotPaiHangBean;
import com.dorribex.entity.Classification;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.entity.IndexDataNew;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.MyMakerDetailsBean;
import com.dorribex.entity.NoviceExclusiveBean;
import com.dorribex.entity.SpecialBeanNew;
import com.dorribex.util.URLs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.dorribex.shopserver.ShopState.date;
import static com.dorribex.shopserver.ShopState.money;
import static com.dorribex.shopserver.ShopState.now;
import static com.dorribex.shopserver.ShopState.num;
import static com.dorribex.shopserver.ShopState.str;

/**
 * The catalogue, shared with the other areas through the state:
 * "goods" (one record per goods id: goods_id, goods_name, cat_id (a sub-category), suppliers_id, goods_thumb,
 * goods_img, gallery, shop_price, market_price, give_integral, goods_number (stock), sales_count, comment_num,
 * add_time, is_on_sale "1"/"0", is_newcomers_goods + newcomers_price, goods_spec, pro (attributes), goods_desc),
 * "categories" (id, name, parent_id 0 for a top category, img, img_check, banner), "suppliers", "activities"
 * (ac_id, title, goods_ids; "666" is 新人专享, with its banner), "channels" (channel_id, banners, lunbo_goods, cates with cat_ids;
 * the cate of type 1 is the channel's general tab) and "home" (the home page's fixed parts).
 * Written here and read by others: "collects" ({id, user_id, type "goods", relate_id, add_time}, as the social
 * area keeps them) and "cart" ({rec_id, user_id ("" for a guest), appimei, goods_id, goods_number, add_time}).
 */
public class BrowseEndpoints {

    public static void register(ShopServer server) {
        server.on(URLs.indexV2Api, BrowseEndpoints::index);
        server.on(URLs.indexLikeApi, r -> datainfo(page(r, sorted(onSale(r), "sales"))));
        server.on(URLs.newcomersApi, BrowseEndpoints::newcomers);
        server.on(URLs.CATEGORY_LIST, BrowseEndpoints::categories);
        server.on(URLs.getCateListV2BottomApi, BrowseEndpoints::categorySpecials);
        server.on(URLs.getGoodsListApi, r -> datainfo(page(r, sorted(inCategory(r, category(r, r.need("cat_id"))), "sales"))));
        server.on(URLs.getListByAttrApi, r -> commodities(page(r, sorted(inCategory(r, category(r, r.need("catid"))), r.get("sort")))));
        server.on(URLs.getListByAttrV2Api, BrowseEndpoints::categoryWithSiblings);
        server.on(URLs.getListByActivityV2Api, BrowseEndpoints::activityGoods);
        server.on(URLs.searchGoodsListApi, BrowseEndpoints::search);
        server.on(URLs.getGoodsListRawApi, r -> commodities(page(r, sorted(where(onSale(r), "suppliers_id", r.need("suppliers_id")), r.get("sort")))));
        server.on(URLs.channelCatesApi, BrowseEndpoints::channelCates);
        server.on(URLs.CHANNEL_GENERAL, BrowseEndpoints::channelGeneral);
        server.on(URLs.CHANNEL_RANK, r -> rank(inChannelCate(r, channelCate(r, r.need("channel_cate_id"))), 5));
        server.on(URLs.channelCatesGoodsApi, BrowseEndpoints::topSellers);
        server.on(URLs.getGoodsByCateApi, BrowseEndpoints::channelCateGoods);
        server.on(URLs.mySuborApi, BrowseEndpoints::subordinate);
        server.on(URLs.doCollectApi, BrowseEndpoints::collect);
        server.on(URLs.addCartApi, BrowseEndpoints::addCart);
    }

    // ------------------------------------------------------------------ home

    /** The seed "home"; goods items get their goods fields, and the goods block ("fill") the first page of guess-you-like. */
    static Object index(Request r) throws Refusal {
        JsonObject home = r.state.data.getAsJsonObject("home").deepCopy();
        for (JsonElement s : home.getAsJsonArray("special")) {
            for (JsonElement b : s.getAsJsonObject().getAsJsonArray("datainfo")) {
                JsonObject block = b.getAsJsonObject();
                if (block.has("fill")) {
                    block.remove("fill");
                    block.add("list", datainfoJson(firstPage(r, sorted(onSale(r), "sales"))));
                } else {
                    for (JsonElement i : block.getAsJsonArray("list")) fillGoods(r, i.getAsJsonObject());
                }
            }
        }
        return r.state.as(home, IndexDataNew.class);
    }

    /** A goods item (type 1) of a home section with the goods's name, prices, ledou and picture. */
    private static void fillGoods(Request r, JsonObject item) {
        JsonObject g = item.get("type").getAsInt() == 1 ? r.state.find("goods", "goods_id", str(item, "relate_id")) : null;
        if (g != null) {
            JsonObject d = datainfoJson(g);
            for (String k : d.keySet()) if (!item.has(k)) item.add(k, d.get(k));
        }
    }

    /** The newcomer goods (activity "666") in rows of three, under the seed activity's banner. */
    static Object newcomers(Request r) throws Refusal {
        JsonObject activity = activity(r, "666");
        List<JsonObject> goods = activityList(r, activity);
        JsonArray rows = new JsonArray();
        for (int i = 0; i < goods.size(); i += 3) {
            JsonArray row = new JsonArray();
            for (JsonObject g : goods.subList(i, Math.min(i + 3, goods.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("relate_id", Integer.parseInt(str(g, "goods_id")));
                item.addProperty("goods_thumb", str(g, "goods_thumb"));
                row.add(item);
            }
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("banner", str(activity, "banner"));
        out.add("goods", rows);
        return r.state.as(out, NoviceExclusiveBean.class);
    }

    // ------------------------------------------------------------------ categories

    static Object categories(Request r) {
        List<Category> out = new ArrayList<>();
        for (JsonElement e : r.state.list("categories")) {
            if (e.getAsJsonObject().get("parent_id").getAsInt() == 0) out.add(r.state.as(e, Category.class));
        }
        return out;
    }

    /** A top category's page: its banner, its best sellers, its sub-categories and the first page of its goods. */
    static Object categorySpecials(Request r) throws Refusal {
        JsonObject cat = category(r, r.need("cat_id"));
        List<JsonObject> goods = sorted(inCategory(r, cat), "sales");
        JsonArray specials = new JsonArray();
        JsonObject banner = item(2, str(cat, "id"), str(cat, "banner"));
        banner.addProperty("width", 750);
        banner.addProperty("height", 260);
        specials.add(special(1, "", block(1, one(banner))));
        specials.add(special(2, "热销排行", block(2, datainfoJson(goods.subList(0, Math.min(6, goods.size()))))));
        JsonArray subs = new JsonArray();
        for (JsonElement e : r.state.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "parent_id").equals(str(cat, "id"))) subs.add(item(2, str(c, "id"), str(c, "img")));
        }
        if (subs.size() > 0) specials.add(special(2, str(cat, "name") + "分类", block(4, subs)));
        specials.add(special(4, "为你推荐", block(5, datainfoJson(firstPage(r, goods)))));
        List<SpecialBeanNew> out = new ArrayList<>();
        for (JsonElement s : specials) out.add(r.state.as(s, SpecialBeanNew.class));
        return out;
    }

    /** The goods of a category, with the category and its siblings (or its sub-categories) for the strip; the asked one first. */
    static Object categoryWithSiblings(Request r) throws Refusal {
        JsonObject cat = category(r, r.need("cat_id"));
        String parent = cat.get("parent_id").getAsInt() == 0 ? str(cat, "id") : str(cat, "parent_id");
        JsonArray strip = new JsonArray();
        strip.add(catBean(cat));
        for (JsonElement e : r.state.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "parent_id").equals(parent) && c != cat) strip.add(catBean(c));
        }
        JsonObject out = new JsonObject();
        out.add("catelist", strip);
        out.add("goodslist", ShopState.GSON.toJsonTree(page(r, sorted(inCategory(r, cat), r.get("sort")))));
        return r.state.as(out, Classification.class);
    }

    private static JsonObject catBean(JsonObject c) {
        JsonObject b = new JsonObject();
        b.addProperty("id", str(c, "id"));
        b.addProperty("name", str(c, "name"));
        return b;
    }

    static Object activityGoods(Request r) throws Refusal {
        return commodities(page(r, sorted(activityList(r, activity(r, r.need("ac_id"))), r.get("sort"))));
    }

    /** Goods whose name or category name holds every word of "keywords". */
    static Object search(Request r) throws Refusal {
        String[] words = r.get("keywords").trim().toLowerCase().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : onSale(r)) {
            JsonObject cat = r.state.find("categories", "id", str(g, "cat_id"));
            String text = (str(g, "goods_name") + " " + (cat == null ? "" : str(cat, "name"))).toLowerCase();
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) found.add(g);
        }
        return commodities(page(r, sorted(found, r.get("sort"))));
    }

    // ------------------------------------------------------------------ channels

    static Object channelCates(Request r) throws Refusal {
        List<ChannelCateBean> out = new ArrayList<>();
        for (JsonElement e : channel(r, r.need("channel_id")).getAsJsonArray("cates")) out.add(r.state.as(e, ChannelCateBean.class));
        return out;
    }

    /** The general tab: featured goods (with the user's collect state, "1" collected), the top five, banners, guess-you-like. */
    static Object channelGeneral(Request r) throws Refusal {
        JsonObject channel = channel(r, r.need("channel_id"));
        JsonArray lunbo = new JsonArray();
        for (JsonElement id : channel.getAsJsonArray("lunbo_goods")) {
            JsonObject g = goods(r, id.getAsString());
            JsonObject l = new JsonObject();
            l.addProperty("goods_id", str(g, "goods_id"));
            l.addProperty("goods_img", str(g, "goods_thumb"));
            l.addProperty("goods_name", str(g, "goods_name"));
            l.addProperty("shop_price", str(g, "shop_price"));
            l.addProperty("give_integral", str(g, "give_integral"));
            l.addProperty("is_collect", collected(r, str(g, "goods_id")) ? "1" : "0");
            lunbo.add(l);
        }
        JsonObject out = new JsonObject();
        out.add("goods_lunbo", lunbo);
        out.add("goods_rank", ShopState.GSON.toJsonTree(rank(inChannelCate(r, channel.getAsJsonArray("cates").get(0).getAsJsonObject()), 5)));
        out.add("channel_list", banners(channel));
        out.add("like", datainfoJson(firstPage(r, sorted(onSale(r), "sales"))));
        return r.state.as(out, ChannelGeneralBean.class);
    }

    private static List<ChannelGeneralBean.GoodsRankBean> rank(List<JsonObject> goods, int size) {
        List<ChannelGeneralBean.GoodsRankBean> out = new ArrayList<>();
        for (JsonObject g : sorted(goods, "sales").subList(0, Math.min(size, goods.size()))) {
            JsonObject b = new JsonObject();
            b.addProperty("goods_id", str(g, "goods_id"));
            b.addProperty("goods_img", str(g, "goods_thumb"));
            out.add(ShopState.GSON.fromJson(b, ChannelGeneralBean.GoodsRankBean.class));
        }
        return out;
    }

    /** The hot-selling list of a channel category, best first; is_collect "0" means collected (as that screen reads it). */
    static Object topSellers(Request r) throws Refusal {
        List<JsonObject> goods = sorted(inChannelCate(r, channelCate(r, r.need("channel_cate_id"))), "sales");
        int size = r.state.data.getAsJsonObject("browse_base").get("rank_size").getAsInt();
        List<ChannelHotPaiHangBean> out = new ArrayList<>();
        for (JsonObject g : goods.subList(0, Math.min(size, goods.size()))) {
            JsonObject h = new JsonObject();
            for (String k : new String[]{"goods_id", "goods_name", "shop_price", "give_integral"}) h.addProperty(k, str(g, k));
            h.addProperty("goods_img", str(g, "goods_thumb"));
            h.addProperty("is_collect", collected(r, str(g, "goods_id")) ? "0" : "1");
            out.add(r.state.as(h, ChannelHotPaiHangBean.class));
        }
        return out;
    }

    /** A channel category's tab: the channel's banners and a sorted page of the category's goods. */
    static Object channelCateGoods(Request r) throws Refusal {
        JsonObject cate = channelCate(r, r.need("cate_id"));
        JsonObject out = new JsonObject();
        out.add("channel_list", banners(channelOf(r, cate)));
        out.add("goods_list", datainfoJson(page(r, sorted(inChannelCate(r, cate), r.get("sort")))));
        return r.state.as(out, ChannelCateOtherBean.class);
    }

    private static JsonArray banners(JsonObject channel) {
        JsonArray out = new JsonArray();
        for (JsonElement b : channel.getAsJsonArray("banners")) {
            JsonObject o = new JsonObject();
            o.add("channel_img", b);
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ member page, collect, cart

    /** A subordinate's profile and one page of their paid orders (not "100" cancelled, not "101" unpaid), with the 5% lebi each brought the asking user. */
    static Object subordinate(Request r) throws Refusal {
        JsonObject me = r.user();
        JsonObject son = r.state.user(r.need("son_id"));
        if (son == null || !str(son, "parent_id").equals(str(me, "user_id"))) throw new Refusal("该用户不是您的下级");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : r.state.where("orders", "user_id", str(son, "user_id"))) {
            if (!str(o, "state").equals("100") && !str(o, "state").equals("101")) orders.add(o);
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) total = total.add(lebi(o));
        JsonArray list = new JsonArray();
        for (JsonObject o : page(r, orders)) {
            JsonObject row = new JsonObject();
            row.addProperty("order_sn", str(o, "order_sn"));
            long added = num(o, "add_time").longValue();
            row.addProperty("add_time", added > 0 ? date("yyyy-MM-dd HH:mm", added) : str(o, "add_time"));
            row.addProperty("lebi", money(lebi(o)));
            list.add(row);
        }
        JsonObject level = new JsonObject();
        level.addProperty("level_name", str(son, "level_name"));
        level.addProperty("level_color", son.has("level_color") ? str(son, "level_color") : "#999999");
        JsonObject identity = new JsonObject();
        identity.addProperty("type_name", "1".equals(str(son, "is_maker")) ? "创客" : "乐粉");
        identity.addProperty("type_content", "1".equals(str(son, "is_maker")) ? "分享商品赚收益" : "购物享优惠");
        JsonObject info = new JsonObject();
        info.addProperty("avatar", str(son, "user_avatar"));
        info.addProperty("nick_name", str(son, "nick_name"));
        long reg = num(son, "reg_time").longValue();
        info.addProperty("reg_time", reg > 0 ? date("yyyy-MM-dd", reg) : "");
        info.addProperty("totol_money", money(total));
        info.addProperty("mobile_phone", str(son, "mobile_phone"));
        info.addProperty("url", "");
        JsonArray levels = new JsonArray();
        levels.add(level);
        info.add("level", levels);
        info.add("identity", identity);
        JsonObject out = new JsonObject();
        out.add("user_info", info);
        out.add("order_list", list);
        return r.state.as(out, MyMakerDetailsBean.DataBean.class);
    }

    private static BigDecimal lebi(JsonObject order) {
        return num(order, "order_amount").multiply(new BigDecimal("0.05")).setScale(2, RoundingMode.HALF_UP);
    }

    /** Adds goods (one id, or several joined by commas) to the user's favourites. */
    static Object collect(Request r) throws Refusal {
        String me = str(r.user(), "user_id");
        int added = 0;
        for (String id : r.need("goodsid").split(",")) {
            if (id.trim().isEmpty()) continue;
            goods(r, id.trim());
            if (collected(r, id.trim())) continue;
            SocialEndpoints.addCollect(r, me, "goods", id.trim());
            added++;
        }
        if (added == 0) throw new Refusal("您已经收藏过了");
        return r.done("收藏成功");
    }

    /** One more of a goods in the cart of the user (or, without log-in, of the device "appimei"), within its stock. */
    static Object addCart(Request r) throws Refusal {
        JsonObject g = goods(r, r.need("goodsid"));
        if (!"1".equals(str(g, "is_on_sale"))) throw new Refusal("该商品已下架");
        int n = r.getInt("goods_number", 1);
        if (n < 1) throw new Refusal("购买数量有误");
        JsonObject user = r.userOrNull();
        String userId = user == null ? "" : str(user, "user_id");
        JsonObject line = cartLine(r, userId, str(g, "goods_id"));
        int had = line == null ? 0 : line.get("goods_number").getAsInt();
        if (had + n > g.get("goods_number").getAsInt()) throw new Refusal("库存不足");
        if (line == null) line = newCartLine(r, userId, str(g, "goods_id"));
        line.addProperty("goods_number", had + n);
        JsonObject m = ShopState.GSON.toJsonTree(r.done("加入购物车成功")).getAsJsonObject();
        m.add("rec_id", line.get("rec_id"));
        return r.state.as(m, MessageData.class);
    }

    /** The cart line of a goods of the user (userId "" a guest: of the device "appimei"), or null. */
    static JsonObject cartLine(Request r, String userId, String goodsId) {
        String imei = r.get("appimei");
        JsonObject line = null;
        for (JsonElement e : r.state.list("cart")) {
            JsonObject c = e.getAsJsonObject();
            boolean mine = userId.isEmpty() ? str(c, "user_id").isEmpty() && str(c, "appimei").equals(imei) : str(c, "user_id").equals(userId);
            if (mine && str(c, "goods_id").equals(goodsId)) line = c;
        }
        return line;
    }

    /** A new cart line of a goods; the caller sets its goods_number. */
    static JsonObject newCartLine(Request r, String userId, String goodsId) {
        JsonObject line = new JsonObject();
        line.addProperty("rec_id", r.state.nextId());
        line.addProperty("user_id", userId);
        line.addProperty("appimei", r.get("appimei"));
        line.addProperty("goods_id", goodsId);
        line.addProperty("add_time", date("yyyy-MM-dd HH:mm", now()));
        r.state.list("cart").add(line);
        return line;
    }

    // ------------------------------------------------------------------ catalogue look-ups

    static JsonObject goods(Request r, String id) throws Refusal {
        JsonObject g = r.state.find("goods", "goods_id", id);
        if (g == null) throw new Refusal("商品不存在");
        return g;
    }

    static JsonObject category(Request r, String id) throws Refusal {
        JsonObject c = r.state.find("categories", "id", id);
        if (c == null) throw new Refusal("分类不存在");
        return c;
    }

    static JsonObject activity(Request r, String id) throws Refusal {
        JsonObject a = r.state.find("activities", "ac_id", id);
        if (a == null) throw new Refusal("活动不存在");
        return a;
    }

    static JsonObject channel(Request r, String id) throws Refusal {
        JsonObject c = r.state.find("channels", "channel_id", id);
        if (c == null) throw new Refusal("频道不存在");
        return c;
    }

    static JsonObject channelCate(Request r, String id) throws Refusal {
        for (JsonElement ch : r.state.list("channels")) {
            for (JsonElement c : ch.getAsJsonObject().getAsJsonArray("cates")) {
                if (str(c.getAsJsonObject(), "channel_cate_id").equals(id)) return c.getAsJsonObject();
            }
        }
        throw new Refusal("频道分类不存在");
    }

    private static JsonObject channelOf(Request r, JsonObject cate) {
        for (JsonElement ch : r.state.list("channels")) {
            for (JsonElement c : ch.getAsJsonObject().getAsJsonArray("cates")) {
                if (c == cate) return ch.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> onSale(Request r) {
        return r.state.where("goods", "is_on_sale", "1");
    }

    /** The goods on sale of a category and of its sub-categories. */
    static List<JsonObject> inCategory(Request r, JsonObject cat) {
        Set<String> ids = new HashSet<>(Arrays.asList(str(cat, "id")));
        for (JsonElement e : r.state.list("categories")) {
            if (str(e.getAsJsonObject(), "parent_id").equals(str(cat, "id"))) ids.add(str(e.getAsJsonObject(), "id"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : onSale(r)) if (ids.contains(str(g, "cat_id"))) out.add(g);
        return out;
    }

    static List<JsonObject> inChannelCate(Request r, JsonObject cate) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : cate.getAsJsonArray("cat_ids")) ids.add(e.getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : onSale(r)) if (ids.contains(str(g, "cat_id"))) out.add(g);
        return out;
    }

    private static List<JsonObject> activityList(Request r, JsonObject activity) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : activity.getAsJsonArray("goods_ids")) {
            JsonObject g = r.state.find("goods", "goods_id", id.getAsString());
            if (g != null && "1".equals(str(g, "is_on_sale"))) out.add(g);
        }
        return out;
    }

    static boolean collected(Request r, String goodsId) {
        JsonObject user = r.userOrNull();
        return user != null && SocialEndpoints.collect(r, str(user, "user_id"), "goods", goodsId) != null;
    }

    /**
     * The app's sort keys: new first (is_new), comments (is_comment), ledou (is_ledou, gives), sales (sales_down, sales),
     * price up (price_up, priceup) and down (price_down, pricedown); anything else keeps the catalogue's order.
     */
    static List<JsonObject> sorted(List<JsonObject> goods, String sort) {
        List<JsonObject> out = new ArrayList<>(goods);
        Comparator<JsonObject> by;
        switch (sort.trim()) {
            case "is_new": by = Comparator.comparing((JsonObject g) -> str(g, "add_time")).reversed(); break;
            case "is_comment": by = Comparator.comparingDouble((JsonObject g) -> -num(g, "comment_num").doubleValue()); break;
            case "is_ledou": case "gives": by = Comparator.comparingDouble((JsonObject g) -> -num(g, "give_integral").doubleValue()); break;
            case "sales_down": case "sales": by = Comparator.comparingDouble((JsonObject g) -> -num(g, "sales_count").doubleValue()); break;
            case "price_up": case "priceup": by = Comparator.comparingDouble((JsonObject g) -> num(g, "shop_price").doubleValue()); break;
            case "price_down": case "pricedown": by = Comparator.comparingDouble((JsonObject g) -> -num(g, "shop_price").doubleValue()); break;
            default: return out;
        }
        out.sort(by);
        return out;
    }

    /** Page "pages" (from 1) of a list, browse_base.page_size a page. */
    static <T> List<T> page(Request r, List<T> all) {
        return r.page(all, pageSize(r));
    }

    private static List<JsonObject> firstPage(Request r, List<JsonObject> all) {
        return all.subList(0, Math.min(pageSize(r), all.size()));
    }

    private static int pageSize(Request r) {
        return r.state.data.getAsJsonObject("browse_base").get("page_size").getAsInt();
    }

    static List<Commodity> commodities(List<JsonObject> goods) {
        List<Commodity> out = new ArrayList<>();
        for (JsonObject g : goods) out.add(ShopState.GSON.fromJson(g, Commodity.class));
        return out;
    }

    static List<DatainfoBean> datainfo(List<JsonObject> goods) {
        return Arrays.asList(ShopState.GSON.fromJson(datainfoJson(goods), DatainfoBean[].class));
    }

    private static JsonArray datainfoJson(List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) out.add(datainfoJson(g));
        return out;
    }

    /** A goods as a home/category item (type 1: opens the goods). */
    private static JsonObject datainfoJson(JsonObject g) {
        JsonObject d = item(1, str(g, "goods_id"), str(g, "goods_thumb"));
        d.addProperty("title", str(g, "goods_name"));
        for (String k : new String[]{"goods_name", "shop_price", "market_price", "give_integral"}) d.addProperty(k, str(g, k));
        return d;
    }

    private static JsonObject item(int type, String relateId, String img) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("relate_id", relateId);
        d.addProperty("img_thumb", img);
        return d;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    private static JsonObject block(int type, JsonArray list) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.add("list", list);
        return b;
    }

    private static JsonObject special(int type, String title, JsonObject block) {
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("title", title);
        s.add("datainfo", one(block));
        return s;
    }

    private static List<JsonObject> where(List<JsonObject> list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (str(o, field).equals(value)) out.add(o);
        return out;
    }
}
