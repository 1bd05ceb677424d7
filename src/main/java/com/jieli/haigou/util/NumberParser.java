package com.jieli.haigou.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberParser {
    /**
     * Takes the first digit run anywhere and ignores signs, e.g. "ab-12c34" gives 12. No digits
     * give 0.
     */
    public static int parseLeadingInt(String value) {
        int n = 0;
        String nStr;
        if (!isEmptyString(value)) {
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(value);
            if (m.find()) {
                nStr = m.group(0);
                try {
                    n = Integer.parseInt(nStr);
                } catch (NumberFormatException e) {
                    n = Integer.MAX_VALUE;
                }
            }
        }
        return n;
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }
}
