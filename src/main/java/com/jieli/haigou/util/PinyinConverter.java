package com.jieli.haigou.util;

/**
 * 拼音转换工具类
 */

public class PinyinConverter {

    /**
     * One format object is reconfigured on every call, so the case set by the last call stays in
     * it.
     */
    private net.a.a.a.b_2 format = null;

    public PinyinConverter() {
        format = new net.a.a.a.b_2();
        format.a(net.a.a.a.a_2.b);
        format.a(net.a.a.a.c_2.b);
    }

    public String toPinyin(String str) throws net.a.a.a.a.a_2 {
        return toPinyin(str, "", CaseFormat.FIRSTUPPER);
    }

    public String toPinyin(String str, String separator, CaseFormat caseFormat) throws net.a.a.a.a.a_2 {
        // Null or blank input gives an empty string.
        if (str == null || str.trim().length() == 0) {
            return "";
        }
        if (caseFormat == CaseFormat.UPPERCASE) {
            format.a(net.a.a.a.a_2.a);
        } else {
            format.a(net.a.a.a.a_2.b);
        }

        String pyStr = "";
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Characters up to 128, and characters the lookup returns null for, are copied
            // unchanged and get no separator.
            if (c <= 128) {
                pyStr += c;
            } else {
                String[] temp = net.a.a.e_2.a(c, format);
                if (temp == null) {
                    pyStr += c;
                } else {
                    // Only the first reading is used when a character has several.
                    String py = temp[0];
                    if (caseFormat == CaseFormat.FIRSTUPPER) {
                        char temp_c = temp[0].toUpperCase().charAt(0);
                        py = temp_c + py.substring(1);
                    }
                    // The separator follows each converted character unless it is the last
                    // character of the input.
                    pyStr += py + (i == str.length() - 1 ? "" : separator);
                }
            }
        }
        return pyStr.trim();
    }

    public enum CaseFormat {
        UPPERCASE,//大写
        LOWERCASE,//小写
        FIRSTUPPER,//首字母大写
    }
}
