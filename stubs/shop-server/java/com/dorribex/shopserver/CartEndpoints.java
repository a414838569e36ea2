// The stand-in shop server's endpoints of cart (goods detail, cart, 凑单, checkout, orders and payment, addresses, pick-up); seed data: seed/cart.json.
package com.dorribex.shopserver;

import com.dorribex.entity.CatBean;
import com.dorribex.entity.Comment;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.DaRenGoods;
import com.dorribex.entity.DaiFuQrcodeInfoBean;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.MyAddressListModel;
import com.dorribex.entity.OrderCheckOut;
import com.dorribex.entity.OrderReturn;
import com.dorribex.entity.ShippingFee;
import com.dorribex.entity.ShopcartInfo;
import com.dorribex.entity.WeiXinPay;
import com.dorribex.entity.ZiTiAddressModel;
import com.dorribex.entity.ZiTiMessageModel;
import com.dorribex.util.URLs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorribex.shopserver.ShopState.date;
import static com.dorribex.shopserver.ShopState.money;
import static com.dorribex.shopserver.ShopState.now;
import static com.dorribex.shopserver.ShopState.num;
import static com.dorribex.shopserver.ShopState.str;

/**
 * State: "cart" lines ({rec_id, user_id, appimei, goods_id, goods_number, add_time}, as BrowseEndpoints adds them),
 * "addresses" {address_id, user_id, consignee, mobile, country, province, city (region ids of province, city and
 * district), address, is_default}, "ziqu_points" (pick-up points {id, name, country, province, city, address}),
 * "ziqu_infos" (pick-up contacts {id, user_id, name, phone, addtime}), "arrival_notices" {user_id, goods_id, add_time},
 * "goods_specs" (goods that are variants of one another), "cart_base" (freight by region and weight, the free-shipping
 * threshold of the platform's own goods (suppliers_id "0"), promises, texts). Orders are made as OrderEndpoints keeps
 * them ("orders", state "101" unpaid, "102" paid); balance, LeDou and LeBi are spent through OrderEndpoints.change.
 * Only that balance payment marks an order paid: Alipay and WeChat (doPay) and a friend's QR payment (daiFu) need apps
 * that do not exist here, so their orders stay unpaid.
 */
public class CartEndpoints {

    public static void register(ShopServer server) {
        // goods detail (doCollectApi and addCartApi: BrowseEndpoints; delCollectApi: SocialEndpoints)
        server.on(URLs.getGoodsDetailApi, CartEndpoints::goodsDetail);
        server.on(URLs.isCollectApi, CartEndpoints::isCollect);
        server.on(URLs.doNoticesApi, CartEndpoints::arrivalNotice);
        server.on(URLs.getGoodsFreightFeeApi, CartEndpoints::goodsFreight);
        server.on(URLs.goodsCommentListApi, CartEndpoints::goodsComments);
        server.on(URLs.darenDetailApi, CartEndpoints::darenDetail);
        server.on(URLs.darenLaudsApi, CartEndpoints::darenLaud);
        // cart and 凑单
        server.on(URLs.getCartListV3Api, CartEndpoints::cartList);
        server.on(URLs.setCartNumberApi, CartEndpoints::setCartNumber);
        server.on(URLs.dropGoodsApi, CartEndpoints::dropGoods);
        server.on(URLs.getCartCateListApi, r -> r.state.as(base(r).get("coudan_cats"), CatBean[].class));
        server.on(URLs.submitCoudanApi, CartEndpoints::coudanGoods);
        server.on(URLs.getUserGoodsListApi, CartEndpoints::userGoods);
        // checkout, orders, payment
        server.on(URLs.orderCheckoutApi, CartEndpoints::checkout);
        server.on(URLs.shippingFeeApi, CartEndpoints::shippingFee);
        server.on(URLs.addOrderApi, CartEndpoints::addOrder);
        server.on(URLs.doPayApi, CartEndpoints::doPay);
        server.on(URLs.daiFuApi, CartEndpoints::daiFu);
        // addresses (REGION_LIST = getRegionListApi: OrderEndpoints) and pick-up
        server.on(URLs.ADDRESS_LIST, r -> addressList(r));
        server.on(URLs.ADDRESS_EDIT, CartEndpoints::editAddress);
        server.on(URLs.ADDRESS_DELETE, CartEndpoints::deleteAddress);
        server.on(URLs.ziquAddressListApi, CartEndpoints::pickupPoints);
        server.on(URLs.userZiquInfoApi, CartEndpoints::pickupContacts);
        server.on(URLs.editZiquInfoApi, CartEndpoints::editPickupContact);
        server.on(URLs.delZiquInfoApi, CartEndpoints::deletePickupContact);
    }

    // ------------------------------------------------------------------ goods detail

