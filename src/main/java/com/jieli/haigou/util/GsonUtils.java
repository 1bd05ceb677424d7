/*
 * Parses a JSON array into a typed List through one shared Gson and ListTypeToken; null or empty
 * input returns null.
 */
package com.jieli.haigou.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class GsonUtils {
    private static Gson gson = new Gson();
    /**
     * 将json字符串转为List集合
     * */
    public static <T> List<T> fromJsonToList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        return gson.fromJson(json, new ListTypeToken<T>(clazz));
    }
}
