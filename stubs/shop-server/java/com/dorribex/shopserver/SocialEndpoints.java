// The stand-in shop server's endpoints of social (discover posts, friend circle, fans, study pages, messages); seed data: seed/social.json.
package com.dorribex.shopserver;

import com.dorribex.entity.Commodity;
import com.dorribex.entity.DaRenGoods;
import com.dorribex.entity.FriendCircle;
import com.dorribex.entity.HappyFans;
import com.dorribex.entity.HeadLines;
import com.dorribex.entity.HeadLinesComment;
import com.dorribex.entity.ImagePath;
import com.dorribex.entity.LeXueTangNewPeople;
import com.dorribex.entity.LeXueTang_TopImage;
import com.dorribex.entity.MessageCenterBean;
import com.dorribex.entity.MessageListBean;
import com.dorribex.entity.MyFootMarkBean;
import com.dorribex.entity.MyFootMarkDeleteBean;
import com.dorribex.entity.MyFriendCircleBean;
import com.dorribex.entity.MyFriendCircleHomeBaseBean;
import com.dorribex.entity.MyFriendCircleHomeListBean;
import com.dorribex.entity.MyFriendGoodsDetailsBean;
import com.dorribex.entity.NewRoomDetailsBean;
import com.dorribex.entity.NewRoomListBean;
import com.dorribex.entity.PostersInvitationBean;
import com.dorribex.util.URLs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorribex.shopserver.ShopState.date;
import static com.dorribex.shopserver.ShopState.now;
import static com.dorribex.shopserver.ShopState.num;
import static com.dorribex.shopserver.ShopState.str;

/**
 * State lists (shared with other areas where noted): "articles" (headlines, with "lauds" user ids and "goods_ids"),
 * "article_comments", "collects" ({user_id, type "goods"|"top", relate_id}; goods are joined with "goods"),
 * "footprints" ({user_id, goods_id, date}), "notices" ({user_id, type "1".."5", is_read}; ShopState.noticenum counts
 * them), "users" with "parent_id" (inviter) and "circle_links" (a user's inviter, advisor and maker flag),
 * "circle_incomes", "posters", "study_items", "teachings", "daren_goods".
 */
public class SocialEndpoints {
    public static void register(ShopServer server) {
        // headlines
        server.on(URLs.topListsApi, SocialEndpoints::topList);
        server.on(URLs.myTopListApi, SocialEndpoints::myTopList);
        server.on(URLs.topDetailApi, SocialEndpoints::topDetail);
        server.on(URLs.topLaudsApi, r -> laud(r, article(r, r.need("id")), true));
        server.on(URLs.cancelLaudsApi, r -> laud(r, article(r, r.need("id")), false));
        server.on(URLs.delTopApi, SocialEndpoints::delTop);
        server.on(URLs.topCommentListApi, SocialEndpoints::commentList);
        server.on(URLs.topCommentApi, SocialEndpoints::comment);
        server.on(URLs.publishArticleApi, SocialEndpoints::publish);
        server.on(URLs.uploadImageApi, SocialEndpoints::uploadImage);
        server.on(URLs.testMorePicApi, SocialEndpoints::uploadImages);
        server.on(URLs.darenGoodsListApi, SocialEndpoints::darenGoodsList);
        // favourites and footprints
        server.on(URLs.collectListApi, SocialEndpoints::collectList);
        server.on(URLs.topCollectsApi, r -> collectTop(r, true));
        server.on(URLs.cancelCollectsApi, r -> collectTop(r, false));
        server.on(URLs.delCollectApi, SocialEndpoints::delCollect);
        server.on(URLs.footerListApi, SocialEndpoints::footerList);
        server.on(URLs.delFootersApi, SocialEndpoints::delFooters);
        // messages
        server.on(URLs.noticeCenterApi, SocialEndpoints::noticeCenter);
        server.on(URLs.messageListApi, SocialEndpoints::messageList);
        server.on(URLs.delNoticeApi, SocialEndpoints::delNotice);
        // friend circle, fans, invitations
        server.on(URLs.myCircleApi, SocialEndpoints::myCircle);
        server.on(URLs.myCircleNewApi, SocialEndpoints::myCircleNew);
        server.on(URLs.myCircleIndexApi, SocialEndpoints::myCircleIndex);
        server.on(URLs.myCircleListApi, SocialEndpoints::myCircleList);
        server.on(URLs.myCircleGoodsApi, SocialEndpoints::myCircleGoods);
        server.on(URLs.HAPPY_FANS_LIST, SocialEndpoints::happyFans);
        server.on(URLs.homePosterApi, SocialEndpoints::posters);
        // learning
        server.on(URLs.studyIndexApi, r -> r.state.as(r.state.data.get("study_index"), LeXueTang_TopImage.class));
        server.on(URLs.studyPeopleApi, r -> studyItems(r, "people"));
        server.on(URLs.studyNoticeApi, r -> studyItems(r, "notice"));
        server.on(URLs.studyQuestionApi, r -> studyItems(r, "question"));
        server.on(URLs.studyVideosApi, r -> studyItems(r, "videos"));
        server.on(URLs.studyPosterApi, r -> studyItems(r, "poster"));
        server.on(URLs.getTeachingListApi, SocialEndpoints::teachingList);
        server.on(URLs.getTeachingInfoApi, SocialEndpoints::teachingInfo);
    }

