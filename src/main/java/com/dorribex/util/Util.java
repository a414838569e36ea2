/*
 * Static helpers used across the app: connectivity checks, dp-to-pixel conversion, device and
 * package facts, checks on phone numbers and text length, price formatting, WebView setup, and
 * starting the service chat, dialer, installer and agreement page. Most helpers read only the
 * Context passed in and keep no state. The exception is lastClickTime, which isNotFastClick shares
 * with every caller in the process. Many methods are plain aliases forwarding to one
 * implementation, so changing the implementation changes every alias.
 */
package com.dorribex.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorribex.MyApplication;
import com.dorribex.activity.UrlActivity;
import com.dorribex.easeui.ChatActivity;
import com.dorribex.entity.ConfigData;
import com.telrodex.util.ImageUtil;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通用工具:网络、尺寸、设备、输入校验、客服
 */
public class Util {
    // 客服电话
    private static final String SERVICE_PHONE = "4000000000";
    // 环信客服的IM服务号
    private static final String SERVICE_IM_NUMBER = "kefuchannelimid_dorribex";
    /**
     * Exactly 11 digits: a 1, one digit from 3 to 9, then nine more. For example 13812345678
     * matches, but 12812345678 and 1381234567 do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int MIN_CLICK_INTERVAL = 1000;
    /**
     * Static, so one accepted click anywhere in the app blocks all other callers of isNotFastClick
     * for the next second.
     */
    private static long lastClickTime;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either a missing service or no active network gives null, and both report no connection.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Looks only at the type of the active network; unlike isNetworkAvailable it does not ask
        // whether that network is connected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 本机的IPv4地址(非回环),没有时为""
     */
    public static String getIpAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are listed.
            // IPv6 addresses are passed over.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
        // example, 20dp at density 2.75 gives 55.0 + 0.5 and so 55, and 1dp at density 1.5 gives
        // 1.5 + 0.5 and so 2.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * 设备标识。应用读不到IMEI(Android 10起),用ANDROID_ID
     */
    public static String getImei(Context context) {
        // Settings.Secure.getString returns null when the value is not set, and callers receive
        // that null unchanged.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return getImei(context);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app cannot fail to find its own package in normal use; this catch only satisfies
            // the checked exception and returns an empty name.
            return "";
        }
    }

    public static boolean hasNavigationBar(Context context) {
        // getIdentifier returns 0 when the framework has no such resource, so the id > 0 check
        // keeps getBoolean from throwing.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && context.getResources().getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // A height of 0 means the framework defines no navigation_bar_height dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Activity未结束、未销毁时为true;其他Context不为null即可
     */
    public static boolean isContextValid(Context context) {
        // A null context is not an instance of Activity, so it reaches the final line and gives
        // false.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isValidContext(Context context) {
        return isContextValid(context);
    }

    /**
     * 本应用的进程是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches on the process name equal to the package name, so only the app's main
            // process counts, and only at foreground importance.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 安装包能被解析时为true(未损坏)
     */
    public static boolean isApkValid(Context context, String path) {
        // getPackageArchiveInfo returns null when the file at path cannot be parsed as a package,
        // which includes a path that does not exist.
        return context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES) != null;
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 距上次点击超过1秒时为true,防止重复点击
     */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // The first call always passes, because lastClickTime starts at 0. For example, with last
        // = 5000 a click at 5800 is refused and leaves last at 5000, and the next click at 6000
        // passes. A refused click does not restart the interval.
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isClickAllowed() {
        return isNotFastClick();
    }

    /**
     * 11位大陆手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobile(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * 隐藏手机号中间四位,如138****5678
     */
    public static String maskPhone(String phone) {
        // Null and strings shorter than 11 characters come back unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7 on, so a longer input keeps
        // its whole tail: 138123456789 becomes 138****56789.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    /**
     * 字符长度:汉字等非ASCII字符算2,其余算1
     */
    public static int getTextLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Counts UTF-16 chars, so "ab中" is 1 + 1 + 2 = 4, and a character outside the BMP (two
            // chars) counts 4.
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    public static int getStringLength(String text) {
        return getTextLength(text);
    }

    /**
     * 价格保留两位小数;不是数字时返回defaultText
     */
    public static String formatPrice(String price, String defaultText) {
        try {
            // "3.456" becomes "3.46" and "12" becomes "12.00". A null price (NullPointerException)
            // and a non-numeric one (NumberFormatException) are both caught and give defaultText.
            return String.format("%.2f", Double.parseDouble(price));
        } catch (Exception e) {
            return defaultText;
        }
    }

    public static void setBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setViewBackground(View view, int resId) {
        setBackground(view, resId);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flag 0 hides the keyboard without any extra hide condition; view only supplies
            // the window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示图文详情的WebView:页面按屏宽缩放
     */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // DOM storage lets pages that use localStorage work. Wide viewport with overview mode lays
        // a page out at its own width and then zooms out to fit the WebView.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    public static void setupWebView(WebView webView) {
        initWebView(webView);
    }

    /**
     * 打开在线客服
     */
    public static void openCustomerService(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        // Passes the service IM number to ChatActivity under this extra key.
        intent.putExtra("extra_service_im_number", SERVICE_IM_NUMBER);
        // An Activity can start another in its own task; any other context needs NEW_TASK or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void contactCustomerService(Activity activity) {
        openCustomerService(activity);
    }

    public static void openServiceMessage(Context context) {
        openCustomerService(context);
    }

    /**
     * 拨打客服电话(打开拨号界面)
     */
    public static void callServicePhone(Context context) {
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 查看用户注册协议
     */
    public static void showContext(Context context) {
        // The agreement comes from the config object cached under "configData". A missing config,
        // a missing agreement or an empty URL each end in the failure toast.
        ConfigData configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
        if (configData == null || configData.getReg_agreement() == null
                || StringUtils.isEmpty(configData.getReg_agreement().getUrl())) {
            ToastUtil.show(context, "注册协议查看失败");
            return;
        }
        Intent intent = new Intent(context, UrlActivity.class);
        intent.putExtra("url", configData.getReg_agreement().getUrl());
        intent.putExtra("title", configData.getReg_agreement().getTitle());
        context.startActivity(intent);
    }

    /**
     * 把图片保存到缓存目录,返回文件路径;失败时返回null
     */
    public static String saveImage(Bitmap bitmap) {
        // Makes sure the cache directory exists before the file is opened.
        FileUtil.makeDir(Common.cacheDir);
        File file = new File(Common.cacheDir, ImageUtil.createImageFileName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 100. JPEG keeps no alpha channel, so transparent pixels are not
            // preserved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
