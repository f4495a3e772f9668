/*
 * Converts each double through its shortest decimal string before doing BigDecimal arithmetic, so
 * add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004. Results are turned back into double.
 */
package com.example.nyapp.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的加减乘运算及金额格式化
 */
public class DoubleUtils {

    public static double add(double v1, double v2) {
        return new BigDecimal(String.valueOf(v1)).add(new BigDecimal(String.valueOf(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(String.valueOf(v1)).subtract(new BigDecimal(String.valueOf(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(String.valueOf(v1)).multiply(new BigDecimal(String.valueOf(v2))).doubleValue();
    }

    /**
     * 保留两位小数，如 115 -> "115.00"
     */
    public static String format2decimals(double value) {
        // HALF_UP rounds 2.345 to 2.35 and 2.344 to 2.34. toPlainString avoids exponent form, so
        // 1.0E7 becomes 10000000.00.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 金额显示，保留两位小数
     */
    public static String format2decimals2(double value) {
        return format2decimals(value);
    }
}
