/*
 * Money helpers built on BigDecimal.valueOf, which starts from the double's shortest decimal text,
 * so rounding and sums act on the digits the user sees. Text amounts go through parseAmount.
 */
package com.jieli.haigou.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额的计算与显示（两位小数，四舍五入）。
 */
public class MoneyUtils {

    /**
     * 两位小数，如 1999 -> "1999.00"
     */
    public static String formatMoney(double amount) {
        // valueOf starts from "2.675", not the binary value just below it, so HALF_UP gives
        // "2.68".
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 文本金额的两位小数；空或不是数字时为 "0.00"
     */
    public static String formatMoney(String amount) {
        return formatMoney(parseAmount(amount));
    }

    /**
     * 最多两位小数，去掉末尾的 0（利率、利息），如 0.050 -> "0.05"、12.0 -> "12"
     */
    public static String formatNumber(double number) {
        // stripTrailingZeros turns 10.00 into 1E+1, and toPlainString writes it back as "10".
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * a 加上文本金额 b（b 为空或不是数字时按 0）
     */
    public static double add(double a, String b) {
        // BigDecimal keeps 0.1 + "0.2" at exactly 0.3 before converting back, rather than
        // 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(parseAmount(b))).doubleValue();
    }

    public static double subtract(double a, String b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(parseAmount(b))).doubleValue();
    }

    /**
     * 文本金额转成数字；空或不是数字时为 0
     */
    public static double parseAmount(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 舍去小数部分
     */
    public static int toInt(double amount) {
        // The cast truncates toward zero: 9.99 becomes 9 and -1.5 becomes -1.
        return (int) amount;
    }

    /**
     * 白条订单的状态码转成审核页用的文本（1 审核中、2 审核失败、3 审核通过）
     */
    public static String convertStatus(int status) {
        return String.valueOf(status);
    }
}