    // ---- helpers

    static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    /** Records of list key whose field equals value, newest (highest id) first. */
    static List<JsonObject> where(Request r, String key, String field, String value) {
        List<JsonObject> out = r.state.where(key, field, value);
        out.sort((a, b) -> num(b, "id").compareTo(num(a, "id")));
        return out;
    }

    static boolean contains(JsonObject o, String arrayKey, String value) {
        return o.has(arrayKey) && o.getAsJsonArray(arrayKey).contains(new JsonPrimitive(value));
    }

    static JsonObject link(Request r, String userId) {
        JsonObject link = r.state.find("circle_links", "user_id", userId);
        return link == null ? new JsonObject() : link;
    }

    // ---- headlines

    static JsonObject article(Request r, String id) throws Refusal {
        JsonObject a = r.state.find("articles", "id", id);
        if (a == null) throw new Refusal("该头条不存在或已删除");
        return a;
    }

    /** An article as the app's HeadLines, seen by the user (or nobody) making the request. */
    static HeadLines headLines(Request r, JsonObject a, boolean withGoods) {
        JsonObject me = r.userOrNull();
        JsonObject h = a.deepCopy();
        JsonObject author = r.state.user(str(a, "user_id"));
        if (author != null) {
            h.addProperty("nick_name", str(author, "nick_name"));
            h.addProperty("user_avatar", str(author, "user_avatar"));
        }
        h.addProperty("comments", String.valueOf(where(r, "article_comments", "article_id", str(a, "id")).size()));
        h.addProperty("lauds_number", a.has("lauds") ? a.getAsJsonArray("lauds").size() : 0);
        h.addProperty("is_lauds", me != null && contains(a, "lauds", id(me)) ? 1 : 0);
        h.addProperty("is_collect", me != null && collect(r, id(me), "top", str(a, "id")) != null ? 1 : 0);
        JsonObject share = new JsonObject();
        share.addProperty("url", baseUrl(r) + "toutiao/detail.html?id=" + str(a, "id"));
        share.addProperty("title", str(a, "title").isEmpty() ? "悦享头条" : str(a, "title"));
        share.addProperty("thumb", baseUrl(r) + "data/article/share_120x120.png");
        share.addProperty("desc", str(a, "description"));
        h.add("share", share);
        if (withGoods) {
            JsonArray goods = new JsonArray();
            if (a.has("goods_ids")) {
                for (JsonElement g : a.getAsJsonArray("goods_ids")) {
                    JsonObject record = r.state.find("goods", "goods_id", g.getAsString());
                    if (record != null) goods.add(record);
                }
            }
            h.add("goods", goods);
        }
        h.remove("lauds");
        h.remove("goods_ids");
        return r.state.as(h, HeadLines.class);
    }

    /** The server's base URL (the seed's "social_base", "{base}" replaced). */
    static String baseUrl(Request r) {
        return r.state.data.get("social_base").getAsString();
    }

    static List<HeadLines> headLinesOf(Request r, List<JsonObject> articles) {
        List<HeadLines> out = new ArrayList<>();
        for (JsonObject a : articles) out.add(headLines(r, a, false));
        return out;
    }