    /** A goods with everything the detail screen shows; a logged-in visit is kept as a footprint. */
    static Object goodsDetail(Request r) throws Refusal {
        JsonObject g = BrowseEndpoints.goods(r, r.need("goodsid"));
        String id = str(g, "goods_id");
        JsonObject base = base(r);
        JsonObject c = g.deepCopy();
        boolean onSale = "1".equals(str(g, "is_on_sale"));
        c.addProperty("is_on_sale_message", onSale ? "" : "该商品已下架");
        c.addProperty("is_newcomers_goods", str(g, "is_newcomers_goods").isEmpty() ? "0" : str(g, "is_newcomers_goods"));
        c.addProperty("is_newcomers_status", newcomer(r) ? "1" : "0");
        c.addProperty("give_integral", str(g, "give_integral").isEmpty() ? "0" : str(g, "give_integral"));
        c.addProperty("give_integral_desc", str(base, "give_integral_desc"));
        c.addProperty("lebi_value", "0");
        c.addProperty("is_collect", BrowseEndpoints.collected(r, id) ? 1 : 0);
        JsonObject address = defaultAddress(r);
        c.addProperty("region", address == null ? str(base, "default_region")
                : regionName(r, str(address, "country")) + " " + regionName(r, str(address, "province")));
        boolean free = freeShipping(r, id);
        c.addProperty("is_shipping", free ? "1" : "0");
        c.addProperty("freightfee", money(freight(r, address == null ? "" : str(address, "country"), weight(r, id))));
        c.addProperty("weight_xyz", weight(r, id).stripTrailingZeros().toPlainString());
        c.addProperty("weight_unit", "kg");
        c.addProperty("afterservice", str(base, "afterservice"));
        if (!c.has("pro")) c.add("pro", new JsonArray());
        if (!c.has("gallery")) {
            JsonObject img = new JsonObject();
            img.addProperty("img_url", str(g, "goods_img"));
            c.add("gallery", one(img));
        }
        // variants: the group that holds this goods, the current one chosen, sold-out ones not selectable
        JsonArray spe = new JsonArray();
        String specName = str(g, "goods_spec");
        for (JsonElement e : r.state.list("goods_specs")) {
            JsonObject group = e.getAsJsonObject();
            JsonArray values = new JsonArray();
            boolean mine = false;
            for (JsonElement v : group.getAsJsonArray("goods")) {
                JsonObject variant = BrowseEndpoints.goods(r, str(v.getAsJsonObject(), "goods_id"));
                boolean current = str(variant, "goods_id").equals(id);
                mine |= current;
                if (current) specName = str(v.getAsJsonObject(), "name");
                JsonObject value = new JsonObject();
                value.addProperty("sp_value_name", str(v.getAsJsonObject(), "name"));
                value.addProperty("goods_id", str(variant, "goods_id"));
                value.addProperty("is_checked", current ? 1 : num(variant, "goods_number").signum() > 0 ? 0 : -1);
                values.add(value);
            }
            if (!mine) continue;
            JsonObject sp = new JsonObject();
            sp.addProperty("sp_name", str(group, "sp_name"));
            sp.add("values", values);
            spe.add(sp);
        }
        c.add("spe", spe);
        c.addProperty("goods_spec", specName);
        JsonObject info = new JsonObject();
        info.addProperty("goods_spec", specName);
        info.addProperty("shop_price", num(g, "shop_price"));
        info.addProperty("goods_img", str(g, "goods_img"));
        info.addProperty("goods_number", num(g, "goods_number").intValue());
        c.add("goods_info", info);
        List<JsonObject> comments = commentsOf(r, id);
        int good = 0, middle = 0, bad = 0;
        for (JsonObject cm : comments) {
            int rank = num(cm, "comment_rank").intValue();
            if (rank >= 4) good++;
            else if (rank == 3) middle++;
            else bad++;
        }
        JsonObject count = new JsonObject();
        count.addProperty("count", String.valueOf(comments.size()));
        count.addProperty("haoping", String.valueOf(good));
        count.addProperty("zhongping", String.valueOf(middle));
        count.addProperty("chaping", String.valueOf(bad));
        count.addProperty("applauseRate", (comments.isEmpty() ? 100 : good * 100 / comments.size()) + "%");
        c.add("comment_count", count);
        JsonArray preview = new JsonArray();
        for (JsonObject cm : comments.subList(0, Math.min(2, comments.size()))) preview.add(ShopState.GSON.toJsonTree(comment(r, cm)));
        c.add("comment", preview);
        c.add("service", base.get("service"));
        JsonArray links = new JsonArray();
        for (JsonObject other : BrowseEndpoints.onSale(r)) {
            if (links.size() < 6 && !str(other, "goods_id").equals(id) && str(other, "cat_id").equals(str(g, "cat_id"))) {
                JsonObject link = new JsonObject();
                link.addProperty("link_goods_id", str(other, "goods_id"));
                link.addProperty("shop_price", str(other, "shop_price"));
                link.addProperty("goods_thumb", str(other, "goods_thumb"));
                links.add(link);
            }
        }
        c.add("link_goods", links);
        c.add("freightnote", base.get("freightnote"));
        JsonObject share = new JsonObject();
        share.addProperty("url", str(base.getAsJsonObject("share"), "url") + id);
        share.addProperty("title", str(g, "goods_name"));
        share.addProperty("thumb", str(base, "image_base") + str(g, "goods_thumb"));
        share.addProperty("desc", str(base.getAsJsonObject("share"), "desc"));
        c.add("share", share);
        c.add("shareinfo", base.get("shareinfo"));
        JsonObject me = r.userOrNull();
        if (me != null) footprint(r, me, g);
        return r.state.as(c, Commodity.class);
    }

    private static void footprint(Request r, JsonObject me, JsonObject g) {
        String today = date("yyyy-MM-dd", now());
        r.state.removeIf("footprints", f -> str(f, "user_id").equals(str(me, "user_id")) && str(f, "goods_id").equals(str(g, "goods_id")));
        JsonObject f = new JsonObject();
        f.addProperty("id", r.state.nextId());
        f.addProperty("user_id", str(me, "user_id"));
        f.addProperty("goods_id", str(g, "goods_id"));
        f.addProperty("goods_name", str(g, "goods_name"));
        f.addProperty("goods_img", str(g, "goods_thumb"));
        f.addProperty("shop_price", str(g, "shop_price"));
        f.addProperty("date", today);
        r.state.list("footprints").add(f);
    }

