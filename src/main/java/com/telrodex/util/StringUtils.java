/*
 * Small string helpers: an emptiness test, comma joining, and an email format check.
 */
package com.telrodex.util;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * The local part allows word characters, dots, plus and minus. The domain must have at least
     * one dot-separated label after the first.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * null或""为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 用逗号连接列表元素
     */
    public static String join(List list) {
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Items are appended with String.valueOf, so null shows as "null". [1, 2, 3] gives
            // "1,2,3" and an empty list gives "".
            sb.append(item);
        }
        return sb.toString();
    }

    public static boolean isEmail(String str) {
        return !isEmpty(str) && EMAIL.matcher(str).matches();
    }
}
