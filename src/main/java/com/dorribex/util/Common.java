/*
 * Builds the app's folder paths once, when the class loads, from the external storage root.
 */
package com.dorribex.util;

import android.os.Environment;

/**
 * 外部存储上的应用目录
 */
public class Common {
    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dorribex";
    // 图片压缩等临时文件
    public static String cacheDir = ROOT + "/cache";
    // 升级安装包
    public static String downloadDir = ROOT + "/download";
}
