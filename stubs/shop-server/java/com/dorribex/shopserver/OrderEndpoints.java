// The stand-in shop server's endpoints of orders and wallet (orders, logistics, refunds, reviews, balance, LeBi, LeDou, bank cards, withdrawals); seed data: seed/order.json.
package com.dorribex.shopserver;

import com.dorribex.entity.AddressIDModel;
import com.dorribex.entity.BankCard;
import com.dorribex.entity.BankName;
import com.dorribex.entity.BayAgainData;
import com.dorribex.entity.Comment;
import com.dorribex.entity.LogisticsInfo;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.MyBill;
import com.dorribex.entity.Order;
import com.dorribex.entity.TiXianMessage;
import com.dorribex.entity.UserAccount;
import com.dorribex.util.URLs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.dorribex.shopserver.ShopState.date;
import static com.dorribex.shopserver.ShopState.money;
import static com.dorribex.shopserver.ShopState.now;
import static com.dorribex.shopserver.ShopState.num;
import static com.dorribex.shopserver.ShopState.plain;
import static com.dorribex.shopserver.ShopState.str;

/**
 * State (other areas' endpoints read and write the same lists):
 * "orders": {order_id, order_sn, user_id, state ("101" unpaid, "102" paid and waiting for shipment, "112" shipped,
 * "132" received and waiting for a review, "142" reviewed, "150" after-sales asked, "100" cancelled), add_time,
 * pay_time, shipping_time, receive_time (seconds; a seeded order without add_time counts as placed when first read),
 * suppliers_id, goods_list [{rec_id, goods_id, goods_name, goods_thumb, goods_attr, goods_number, goods_price,
 * goods_ledou}], goods_amount, shipping_fee, surplus, ledou, lebi (paid with balance, LeDou, LeBi), order_amount (left
 * to pay), consignee, mobile, address, postscript, is_ziqu, inv_type, inv_payee, inv_content, pay_name; once shipped
 * shipping_name, invoice_no, shipping_tel, traces [{AcceptTime, AcceptStation}], newest first; ledou_status 1 once the
 * order's LeDou is claimed; deleted true once the user deletes it}. An unpaid order is cancelled after PAY_LIMIT.
 * "account_logs": {user_id, kind ("money" balance, "ledou", "lebi", "points" exchange points), change (signed), desc,
 * sn, time, frozen (1 while held)}; the user record keeps user_money, ledou, lebi, ledou_fan (exchange points) and
 * frozen_money, frozen_ledou, frozen_lebi. "bank_names" {id, bankname, icon, bg_icon}, "bank_cards" {id, user_id,
 * user_name, bank_id, bank_name, type_name, card_sn, bank_branch, province, city, district, is_pass},
 * "regions" {region_id, parent_id, region_name}, "withdrawals", "refunds" {user_id, order_id, reason, content},
 * "comments" {user_id, order_id, goods_id, goods_attr, content, comment_rank, comment_img [paths], is_anonymous,
 * add_time}, "order_base" (withdrawal fees and rules, share text). Real names come from the account records
 * ("authen" 0 none, 1 passed, 2 under review, 3 refused; "real_name_all"); SMS codes from ShopState.codes.
 */
public class OrderEndpoints {
    /** Seconds an order may stay unpaid. */
    static final long PAY_LIMIT = 30 * 60;
    /** Exchange points per LeDou when they are converted. */
    static final int POINTS_PER_LEDOU = 100;

    public static void register(ShopServer server) {
        // orders
        server.on(URLs.getOrderListApi, OrderEndpoints::orderList);
        server.on(URLs.orderDetailApi, r -> reply(r, myOrder(r)));
        server.on(URLs.removeOrderApi, OrderEndpoints::cancel);
        server.on(URLs.doReceiptApi, OrderEndpoints::receipt);
        server.on(URLs.getLeDouApi, OrderEndpoints::claimLedou);
        server.on(URLs.deleteOrderApi, OrderEndpoints::delete);
        server.on(URLs.buyAgainApi, OrderEndpoints::buyAgain);
        server.on(URLs.logisticsApi, OrderEndpoints::logistics);
        server.on(URLs.refundApi, OrderEndpoints::refund);
        // reviews (photos go through uploadImageApi/testMorePicApi, SocialEndpoints)
        server.on(URLs.addCommentApi, OrderEndpoints::addComment);
        server.on(URLs.getCommentListApi, OrderEndpoints::toReview);
        server.on(URLs.COMMENT_LIST, OrderEndpoints::myComments);
        // wallet
        server.on(URLs.USER_ACCOUNT, r -> account(r, r.user()));
        server.on(URLs.userMoneyLogV2Api, r -> bills(r, "money"));
        server.on(URLs.leDouFanLogV2Api, r -> bills(r, "points"));
        server.on(URLs.BILL_LIST, r -> bills(r, "lebi"));
        server.on(URLs.LEDOU_BILL_LIST, r -> bills(r, "ledou"));
        server.on(URLs.ALL_BILL_LIST, r -> bills(r, null));
        server.on(URLs.REAL_NAME_STATUS, OrderEndpoints::realNameStatus);
        server.on(URLs.CONVERT_EXCHANGE_POINTS, OrderEndpoints::convertPoints);
        server.on(URLs.withdrawalsApi, OrderEndpoints::withdrawInfo);
        server.on(URLs.doWithdrawApi, OrderEndpoints::withdraw);
        // bank cards (the SMS code is SEND_CODE, usetype 4, in AccountEndpoints)
        server.on(URLs.getBankListApi, OrderEndpoints::bankCards);
        server.on(URLs.deleteBankApi, OrderEndpoints::deleteBankCard);
        server.on(URLs.BANK_NAME_LIST, r -> list(r, "bank_names", BankName.class));
        server.on(URLs.REGION_LIST, OrderEndpoints::regions);
        server.on(URLs.SUBMIT_BANK_CARD, OrderEndpoints::submitBankCard);
    }

