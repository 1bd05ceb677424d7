/*
 * Parses a resident identity number on construction and holds the derived details. IdCardValidator
 * checks the number, and a 15-digit number is widened to 18 digits, so all later positions refer
 * to the 18-digit form. Digits 1-2 give the region, digits 7-14 give the birth date as yyyyMMdd,
 * and digit 17 gives the gender. An invalid number leaves the fields at 0 or null.
 */
package com.jieli.haigou.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IdCardParser {
    private IdCardValidator parser = null;

    /**
     * Region names keyed by the first two digits; a code that is not listed leaves province null.
     */
    private Map<String, String> provinceCodes = new HashMap<String, String>() {
        {
            put("11", "北京");
            put("12", "天津");
            put("13", "河北");
            put("14", "山西");
            put("15", "内蒙古");
            put("21", "辽宁");
            put("22", "吉林");
            put("23", "黑龙江");
            put("31", "上海");
            put("32", "江苏");
            put("33", "浙江");
            put("34", "安徽");
            put("35", "福建");
            put("36", "江西");
            put("37", "山东");
            put("41", "河南");
            put("42", "湖北");
            put("43", "湖南");
            put("44", "广东");
            put("45", "广西");
            put("46", "海南");
            put("50", "重庆");
            put("51", "四川");
            put("52", "贵州");
            put("53", "云南");
            put("54", "西藏");
            put("61", "陕西");
            put("62", "甘肃");
            put("63", "青海");
            put("64", "宁夏");
            put("65", "新疆");
            put("71", "台湾");
            put("81", "香港");
            put("82", "澳门");
            put("91", "国外");
        }
    };

    // 解析得到的属性

    private int year;

    private int month;

    private int day;

    private String gender;

    private Date birthday;

    private int age;

    private String province;

    public IdCardParser(String idCard) {
        try {
            // 创建解析器
            parser = new IdCardValidator();
            // 格式是否正确
            if (parser.isValid(idCard)) {
                // 如果是15位身份证，则转换成18位身份证
                if (idCard.length() == 15) {
                    idCard = parser.convert15To18(idCard);
                }
                // 省份
                String provinceCode = idCard.substring(0, 2);
                // Loops over the keys for an exact match, which gives the same result as
                // provinceCodes.get(provinceCode).
                Set<String> pcs = provinceCodes.keySet();
                for (String pc : pcs) {
                    if (pc.equals(provinceCode)) {
                        province = provinceCodes.get(pc);
                        break;
                    }
                }
                // 性别
                if (Integer.parseInt(idCard.substring(16, 17)) % 2 != 0) {
                    gender = "男";
                } else {
                    gender = "女";
                }
                String birth = idCard.substring(6, 14);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                birthday = sdf.parse(birth);
                GregorianCalendar currentDay = new GregorianCalendar();
                currentDay.setTime(birthday);
                year = currentDay.get(Calendar.YEAR);
                month = currentDay.get(Calendar.MONTH) + 1;
                day = currentDay.get(Calendar.DAY_OF_MONTH);
                // 计算年龄
                String nowYear = new SimpleDateFormat("yyyy").format(new Date());
                // Age is the difference of calendar years only, so someone whose birthday is still
                // ahead this year is counted one year older.
                age = Integer.parseInt(nowYear) - year;
            }
        } catch (Exception e) {
            // Exceptions, such as an unparseable birth date, are printed and swallowed; fields
            // assigned before the failure keep their values.
            e.printStackTrace();
        }
    }

    public int getYear() {
        return year;
    }


    public int getMonth() {
        return month;
    }


    public int getDay() {
        return day;
    }


    public String getGender() {
        return gender;
    }

    @Override
    public String toString() {
        return "省份：" + province + "," + "性别：" + gender + "," + "出生日期："
                + birthday;
    }

}
