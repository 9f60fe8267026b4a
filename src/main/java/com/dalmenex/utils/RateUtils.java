/*
 * Divides or multiplies decimal strings with BigDecimal to convert stored amounts by a rate.
 */
package com.dalmenex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 按比例换算金额
 */
public class RateUtils {

    /**
     * v1 / v2，保留两位小数，四舍五入
     */
    public static double divide2ScaleHalfUp(String v1, String v2) {
        // Throws ArithmeticException when v2 is zero; 10 / 3 gives 3.33.
        return new BigDecimal(v1).divide(new BigDecimal(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v1 / v2，保留两位小数，向下取整
     */
    public static String divide2ScaleFloor(String v1, String v2) {
        // FLOOR rounds toward negative infinity: 2 / 3 → "0.66", while -2 / 3 → "-0.67".
        return new BigDecimal(v1).divide(new BigDecimal(v2), 2, RoundingMode.FLOOR).toPlainString();
    }

    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }
}
