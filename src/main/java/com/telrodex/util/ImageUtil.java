/*
 * Builds image file names from the current time; all three public methods return the same form.
 */
package com.telrodex.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片文件名
 */
public class ImageUtil {

    /**
     * 以当前时间命名的jpg文件名,如IMG_20180101_120000123.jpg
     */
    public static String createImageFileName() {
        // Quoted parts are literal text, and SSS adds milliseconds, so names made within the same
        // second still differ.
        return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmssSSS'.jpg'", Locale.CHINA).format(new Date());
    }

    public static String getImageName() {
        return createImageFileName();
    }

    public static String getPhotoFileName() {
        return createImageFileName();
    }
}
