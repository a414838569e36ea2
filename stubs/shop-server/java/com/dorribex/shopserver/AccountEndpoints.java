// The stand-in shop server's endpoints of account (log-in, register, codes, profile, security, settings); seed data: seed/account.json.
package com.dorribex.shopserver;

import com.dorribex.entity.AboutDorriBexBean;
import com.dorribex.entity.Code;
import com.dorribex.entity.ImagePath;
import com.dorribex.entity.UserInfo;
import com.dorribex.entity.Verified;
import com.dorribex.util.URLs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

import static com.dorribex.shopserver.ShopState.str;

/**
 * State: "users" (one list for every area; the server keeps "password" and, between the two steps of a
 * phone change, "mobile_checked" in the record; replies leave both out), "social_accounts" ({type 1
 * WeChat / 2 QQ, unionid, openid, user_id}), "feedbacks", "account_base" (the about page, and
 * "user_defaults": the fields, grade page and share link included, that a record lacks in a reply and
 * a new user starts with). SMS and
 * mail codes are kept in ShopState.codes by number or address; the image captcha under
 * "captcha:APPIMEI:USETYPE". Code kinds ("usetype"/"types"): 1 register, 3 forgotten password, 4 bank
 * card, 5 change password, 6 new phone, 7 quick login, 8 WeChat/QQ account to a new phone, 9 old phone.
 */
public class AccountEndpoints {
    static final String PHONE = "1[3-9]\\d{9}";
    static final String EMAIL = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";
    private static final Random RANDOM = new Random();

    public static void register(ShopServer server) {
        // codes
        server.on(URLs.getVerifyCodeApi, AccountEndpoints::verifyCode);
        server.on(URLs.getPhoneCodeApi, AccountEndpoints::phoneCode);
        server.on(URLs.forgetPwdApi, AccountEndpoints::forgetPwd);
        server.on(URLs.updatePasswordApi, AccountEndpoints::updatePassword);
        server.on(URLs.sendEmailApi, AccountEndpoints::sendEmail);
        // log-in, registration, WeChat/QQ
        server.on(URLs.loginApi, AccountEndpoints::login);
        server.on(URLs.quickLoginApi, AccountEndpoints::quickLogin);
        server.on(URLs.registerApi, AccountEndpoints::registerUser);
        server.on(URLs.thirdLoginApi, AccountEndpoints::thirdLogin);
        server.on(URLs.bindMobileApi, AccountEndpoints::bindMobile);
        server.on(URLs.bindTwoApi, AccountEndpoints::bindTwo);
        server.on(URLs.doBindApi, AccountEndpoints::doBind);
        server.on(URLs.delBindApi, AccountEndpoints::delBind);
        // password, phone, e-mail
        server.on(URLs.resetPwdApi, AccountEndpoints::resetPwd);
        server.on(URLs.resetPwdAltApi, AccountEndpoints::resetPwdAlt);
        server.on(URLs.checkMobileApi, AccountEndpoints::checkMobile);
        server.on(URLs.resetMobileApi, AccountEndpoints::resetMobile);
        server.on(URLs.editEmailApi, AccountEndpoints::editEmail);
        // profile, real name, settings
        server.on(URLs.getUserInfoApi, r -> userInfo(r, r.user()));
        server.on(URLs.editNicknameApi, AccountEndpoints::editNickname);
        server.on(URLs.editSexApi, AccountEndpoints::editSex);
        server.on(URLs.editBirthdayApi, AccountEndpoints::editBirthday);
        server.on(URLs.uploadHeadImageApi, AccountEndpoints::uploadHeadImage);
        server.on(URLs.getRealInfoApi, AccountEndpoints::realInfo);
        server.on(URLs.doRealApi, AccountEndpoints::doReal);
        server.on(URLs.feedbackApi, AccountEndpoints::feedback);
        server.on(URLs.getWapLinkApi, r -> r.state.as(base(r), AboutDorriBexBean.class));
    }

    // ---- codes

    /** The image captcha (4 characters, shown by the app and checked again here when the SMS is asked for). */
    static Object verifyCode(Request r) throws Refusal {
        String imei = r.get("appimei");
        int type = r.getInt("usetype", 0);
        if (type == 1) {
            String phone = r.get("mobile_phone");
            if (!phone.isEmpty() && byPhone(r, phone) != null) throw new Refusal("该手机号已注册");
        } else if (type != 3) {
            throw new Refusal("验证码类型错误");
        }
        String chars = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
        StringBuilder captcha = new StringBuilder();
        for (int i = 0; i < 4; i++) captcha.append(chars.charAt(RANDOM.nextInt(chars.length())));
        r.state.codes.put(captchaKey(imei, type), captcha.toString().toLowerCase());
        return code(captcha.toString(), type == 1 ? "1" : "0", "");
    }

