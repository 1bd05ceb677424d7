package com.alvolix.tracking.core;

import java.util.Arrays;

/**
 * Classes: ' ' whitespace, 'd' ASCII digit, 'a' ASCII letter, 'p' ASCII or general punctuation,
 * 'P' fullwidth or CJK punctuation and the listed currency signs, 'A' CJK ideographs and fullwidth
 * letters and digits, 'o' anything else.
 */
public class CharClassCompressor {

    private static String WHITESPACE_CHARS =
            "\t\n\r\f \u00a0\u1680\u180e\u2000\u2001\u2002\u2003\u2004\u2005\u2006" +
                    "\u2007\u2008\u2009\u200a\u200b\u200c\u200d\u202f\u205f\u2060\u3000\ufeff";

    private static String CURRENCY_SYMBOLS =
            "\uffe0\uffe1\uffe5";

    private static char[] ASCII_CLASSES = new char[128];  // character classes for ASCII '!' to '~'

    private static char[] FULLWIDTH_CLASSES = new char[128];  // character classes for fullwidth chars, indexed by their ASCII counterpart

    static {
        // Order matters. Punctuation fills the whole range first, and the digit and letter fills
        // then overwrite parts of it.
        Arrays.fill(ASCII_CLASSES, '!', '~' + 1, 'p');  // all visible characters are punctuation marks
        Arrays.fill(ASCII_CLASSES, '0', '9' + 1, 'd');  // digit chars
        Arrays.fill(ASCII_CLASSES, 'A', 'Z' + 1, 'a');  // upper case
        Arrays.fill(ASCII_CLASSES, 'a', 'z' + 1, 'a');  // lower case

        Arrays.fill(FULLWIDTH_CLASSES, '!', '~' + 1, 'P');  // all visible characters are punctuation marks
        Arrays.fill(FULLWIDTH_CLASSES, '0', '9' + 1, 'A');  // fullwidth digits
        Arrays.fill(FULLWIDTH_CLASSES, 'A', 'Z' + 1, 'A');  // upper case
        Arrays.fill(FULLWIDTH_CLASSES, 'a', 'z' + 1, 'A');  // lower case
    }

    /**
     * Maps each char to its class and run-length encodes runs of the same class.
     */
    public static String compress(String s) {
        StringBuilder compressed = new StringBuilder();
        int n = s.length();
        int duplicates = 0;
        char lastClz = 0;
        for (int i = 0; i < n; i++) {
            char c = s.charAt(i);
            char clz = charClass(c);
            if (clz != lastClz) {
                if (duplicates > 1) {
                    compressed.append(duplicates);
                }
                compressed.append(clz);

                lastClz = clz;
                duplicates = 1;
            } else {
                duplicates++;
            }
        }
        if (duplicates > 1) {
            compressed.append(duplicates);
        }
        return compressed.toString();
    }


    private static char charClass(char c) {
        if (WHITESPACE_CHARS.indexOf(c) >= 0) {
            return ' ';
        } else if (CURRENCY_SYMBOLS.indexOf(c) >= 0) {
            return 'P';
        } else {
            // DEL (0x7f) is excluded here and ends up as 'o'. Whitespace was matched above, so
            // this check only catches the remaining control chars.
            if (c < 0x007f) {
                if (c <= ' ') return 'o';  // control chars are treated as others
                return ASCII_CLASSES[c];
            } else if (c <= '\u206f') {
                if (c >= '\u2000') return 'p';
            } else if (c <= '\u303f') {
                if (c >= '\u3000') return 'P';
            } else if (c <= '\u4dbf') {
                if (c >= '\u3400') return 'A';
            } else if (c <= '\u9fff') {
                if (c >= '\u4e00') return 'A';
            } else if (c <= '\uff5e') {
                if (c >= '\uff01') {
                    return FULLWIDTH_CLASSES[(int) c - 65248];
                }
            }
            return 'o';  // all others are treated as "other" characters
        }
    }

}
