/*
 * Wraps double arithmetic in BigDecimal. valueOf goes through the double's shortest decimal text,
 * so 0.1 enters as exactly 0.1.
 */
package com.dorribex.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算:用BigDecimal避免double的误差(如45.5+12.3得57.8)。带2的方法结果保留两位小数
 */
public class ComputeUtil {

    public static double add2(double v1, double v2) {
        // HALF_UP rounds ties away from zero: round(2.345) and add2(2.34, 0.005) both give 2.35.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double subtract2(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiply2(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        // Methods without the 2 suffix do no rounding; the exact result is only cut back to the
        // nearest double.
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法,保留两位小数
     */
    public static double divide(double v1, double v2) {
        // A zero v2 throws ArithmeticException; divide(10, 3) gives 3.33.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入到两位小数
     */
    public static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