    /** An SMS code to a phone number; is_yao "1" when the number has no account yet (it may name an inviter). */
    static Object phoneCode(Request r) throws Refusal {
        String phone = r.need("phone");
        if (!phone.matches(PHONE)) throw new Refusal("手机号格式错误");
        JsonObject owner = byPhone(r, phone);
        int type = r.getInt("usetype", r.getInt("types", 0));
        switch (type) {
            case 1:
                checkCaptcha(r, 1);
                if (owner != null) throw new Refusal("该手机号已注册");
                break;
            case 4:
            case 9:
                if (!phone.equals(str(r.user(), "mobile_phone"))) throw new Refusal("请使用已绑定的手机号");
                break;
            case 6:
                r.user();
                if (owner != null) throw new Refusal("该手机号已被其他帐号绑定");
                break;
            case 7:
            case 8:
                break;
            default:
                throw new Refusal("验证码类型错误");
        }
        return sendSms(r, phone, owner == null ? "1" : "0");
    }

    /** Forgotten password: step 1 sends the captcha answer ("code"), step 2 only asks for the SMS again. */
    static Object forgetPwd(Request r) throws Refusal {
        String phone = r.need("phone");
        if (byPhone(r, phone) == null) throw new Refusal("该手机号未注册");
        if (r.params.has("code")) checkCaptcha(r, 3);
        return sendSms(r, phone, "0");
    }

    /** Change password: the code goes to the logged-in user's own number. */
    static Object updatePassword(Request r) throws Refusal {
        return sendSms(r, str(r.user(), "mobile_phone"), "0");
    }

    static Object sendEmail(Request r) throws Refusal {
        JsonObject me = r.user();
        String email = r.need("email");
        if (!email.matches(EMAIL)) throw new Refusal("请输入正确的邮箱地址");
        JsonObject owner = r.state.find("users", "email", email);
        if (owner != null && owner != me) throw new Refusal("该邮箱已被其他帐号绑定");
        r.state.newCode(email);
        return r.done("验证码已发送至您的邮箱");
    }

    // ---- log-in, registration, WeChat/QQ

    /** Name (or phone) and password. */
    static Object login(Request r) throws Refusal {
        String name = r.need("user_name");
        JsonObject user = byNameOrPhone(r, name);
        if (user == null || !str(user, "password").equals(r.get("password"))) throw new Refusal("用户名或密码错误");
        return userInfo(r, r.state.login(user));
    }

    /** Phone and SMS code; a number without an account gets one. */
    static Object quickLogin(Request r) throws Refusal {
        String phone = r.need("phone");
        checkCode(r, phone, r.get("activationcode"));
        JsonObject user = byPhone(r, phone);
        if (user == null) user = newUser(r, phone, "", "");
        return userInfo(r, r.state.login(user));
    }

    static Object registerUser(Request r) throws Refusal {
        String phone = r.need("phone");
        if (!phone.matches(PHONE)) throw new Refusal("手机号格式错误");
        if (byPhone(r, phone) != null) throw new Refusal("该手机号已注册");
        String password = password(r);
        checkCode(r, phone, r.get("activationcode"));
        return userInfo(r, r.state.login(newUser(r, phone, password, "")));
    }

    /** A WeChat/QQ account: its user, logged in, or is_bind 0 when no account is bound to it. */
    static Object thirdLogin(Request r) throws Refusal {
        JsonObject link = socialLink(r, socialType(r), socialKey(r));
        if (link == null) {
            JsonObject info = new JsonObject();
            info.addProperty("is_bind", 0);
            return r.state.as(info, UserInfo.class);
        }
        return userInfo(r, r.state.login(r.state.user(str(link, "user_id"))));
    }

    /** A new account for a new phone number, bound to the WeChat/QQ account. */
    static Object bindMobile(Request r) throws Refusal {
        String phone = r.need("phone");
        if (!phone.matches(PHONE)) throw new Refusal("手机号格式错误");
        if (byPhone(r, phone) != null) throw new Refusal("该手机号已注册，请选择已有帐号绑定");
        String password = password(r);
        int type = socialType(r);
        if (socialLink(r, type, socialKey(r)) != null) throw new Refusal("该第三方帐号已绑定其他帐号");
        checkCode(r, phone, r.get("activationcode"));
        JsonObject user = newUser(r, phone, password, r.get("nick_name"));
        bindSocial(r, user, type);
        return userInfo(r, r.state.login(user));
    }

