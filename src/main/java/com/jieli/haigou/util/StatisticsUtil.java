/*
 * Joins the five fields into one "statistics" line for LogUtils.log; a null field shows as the
 * text "null".
 */
package com.jieli.haigou.util;

/**
 * 统计日志：事件编号、步骤、节点、结果与说明写入日志。
 */
public class StatisticsUtil {

    public static void report(String eventCode, String step, String node, String result, String content) {
        LogUtils.log("statistics " + eventCode + " step=" + step + " node=" + node + " result=" + result + " " + content);
    }
}
