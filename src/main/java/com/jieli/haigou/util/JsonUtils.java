package com.jieli.haigou.util;

import org.json.JSONObject;

/**
 * JSON 工具类
 */
public class JsonUtils {

    /**
     * 字符串转 JSONObject（同 JsonParser.parse）。空串或格式错误时返回空对象，调用方可以直接 optString。
     */
    public static JSONObject toJSONObject(String str) {
        return JsonParser.parse(str);
    }
}
