/*
 * Formats a price with two decimals and a leading zero, so 0.5 gives "0.50".
 */
package com.jieli.haigou.util;

import java.text.DecimalFormat;

public class NumberFormatter {
    public static String formatPrice(Double price) {
        String result = new DecimalFormat("#.00").format(price);
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }
}