    static Object topList(Request r) {
        return headLinesOf(r, r.page(where(r, "articles", "status", "1")));
    }

    static Object myTopList(Request r) throws Refusal {
        return headLinesOf(r, r.page(where(r, "articles", "user_id", id(r.user()))));
    }

    static Object topDetail(Request r) throws Refusal {
        JsonObject a = article(r, r.need("id"));
        a.addProperty("clicks", num(a, "clicks").add(BigDecimal.ONE).toPlainString());
        return headLines(r, a, true);
    }

    /** A like (laud true) or its undoing, by the user, of a record with "lauds" (an article or a 达人 goods). */
    static Object laud(Request r, JsonObject a, boolean laud) throws Refusal {
        String me = id(r.user());
        if (!a.has("lauds")) a.add("lauds", new JsonArray());
        JsonArray lauds = a.getAsJsonArray("lauds");
        if (laud) {
            if (contains(a, "lauds", me)) throw new Refusal("您已经点过赞了");
            lauds.add(me);
            return r.done("点赞成功");
        }
        if (!lauds.remove(new JsonPrimitive(me))) throw new Refusal("您还没有点赞");
        return r.done("取消点赞成功");
    }

    static Object delTop(Request r) throws Refusal {
        String me = id(r.user());
        JsonObject a = article(r, r.need("id"));
        if (!str(a, "user_id").equals(me)) throw new Refusal("只能删除自己的帖子");
        String id = str(a, "id");
        r.state.list("articles").remove(a);
        r.state.removeIf("article_comments", o -> str(o, "article_id").equals(id));
        r.state.removeIf("collects", o -> str(o, "type").equals("top") && str(o, "relate_id").equals(id));
        return r.done("删除成功");
    }

    static Object commentList(Request r) throws Refusal {
        article(r, r.need("id"));
        List<HeadLinesComment> out = new ArrayList<>();
        for (JsonObject c : where(r, "article_comments", "article_id", r.get("id"))) {
            JsonObject reply = c.deepCopy();
            JsonObject author = r.state.user(str(c, "user_id"));
            if (author != null) {
                reply.addProperty("nick_name", str(author, "nick_name"));
                reply.addProperty("user_avatar", str(author, "user_avatar"));
            }
            out.add(r.state.as(reply, HeadLinesComment.class));
        }
        return out;
    }

    static Object comment(Request r) throws Refusal {
        String me = id(r.user());
        String articleId = str(article(r, r.need("id")), "id");
        String content = r.need("content");
        if (content.length() > 500) throw new Refusal("评论最多500字");
        JsonObject c = new JsonObject();
        c.addProperty("id", r.state.nextId());
        c.addProperty("article_id", articleId);
        c.addProperty("user_id", me);
        c.addProperty("content", content);
        c.addProperty("is_hidename", r.getInt("is_hidename", 0) == 1 ? 1 : 0);
        c.addProperty("add_time_str", date("yyyy-MM-dd HH:mm", now()));
        r.state.list("article_comments").add(c);
        return r.done("评论成功");
    }

