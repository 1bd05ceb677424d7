/*
 * Maps a name to a one-letter sort key. ASCII letters become upper case, and other ASCII gives
 * "#". Other characters are converted through their two-byte GBK code to a section-position
 * number, whose range in SEC_POS_VALUES picks the matching entry of FIRST_LETTERS. getSortLetters
 * returns the same result as toSortLetters.
 */
package com.jieli.haigou.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母，用于通讯录按字母排序和分组。
 * GB2312 一级汉字按拼音排列，按区位码所在区间即可得到首字母（GBK 编码与 GB2312 对这些字相同）。
 */
public class CharacterParser {

    /**
     * 各首字母在 GB2312 一级汉字中的起始区位码，最后一项是一级汉字的结束位置。
     */
    private static final int[] SEC_POS_VALUES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594,
            2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925,
            5249, 5590};

    /**
     * Must hold exactly one entry fewer than SEC_POS_VALUES, because the loop reads
     * SEC_POS_VALUES[i + 1].
     */
    private static final char[] FIRST_LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 名字的排序字母：首字的大写拼音首字母；首字是英文字母时取它的大写；其他情况为 "#"。
     */
    public String toSortLetters(String name) {
        // Null, empty or all-whitespace names get "#"; leading spaces are skipped before taking
        // the first character.
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return "#";
        }
        char letter = getFirstLetter(name.trim().charAt(0));
        return letter == 0 ? "#" : String.valueOf(letter);
    }

    public String getSortLetters(String name) {
        return toSortLetters(name);
    }

    /**
     * 单个字符的大写首字母，取不到时返回 0。
     */
    private char getFirstLetter(char c) {
        if (c >= 'a' && c <= 'z') {
            return (char) (c - 'a' + 'A');
        }
        if (c >= 'A' && c <= 'Z') {
            return c;
        }
        // Digits, punctuation and other ASCII return 0, which toSortLetters turns into "#".
        if (c < 128) {
            return 0;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        // A character GBK cannot encode comes out as a single replacement byte, so it returns 0
        // here.
        if (bytes.length < 2) {
            return 0;
        }
        // Example: bytes 0xB0, 0xA1 give (176-160)*100 + (161-160) = 1601, which falls in [1601,
        // 1637) and yields 'A'. Codes below 1601, or at or above 5590, match no range and return
        // 0.
        int secPos = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        for (int i = 0; i < FIRST_LETTERS.length; i++) {
            if (secPos >= SEC_POS_VALUES[i] && secPos < SEC_POS_VALUES[i + 1]) {
                return FIRST_LETTERS[i];
            }
        }
        return 0;
    }
}
