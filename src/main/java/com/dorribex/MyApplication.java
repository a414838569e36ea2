/*
 * Holds process-wide state as a singleton that getInstance returns once onCreate has run. That
 * state is the screen pixel size, the logged-in user, and the last request's URL and parameters
 * kept for a resend. Login state and token come from shared preferences under the keys isLogin and
 * token. The user object is serialized to a file named user in the app's files directory and is
 * loaded lazily. buildRequestParams combines the two, adding token and user_id only while the
 * login flag is set.
 */
package com.dorribex;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import com.dorribex.entity.User;
import com.dorribex.util.InitializeService;
import com.dorribex.util.JsonBuilder;
import com.telrodex.util.SharedPreferencesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 全局Application: 屏幕尺寸、登录用户、公共请求参数、本地对象缓存
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static MyApplication instance;
    /**
     * Both sizes are read once in onCreate, and nothing here updates them afterwards.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * In-memory copy of the stored user; it stays null while no readable user file exists.
     */
    private User user;
    // 最近一次postJsonV2请求,token刷新后重发
    private String url;
    private JsonBuilder commonParams;
    // 升级下载中为false
    private boolean enabled = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes outside the primary dex can be
        // loaded during the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        InitializeService.start(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 新建请求参数,登录时带上token和user_id
     */
    public JsonBuilder buildRequestParams() {
        JsonBuilder builder = new JsonBuilder();
        // With isLogin false or unset, the builder comes back with no fields.
        if (isLoggedIn()) {
            builder.putObject("token", SharedPreferencesUtils.get(this, "token", "").toString());
            builder.putOpt("user_id", getCurrentUserId());
        }
        return builder;
    }

    public JsonBuilder getJsonBuilder() {
        return buildRequestParams();
    }

    public JsonBuilder createJsonBuilder() {
        return buildRequestParams();
    }

    public boolean isLoggedIn() {
        return (boolean) SharedPreferencesUtils.get(this, "isLogin", false);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * 登录用户(不能叫getUser/getUserId: ContextWrapper已有这两个方法)
     */
    public User getCurrentUser() {
        // A failed load leaves the field null, so the file is read again on the next call.
        if (user == null) {
            user = (User) loadObject("user");
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        // Also writes the object to the user file, so a later process can reload it through
        // getCurrentUser.
        saveObject(user, "user");
    }

    public String getCurrentUserId() {
        User u = getCurrentUser();
        return u == null ? null : u.getUser_id();
    }

    /**
     * 读取saveObject保存的对象,没有时返回null
     */
    public Object loadObject(String key) {
        File file = new File(getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把可序列化对象保存到应用目录下名为key的文件
     */
    public void saveObject(Object object, String key) {
        // Replaces any earlier file under the same key; an object that cannot be serialized or a
        // write error is only logged.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(getFilesDir(), key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 重发的参数带上当前(刷新后)的token
     */
    public JsonBuilder getCommonParams() {
        // Only parameters that already carried a token get the value now in preferences.
        // Parameters built while logged out are therefore resent without a token.
        if (commonParams != null && commonParams.getJson().has("token")) {
            commonParams.putObject("token", SharedPreferencesUtils.get(this, "token", "").toString());
        }
        return commonParams;
    }

    public void setCommonParams(JsonBuilder commonParams) {
        this.commonParams = commonParams;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
