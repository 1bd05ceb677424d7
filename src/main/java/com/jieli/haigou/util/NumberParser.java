/*
 * Pulls the first run of digits out of a string as an int, ignoring any sign.
 */
package com.jieli.haigou.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberParser {
    /**
     * For example, "ab12c34" gives 12 and "-5" gives 5. Null, empty or digitless input gives 0,
     * and digits too large for an int give Integer.MAX_VALUE.
     */
    public static int parseLeadingInt(String value) {
        int result = 0;
        String digits;
        if (!isEmptyString(value)) {
            Matcher matcher = Pattern.compile("\\d+").matcher(value);
            if (matcher.find()) {
                digits = matcher.group(0);
                try {
                    result = Integer.parseInt(digits);
                } catch (NumberFormatException e) {
                    result = Integer.MAX_VALUE;
                }
            }
        }
        return result;
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }
}
