/*
 * Adds and multiplies decimal strings exactly; null or non-numeric input throws.
 */
package com.dorribex.util;

import java.math.BigDecimal;

/**
 * 字符串形式的金额、数量的精确计算
 */
public class DecimalUtil {

    public static String add3(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    /**
     * The scales add up: multiply3("1.50", "2") gives "3.00".
     */
    public static String multiply3(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }
}