    // ---- orders

    static Object orderList(Request r) throws Refusal {
        String state = r.get("state"), keywords = r.get("keywords").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : myOrders(r)) {
            if (!state.equals("555") && !state.isEmpty() && !state.equals(str(o, "state"))) continue;
            if (!keywords.isEmpty() && !matches(o, keywords)) continue;
            found.add(o);
        }
        List<Order> out = new ArrayList<>();
        for (JsonObject o : r.page(found)) out.add(reply(r, o));
        return out;
    }

    static boolean matches(JsonObject order, String keywords) {
        if (str(order, "order_sn").contains(keywords)) return true;
        for (JsonElement g : goods(order)) {
            if (str(g.getAsJsonObject(), "goods_name").contains(keywords)) return true;
        }
        return false;
    }

    /** 取消订单: an unpaid order; what was paid with balance, LeDou or LeBi goes back. */
    static Object cancel(Request r) throws Refusal {
        JsonObject o = myOrder(r);
        if (!state(o).equals("101")) throw new Refusal("该订单不能取消");
        cancelOrder(r.state, o, "取消订单退回");
        return r.done("订单已取消");
    }

    static void cancelOrder(ShopState state, JsonObject o, String desc) {
        JsonObject user = state.user(str(o, "user_id"));
        String sn = str(o, "order_sn");
        if (user != null) {
            change(state, user, "money", num(o, "surplus"), desc, sn, false);
            change(state, user, "ledou", num(o, "ledou"), desc, sn, false);
            change(state, user, "lebi", num(o, "lebi"), desc, sn, false);
        }
        o.addProperty("state", "100");
    }

    static Object receipt(Request r) throws Refusal {
        JsonObject o = myOrder(r);
        if (!state(o).equals("112")) throw new Refusal("该订单不能确认收货");
        o.addProperty("state", "132");
        o.addProperty("receive_time", now());
        return r.done("确认收货成功");
    }

    /** 领取乐豆: the LeDou the order's goods give, once the goods are received; no return after it. */
    static Object claimLedou(Request r) throws Refusal {
        JsonObject o = myOrder(r);
        BigDecimal ledou = ledouSum(o);
        if (!received(o) || ledou.signum() <= 0) throw new Refusal("该订单暂无可领取的乐豆");
        if (num(o, "ledou_status").signum() > 0) throw new Refusal("乐豆已领取");
        o.addProperty("ledou_status", 1);
        change(r.state, r.user(), "ledou", ledou, "订单赠送乐豆", str(o, "order_sn"), false);
        return r.done("领取成功，获得" + plain(ledou) + "个乐豆");
    }

    static Object delete(Request r) throws Refusal {
        JsonObject o = myOrder(r);
        if (!state(o).equals("100") && !state(o).equals("142")) throw new Refusal("该订单不能删除");
        o.addProperty("deleted", true);
        return r.done("订单已删除");
    }

    /** 再次购买: the order's goods that are still on sale go back into the cart ("cart", as CartEndpoints keeps it). */
    static Object buyAgain(Request r) throws Refusal {
        JsonObject o = myOrder(r), me = r.user();
        StringBuilder recIds = new StringBuilder();
        for (JsonElement e : goods(o)) {
            JsonObject g = e.getAsJsonObject(), now = r.state.find("goods", "goods_id", str(g, "goods_id"));
            if (now == null || !str(now, "is_on_sale").equals("1")) continue;
            JsonObject line = BrowseEndpoints.cartLine(r, str(me, "user_id"), str(g, "goods_id"));
            int had = line == null ? 0 : num(line, "goods_number").intValue();
            int number = Math.min(had + num(g, "goods_number").intValue(), num(now, "goods_number").intValue());
            if (number <= had) continue;
            if (line == null) line = BrowseEndpoints.newCartLine(r, str(me, "user_id"), str(g, "goods_id"));
            line.addProperty("goods_number", number);
            recIds.append(recIds.length() == 0 ? "" : ",").append(str(line, "rec_id"));
        }
        if (recIds.length() == 0) throw new Refusal("商品已下架或库存不足，无法再次购买");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("message", "已加入购物车");
        reply.addProperty("rec_ids", recIds.toString());
        r.message = "已加入购物车";
        return r.state.as(reply, BayAgainData.class);
    }

    static Object logistics(Request r) throws Refusal {
        JsonObject o = myOrder(r);
        if (str(o, "invoice_no").isEmpty()) throw new Refusal("该订单暂无物流信息");
        JsonObject info = new JsonObject();
        info.addProperty("shipping_name", str(o, "shipping_name"));
        info.addProperty("invoice_no", str(o, "invoice_no"));
        info.addProperty("shipping_tel", str(o, "shipping_tel"));
        info.add("Traces", o.has("traces") ? o.get("traces") : new JsonArray());
        return r.state.as(info, LogisticsInfo.class);
    }

    /** 申请售后: a paid order not yet received; it waits for the shop ("150", "refunds"). */
    static Object refund(Request r) throws Refusal {
        JsonObject o = myOrder(r);
        if (!state(o).equals("102") && !state(o).equals("112")) throw new Refusal("该订单不能申请售后");
        String reason = r.need("reason");
        String content = r.get("content").trim();
        if (content.length() > 200) throw new Refusal("问题描述不能超过200字");
        JsonObject refund = new JsonObject();
        refund.addProperty("refund_id", r.state.nextId());
        refund.addProperty("user_id", str(o, "user_id"));
        refund.addProperty("order_id", str(o, "order_id"));
        refund.addProperty("reason", reason);
        refund.addProperty("content", content);
        refund.addProperty("add_time", now());
        r.state.list("refunds").add(refund);
        o.addProperty("refund_from", state(o));
        o.addProperty("state", "150");
        return r.done("售后申请已提交，请等待商家处理");
    }

    // ---- reviews

    static Object addComment(Request r) throws Refusal {
        JsonObject o = myOrder(r);
        if (!state(o).equals("132")) throw new Refusal("该订单不能评价");
        JsonArray goodsList = CartEndpoints.array(r, "goodsList");
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement e : goodsList) {
            JsonObject item = e.getAsJsonObject();
            JsonObject bought = null;
            for (JsonElement g : goods(o)) {
                if (str(g.getAsJsonObject(), "goods_id").equals(str(item, "goods_id"))) bought = g.getAsJsonObject();
            }
            if (bought == null) throw new Refusal("评价的商品不在该订单中");
            int rank = (int) Math.round(num(item, "comment_rank").doubleValue());
            if (rank < 0 || rank > 5) throw new Refusal("评分应为1到5星");
            JsonObject c = new JsonObject();
            c.addProperty("comment_id", r.state.nextId());
            c.addProperty("user_id", str(o, "user_id"));
            c.addProperty("order_id", str(o, "order_id"));
            c.addProperty("goods_id", str(bought, "goods_id"));
            c.addProperty("goods_attr", str(bought, "goods_attr"));
            String content = str(item, "content").trim();
            if (content.length() > 500) throw new Refusal("评价内容不能超过500字");
            c.addProperty("content", content.isEmpty() ? "此用户未填写评价内容" : content);
            // 0: the stars were not touched; the screen shows five
            c.addProperty("comment_rank", rank == 0 ? 5 : rank);
            JsonElement images = item.get("comment_img");
            if (images != null && images.isJsonPrimitive()) images = new JsonParser().parse(images.getAsString());
            JsonArray paths = images != null && images.isJsonArray() ? images.getAsJsonArray() : new JsonArray();
            if (paths.size() > 6) throw new Refusal("每件商品最多上传6张图片");
            c.add("comment_img", paths);
            c.addProperty("is_anonymous", r.getInt("is_anonymous", 0));
            c.addProperty("add_time", now());
            comments.add(c);
        }
        if (comments.isEmpty()) throw new Refusal("请评价商品");
        for (JsonObject c : comments) r.state.list("comments").add(c);
        o.addProperty("state", "142");
        return r.done("评价成功");
    }

    /** The orders still waiting for a review, newest first, at most "number". */
    static Object toReview(Request r) throws Refusal {
        int number = r.getInt("number", 20);
        List<Order> out = new ArrayList<>();
        for (JsonObject o : myOrders(r)) {
            if (state(o).equals("132") && out.size() < number) out.add(reply(r, o));
        }
        return out;
    }

    /** The user's reviews: type 1 all, 2 those with photos; newest first. */
    static Object myComments(Request r) throws Refusal {
        JsonObject me = r.user();
        boolean photosOnly = r.getInt("type", 1) == 2;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : r.state.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "user_id").equals(str(me, "user_id"))) continue;
            if (photosOnly && (!c.has("comment_img") || c.getAsJsonArray("comment_img").size() == 0)) continue;
            mine.add(0, c);
        }
        List<Comment> out = new ArrayList<>();
        for (JsonObject c : r.page(mine)) {
            JsonObject reply = ShopState.GSON.toJsonTree(CartEndpoints.comment(r, c)).getAsJsonObject();
            JsonObject g = r.state.find("goods", "goods_id", str(c, "goods_id"));
            if (g != null) reply.add("goods", g);
            out.add(r.state.as(reply, Comment.class));
        }
        return out;
    }

    // ---- wallet

    static UserAccount account(Request r, JsonObject me) {
        BigDecimal points = num(me, "ledou_fan");
        BigDecimal consume = points.divideToIntegralValue(BigDecimal.valueOf(POINTS_PER_LEDOU)).multiply(BigDecimal.valueOf(POINTS_PER_LEDOU));
        JsonObject a = new JsonObject();
        a.addProperty("user_money", money(num(me, "user_money")));
        a.addProperty("frozen_money", money(num(me, "frozen_money")));
        a.addProperty("ledou", plain(num(me, "ledou")));
        a.addProperty("frozen_ledou", plain(num(me, "frozen_ledou")));
        a.addProperty("lebi", plain(num(me, "lebi")));
        a.addProperty("kezhuan_lebi", plain(num(me, "lebi")));
        a.addProperty("frozen_lebi", plain(num(me, "frozen_lebi")));
        a.addProperty("ledou_fan", plain(points));
        a.addProperty("consume_num", plain(consume));
        a.addProperty("obtain_num", plain(consume.divide(BigDecimal.valueOf(POINTS_PER_LEDOU))));
        return r.state.as(a, UserAccount.class);
    }

    /** The user's account log of one kind (null: all, the 账单), type 0 all, 1 income, 2 expense; newest first. */
    static Object bills(Request r, String kind) throws Refusal {
        JsonObject me = r.user();
        int type = r.getInt("type", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.state.list("account_logs")) {
            JsonObject log = e.getAsJsonObject();
            if (!str(log, "user_id").equals(str(me, "user_id")) || kind != null && !kind.equals(str(log, "kind"))) continue;
            int sign = num(log, "change").signum();
            if (type == 1 && sign < 0 || type == 2 && sign > 0) continue;
            found.add(0, log);
        }
        List<MyBill> out = new ArrayList<>();
        for (JsonObject log : r.page(found)) {
            BigDecimal change = num(log, "change");
            String kindName = kindName(str(log, "kind"));
            JsonObject bill = new JsonObject();
            bill.addProperty("sn_info", str(log, "sn").isEmpty() ? "" : "单号:" + str(log, "sn"));
            bill.addProperty("desc_info", str(log, "desc"));
            bill.addProperty("is_show", num(log, "frozen").signum() > 0 ? 1 : 0);
            bill.addProperty("btn_info", "冻结中");
            String amount = str(log, "kind").equals("money") ? money(change.abs()) : plain(change.abs());
            bill.addProperty("money_info", (change.signum() < 0 ? "-" : "+") + amount);
            bill.addProperty("paytype_info", kindName);
            bill.addProperty("time_info", date("yyyy-MM-dd HH:mm:ss", num(log, "time").longValue()));
            out.add(r.state.as(bill, MyBill.class));
        }
        return out;
    }

    /** isreal: 0 no real name, 1 real name but no bank card, 2 may withdraw, 3 under review, 4 refused. */
    static Object realNameStatus(Request r) throws Refusal {
        JsonObject me = r.user();
        int authen = (int) num(me, "authen").longValue();
        int isreal = authen == 2 ? 3 : authen == 3 ? 4 : authen == 1 ? (myCards(r).isEmpty() ? 1 : 2) : 0;
        JsonObject reply = new JsonObject();
        reply.addProperty("isreal", isreal);
        reply.addProperty("real_name", str(me, "real_name_all"));
        return r.state.as(reply, MessageData.class);
    }

    /** Whole hundreds of exchange points become LeDou. */
    static Object convertPoints(Request r) throws Refusal {
        JsonObject me = r.user();
        UserAccount a = account(r, me);
        BigDecimal consume = new BigDecimal(a.getConsume_num());
        if (consume.signum() == 0) throw new Refusal("兑换点满" + POINTS_PER_LEDOU + "个才能转换");
        change(r.state, me, "points", consume.negate(), "兑换点转换乐豆", "", false);
        change(r.state, me, "ledou", new BigDecimal(a.getObtain_num()), "兑换点转换乐豆", "", false);
        return r.done("转换成功，获得" + a.getObtain_num() + "个乐豆");
    }

    /** The withdrawal terms of balance (type 0) or LeDou (type 1), with the user's first usable card. */
    static Object withdrawInfo(Request r) throws Refusal {
        JsonObject me = r.user();
        JsonObject terms = r.state.data.getAsJsonObject("order_base").getAsJsonObject("withdraw");
        BigDecimal available = num(me, r.getInt("type", 0) == 1 ? "ledou" : "user_money");
        BigDecimal all = allOut(terms, available);
        JsonObject info = new JsonObject();
        for (JsonObject card : myCards(r)) {
            if (num(card, "is_pass").signum() > 0 && !info.has("bank")) info.add("bank", ShopState.GSON.toJsonTree(cardReply(r, card)));
        }
        info.addProperty("note", str(terms, "note"));
        info.addProperty("url", str(terms, "url"));
        info.addProperty("min", num(terms, "min"));
        info.addProperty("basemoney", num(terms, "basemoney"));
        info.addProperty("counterfee", num(terms, "counterfee"));
        info.addProperty("tmonmoney", money(all));
        info.addProperty("tmoncounter", money(all.signum() > 0 ? fee(terms, all) : BigDecimal.ZERO));
        return r.state.as(info, TiXianMessage.class);
    }

    /** 提现: the amount and its fee leave the balance (or LeDou) and are held until the transfer is made. */
    static Object withdraw(Request r) throws Refusal {
        JsonObject me = r.user();
        if (num(me, "authen").intValue() != 1) throw new Refusal("请先通过实名认证");
        JsonObject terms = r.state.data.getAsJsonObject("order_base").getAsJsonObject("withdraw");
        boolean ledou = r.getInt("type", 0) == 1;
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("money")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new Refusal("请输入正确的提现金额");
        }
        if (amount.compareTo(num(terms, "min")) < 0) throw new Refusal("单笔提现不能少于" + plain(num(terms, "min")) + "元");
        JsonObject card = null;
        for (JsonObject c : myCards(r)) if (str(c, "id").equals(r.get("bankid"))) card = c;
        if (card == null) throw new Refusal("请选择到账银行卡");
        if (num(card, "is_pass").signum() == 0) throw new Refusal("银行卡未通过审核");
        BigDecimal fee = fee(terms, amount);
        if (amount.add(fee).compareTo(num(me, ledou ? "ledou" : "user_money")) > 0) throw new Refusal("余额不足以支付提现金额和手续费");
        String sn = "TX" + r.state.nextId();
        String kind = ledou ? "ledou" : "money";
        change(r.state, me, kind, amount.add(fee).negate(), "提现到" + str(card, "bank_name") + "(手续费" + money(fee) + ")", sn, true);
        String frozen = ledou ? "frozen_ledou" : "frozen_money";
        me.addProperty(frozen, ledou ? plain(num(me, frozen).add(amount).add(fee)) : money(num(me, frozen).add(amount).add(fee)));
        JsonObject w = new JsonObject();
        w.addProperty("sn", sn);
        w.addProperty("user_id", str(me, "user_id"));
        w.addProperty("kind", kind);
        w.addProperty("amount", money(amount));
        w.addProperty("fee", money(fee));
        w.addProperty("bank_id", str(card, "id"));
        w.addProperty("add_time", now());
        r.state.list("withdrawals").add(w);
        return r.done("提现申请已提交，预计1-3个工作日到账");
    }

    /** The fee of an amount: counterfee of it, at least basemoney. */
    static BigDecimal fee(JsonObject terms, BigDecimal amount) {
        BigDecimal byRate = amount.multiply(num(terms, "counterfee")).setScale(2, RoundingMode.DOWN);
        return byRate.max(num(terms, "basemoney"));
    }

    /** The largest amount whose fee the rest still covers. */
    static BigDecimal allOut(JsonObject terms, BigDecimal available) {
        BigDecimal base = num(terms, "basemoney"), rate = num(terms, "counterfee");
        BigDecimal atBase = available.subtract(base).setScale(2, RoundingMode.DOWN);
        BigDecimal byRate = available.divide(BigDecimal.ONE.add(rate), 2, RoundingMode.DOWN);
        BigDecimal all = fee(terms, byRate).compareTo(base) > 0 ? byRate : atBase;
        return all.signum() > 0 ? all : BigDecimal.ZERO;
    }

    // ---- bank cards

    static Object bankCards(Request r) throws Refusal {
        List<BankCard> out = new ArrayList<>();
        for (JsonObject card : myCards(r)) out.add(cardReply(r, card));
        return out;
    }

    static Object deleteBankCard(Request r) throws Refusal {
        for (JsonObject card : myCards(r)) {
            if (str(card, "id").equals(r.need("bankid"))) {
                r.state.list("bank_cards").remove(card);
                return r.done("银行卡已解绑");
            }
        }
        throw new Refusal("银行卡不存在");
    }

    static Object regions(Request r) {
        String parent = r.get("parent_id").isEmpty() ? "0" : r.get("parent_id");
        List<AddressIDModel> out = new ArrayList<>();
        for (JsonElement e : r.state.list("regions")) {
            if (str(e.getAsJsonObject(), "parent_id").equals(parent)) out.add(r.state.as(e, AddressIDModel.class));
        }
        return out;
    }

    /** 添加/编辑银行卡: the holder must be the user's real name, checked by the SMS code sent to the user's phone. */
    static Object submitBankCard(Request r) throws Refusal {
        JsonObject me = r.user();
        if (num(me, "authen").intValue() != 1) throw new Refusal("请先通过实名认证");
        if (!r.need("user_name").equals(str(me, "real_name_all"))) throw new Refusal("持卡人须与实名认证姓名一致");
        String cardSn = r.need("card_sn").replace(" ", "");
        if (!cardSn.matches("\\d{12,19}")) throw new Refusal("请输入正确的银行卡号");
        JsonObject bank = r.state.find("bank_names", "id", r.get("bank_id"));
        if (bank == null) throw new Refusal("请选择开户银行");
        if (r.need("bank_branch").length() > 50) throw new Refusal("开户支行名称过长");
        for (String key : new String[]{"province", "city", "district"}) {
            if (r.state.find("regions", "region_id", r.need(key)) == null) throw new Refusal("请选择开户地区");
        }
        String id = r.get("id").equals("0") ? "" : r.get("id");
        JsonObject card = null;
        for (JsonObject c : myCards(r)) {
            if (str(c, "id").equals(id)) card = c;
            else if (str(c, "card_sn").equals(cardSn)) throw new Refusal("该银行卡已绑定");
        }
        if (!id.isEmpty() && card == null) throw new Refusal("银行卡不存在");
        AccountEndpoints.checkCode(r, str(me, "mobile_phone"), r.get("code"));
        if (card == null) {
            card = new JsonObject();
            card.addProperty("id", r.state.nextId());
            card.addProperty("user_id", str(me, "user_id"));
            r.state.list("bank_cards").add(card);
        }
        card.addProperty("user_name", r.get("user_name"));
        card.addProperty("bank_id", str(bank, "id"));
        card.addProperty("bank_name", str(bank, "bankname"));
        card.addProperty("type_name", "储蓄卡");
        card.addProperty("card_sn", cardSn);
        card.addProperty("bank_branch", r.get("bank_branch"));
        card.addProperty("province", r.get("province"));
        card.addProperty("city", r.get("city"));
        card.addProperty("district", r.get("district"));
        card.addProperty("is_pass", 1);
        return r.done(id.isEmpty() ? "银行卡添加成功" : "银行卡修改成功");
    }

    static List<JsonObject> myCards(Request r) throws Refusal {
        return r.state.where("bank_cards", "user_id", str(r.user(), "user_id"));
    }

    /** A card as the app sees it: the number masked but its last four, the bank's icons, the region names. */
    static BankCard cardReply(Request r, JsonObject card) {
        JsonObject reply = card.deepCopy();
        String sn = str(card, "card_sn");
        String tail = sn.substring(Math.max(0, sn.length() - 4));
        reply.addProperty("card_sn", sn.substring(0, sn.length() - tail.length()).replaceAll("\\d", "*") + tail);
        reply.addProperty("card_sn_title", "尾号" + tail + " " + str(card, "type_name"));
        JsonObject bank = r.state.find("bank_names", "id", str(card, "bank_id"));
        reply.addProperty("icon", str(bank, "icon"));
        reply.addProperty("bg_icon", str(bank, "bg_icon"));
        for (String key : new String[]{"province", "city", "district"}) {
            reply.addProperty(key + "name", CartEndpoints.regionName(r, str(card, key)));
        }
        return r.state.as(reply, BankCard.class);
    }

    // ---- the order as the app sees it

    /** The user's orders that are not deleted, newest first; unpaid ones past PAY_LIMIT are cancelled first. */
    static List<JsonObject> myOrders(Request r) throws Refusal {
        String userId = str(r.user(), "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.state.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            age(r.state, o);
            if (str(o, "user_id").equals(userId) && !(o.has("deleted") && o.get("deleted").getAsBoolean())) out.add(o);
        }
        out.sort((a, b) -> Long.compare(num(b, "add_time").longValue(), num(a, "add_time").longValue()));
        return out;
    }

    /** A seeded order without add_time counts as placed when first read; an unpaid one past PAY_LIMIT is cancelled. */
    static void age(ShopState state, JsonObject o) {
        if (!o.has("add_time")) o.addProperty("add_time", now());
        if (state(o).equals("101") && timeOut(o) == 0) cancelOrder(state, o, "订单超时取消退回");
    }

    static JsonObject myOrder(Request r) throws Refusal {
        String id = r.need("order_id");
        for (JsonObject o : myOrders(r)) if (str(o, "order_id").equals(id)) return o;
        throw new Refusal("订单不存在");
    }

    static Order reply(Request r, JsonObject o) {
        String state = state(o);
        JsonObject a = o.deepCopy();
        a.remove("traces");
        a.remove("user_id");
        BigDecimal goodsAmount = num(o, "goods_amount"), shippingFee = num(o, "shipping_fee");
        BigDecimal total = goodsAmount.add(shippingFee);
        BigDecimal ledou = num(o, "ledou"), lebi = num(o, "lebi"), surplus = num(o, "surplus");
        BigDecimal toPay = o.has("order_amount") ? num(o, "order_amount") : total.subtract(surplus).subtract(ledou).subtract(lebi);
        int[] statuses = state.equals("100") ? new int[]{2, 0, 0} : state.equals("101") ? new int[]{1, 0, 0}
                : state.equals("102") ? new int[]{1, 0, 2} : state.equals("112") ? new int[]{1, 1, 2} : new int[]{1, 2, 2};
        if (state.equals("150")) statuses = new int[]{4, str(o, "refund_from").equals("112") ? 1 : 0, 2};
        a.addProperty("order_status", statuses[0]);
        a.addProperty("shipping_status", statuses[1]);
        a.addProperty("pay_status", statuses[2]);
        a.addProperty("status_name", statusName(state));
        a.addProperty("goods_amount", money(goodsAmount));
        a.addProperty("shipping_fee", money(shippingFee));
        a.addProperty("total_fee", money(total));
        a.addProperty("order_amount", money(toPay));
        a.addProperty("surplus", money(surplus));
        a.addProperty("ledou", plain(ledou));
        a.addProperty("lebi", plain(lebi));
        a.addProperty("add_time_str", date("yyyy-MM-dd HH:mm:ss", num(o, "add_time").longValue()));
        a.addProperty("pay_time_str", o.has("pay_time") ? date("yyyy-MM-dd HH:mm:ss", num(o, "pay_time").longValue()) : "");
        a.addProperty("time_out", state.equals("101") ? timeOut(o) : 0);
        a.addProperty("ledou_sum", plain(ledouSum(o)));
        a.addProperty("lebi_value", "0");
        a.addProperty("postscript", str(o, "postscript"));
        a.addProperty("is_ziqu", (int) num(o, "is_ziqu").longValue());
        JsonArray traces = o.has("traces") ? o.getAsJsonArray("traces") : new JsonArray();
        a.addProperty("shipping", traces.size() > 0 ? str(traces.get(0).getAsJsonObject(), "AcceptStation") : "");
        JsonObject supplier = r.state.find("suppliers", "suppliers_id", str(o, "suppliers_id"));
        a.addProperty("is_show_suppliers", supplier == null ? "0" : "1");
        a.addProperty("is_clickable", supplier == null ? "0" : "1");
        a.addProperty("suppliers_name", str(supplier, "suppliers_name"));
        a.addProperty("suppliers_logo", str(supplier, "logo"));
        a.addProperty("suppliers_id", supplier == null ? "0" : str(o, "suppliers_id"));
        JsonObject share = r.state.data.getAsJsonObject("order_base").getAsJsonObject("share").deepCopy();
        a.add("share", share);
        a.addProperty("share_desc", str(share, "desc"));

        JsonArray payInfo = new JsonArray();
        row(payInfo, "商品总额", "￥" + money(goodsAmount), 0);
        row(payInfo, "运费", "+￥" + money(shippingFee), 1);
        if (surplus.signum() > 0) row(payInfo, "余额支付", "-￥" + money(surplus), 0);
        if (ledou.signum() > 0) row(payInfo, "乐豆抵扣", "-￥" + money(ledou), 0);
        if (lebi.signum() > 0) row(payInfo, "乐币抵扣", "-￥" + money(lebi), 0);
        if (state.equals("101") || state.equals("100")) row(payInfo, "应付款", "￥" + money(toPay), 2);
        else row(payInfo, "实付款", "￥" + money(total.subtract(ledou).subtract(lebi)), 2);
        a.add("pay_info", payInfo);
        JsonArray orderInfo = new JsonArray();
        row(orderInfo, "订单编号", str(o, "order_sn"), 0);
        row(orderInfo, "下单时间", date("yyyy-MM-dd HH:mm:ss", num(o, "add_time").longValue()), 0);
        if (o.has("pay_time")) {
            row(orderInfo, "支付方式", str(o, "pay_name").isEmpty() ? "余额支付" : str(o, "pay_name"), 0);
            row(orderInfo, "支付时间", date("yyyy-MM-dd HH:mm:ss", num(o, "pay_time").longValue()), 0);
        }
        if (o.has("shipping_time")) row(orderInfo, "发货时间", date("yyyy-MM-dd HH:mm:ss", num(o, "shipping_time").longValue()), 0);
        if (o.has("receive_time")) row(orderInfo, "收货时间", date("yyyy-MM-dd HH:mm:ss", num(o, "receive_time").longValue()), 0);
        a.add("order_info", orderInfo);
        JsonArray invoice = new JsonArray();
        if (!str(o, "inv_payee").isEmpty()) {
            row(invoice, "发票类型", str(o, "inv_type"), 0);
            row(invoice, "发票抬头", str(o, "inv_payee"), 0);
            row(invoice, "发票内容", str(o, "inv_content"), 0);
        }
        a.add("order_action", invoice);

        JsonArray changes = new JsonArray();
        for (JsonElement e : goods(o)) {
            JsonObject g = e.getAsJsonObject(), now = r.state.find("goods", "goods_id", str(g, "goods_id"));
            if (now != null && num(now, "shop_price").compareTo(num(g, "goods_price")) != 0) {
                JsonObject c = new JsonObject();
                for (String key : new String[]{"goods_id", "goods_name", "goods_thumb", "goods_price"}) c.addProperty(key, str(g, key));
                c.addProperty("shop_price", str(now, "shop_price"));
                changes.add(c);
            }
        }
        a.addProperty("price_change", changes.size() > 0 ? 1 : 0);
        a.add("change_list", changes);

        boolean claimable = received(o) && ledouSum(o).signum() > 0;
        boolean claimed = num(o, "ledou_status").signum() > 0;
        JsonObject buttons = new JsonObject();
        buttons.addProperty("cancle", state.equals("101") ? 1 : 0);
        buttons.addProperty("pay", state.equals("101") ? 1 : 0);
        buttons.addProperty("refund", state.equals("102") || state.equals("112") ? 1 : 0);
        buttons.addProperty("shipping", traces.size() > 0 ? 1 : 0);
        buttons.addProperty("receipt", state.equals("112") ? 1 : 0);
        buttons.addProperty("comment", state.equals("132") ? 1 : 0);
        buttons.addProperty("ledou", claimable ? (claimed ? 2 : 1) : 0);
        buttons.addProperty("delete", state.equals("100") || state.equals("142") ? 1 : 0);
        buttons.addProperty("buyagain", state.equals("100") || received(o) ? 1 : 0);
        a.add("buttons", buttons);
        return r.state.as(a, Order.class);
    }

    static String statusName(String state) {
        switch (state) {
            case "101": return "待付款";
            case "102": return "待发货";
            case "112": return "待收货";
            case "132": return "待评价";
            case "142": return "已完成";
            case "150": return "售后处理中";
            default: return "已取消";
        }
    }

    static boolean received(JsonObject o) {
        return state(o).equals("132") || state(o).equals("142");
    }

    static String state(JsonObject o) {
        return str(o, "state");
    }

    static JsonArray goods(JsonObject o) {
        return o.has("goods_list") ? o.getAsJsonArray("goods_list") : new JsonArray();
    }

    static BigDecimal ledouSum(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : goods(o)) sum = sum.add(num(e.getAsJsonObject(), "goods_ledou").multiply(num(e.getAsJsonObject(), "goods_number")));
        return sum;
    }

    static long timeOut(JsonObject o) {
        return Math.max(0, num(o, "add_time").longValue() + PAY_LIMIT - now());
    }

    static void row(JsonArray rows, String name, String value, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("value", value);
        row.addProperty("type", type);
        rows.add(row);
    }

    // ---- the account

    /**
     * Changes one of the user's amounts ("money" user_money, "ledou", "lebi", "points" ledou_fan) by delta and logs it
     * in "account_logs"; frozen marks an amount held (a withdrawal). Other areas' payments call it too.
     */
    public static void change(ShopState state, JsonObject user, String kind, BigDecimal delta, String desc, String sn, boolean frozen) {
        if (delta.signum() == 0) return;
        String field = kind.equals("money") ? "user_money" : kind.equals("points") ? "ledou_fan" : kind;
        BigDecimal now = num(user, field).add(delta);
        user.addProperty(field, kind.equals("money") ? money(now) : plain(now));
        JsonObject log = new JsonObject();
        log.addProperty("user_id", str(user, "user_id"));
        log.addProperty("kind", kind);
        log.addProperty("change", delta.toPlainString());
        log.addProperty("desc", desc);
        log.addProperty("sn", sn);
        log.addProperty("time", now());
        log.addProperty("frozen", frozen ? 1 : 0);
        state.list("account_logs").add(log);
    }

    static String kindName(String kind) {
        switch (kind) {
            case "money": return "余额";
            case "ledou": return "乐豆";
            case "lebi": return "乐币";
            default: return "兑换点";
        }
    }

    // ---- helpers

    static <T> List<T> list(Request r, String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonElement e : r.state.list(key)) out.add(r.state.as(e, type));
        return out;
    }

}