    /** status 1 when the user has the goods among the favourites. */
    static Object isCollect(Request r) throws Refusal {
        r.user();
        JsonObject m = new JsonObject();
        m.addProperty("status", BrowseEndpoints.collected(r, BrowseEndpoints.goods(r, r.need("goodsid")).get("goods_id").getAsString()) ? 1 : 0);
        return r.state.as(m, MessageData.class);
    }

    /** 到货通知: the user is told when a sold-out goods is back. */
    static Object arrivalNotice(Request r) throws Refusal {
        JsonObject me = r.user();
        JsonObject g = BrowseEndpoints.goods(r, r.need("goodsid"));
        for (JsonElement e : r.state.list("arrival_notices")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "user_id").equals(str(me, "user_id")) && str(n, "goods_id").equals(str(g, "goods_id"))) {
                throw new Refusal("您已订阅该商品的到货通知");
            }
        }
        JsonObject n = new JsonObject();
        n.addProperty("user_id", str(me, "user_id"));
        n.addProperty("goods_id", str(g, "goods_id"));
        n.addProperty("add_time", now());
        r.state.list("arrival_notices").add(n);
        return r.done("订阅成功，到货后将通知您");
    }

    /** The freight of one piece of a goods to a district (province, city, district ids). */
    static Object goodsFreight(Request r) throws Refusal {
        JsonObject g = BrowseEndpoints.goods(r, r.need("goodsid"));
        checkRegions(r, r.need("province"), r.need("city"), r.need("district"));
        JsonObject m = new JsonObject();
        m.addProperty("status", 1);
        m.addProperty("shippingfee", freeShipping(r, str(g, "goods_id")) ? BigDecimal.ZERO
                : freight(r, r.get("province"), weight(r, str(g, "goods_id"))));
        return r.state.as(m, MessageData.class);
    }

    /** A goods's reviews, newest first, a page ("pages") at a time. */
    static Object goodsComments(Request r) throws Refusal {
        String id = str(BrowseEndpoints.goods(r, r.need("goodsid")), "goods_id");
        List<Comment> out = new ArrayList<>();
        for (JsonObject c : r.page(commentsOf(r, id))) out.add(comment(r, c));
        return out;
    }

    static Object darenDetail(Request r) throws Refusal {
        JsonObject d = daren(r);
        JsonObject g = SocialEndpoints.daren(r, d);
        JsonObject share = new JsonObject();
        JsonObject base = base(r).getAsJsonObject("daren_share");
        share.addProperty("url", str(base, "url") + str(d, "id"));
        share.addProperty("title", str(d, "title"));
        share.addProperty("thumb", str(base(r), "image_base") + str(d, "goods_thumb"));
        share.addProperty("desc", str(base, "desc"));
        g.add("share", share);
        return r.state.as(g, DaRenGoods.class);
    }

    /** type "like" or "unlike" of a 达人 goods. */
    static Object darenLaud(Request r) throws Refusal {
        return SocialEndpoints.laud(r, daren(r), "like".equals(r.get("type")));
    }

    private static JsonObject daren(Request r) throws Refusal {
        JsonObject d = r.state.find("daren_goods", "id", r.need("id"));
        if (d == null) throw new Refusal("该达人好物不存在");
        return d;
    }

    // ------------------------------------------------------------------ cart

    /**
     * The user's cart grouped by supplier; goods_price is what the user pays (the newcomer price for a newcomer). A guest
     * has none here (the screen asks to log in).
     */
    static Object cartList(Request r) throws Refusal {
        JsonObject me = r.userOrNull();
        JsonObject base = base(r);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        if (me != null) {
            boolean newcomer = newcomer(r);
            for (JsonObject line : myCart(r, me)) {
                JsonObject g = r.state.find("goods", "goods_id", str(line, "goods_id"));
                if (g == null) continue;
                String supplier = str(g, "suppliers_id");
                JsonObject group = groups.get(supplier);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("suppliers_id", supplier);
                    JsonObject s = r.state.find("suppliers", "suppliers_id", supplier);
                    group.addProperty("suppliers_name", s == null ? str(base, "self_supplier_name") : str(s, "suppliers_name"));
                    group.addProperty("is_in_stock", "0");
                    group.add("goods", new JsonArray());
                    groups.put(supplier, group);
                }
                JsonObject item = new JsonObject();
                for (String k : new String[]{"rec_id", "goods_number"}) item.add(k, line.get(k));
                for (String k : new String[]{"goods_id", "goods_sn", "goods_name", "goods_thumb", "suppliers_id", "shop_price",
                        "is_on_sale", "give_integral", "goods_spec", "is_newcomers_goods", "newcomers_price"}) {
                    item.addProperty(k, str(g, k));
                }
                item.addProperty("goods_price", money(price(g, newcomer)));
                item.addProperty("is_newcomers_status", newcomer ? "1" : "0");
                item.addProperty("stock", num(g, "goods_number").longValue());
                item.addProperty("goods_ledou", num(g, "give_integral"));
                item.addProperty("is_shipping", freeShipping(r, str(g, "goods_id")) ? 1 : 0);
                item.addProperty("is_manjian", "0".equals(supplier) ? 1 : 0);
                item.addProperty("price_diff", 0);
                group.getAsJsonArray("goods").add(item);
                if (num(g, "goods_number").signum() > 0) group.addProperty("is_in_stock", "1");
            }
        }
        JsonObject info = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject group : groups.values()) list.add(group);
        info.add("cart_list", list);
        info.addProperty("shipping_money", str(base, "shipping_money"));
        info.addProperty("dis_money", str(base, "dis_money"));
        return r.state.as(info, ShopcartInfo.class);
    }

    static Object setCartNumber(Request r) throws Refusal {
        JsonObject line = myLine(r, r.need("rec_id"));
        int n = r.getInt("goods_number", 0);
        if (n < 1) throw new Refusal("购买数量不能小于1");
        JsonObject g = BrowseEndpoints.goods(r, str(line, "goods_id"));
        if (n > num(g, "goods_number").intValue()) throw new Refusal("库存不足，最多可购买" + num(g, "goods_number").intValue() + "件");
        line.addProperty("goods_number", n);
        return r.done("修改成功");
    }

    /** Drops the user's cart lines (rec_id, comma-joined). */
    static Object dropGoods(Request r) throws Refusal {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : r.need("rec_id").split(",")) if (!id.trim().isEmpty()) lines.add(myLine(r, id.trim()));
        for (JsonObject line : lines) r.state.list("cart").remove(line);
        return r.done("删除成功");
    }

    /** 凑单: the platform's own goods (suppliers_id "0") on sale, by category ("0" all), keyword and sort, a page at a time. */
    static Object coudanGoods(Request r) {
        String cat = r.get("cat_id"), keywords = r.get("keywords").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : BrowseEndpoints.onSale(r)) {
            if (!"0".equals(str(g, "suppliers_id"))) continue;
            if (!cat.isEmpty() && !cat.equals("0") && !cat.equals(str(g, "cat_id"))) continue;
            if (!keywords.isEmpty() && !str(g, "goods_name").contains(keywords)) continue;
            found.add(g);
        }
        return BrowseEndpoints.commodities(BrowseEndpoints.page(r, BrowseEndpoints.sorted(found, r.get("sort"))));
    }

    /** The goods the user has bought (paid orders), newest first, to attach to a post. */
    static Object userGoods(Request r) throws Refusal {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : OrderEndpoints.myOrders(r)) {
            if ("100".equals(str(o, "state")) || "101".equals(str(o, "state"))) continue;
            for (JsonElement e : OrderEndpoints.goods(o)) {
                String id = str(e.getAsJsonObject(), "goods_id");
                if (!ids.contains(id)) ids.add(id);
            }
        }
        List<JsonObject> goods = new ArrayList<>();
        for (String id : ids) {
            JsonObject g = r.state.find("goods", "goods_id", id);
            if (g != null) goods.add(g);
        }
        return BrowseEndpoints.commodities(r.page(goods));
    }

    // ------------------------------------------------------------------ checkout and orders

    /** What is bought: the cart lines of the goods ids (comma-joined), or, for is_nowbuy 1, goods_number of one goods. */
    private static List<JsonObject> bought(Request r, JsonObject me) throws Refusal {
        List<JsonObject> out = new ArrayList<>();
        if (r.getInt("is_nowbuy", 0) == 1) {
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", str(BrowseEndpoints.goods(r, r.need("goodsid")), "goods_id"));
            item.addProperty("goods_number", r.getInt("goods_number", 1));
            out.add(item);
            return out;
        }
        for (String id : r.need("goodsid").split(",")) {
            JsonObject line = null;
            for (JsonObject l : myCart(r, me)) if (str(l, "goods_id").equals(id.trim())) line = l;
            if (line == null) throw new Refusal("购物车中没有该商品");
            out.add(line);
        }
        return out;
    }

    /** The order's goods lines priced for the user, checked against sale and stock. */
    private static List<JsonObject> priced(Request r, List<JsonObject> items) throws Refusal {
        boolean newcomer = newcomer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject g = BrowseEndpoints.goods(r, str(item, "goods_id"));
            int n = num(item, "goods_number").intValue();
            if (!"1".equals(str(g, "is_on_sale"))) throw new Refusal(str(g, "goods_name") + " 已下架");
            if (n < 1 || n > num(g, "goods_number").intValue()) throw new Refusal(str(g, "goods_name") + " 库存不足");
            JsonObject line = new JsonObject();
            line.addProperty("rec_id", str(item, "rec_id"));
            line.addProperty("goods_id", str(g, "goods_id"));
            line.addProperty("goods_name", str(g, "goods_name"));
            line.addProperty("goods_thumb", str(g, "goods_thumb"));
            line.addProperty("goods_attr", str(g, "goods_spec"));
            line.addProperty("goods_number", n);
            line.addProperty("goods_price", money(price(g, newcomer)));
            line.addProperty("goods_ledou", num(g, "give_integral"));
            out.add(line);
        }
        return out;
    }

    private static BigDecimal amount(List<JsonObject> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject l : lines) sum = sum.add(num(l, "goods_price").multiply(num(l, "goods_number")));
        return sum;
    }

    /**
     * The freight of an order's goods to a province: none when every goods ships free or the platform's own goods reach
     * the free-shipping threshold, else the region's fee for the goods's weight.
     */
    private static BigDecimal orderFreight(Request r, List<JsonObject> lines, String province) {
        BigDecimal weight = BigDecimal.ZERO, own = BigDecimal.ZERO;
        boolean allFree = true;
        for (JsonObject l : lines) {
            String id = str(l, "goods_id");
            if (freeShipping(r, id)) continue;
            allFree = false;
            weight = weight.add(weight(r, id).multiply(num(l, "goods_number")));
            JsonObject g = r.state.find("goods", "goods_id", id);
            if ("0".equals(str(g, "suppliers_id"))) own = own.add(num(l, "goods_price").multiply(num(l, "goods_number")));
        }
        if (allFree || own.compareTo(num(base(r), "shipping_money")) >= 0) return BigDecimal.ZERO;
        return freight(r, province, weight);
    }

    private static BigDecimal weightOf(Request r, List<JsonObject> lines) {
        BigDecimal weight = BigDecimal.ZERO;
        for (JsonObject l : lines) weight = weight.add(weight(r, str(l, "goods_id")).multiply(num(l, "goods_number")));
        return weight;
    }

    /** 确认订单: the user's default address, pick-up data, balances, the freight to that address, the notes. */
    static Object checkout(Request r) throws Refusal {
        JsonObject me = r.user();
        List<JsonObject> lines = priced(r, bought(r, me));
        JsonObject address = defaultAddress(r);
        BigDecimal fee = orderFreight(r, lines, address == null ? "" : str(address, "country"));
        JsonObject c = new JsonObject();
        JsonObject weight = new JsonObject();
        BigDecimal kg = weightOf(r, lines);
        weight.addProperty("free_shipping", num(base(r), "shipping_money"));
        weight.addProperty("weight", kg);
        weight.addProperty("amount", amount(lines));
        weight.addProperty("number", lines.size());
        weight.addProperty("formated_weight", kg.stripTrailingZeros().toPlainString() + "kg");
        c.add("cart_weight_price", weight);
        c.addProperty("fan_lebi", 1);
        JsonObject account = new JsonObject();
        account.addProperty("lebi", num(me, "lebi"));
        account.addProperty("ledou", num(me, "ledou"));
        account.addProperty("user_money", num(me, "user_money"));
        c.add("account", account);
        JsonObject share = r.state.data.getAsJsonObject("order_base").getAsJsonObject("share");
        c.add("share", share);
        c.addProperty("share_desc", str(share, "desc"));
        c.addProperty("is_can_ziqu", r.state.list("ziqu_points").size() > 0 ? "1" : "0");
        c.add("freightnote", base(r).get("freightnote"));
        if (address != null) c.add("consignee", ShopState.GSON.toJsonTree(addressReply(r, address)));
        List<JsonObject> contacts = r.state.where("ziqu_infos", "user_id", str(me, "user_id"));
        if (!contacts.isEmpty()) c.add("ziqu_info", contacts.get(0));
        c.addProperty("is_shipping", fee.signum() == 0 ? 1 : 0);
        c.addProperty("shipping_fee", fee);
        return r.state.as(c, OrderCheckOut.class);
    }

    /** The freight of the checkout's goods to another district (province, city, district ids). */
    static Object shippingFee(Request r) throws Refusal {
        JsonObject me = r.user();
        checkRegions(r, r.need("province"), r.need("city"), r.need("district"));
        JsonObject reply = new JsonObject();
        reply.addProperty("shipping_fee", orderFreight(r, priced(r, bought(r, me)), r.get("province")));
        return r.state.as(reply, ShippingFee.class);
    }

    /**
     * 提交订单: checks the goods, prices, freight and the balance, LeDou and LeBi the user spends against the state,
     * spends them, makes the order (paid when nothing is left to pay), takes the stock and empties those cart lines.
     */
    static Object addOrder(Request r) throws Refusal {
        JsonObject me = r.user();
        JsonArray goodsList = array(r, "goodsList");
        JsonObject addList = object(r, "addList");
        boolean nowBuy = r.getInt("is_nowbuy", 0) == 1, pickup = r.getInt("is_ziqu", 0) == 1;
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : goodsList) {
            JsonObject item = e.getAsJsonObject();
            if (!nowBuy) {
                JsonObject line = myLine(r, str(item, "rec_id"));
                if (!str(line, "goods_id").equals(str(item, "goods_id"))) throw new Refusal("购物车已变动，请刷新后重试");
                item.addProperty("goods_number", num(line, "goods_number"));
            }
            items.add(item);
        }
        if (items.isEmpty()) throw new Refusal("请选择要购买的商品");
        List<JsonObject> lines = priced(r, items);
        BigDecimal goodsAmount = amount(lines);
        if (goodsAmount.compareTo(num(r.params, "goods_amount").setScale(2, RoundingMode.HALF_UP)) != 0) {
            throw new Refusal("商品价格有变动，请返回重新结算");
        }
        String consignee, mobile, address;
        BigDecimal fee;
        if (pickup) {
            JsonObject point = r.state.find("ziqu_points", "id", str(addList, "address_id"));
            if (point == null) throw new Refusal("请选择自提地址");
            consignee = str(addList, "name");
            mobile = str(addList, "mobile");
            if (consignee.isEmpty() || mobile.isEmpty()) throw new Refusal("请设置自提联系信息");
            address = str(point, "name") + " " + regionText(r, point) + str(point, "address");
            fee = BigDecimal.ZERO;
        } else {
            JsonObject a = myAddress(r, str(addList, "address_id"));
            consignee = str(a, "consignee");
            mobile = str(a, "mobile");
            address = regionText(r, a) + str(a, "address");
            fee = orderFreight(r, lines, str(a, "country"));
        }
        if (fee.compareTo(num(r.params, "shipping_fee").setScale(2, RoundingMode.HALF_UP)) != 0) {
            throw new Refusal("运费有变动，请返回重新结算");
        }
        BigDecimal total = goodsAmount.add(fee);
        BigDecimal surplus = num(r.params, "surplus"), ledou = num(r.params, "ledou"), lebi = num(r.params, "lebi");
        if (surplus.signum() < 0 || ledou.signum() < 0 || lebi.signum() < 0) throw new Refusal("支付金额有误");
        if (surplus.compareTo(num(me, "user_money")) > 0) throw new Refusal("账户余额不足");
        if (ledou.compareTo(num(me, "ledou")) > 0) throw new Refusal("乐豆不足");
        if (lebi.compareTo(num(me, "lebi")) > 0) throw new Refusal("乐币不足");
        BigDecimal toPay = total.subtract(surplus).subtract(ledou).subtract(lebi);
        if (toPay.signum() < 0) throw new Refusal("抵扣金额超过订单金额");

        String orderId = r.state.nextId();
        String sn = date("yyyyMMdd", now()) + orderId;
        OrderEndpoints.change(r.state, me, "money", surplus.negate(), "订单支付", sn, false);
        OrderEndpoints.change(r.state, me, "ledou", ledou.negate(), "订单抵扣", sn, false);
        OrderEndpoints.change(r.state, me, "lebi", lebi.negate(), "订单抵扣", sn, false);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("order_sn", sn);
        o.addProperty("user_id", str(me, "user_id"));
        o.addProperty("state", toPay.signum() == 0 ? "102" : "101");
        o.addProperty("add_time", now());
        if (toPay.signum() == 0) {
            o.addProperty("pay_time", now());
            o.addProperty("pay_name", "余额支付");
        }
        o.addProperty("suppliers_id", str(r.state.find("goods", "goods_id", str(lines.get(0), "goods_id")), "suppliers_id"));
        JsonArray orderGoods = new JsonArray();
        for (JsonObject l : lines) orderGoods.add(l);
        o.add("goods_list", orderGoods);
        o.addProperty("goods_amount", money(goodsAmount));
        o.addProperty("shipping_fee", money(fee));
        o.addProperty("surplus", money(surplus));
        o.addProperty("ledou", ShopState.plain(ledou));
        o.addProperty("lebi", ShopState.plain(lebi));
        o.addProperty("order_amount", money(toPay));
        o.addProperty("consignee", consignee);
        o.addProperty("mobile", mobile);
        o.addProperty("address", address);
        o.addProperty("postscript", r.get("postscript").trim());
        o.addProperty("is_ziqu", pickup ? 1 : 0);
        if (r.getInt("is_inv", 0) == 1) {
            o.addProperty("inv_type", r.get("inv_type"));
            o.addProperty("inv_payee", r.get("inv_payee").isEmpty() ? r.get("inv_content") : r.get("inv_payee"));
            o.addProperty("inv_content", "商品明细");
        }
        r.state.list("orders").add(o);
        for (JsonObject l : lines) {
            JsonObject g = r.state.find("goods", "goods_id", str(l, "goods_id"));
            g.addProperty("goods_number", num(g, "goods_number").intValue() - num(l, "goods_number").intValue());
            if (!nowBuy) r.state.list("cart").remove(myLine(r, str(l, "rec_id")));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", orderId);
        reply.addProperty("order_sn", sn);
        reply.addProperty("balance", toPay);
        r.message = "订单提交成功";
        return r.state.as(reply, OrderReturn.class);
    }

    /**
     * 去支付 by Alipay (pay_id 1) or WeChat (5): what is left to pay and the app's payment data. The payment itself
     * happens in those apps, which do not exist here, so the order stays unpaid.
     */
    static Object doPay(Request r) throws Refusal {
        JsonObject o = unpaidOrder(r);
        int payId = r.getInt("pay_id", 0);
        if (payId != 1 && payId != 5) throw new Refusal("请选择支付方式");
        JsonObject base = base(r);
        JsonObject reply = new JsonObject();
        reply.addProperty("balance", money(num(o, "order_amount")));
        reply.addProperty("order_sn", str(o, "order_sn"));
        reply.addProperty("order_id", num(o, "order_id").intValue());
        reply.addProperty("log_id", r.state.nextId());
        reply.addProperty("notify_url", str(base, "notify_url"));
        if (payId == 5) {
            JsonObject info = base.getAsJsonObject("wxpay").deepCopy();
            info.addProperty("prepayid", "wx" + str(o, "order_sn"));
            info.addProperty("timestamp", now());
            reply.add("payinfo", info);
        }
        o.addProperty("pay_name", payId == 1 ? "支付宝" : "微信支付");
        return r.state.as(reply, WeiXinPay.class);
    }

    /** 好友代付: the QR code a friend pays the order with, and whether it is paid or its time is out. */
    static Object daiFu(Request r) throws Refusal {
        JsonObject o = OrderEndpoints.myOrder(r);
        JsonObject base = base(r).getAsJsonObject("daifu");
        if (num(o, "order_amount").compareTo(num(base, "limit")) > 0) throw new Refusal("超过" + str(base, "limit") + "元的订单不支持好友代付");
        String state = str(o, "state");
        JsonArray goods = OrderEndpoints.goods(o);
        JsonObject d = new JsonObject();
        d.addProperty("all_money", money(num(o, "order_amount")));
        d.addProperty("is_seccuss", state.equals("101") || state.equals("100") ? "0" : "1");
        d.addProperty("is_timeout", state.equals("100") ? "1" : "0");
        d.addProperty("qrcode", str(base, "qrcode").replace(".png", "_" + str(o, "order_sn") + ".png"));
        d.addProperty("goods_name", str(goods.get(0).getAsJsonObject(), "goods_name") + (goods.size() > 1 ? "等" + goods.size() + "件商品" : ""));
        d.addProperty("extra_info", str(base, "extra_info"));
        JsonObject share = new JsonObject();
        share.addProperty("url", str(base, "url") + str(o, "order_id"));
        share.addProperty("title", str(base, "title"));
        share.addProperty("thumb", str(base, "thumb"));
        share.addProperty("desc", str(base, "desc"));
        d.add("share", share);
        return r.state.as(d, DaiFuQrcodeInfoBean.DataBean.class);
    }

    private static JsonObject unpaidOrder(Request r) throws Refusal {
        JsonObject o = OrderEndpoints.myOrder(r);
        if (!"101".equals(str(o, "state"))) throw new Refusal("该订单已支付或已取消");
        return o;
    }

    // ------------------------------------------------------------------ addresses and pick-up

    static List<MyAddressListModel> addressList(Request r) throws Refusal {
        JsonObject me = r.user();
        List<MyAddressListModel> out = new ArrayList<>();
        for (JsonObject a : r.state.where("addresses", "user_id", str(me, "user_id"))) {
            if (num(a, "is_default").signum() > 0) out.add(0, addressReply(r, a));
            else out.add(addressReply(r, a));
        }
        return out;
    }

    /** Adds (no address_id) or changes an address; is_default 1 makes it the only default, the first one is default. */
    static Object editAddress(Request r) throws Refusal {
        JsonObject me = r.user();
        String name = r.need("user_name"), phone = r.need("phone"), street = r.need("address");
        if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式错误");
        checkRegions(r, r.need("country"), r.need("province"), r.need("city"));
        List<JsonObject> mine = r.state.where("addresses", "user_id", str(me, "user_id"));
        JsonObject a;
        if (r.get("address_id").isEmpty()) {
            a = new JsonObject();
            a.addProperty("address_id", r.state.nextId());
            a.addProperty("user_id", str(me, "user_id"));
            a.addProperty("is_default", mine.isEmpty() ? 1 : 0);
            r.state.list("addresses").add(a);
        } else {
            a = myAddress(r, r.get("address_id"));
        }
        a.addProperty("consignee", name);
        a.addProperty("mobile", phone);
        a.addProperty("country", r.get("country"));
        a.addProperty("province", r.get("province"));
        a.addProperty("city", r.get("city"));
        a.addProperty("address", street);
        if (r.getInt("is_default", 0) == 1) {
            for (JsonObject other : mine) other.addProperty("is_default", 0);
            a.addProperty("is_default", 1);
        }
        return r.done("保存成功");
    }

    static Object deleteAddress(Request r) throws Refusal {
        JsonObject a = myAddress(r, r.need("address_id"));
        r.state.list("addresses").remove(a);
        List<JsonObject> left = r.state.where("addresses", "user_id", str(a, "user_id"));
        if (num(a, "is_default").signum() > 0 && !left.isEmpty()) left.get(0).addProperty("is_default", 1);
        return r.done("删除成功");
    }

    static Object pickupPoints(Request r) {
        List<ZiTiAddressModel> out = new ArrayList<>();
        for (JsonElement e : r.state.list("ziqu_points")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            names(r, p);
            out.add(r.state.as(p, ZiTiAddressModel.class));
        }
        return out;
    }

    static Object pickupContacts(Request r) throws Refusal {
        List<ZiTiMessageModel> out = new ArrayList<>();
        for (JsonObject c : r.state.where("ziqu_infos", "user_id", str(r.user(), "user_id"))) {
            out.add(r.state.as(c, ZiTiMessageModel.class));
        }
        return out;
    }

    /** Adds (no id) or changes a pick-up contact; the reply carries it as ziqu_info. */
    static Object editPickupContact(Request r) throws Refusal {
        JsonObject me = r.user();
        String name = r.need("name"), phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式错误");
        JsonObject c;
        if (r.get("id").isEmpty()) {
            c = new JsonObject();
            c.addProperty("id", Integer.parseInt(r.state.nextId()));
            c.addProperty("user_id", str(me, "user_id"));
            c.addProperty("addtime", date("yyyy-MM-dd HH:mm", now()));
            r.state.list("ziqu_infos").add(c);
        } else {
            c = myContact(r, r.get("id"));
        }
        c.addProperty("name", name);
        c.addProperty("phone", phone);
        MessageData reply = r.done("保存成功");
        JsonObject m = ShopState.GSON.toJsonTree(reply).getAsJsonObject();
        m.add("ziqu_info", c);
        return r.state.as(m, MessageData.class);
    }

    static Object deletePickupContact(Request r) throws Refusal {
        r.state.list("ziqu_infos").remove(myContact(r, r.need("id")));
        return r.done("删除成功");
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject base(Request r) {
        return r.state.data.getAsJsonObject("cart_base");
    }

    /** A newcomer has no order that is not cancelled; a guest is none. */
    static boolean newcomer(Request r) throws Refusal {
        JsonObject me = r.userOrNull();
        if (me == null) return false;
        for (JsonObject o : r.state.where("orders", "user_id", str(me, "user_id"))) {
            if (!"100".equals(str(o, "state"))) return false;
        }
        return true;
    }

    static BigDecimal price(JsonObject g, boolean newcomer) {
        return newcomer && "1".equals(str(g, "is_newcomers_goods")) && !str(g, "newcomers_price").isEmpty()
                ? num(g, "newcomers_price") : num(g, "shop_price");
    }

    static boolean freeShipping(Request r, String goodsId) {
        return base(r).getAsJsonArray("free_shipping_goods").contains(new JsonPrimitive(goodsId));
    }

    static BigDecimal weight(Request r, String goodsId) {
        JsonObject weights = base(r).getAsJsonObject("weights");
        return weights.has(goodsId) ? weights.get(goodsId).getAsBigDecimal() : num(base(r), "default_weight");
    }

    /** The freight to a province for a weight: the first kilogram, then each started kilogram more. */
    static BigDecimal freight(Request r, String province, BigDecimal weight) {
        JsonObject rates = base(r).getAsJsonObject("freight");
        JsonObject rate = rates.has(province) ? rates.getAsJsonObject(province) : rates.getAsJsonObject("default");
        BigDecimal extra = weight.subtract(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(0, RoundingMode.CEILING);
        return num(rate, "first").add(num(rate, "per_kg").multiply(extra)).setScale(2);
    }

    static List<JsonObject> myCart(Request r, JsonObject me) {
        return r.state.where("cart", "user_id", str(me, "user_id"));
    }

    static JsonObject myLine(Request r, String recId) throws Refusal {
        for (JsonObject l : myCart(r, r.user())) if (str(l, "rec_id").equals(recId)) return l;
        throw new Refusal("购物车中没有该商品");
    }

    static JsonObject myAddress(Request r, String addressId) throws Refusal {
        for (JsonObject a : r.state.where("addresses", "user_id", str(r.user(), "user_id"))) {
            if (str(a, "address_id").equals(addressId)) return a;
        }
        throw new Refusal("请选择收货地址");
    }

    static JsonObject myContact(Request r, String id) throws Refusal {
        for (JsonObject c : r.state.where("ziqu_infos", "user_id", str(r.user(), "user_id"))) {
            if (str(c, "id").equals(id)) return c;
        }
        throw new Refusal("该自提信息不存在");
    }

    /** The user's default address, else the first, else null (a guest has none). */
    static JsonObject defaultAddress(Request r) throws Refusal {
        JsonObject me = r.userOrNull();
        if (me == null) return null;
        List<JsonObject> mine = r.state.where("addresses", "user_id", str(me, "user_id"));
        for (JsonObject a : mine) if (num(a, "is_default").signum() > 0) return a;
        return mine.isEmpty() ? null : mine.get(0);
    }

    static MyAddressListModel addressReply(Request r, JsonObject a) {
        JsonObject reply = a.deepCopy();
        reply.remove("user_id");
        names(r, reply);
        return r.state.as(reply, MyAddressListModel.class);
    }

    /** Adds country_name, province_name and city_name for the region ids. */
    static void names(Request r, JsonObject o) {
        for (String k : new String[]{"country", "province", "city"}) o.addProperty(k + "_name", regionName(r, str(o, k)));
    }

    static String regionName(Request r, String id) {
        return str(r.state.find("regions", "region_id", id), "region_name");
    }

    static String regionText(Request r, JsonObject o) {
        return regionName(r, str(o, "country")) + " " + regionName(r, str(o, "province")) + " " + regionName(r, str(o, "city")) + " ";
    }

    /** A province, a city in it and a district in that. */
    static void checkRegions(Request r, String province, String city, String district) throws Refusal {
        JsonObject p = r.state.find("regions", "region_id", province), c = r.state.find("regions", "region_id", city),
                d = r.state.find("regions", "region_id", district);
        if (p == null || c == null || d == null || !str(p, "parent_id").equals("0") || !str(c, "parent_id").equals(province)
                || !str(d, "parent_id").equals(city)) {
            throw new Refusal("请选择所在地区");
        }
    }

    static List<JsonObject> commentsOf(Request r, String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.state.where("comments", "goods_id", goodsId)) out.add(0, c);
        return out;
    }

    /** A review as the app shows it: the reviewer's avatar and name (masked when anonymous). */
    static Comment comment(Request r, JsonObject c) {
        JsonObject user = r.state.user(str(c, "user_id"));
        String nick = user == null ? "匿名用户" : str(user, "nick_name").isEmpty() ? str(user, "user_name") : str(user, "nick_name");
        JsonObject reply = new JsonObject();
        reply.addProperty("user_photo", user == null ? "" : str(user, "user_avatar"));
        reply.addProperty("nick_name", num(c, "is_anonymous").signum() > 0 ? nick.charAt(0) + "***" : nick);
        reply.addProperty("add_time", date("yyyy-MM-dd", num(c, "add_time").longValue()));
        reply.addProperty("comment_rank", str(c, "comment_rank"));
        reply.addProperty("content", str(c, "content"));
        reply.add("comment_img", c.has("comment_img") ? c.get("comment_img") : new JsonArray());
        reply.addProperty("goods_attr", str(c, "goods_attr"));
        return r.state.as(reply, Comment.class);
    }

    /** A param sent as a JSON object (or its text). */
    static JsonObject object(Request r, String key) throws Refusal {
        JsonElement e = r.params.get(key);
        if (e != null && e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
        if (e == null || !e.isJsonObject()) throw new Refusal("缺少参数 " + key);
        return e.getAsJsonObject();
    }

    static JsonArray array(Request r, String key) throws Refusal {
        JsonElement e = r.params.get(key);
        if (e != null && e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
        if (e == null || !e.isJsonArray()) throw new Refusal("缺少参数 " + key);
        return e.getAsJsonArray();
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
