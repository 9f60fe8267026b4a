/*
 * Formats and rounds numbers for display. It covers thousands separators, fixed decimals with
 * HALF_UP rounding through BigDecimal, and 万 abbreviations for values of ten thousand and up.
 */
package com.dalmenex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class NumberUtils {

    /**
     * 千分位格式，isDecimal为true时保留两位小数，如1234.5 → 1,234.50
     */
    public static String thousands(double num, boolean isDecimal) {
        DecimalFormat format = new DecimalFormat(isDecimal ? "#,##0.00" : "#,##0");
        // DecimalFormat rounds HALF_EVEN by default; HALF_UP makes 0.125 with two decimals show
        // 0.13 instead of 0.12.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }

    /**
     * 两数相加，结果保留scale位小数（四舍五入）
     */
    public static String add(String v1, String v2, int scale) {
        // Parsing the strings as BigDecimal keeps decimal values exact; a null or non-numeric
        // string throws rather than counting as zero.
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double round_half_up(double value, int scale) {
        // BigDecimal.valueOf uses the double's shortest string form, so 2.675 rounds to 2.68, not
        // the 2.67 that new BigDecimal(2.675) would give.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 空或非数字返回0
     */
    public static double getDoubleValue(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 保留num位小数的字符串
     */
    public static String getNumDecimal(double value, int num) {
        return BigDecimal.valueOf(value).setScale(num, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 观看次数，过万显示为x.x万
     */
    public static String wanSeeNum(long num) {
        // Example: 12345 → 1.2345 → "1.2万". Exactly 10000 gives "1.0万", because toPlainString
        // keeps the scale that was set.
        return num < 10000 ? String.valueOf(num) : getNumDecimal(num / 10000.0, 1) + "万";
    }

    /**
     * 金额，过万显示为x.xx万
     */
    public static String wanYuan(double num) {
        // Below 10000 the amount keeps separators and two decimals. At or above it, 123456 →
        // 12.3456 → "12.35万".
        return num < 10000 ? thousands(num, true) : getNumDecimal(num / 10000, 2) + "万";
    }

    /**
     * 手机号中间四位显示为*
     */
    public static String getStarMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Keeps the first three characters and everything from index 7: 13812345678 → 138****5678.
        // Null or shorter input comes back unchanged.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
