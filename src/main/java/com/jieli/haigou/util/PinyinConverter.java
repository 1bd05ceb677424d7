/*
 * Turns Chinese text into Hanyu Pinyin without tones using pinyin4j, copying characters with code
 * 128 or less unchanged. The instance keeps one output format, and every toPinyin call resets its
 * case type.
 */
package com.jieli.haigou.util;

/**
 * 拼音转换工具类
 */

public class PinyinConverter {

    private net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = null;

    public PinyinConverter() {
        format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
    }

    public String toPinyin(String str) throws net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination {
        // The defaults are no separator and capitalized syllables, so 中国 becomes ZhongGuo.
        return toPinyin(str, "", CaseFormat.FIRSTUPPER);
    }

    public String toPinyin(String str, String separator, CaseFormat caseFormat) throws net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination {
        if (str == null || str.trim().length() == 0) {
            return "";
        }
        if (caseFormat == CaseFormat.UPPERCASE) {
            format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
        } else {
            format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        }

        String pyStr = "";
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c <= 128) {
                pyStr += c;
            } else {
                // Characters pinyin4j has no reading for come back null and are copied as they
                // are; when a character has several readings, only the first is used.
                String[] temp = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (temp == null) {
                    pyStr += c;
                } else {
                    String py = temp[0];
                    if (caseFormat == CaseFormat.FIRSTUPPER) {
                        char temp_c = temp[0].toUpperCase().charAt(0);
                        py = temp_c + py.substring(1);
                    }
                    // The separator follows each converted character unless it is the last
                    // character of the string; with "-", 中a gives zhong-a.
                    pyStr += py + (i == str.length() - 1 ? "" : separator);
                }
            }
        }
        // trim also drops whitespace from the ends of the original text.
        return pyStr.trim();
    }

    public enum CaseFormat {
        UPPERCASE,//大写
        LOWERCASE,//小写
        FIRSTUPPER,//首字母大写
    }
}