    static Object publish(Request r) throws Refusal {
        String me = id(r.user());
        String title = r.get("title").trim(), content = r.get("content").trim();
        if (content.length() < 10) throw new Refusal("发布的内容不能少于10个字");
        if (content.length() > 1500) throw new Refusal("内容最多1500个字");
        if (title.length() > 20) throw new Refusal("标题最多20个字");
        JsonObject a = new JsonObject();
        a.addProperty("id", r.state.nextId());
        a.addProperty("user_id", me);
        a.addProperty("title", title);
        a.addProperty("description", content.length() > 60 ? content.substring(0, 60) : content);
        a.addProperty("content", "<p>" + content.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br/>") + "</p>");
        a.addProperty("add_time_str", date("yyyy-MM-dd HH:mm", now()));
        a.addProperty("clicks", "0");
        a.addProperty("status", 1);
        a.add("lauds", new JsonArray());
        JsonArray images = new JsonArray();
        JsonElement list = r.params.get("imglist");
        if (list != null && list.isJsonPrimitive()) list = new JsonParser().parse(list.getAsString());
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject img = new JsonObject();
                img.addProperty("img_url", str(e.getAsJsonObject(), "img_url"));
                images.add(img);
            }
        }
        if (images.size() > 6) throw new Refusal("最多6张图片");
        a.add("relate_img", images);
        JsonArray goods = new JsonArray();
        for (String g : r.get("goods_id").split(",")) {
            if (!g.trim().isEmpty()) goods.add(g.trim());
        }
        a.add("goods_ids", goods);
        r.state.list("articles").add(a);
        return r.done("发布成功");
    }

    static ImagePath imagePath(Request r, Request.Upload file) {
        String path = r.state.saveUpload(file);
        JsonObject p = new JsonObject();
        p.addProperty("img_url", path);
        p.addProperty("img_original", path);
        p.addProperty("thumb_url", path);
        return r.state.as(p, ImagePath.class);
    }

    static Object uploadImage(Request r) throws Refusal {
        r.user();
        Request.Upload file = r.files.get("pic");
        if (file == null || file.bytes.length == 0) throw new Refusal("请选择图片");
        return imagePath(r, file);
    }

    static Object uploadImages(Request r) throws Refusal {
        r.user();
        List<ImagePath> out = new ArrayList<>();
        for (int i = 1; r.files.containsKey("pic" + i); i++) out.add(imagePath(r, r.files.get("pic" + i)));
        if (out.isEmpty()) throw new Refusal("请选择图片");
        return out;
    }

    static Object darenGoodsList(Request r) {
        List<DaRenGoods> out = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : r.state.list("daren_goods")) all.add(e.getAsJsonObject());
        for (JsonObject d : r.page(all)) out.add(r.state.as(daren(r, d), DaRenGoods.class));
        return out;
    }

    /** A copy of a 达人 goods for the reply: lauds_count, and is_lauds 1 when the user liked it. */
    static JsonObject daren(Request r, JsonObject d) {
        JsonObject me = r.userOrNull();
        JsonObject g = d.deepCopy();
        g.addProperty("lauds_count", d.has("lauds") ? d.getAsJsonArray("lauds").size() : 0);
        g.addProperty("is_lauds", me != null && contains(d, "lauds", id(me)) ? 1 : 0);
        g.remove("lauds");
        return g;
    }

    // ---- favourites and footprints

    /** The user's favourite of a type ("goods" or "top") and id, or null. */
    static JsonObject collect(Request r, String userId, String type, String relateId) {
        for (JsonElement e : r.state.list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "user_id").equals(userId) && str(c, "type").equals(type) && str(c, "relate_id").equals(relateId)) return c;
        }
        return null;
    }

    static void addCollect(Request r, String userId, String type, String relateId) {
        JsonObject c = new JsonObject();
        c.addProperty("id", r.state.nextId());
        c.addProperty("user_id", userId);
        c.addProperty("type", type);
        c.addProperty("relate_id", relateId);
        c.addProperty("add_time", date("yyyy-MM-dd HH:mm", now()));
        r.state.list("collects").add(c);
    }

    static Object collectList(Request r) throws Refusal {
        String me = id(r.user());
        String type = r.need("type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : where(r, "collects", "user_id", me)) {
            if (str(c, "type").equals(type)) mine.add(c);
        }
        if (type.equals("top")) {
            List<HeadLines> out = new ArrayList<>();
            for (JsonObject c : r.page(mine)) {
                JsonObject a = r.state.find("articles", "id", str(c, "relate_id"));
                if (a != null) out.add(headLines(r, a, false));
            }
            return out;
        }
        List<Commodity> out = new ArrayList<>();
        for (JsonObject c : r.page(mine)) {
            JsonObject goods = r.state.find("goods", "goods_id", str(c, "relate_id"));
            JsonObject g = goods != null ? goods.deepCopy() : c.deepCopy();
            g.addProperty("goods_id", str(c, "relate_id"));
            g.addProperty("relate_id", str(c, "relate_id"));
            out.add(r.state.as(g, Commodity.class));
        }
        return out;
    }

    static Object collectTop(Request r, boolean add) throws Refusal {
        String me = id(r.user());
        String articleId = str(article(r, r.need("id")), "id");
        JsonObject had = collect(r, me, "top", articleId);
        if (add) {
            if (had != null) throw new Refusal("您已经收藏过了");
            addCollect(r, me, "top", articleId);
            return r.done("收藏成功");
        }
        if (had == null) throw new Refusal("您还没有收藏");
        r.state.list("collects").remove(had);
        return r.done("取消收藏成功");
    }

    static Object delCollect(Request r) throws Refusal {
        String me = id(r.user());
        String goodsId = r.need("goodsid");
        int n = r.state.removeIf("collects", c -> str(c, "user_id").equals(me) && str(c, "type").equals("goods") && str(c, "relate_id").equals(goodsId));
        if (n == 0) throw new Refusal("该商品不在收藏中");
        return r.done("取消收藏成功");
    }

    static Object footerList(Request r) throws Refusal {
        String me = id(r.user());
        List<JsonObject> mine = where(r, "footprints", "user_id", me);
        mine.sort((a, b) -> str(b, "date").compareTo(str(a, "date")) != 0 ? str(b, "date").compareTo(str(a, "date"))
                : num(b, "id").compareTo(num(a, "id")));
        // one page of footprints, grouped by day; a day may go on into the next page
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject f : r.page(mine)) {
            JsonObject goods = r.state.find("goods", "goods_id", str(f, "goods_id"));
            JsonObject v = new JsonObject();
            v.addProperty("id", str(f, "id"));
            v.addProperty("goods_id", str(f, "goods_id"));
            v.addProperty("goods_name", goods != null ? str(goods, "goods_name") : str(f, "goods_name"));
            v.addProperty("shop_price", goods != null ? str(goods, "shop_price") : str(f, "shop_price"));
            v.addProperty("goods_img", goods != null ? str(goods, "goods_thumb") : str(f, "goods_img"));
            JsonObject share = new JsonObject();
            share.addProperty("url", baseUrl(r) + "goods.html?id=" + str(f, "goods_id"));
            share.addProperty("title", str(v, "goods_name"));
            share.addProperty("thumb", baseUrl(r) + str(v, "goods_img"));
            share.addProperty("desc", "￥" + str(v, "shop_price"));
            v.add("share", share);
            days.computeIfAbsent(str(f, "date"), k -> new JsonArray()).add(v);
        }
        List<MyFootMarkBean.DataBean> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("key", day.getKey());
            group.add("value", day.getValue());
            out.add(r.state.as(group, MyFootMarkBean.DataBean.class));
        }
        return out;
    }

    static Object delFooters(Request r) throws Refusal {
        String me = id(r.user());
        List<String> ids = new ArrayList<>();
        for (String s : r.need("id").split(",")) {
            if (!s.trim().isEmpty()) ids.add(s.trim());
        }
        int n = r.state.removeIf("footprints", f -> str(f, "user_id").equals(me) && ids.contains(str(f, "id")));
        if (n == 0) throw new Refusal("没有可删除的足迹");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("message", "删除成功");
        r.message = "删除成功";
        return r.state.as(reply, MyFootMarkDeleteBean.DataBean.class);
    }

    // ---- messages

    static Object noticeCenter(Request r) throws Refusal {
        String me = id(r.user());
        List<MessageCenterBean> out = new ArrayList<>();
        for (JsonElement e : r.state.list("notice_types")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            String type = str(t, "type");
            if (!type.equals("0")) {
                int unread = 0;
                JsonObject latest = null;
                for (JsonObject n : where(r, "notices", "user_id", me)) {
                    if (!str(n, "type").equals(type)) continue;
                    if (latest == null) latest = n;
                    if (!n.has("is_read") || n.get("is_read").getAsInt() == 0) unread++;
                }
                if (latest != null) {
                    t.addProperty("content", str(latest, "title"));
                    t.addProperty("time_str", str(latest, "time_str"));
                }
                t.addProperty("num", String.valueOf(unread));
            }
            out.add(r.state.as(t, MessageCenterBean.class));
        }
        return out;
    }

    static Object messageList(Request r) throws Refusal {
        String me = id(r.user());
        String type = r.need("type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : where(r, "notices", "user_id", me)) {
            if (str(n, "type").equals(type)) mine.add(n);
        }
        List<MessageListBean> out = new ArrayList<>();
        for (JsonObject n : r.page(mine)) {
            n.addProperty("is_read", 1);
            out.add(r.state.as(n, MessageListBean.class));
        }
        return out;
    }

    static Object delNotice(Request r) throws Refusal {
        String me = id(r.user());
        String id = r.need("id"), type = r.get("type");
        int n = r.state.removeIf("notices", m -> str(m, "user_id").equals(me) && str(m, "id").equals(id) && (type.isEmpty() || str(m, "type").equals(type)));
        if (n == 0) throw new Refusal("该消息不存在");
        return r.done("删除成功");
    }

    // ---- friend circle, fans, invitations

    /** The users whom userId invited (their "parent_id"). */
    static List<JsonObject> invited(Request r, String userId) {
        return where(r, "users", "parent_id", userId);
    }

    static boolean isMaker(JsonObject user) {
        return user.has("is_maker") && user.get("is_maker").getAsInt() == 1;
    }

    static String regTime(JsonObject user) {
        return user.has("reg_time") ? date("yyyy-MM-dd", user.get("reg_time").getAsLong()) : "";
    }

    static Object myCircle(Request r) throws Refusal {
        JsonObject me = r.user();
        JsonObject circle = new JsonObject();
        JsonObject advisor = new JsonObject();
        JsonObject advisorUser = r.state.user(str(link(r, id(me)), "advisor_id"));
        advisor.addProperty("mobile_phone", advisorUser == null ? "" : str(advisorUser, "mobile_phone"));
        circle.add("advisor", advisor);
        circle.addProperty("affiliate_count", String.valueOf(invited(r, id(me)).size()));
        circle.add("affiliate", r.state.list("fans_types").deepCopy());
        return r.state.as(circle, FriendCircle.class);
    }

    static Object happyFans(Request r) throws Refusal {
        JsonObject me = r.user();
        boolean makers = r.get("type").equals("maker");
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject u : invited(r, id(me))) {
            if (isMaker(u) == makers) fans.add(u);
        }
        List<HappyFans> out = new ArrayList<>();
        for (JsonObject u : r.page(fans)) {
            JsonObject f = new JsonObject();
            for (String k : Arrays.asList("nick_name", "invite_code", "mobile_phone", "real_name", "level", "level_name")) f.addProperty(k, str(u, k));
            f.addProperty("reg_time", u.has("reg_time") ? u.get("reg_time").getAsLong() : 0);
            f.addProperty("reg_time_str", regTime(u));
            out.add(r.state.as(f, HappyFans.class));
        }
        return out;
    }

    static JsonArray level(JsonObject user, JsonObject link) {
        JsonObject level = new JsonObject();
        level.addProperty("level_name", str(user, "level_name"));
        String color = str(user, "level_color").isEmpty() ? str(link, "level_color") : str(user, "level_color");
        level.addProperty("level_color", color.isEmpty() ? "#999999" : color);
        JsonArray levels = new JsonArray();
        levels.add(level);
        return levels;
    }

    static BigDecimal incomes(Request r, String userId, String state) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject i : where(r, "circle_incomes", "user_id", userId)) {
            if (state == null || str(i, "state").equals(state)) sum = sum.add(num(i, "lebi"));
        }
        return sum;
    }

    static JsonObject friend(Request r, JsonObject u) {
        JsonObject f = new JsonObject();
        f.addProperty("avatar", str(u, "user_avatar"));
        f.addProperty("nick_name", str(u, "nick_name"));
        f.addProperty("reg_time", regTime(u));
        f.addProperty("totol_money", incomes(r, id(u), null).toPlainString());
        f.addProperty("mobile_phone", str(u, "mobile_phone"));
        f.add("level", level(u, link(r, id(u))));
        return f;
    }

    static JsonObject group(String title, List<JsonObject> friends) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.addProperty("count", String.valueOf(friends.size()));
        JsonArray list = new JsonArray();
        for (JsonObject f : friends) list.add(f);
        g.add("list", list);
        return g;
    }

    static Object myCircleNew(Request r) throws Refusal {
        JsonObject me = r.user();
        JsonObject link = link(r, id(me));
        boolean maker = isMaker(me) || isMaker(link);
        List<JsonObject> inviter = new ArrayList<>(), advisor = new ArrayList<>(), makers = new ArrayList<>(), fans = new ArrayList<>();
        JsonObject parent = r.state.user(str(link, "parent_id")), adv = r.state.user(str(link, "advisor_id"));
        if (parent != null) inviter.add(friend(r, parent));
        if (adv != null) advisor.add(friend(r, adv));
        // only makers see the people they invited ("type" 1); others see their inviter and advisor ("type" 0)
        if (maker) {
            for (JsonObject u : invited(r, id(me))) (isMaker(u) ? makers : fans).add(friend(r, u));
        }
        JsonArray groups = new JsonArray();
        groups.add(group("我的推荐人", inviter));
        groups.add(group("我的顾问", advisor));
        groups.add(group("我的创客", makers));
        groups.add(group("我的乐粉", fans));
        JsonObject data = new JsonObject();
        data.addProperty("type", maker ? "1" : "0");
        data.add("list", groups);
        return r.state.as(data, MyFriendCircleBean.DataBean.class);
    }

    static Object myCircleIndex(Request r) throws Refusal {
        JsonObject me = r.user();
        String userId = id(me);
        JsonObject data = new JsonObject();
        data.addProperty("avatar", str(me, "user_avatar"));
        data.addProperty("nick_name", str(me, "nick_name"));
        data.addProperty("reg_time", regTime(me));
        data.addProperty("totol_money", incomes(r, userId, null).toPlainString());
        data.addProperty("fenxiang", incomes(r, userId, "601").toPlainString());
        data.addProperty("tuijian", incomes(r, userId, "602").toPlainString());
        int sellers = 0;
        for (JsonObject i : where(r, "circle_incomes", "user_id", userId)) if (str(i, "state").equals("603")) sellers++;
        data.addProperty("shangjia", String.valueOf(sellers));
        data.add("level", level(me, link(r, userId)));
        return r.state.as(data, MyFriendCircleHomeBaseBean.DataBean.class);
    }

    static Object myCircleList(Request r) throws Refusal {
        String userId = r.get("user_id").isEmpty() ? id(r.user()) : r.get("user_id");
        r.user();
        String state = r.need("state");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : where(r, "circle_incomes", "user_id", userId)) {
            if (!str(i, "state").equals(state)) continue;
            JsonObject row = i.deepCopy();
            row.addProperty("relate_id", str(i, "goods_id"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : r.page(rows)) list.add(row);
        data.add("list", list);
        return r.state.as(data, MyFriendCircleHomeListBean.DataBean.class);
    }

    static Object myCircleGoods(Request r) throws Refusal {
        String userId = r.get("user_id").isEmpty() ? id(r.user()) : r.get("user_id");
        r.user();
        String goodsId = r.need("goods_id");
        JsonArray list = new JsonArray();
        for (JsonObject i : where(r, "circle_incomes", "user_id", userId)) {
            if (str(i, "state").equals("602") && str(i, "goods_id").equals(goodsId)) list.add(i.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return r.state.as(data, MyFriendGoodsDetailsBean.DataBean.class);
    }

    static Object posters(Request r) throws Refusal {
        JsonObject user = r.get("user_id").isEmpty() ? r.user() : r.state.user(r.get("user_id"));
        if (user == null) throw new Refusal("用户不存在");
        List<PostersInvitationBean> out = new ArrayList<>();
        for (JsonElement e : r.state.list("posters")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("invite_code", str(user, "invite_code"));
            out.add(r.state.as(p, PostersInvitationBean.class));
        }
        return out;
    }

    // ---- learning

    static Object studyItems(Request r, String kind) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : r.state.list("study_items")) {
            if (str(e.getAsJsonObject(), "kind").equals(kind)) items.add(e.getAsJsonObject());
        }
        List<LeXueTangNewPeople> out = new ArrayList<>();
        for (JsonObject i : r.page(items)) out.add(r.state.as(i, LeXueTangNewPeople.class));
        return out;
    }

    static Object teachingList(Request r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : r.state.list("teachings")) all.add(e.getAsJsonObject());
        List<NewRoomListBean> out = new ArrayList<>();
        for (JsonObject t : r.page(all)) out.add(r.state.as(t, NewRoomListBean.class));
        return out;
    }

    static Object teachingInfo(Request r) throws Refusal {
        JsonObject t = r.state.find("teachings", "id", r.need("id"));
        if (t == null) throw new Refusal("该课程不存在");
        return r.state.as(t, NewRoomDetailsBean.class);
    }
}
