package com.jieli.haigou.util;

/**
 * 自定义日志LOG
 */
public class LogUtils {

    /**
     * 初始化日志工具
     */
    public static void initLogger(boolean debug) {
        com.g.a.d_2 level = null;
        if (debug) {
            level = com.g.a.d_2.FULL;
        } else {
            level = com.g.a.d_2.NONE;
        }
        com.g.a.e_2.a("HaiGou").a(3).a(level);
    }

    public static void logInfo(String msg){
        com.g.a.e_2.b("fxf").a(msg, new Object[0]);
    }

    public static void logHttpStart(String msg){
        com.g.a.e_2.b("http").a("发送请求开始：   "+msg, new Object[0]);
    }

    public static void logUnencryptedResponse(String url, String requestMethod, String result) {
        result = url+"未加密"+requestMethod+"请求返回的结果："+ result;
        com.g.a.e_2.b("http").a(result, new Object[0]);
    }
}
