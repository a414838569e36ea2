/*
 * Converts between Date and String with a pattern the caller supplies. Every call builds a fresh
 * SimpleDateFormat with Locale.CHINA, so no formatter instance is shared between calls or threads;
 * formatNow simply passes the current time to formatDate.
 */
package com.dorribex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串的转换
 */
public class TimeUtils {

    /**
     * 按格式解析日期,格式不符时返回null
     */
    public static Date parseDate(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String formatNow(String format) {
        return formatDate(new Date(), format);
    }
}