    /** An existing account (name or phone and password), bound to the WeChat/QQ account. */
    static Object bindTwo(Request r) throws Refusal {
        JsonObject user = byNameOrPhone(r, r.need("user_name"));
        if (user == null || !str(user, "password").equals(r.get("password"))) throw new Refusal("帐号或密码错误");
        bindSocial(r, user, socialType(r));
        return userInfo(r, r.state.login(user));
    }

    static Object doBind(Request r) throws Refusal {
        bindSocial(r, r.user(), socialType(r));
        return r.done("绑定成功");
    }

    static Object delBind(Request r) throws Refusal {
        JsonObject me = r.user();
        int type = socialType(r);
        if (unbind(r, me, type) == 0) throw new Refusal("尚未绑定");
        me.addProperty(type == 1 ? "wechat" : "qq", 0);
        return r.done("解绑成功");
    }

    // ---- password, phone, e-mail

    static Object resetPwd(Request r) throws Refusal {
        String phone = r.need("phone");
        JsonObject user = byPhone(r, phone);
        if (user == null) throw new Refusal("该手机号未注册");
        String password = password(r);
        checkCode(r, phone, r.get("code"));
        user.addProperty("password", password);
        return r.done("密码重置成功，请重新登录");
    }

    /** Change password with the code sent to the own number; the session ends (the app logs in again). */
    static Object resetPwdAlt(Request r) throws Refusal {
        JsonObject me = r.user();
        String phone = str(me, "mobile_phone");
        if (!phone.equals(r.get("phone"))) throw new Refusal("请使用已绑定的手机号");
        String password = password(r);
        checkCode(r, phone, r.get("code"));
        me.addProperty("password", password);
        r.state.logout(r.get("token"));
        return r.done("密码修改成功，请重新登录");
    }

    /** Phone change, step 1: the code sent to the old number. */
    static Object checkMobile(Request r) throws Refusal {
        JsonObject me = r.user();
        String phone = str(me, "mobile_phone");
        if (!phone.equals(r.get("phone"))) throw new Refusal("请使用已绑定的手机号");
        checkCode(r, phone, r.get("code"));
        me.addProperty("mobile_checked", true);
        return r.done("验证成功");
    }

    /** Phone change, step 2: the new number and its code; the session ends (the app logs in again). */
    static Object resetMobile(Request r) throws Refusal {
        JsonObject me = r.user();
        if (!me.has("mobile_checked")) throw new Refusal("请先验证原手机号");
        String phone = r.need("phone");
        if (!phone.matches(PHONE)) throw new Refusal("手机号格式错误");
        if (byPhone(r, phone) != null) throw new Refusal("该手机号已被其他帐号绑定");
        checkCode(r, phone, r.get("code"));
        me.addProperty("mobile_phone", phone);
        me.remove("mobile_checked");
        r.state.logout(r.get("token"));
        return r.done("手机号修改成功，请重新登录");
    }

    static Object editEmail(Request r) throws Refusal {
        JsonObject me = r.user();
        String email = r.need("email");
        checkCode(r, email, r.get("code"));
        me.addProperty("email", email);
        return r.done("邮箱绑定成功");
    }

    // ---- profile, real name, settings

    static Object editNickname(Request r) throws Refusal {
        String nick = r.need("nick_name");
        if (nick.length() < 2 || nick.length() > 20) throw new Refusal("昵称应该在4-20个字符之间");
        r.user().addProperty("nick_name", nick);
        return r.done("昵称修改成功");
    }

    static Object editSex(Request r) throws Refusal {
        int sex = r.getInt("sex", -1);
        if (sex != 0 && sex != 1) throw new Refusal("性别有误");
        r.user().addProperty("sex", String.valueOf(sex));
        return r.done("修改成功");
    }

