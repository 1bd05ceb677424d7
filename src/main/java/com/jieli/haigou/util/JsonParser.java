/*
 * Wraps org.json parsing so callers always get a non-null JSONObject; a JSONException is printed,
 * not thrown. toJsonObject is an alias for parse, and logInfo writes an info-level Logcat line.
 */
package com.jieli.haigou.util;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付、绑卡 SDK 返回串的解析与日志
 */
public class JsonParser {

    /**
     * 解析返回串。空串或格式错误时返回空对象，取不到的字段 optString 得到 ""。
     */
    public static JSONObject parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public static JSONObject toJsonObject(String str) {
        return parse(str);
    }

    public static void logInfo(String tag, String info) {
        Log.i(tag, info);
    }
}
