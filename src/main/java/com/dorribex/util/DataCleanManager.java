/*
 * Sums and empties the internal cache folder and, only when external storage is mounted, the
 * external one too. Both walks recurse through subfolders, and getFormatSize turns the byte total
 * into text.
 */
package com.dorribex.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal cache, and external cache when the card
 * is mounted).
 */
public class DataCleanManager {

    /**
     * Total size of the cache folders, e.g. "0K", "512.00KB", "3.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null; getFolderSize and deleteDir both treat null as
            // an empty folder.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the folder's contents; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        // Subfolders are emptied before their own delete, because File.delete fails on a folder
        // that is not empty. Failed deletes are ignored and the walk goes on.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A file counts by its length; a folder whose listing fails counts as 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes reads as 0K.
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        double value = kiloByte;
        // Worked example: 3407872 bytes is 3328 KB, and one more division gives 3.25MB. The unit
        // stops at TB, so anything larger stays in TB with a bigger number.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
