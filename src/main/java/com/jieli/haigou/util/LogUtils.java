/*
 * Wraps android.util.Log.d under fixed tags, all gated by one static flag that initLogger sets
 * from its debug argument. Logging stays on until initLogger(false) is called.
 */
package com.jieli.haigou.util;

/**
 * 自定义日志LOG
 */
public class LogUtils {

    private static boolean logEnabled = true;//initLogger 按 debug 开关日志

    /**
     * 初始化日志工具
     */
    public static void initLogger(boolean debug) {
        boolean level = false;
        if (debug) {
            level = true;
        } else {
            level = false;
        }
        logEnabled = level;
    }

    public static void log(String msg){
        if (logEnabled) android.util.Log.d("HaiGou", msg);
    }

    public static void logInfo(String msg){
        if (logEnabled) android.util.Log.d("HaiGou-fxf", msg);
    }

    public static void logHttpStart(String msg){
        if (logEnabled) android.util.Log.d("HaiGou-http", "发送请求开始：   "+msg);
    }

    public static void logUnencryptedResponse(String url, String requestMethod, String result) {
        result = url+"未加密"+requestMethod+"请求返回的结果："+ result;
        if (logEnabled) android.util.Log.d("HaiGou-http", result);
    }
}
