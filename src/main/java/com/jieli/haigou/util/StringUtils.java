/*
 * String checks that tolerate null, built on TextUtils: null and "" both count as empty, and
 * isEquals treats two nulls as equal.
 */
package com.jieli.haigou.util;

import android.text.TextUtils;

/**
 * 字符串与空值判断。
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * 去掉首尾空白后仍有内容
     */
    public static boolean isNotBlank(String s) {
        // trim drops spaces and control characters, so "  " and "\t" count as blank.
        return s != null && s.trim().length() > 0;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
