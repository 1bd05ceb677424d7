/*
 * Shared SimpleDateFormat patterns and helpers that turn dates, or epoch-millisecond timestamps
 * given as decimal strings, into display text in the device's default time zone. It also has a
 * splitter that breaks a count of seconds into days, hours, minutes and seconds. Each timestamp
 * helper returns "" for null or empty input.
 */
package com.jieli.haigou.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A collection of commonly used date formats
 * Warning: It is not thread-safe.
 */
public class DateUtil {

    /**
     * Each pattern uses the default locale, and each instance is shared by every caller, so
     * changing one (for example with setTimeZone) changes every helper that uses it.
     */
    public static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat minuteDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    public static SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    /**
     * "F" is the day-of-week-in-month: days 1 to 7 give 1, days 8 to 14 give 2.
     */
    public static SimpleDateFormat weekOfMonthFormat = new SimpleDateFormat("F");
    public static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
    public static SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
    public static SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
    public static SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
    public static SimpleDateFormat slashMonthDayFormat = new SimpleDateFormat("MM/dd");
    public static SimpleDateFormat slashMonthDayTimeFormat = new SimpleDateFormat("MM/dd HH:mm");
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat chineseYearMonthFormat = new SimpleDateFormat("yyyy年MM月");
    public static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    public static String formatCompact(Date date) {
        return compactDateTimeFormat.format(date);
    }

    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Long.valueOf throws NumberFormatException when the text is not a whole number, for example
     * when it has a decimal point.
     */
    public static String formatDotDate(String date) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            Date dateTime = new Date(Long.valueOf(date));
            result = dotDateFormat.format(dateTime);
        }
        return result;
    }

    public static String formatDateTime(String date) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            Date dateTime = new Date(Long.valueOf(date));
            result = fullDateTimeFormat.format(dateTime);
        }
        return result;
    }

    /**
     * Same pattern and steps as formatDotDate, so both always return the same text.
     */
    public static String formatDotDateAlt(String date) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            Date dateTime = new Date(Long.valueOf(date));
            result = dotDateFormat.format(dateTime);
        }
        return result;
    }

    public static String formatIsoDate(String date) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            Date dateTime = new Date(Long.valueOf(date));
            result = isoDateFormat.format(dateTime);
        }
        return result;
    }

    /**
     * Takes seconds as a decimal string, and each larger unit is taken out of the smaller ones.
     * For example, "90061" gives mins 1501, hours 25 and days 1, then hours 1, mins 1 and seconds
     * 1, returned as "1,1,1,1"; null or non-numeric text throws NumberFormatException.
     */
    public static String formatDurationParts(String ttl) {
        long seconds = Long.valueOf(ttl);

        int mins = (int) seconds / 60;
        int hours = (int) seconds / 3600;
        int days = hours / 24;
        hours = hours - days * 24;
        mins = mins - days * 24 * 60 - hours * 60;
        seconds = seconds - days * 24 * 60 * 60 - hours * 60 * 60 - mins * 60;

        return days + "," + hours + "," + mins + "," + (int) seconds;
    }
}