    static Object editBirthday(Request r) throws Refusal {
        String birthday = r.need("birthday");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            if (format.parse(birthday).after(new Date())) throw new Refusal("生日不能晚于今天");
        } catch (ParseException e) {
            throw new Refusal("日期格式有误");
        }
        r.user().addProperty("birthday", birthday);
        return r.done("修改成功");
    }

    static Object uploadHeadImage(Request r) throws Refusal {
        JsonObject me = r.user();
        Request.Upload file = r.files.get("pic");
        if (file == null || file.bytes.length == 0) throw new Refusal("请选择图片");
        ImagePath image = SocialEndpoints.imagePath(r, file);
        me.addProperty("user_avatar", image.getImg_url());
        return image;
    }

    /** The real-name state: authen 0 none, 1 passed, 2 under review, 3 refused (why_not says why). */
    static Object realInfo(Request r) throws Refusal {
        JsonObject me = r.user();
        JsonObject real = new JsonObject();
        real.addProperty("authen", me.has("authen") ? me.get("authen").getAsInt() : 0);
        real.addProperty("real_name", str(me, "real_name_all").isEmpty() ? str(me, "real_name") : str(me, "real_name_all"));
        for (String key : new String[]{"id_card", "id_card_positive", "id_card_opposite", "why_not"}) {
            real.addProperty(key, str(me, key));
        }
        return r.state.as(real, Verified.class);
    }

    /** A real-name request: it waits for review (authen 2). */
    static Object doReal(Request r) throws Refusal {
        JsonObject me = r.user();
        int authen = me.has("authen") ? me.get("authen").getAsInt() : 0;
        if (authen == 1) throw new Refusal("您已通过实名认证");
        if (authen == 2) throw new Refusal("实名认证审核中，请耐心等待");
        String name = r.need("real_name");
        if (name.length() < 2 || name.length() > 20) throw new Refusal("请输入真实姓名");
        String idCard = r.need("id_card");
        if (!idCard.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Refusal("身份证号码格式错误");
        String front = r.get("id_card_positive"), back = r.get("id_card_opposite");
        if (front.isEmpty() || back.isEmpty()) throw new Refusal("请上传身份证正反面照片");
        me.addProperty("real_name_all", name);
        me.addProperty("real_name", name.charAt(0) + "*");
        me.addProperty("id_card", idCard.toUpperCase());
        me.addProperty("id_card_positive", front);
        me.addProperty("id_card_opposite", back);
        me.addProperty("authen", 2);
        me.addProperty("why_not", "");
        return r.done("提交成功，请等待审核");
    }

    static Object feedback(Request r) throws Refusal {
        String content = r.need("content");
        if (content.length() > 500) throw new Refusal("反馈内容不能超过500字");
        JsonObject record = new JsonObject();
        JsonObject me = r.userOrNull();
        record.addProperty("user_id", me == null ? "" : str(me, "user_id"));
        record.addProperty("content", content);
        record.addProperty("add_time", ShopState.now());
        r.state.list("feedbacks").add(record);
        return r.done("感谢您的反馈");
    }

    // ---- helpers

    static UserInfo userInfo(Request r, JsonObject user) {
        return userInfo(r.state, user);
    }

    /** The reply of a log-in and of getUserInfoApi: the user (with token and f_token) and the order counts. */
    public static UserInfo userInfo(ShopState state, JsonObject user) {
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        reply.remove("mobile_checked");
        JsonObject base = state.data.getAsJsonObject("account_base");
        for (Map.Entry<String, JsonElement> e : base.getAsJsonObject("user_defaults").entrySet()) {
            if (!reply.has(e.getKey())) reply.add(e.getKey(), e.getValue());
        }
        // 邀请: the QR picture of the user's invite code and the user's own invite page to share
        String code = str(user, "invite_code");
        reply.addProperty("qrcode", "data/qrcode/invite_" + code + "_300x300.png");
        reply.addProperty("title", str(user, "nick_name") + "邀请你加入悦享商城");
        reply.addProperty("share_ico", str(base, "invite_ico"));
        reply.addProperty("share_url", str(base, "invite_url") + code);
        reply.addProperty("share_content", "注册时填写邀请码" + code + "，一起享受直供好物");
        JsonObject info = new JsonObject();
        info.addProperty("is_bind", 1);
        info.add("user_info", reply);
        info.add("order_info", orderInfo(state, str(user, "user_id")));
        return state.as(info, UserInfo.class);
    }

    /** The user's orders in the states of the My tab's badges ("orders", as OrderEndpoints keeps and ages them). */
    static JsonObject orderInfo(ShopState state, String userId) {
        int unpaied = 0, unshiped = 0, unreceived = 0, undiscuss = 0, unreturns = 0;
        for (JsonElement e : state.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!str(order, "user_id").equals(userId) || (order.has("deleted") && order.get("deleted").getAsBoolean())) continue;
            OrderEndpoints.age(state, order);
            switch (OrderEndpoints.state(order)) {
                case "101": unpaied++; break;
                case "102": unshiped++; break;
                case "112": unreceived++; break;
                case "132": undiscuss++; break;
                case "150": unreturns++; break;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("unpaied", unpaied);
        counts.addProperty("unshiped", unshiped);
        counts.addProperty("unreceived", unreceived);
        counts.addProperty("undiscuss", undiscuss);
        counts.addProperty("unreturns", unreturns);
        return counts;
    }

    /** A new account for a phone number; invitephone (optional) must belong to an account. */
    static JsonObject newUser(Request r, String phone, String password, String nick) throws Refusal {
        String invitePhone = r.get("invitephone").trim();
        JsonObject inviter = null;
        if (!invitePhone.isEmpty()) {
            inviter = byPhone(r, invitePhone);
            if (inviter == null || invitePhone.equals(phone)) throw new Refusal("邀请人不存在");
        }
        JsonObject user = base(r).getAsJsonObject("user_defaults").deepCopy();
        String id = r.state.nextId();
        user.addProperty("user_id", id);
        user.addProperty("user_name", phone);
        user.addProperty("mobile_phone", phone);
        user.addProperty("password", password);
        user.addProperty("nick_name", nick.isEmpty() ? "用户" + phone.substring(7) : nick);
        user.addProperty("invite_code", "U" + id);
        user.addProperty("reg_time", ShopState.now());
        if (inviter != null) user.addProperty("parent_id", str(inviter, "user_id"));
        r.state.list("users").add(user);
        return user;
    }

    /** Binds the request's WeChat/QQ account (unionid, else openid) to user, replacing user's earlier one of that type. */
    static void bindSocial(Request r, JsonObject user, int type) throws Refusal {
        String key = socialKey(r);
        JsonObject link = socialLink(r, type, key);
        if (link != null && !str(link, "user_id").equals(str(user, "user_id"))) throw new Refusal("该第三方帐号已绑定其他帐号");
        unbind(r, user, type);
        link = new JsonObject();
        link.addProperty("type", type);
        link.addProperty("unionid", r.get("unionid"));
        link.addProperty("openid", r.get("openid"));
        link.addProperty("user_id", str(user, "user_id"));
        r.state.list("social_accounts").add(link);
        user.addProperty(type == 1 ? "wechat" : "qq", 1);
    }

    /** Drops user's WeChat/QQ account of a type; returns how many were bound. */
    static int unbind(Request r, JsonObject user, int type) {
        return r.state.removeIf("social_accounts", l -> l.get("type").getAsInt() == type && str(l, "user_id").equals(str(user, "user_id")));
    }

    static int socialType(Request r) throws Refusal {
        int type = r.getInt("type", 0);
        if (type != 1 && type != 2) throw new Refusal("绑定类型错误");
        return type;
    }

    /** The account's key: its unionid, or its openid where the platform gives no unionid. */
    static String socialKey(Request r) throws Refusal {
        String key = r.get("unionid").isEmpty() ? r.get("openid") : r.get("unionid");
        if (key.isEmpty()) throw new Refusal("第三方帐号信息有误");
        return key;
    }

    static JsonObject socialLink(Request r, int type, String key) {
        for (JsonElement e : r.state.list("social_accounts")) {
            JsonObject link = e.getAsJsonObject();
            if (link.get("type").getAsInt() == type && (key.equals(str(link, "unionid")) || key.equals(str(link, "openid")))) return link;
        }
        return null;
    }

    /** Checks and uses up the SMS or mail code sent to a number or address (other areas call this too, e.g. for a bank card). */
    public static void checkCode(Request r, String to, String code) throws Refusal {
        if (code.trim().isEmpty()) throw new Refusal("请输入验证码");
        String sent = r.state.codes.get(to);
        if (sent == null || !sent.equals(code.trim())) throw new Refusal("验证码错误");
        r.state.codes.remove(to);
    }

    static void checkCaptcha(Request r, int type) throws Refusal {
        String key = captchaKey(r.get("appimei"), type);
        String sent = r.state.codes.get(key);
        if (sent == null || !sent.equals(r.get("code").trim().toLowerCase())) throw new Refusal("图片验证码错误");
        r.state.codes.remove(key);
    }

    static String captchaKey(String imei, int type) {
        return "captcha:" + imei + ":" + type;
    }

    static Object sendSms(Request r, String phone, String isYao) {
        r.state.newCode(phone);
        return code(null, isYao, "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    static String password(Request r) throws Refusal {
        String password = r.get("password");
        if (password.length() < 6 || password.length() > 20) throw new Refusal("密码长度应为6-20位");
        return password;
    }

    static JsonObject byPhone(Request r, String phone) {
        return r.state.find("users", "mobile_phone", phone);
    }

    static JsonObject byNameOrPhone(Request r, String name) {
        JsonObject user = r.state.find("users", "user_name", name);
        return user != null ? user : byPhone(r, name);
    }

    static JsonObject base(Request r) {
        return r.state.data.getAsJsonObject("account_base");
    }

    static Code code(String code, String isYao, String message) {
        Code reply = new Code();
        reply.setCode(code);
        reply.setIs_yao(isYao);
        reply.setMessage(message);
        return reply;
    }
}
