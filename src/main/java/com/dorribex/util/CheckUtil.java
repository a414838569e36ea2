/*
 * Compares a typed captcha with the characters drawn on its image.
 */
package com.dorribex.util;

/**
 * 图片验证码校验
 */
public class CheckUtil {

    /**
     * 输入的验证码与验证码图片的各个字符连起来相同时为true
     */
    public static boolean checkCode(String code, String[] chars) {
        // An empty array never matches, not even an empty code.
        if (code == null || chars == null || chars.length == 0) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (String c : chars) {
            sb.append(c);
        }
        // equals is case-sensitive, so "ab" does not match {"A", "B"}.
        return code.equals(sb.toString());
    }

    public static boolean matchesJoined(String code, String[] chars) {
        return checkCode(code, chars);
    }
}
