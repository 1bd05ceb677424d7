/*
 * Checks resident ID numbers. isValid trims the input and picks the 15- or 18-digit check by
 * length; both check the province prefix and the birth date. The 18-digit path also recomputes the
 * last character from the first 17 digits, and convert15To18 reuses the 15-digit check and the
 * same routine. The class holds only constant tables.
 */
package com.jieli.haigou.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验（GB 11643）
 * 18 位：省份码、出生日期、校验码都要正确；15 位：省份码和出生日期要正确。
 */
public class IdCardValidator {

    /**
     * 省、自治区、直辖市代码
     */
    private static final String[] PROVINCE_CODES = {"11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51",
            "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    /**
     * 前 17 位的加权因子
     */
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和除以 11 的余数对应的校验码
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 15 位或 18 位号码是否有效
     */
    public boolean isValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Only isValid trims; the length-specific public methods take the string as given, so
        // surrounding spaces make them fail.
        idCard = idCard.trim();
        if (idCard.length() == 15) {
            return isValidFifteen(idCard);
        }
        if (idCard.length() == 18) {
            return isValidEighteen(idCard);
        }
        return false;
    }

    /**
     * 18 位号码：前 17 位是数字，末位是数字或 X，省份码、出生日期和校验码正确。
     */
    public boolean isValidEighteen(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        String body = idCard.substring(0, 17);
        if (!isDigits(body)) {
            return false;
        }
        if (!isValidProvince(body.substring(0, 2))) {
            return false;
        }
        if (!isValidBirthday(body.substring(6, 14))) {
            return false;
        }
        // Upper-casing lets a lowercase x match the 'X' entry of CHECK_CODES.
        char check = Character.toUpperCase(idCard.charAt(17));
        return check == getCheckCode(body);
    }

    /**
     * 15 位号码：全是数字，省份码和出生日期（19yyMMdd）正确。
     */
    public boolean isValidFifteen(String idCard) {
        if (idCard == null || idCard.length() != 15 || !isDigits(idCard)) {
            return false;
        }
        if (!isValidProvince(idCard.substring(0, 2))) {
            return false;
        }
        // A 15-digit number stores only a two-digit year at positions 6 to 11, so "19" is
        // prefixed; "850312" is checked as 19850312.
        return isValidBirthday("19" + idCard.substring(6, 12));
    }

    /**
     * 15 位号码转 18 位：出生年份补上 "19"，末尾加校验码。号码无效时返回 null。
     */
    public String convert15To18(String idCard) {
        if (!isValidFifteen(idCard)) {
            return null;
        }
        // The six-digit region code, then "19", then the remaining nine digits gives the 17-digit
        // body the check character is computed from.
        String body = idCard.substring(0, 6) + "19" + idCard.substring(6);
        return body + getCheckCode(body);
    }

    /**
     * Each digit is multiplied by its weight and the products are summed; a sum of 167 leaves 167
     * % 11 = 2, which selects 'X'. Callers pass exactly 17 verified digits.
     */
    private char getCheckCode(String body17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body17.charAt(i) - '0') * POWER[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private boolean isValidProvince(String code) {
        for (String provinceCode : PROVINCE_CODES) {
            if (provinceCode.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * yyyyMMdd 是真实存在的日期，不早于 1900 年，也不晚于今天。
     */
    private boolean isValidBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as 20230230 instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (Integer.parseInt(birthday.substring(0, 4)) < 1900) {
                return false;
            }
            // Today parses to midnight and passes; any later date fails.
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private boolean isDigits(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        // An empty string has no bad characters but still counts as not digits.
        return str.length() > 0;
    }
}
