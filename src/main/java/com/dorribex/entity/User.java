/*
 * Read-only snapshot of the signed-in user's profile, level, tokens, balances and share texts,
 * with setters only for the nine fields edited in place: nick_name, sex, birthday, email,
 * user_avatar, real_name, authen, qq and wechat. Every other field changes only when a new object
 * is deserialized. Being Serializable, an instance can be stored only if its AppDownloadShareBean
 * is serializable too.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * 登录用户(UserInfo.user_info),由MyApplication.setUser保存到本地。
 * authen: 实名认证状态; qq/wechat: 1为已绑定; ledou/lebi/user_money为数字字符串。
 */
public class User implements Serializable {

    /**
     * Fixing serialVersionUID lets Java serialization read copies saved before compatible field
     * changes; without it, adding a field changes the computed id and old copies fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * user_id is a String, so compare ids with equals, not ==.
     */
    private String user_id;
    private String user_name;
    private String nick_name;
    private String mobile_phone;
    private String sex;
    private String birthday;
    private String email;
    private String user_avatar;
    private String real_name;
    private String real_name_all;
    private String id_card;
    /**
     * authen, qq and wechat are ints, so an absent value reads as 0.
     */
    private int authen;
    private int qq;
    private int wechat;
    private String level;
    private String level_name;
    private String invite_code;
    private String qrcode;
    private String token;
    private String f_token;
    /**
     * ledou, lebi and user_money stay strings, so compare them as numbers only after parsing: as
     * text "10" sorts before "9".
     */
    private String ledou;
    private String lebi;
    private String user_money;
    /**
     * mygrade_url, share_url and qrcode are plain strings; nothing here checks that they are valid
     * links.
     */
    private String mygrade_url;
    private String title;
    private String share_ico;
    private String share_url;
    private String share_content;
    /**
     * Serializing a User also serializes this object, so its class must be Serializable as well.
     */
    private AppDownloadShareBean app_download_share;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name_all() {
        return real_name_all;
    }

    public String getId_card() {
        return id_card;
    }

    public int getAuthen() {
        return authen;
    }

    public void setAuthen(int authen) {
        this.authen = authen;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWechat() {
        return wechat;
    }

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getToken() {
        return token;
    }

    public String getF_token() {
        return f_token;
    }

    public String getLedou() {
        return ledou;
    }

    public String getLebi() {
        return lebi;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getMygrade_url() {
        return mygrade_url;
    }

    public String getTitle() {
        return title;
    }

    public String getShare_ico() {
        return share_ico;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_content() {
        return share_content;
    }

    public AppDownloadShareBean getApp_download_share() {
        return app_download_share;
    }
}
