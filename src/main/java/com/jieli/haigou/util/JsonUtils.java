package com.jieli.haigou.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 工具类
 */
public class JsonUtils {

    /**
     * 字符串转 JSONObject。空串或格式错误时返回空对象，调用方可以直接 optString。
     */
    public static JSONObject toJSONObject(String str) {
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
}
