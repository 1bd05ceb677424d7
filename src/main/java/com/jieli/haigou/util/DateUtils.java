/*
 * Turns epoch milliseconds into date text in four fixed patterns. Each String overload accepts
 * only an optional minus sign followed by digits and returns "" for anything else. It then parses
 * the text and delegates to its long overload, which uses the shared format helper.
 */
package com.jieli.haigou.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 把毫秒时间（数字或数字文本）格式化成日期文本；文本为空或不是数字时返回空串。
 */
public class DateUtils {

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String formatDate(String millis) {
        return isMillis(millis) ? formatDate(Long.parseLong(millis)) : "";
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String formatTime(String millis) {
        return isMillis(millis) ? formatTime(Long.parseLong(millis)) : "";
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatMillis(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * yyyy年MM月dd日
     */
    public static String formatMillisText(String millis) {
        return isMillis(millis) ? formatMillisText(Long.parseLong(millis)) : "";
    }

    public static String formatMillisText(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    private static boolean isMillis(String text) {
        // "123" and "-123" pass, while "", " 123" and "1.5" fail; a digit string too long for a
        // long still passes here and makes Long.parseLong throw.
        return text != null && text.matches("-?\\d+");
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is built per call with the device's default time zone and locale,
        // so the same millis can format differently on another device.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
