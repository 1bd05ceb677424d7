/*
 * Writes warnings and errors to logcat with the caller's file and line in front, and can also
 * append each entry to a file per day. Every warn and error overload fills in the default tag and
 * a null throwable as needed, then reaches log. log checks the master switch, chooses the logcat
 * call by comparing the message level with logLevel, and hands the entry to writeFile when file
 * output is on. All settings are static fields shared by every caller.
 */
package com.jieli.haigou.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志工具类
 */
public class LogUtils2 {

    private static String logFilePrefix;//日志文件名的前缀，后面会接上年月日作为文件名
    private static String logDir;//日志文件所在目录
    private static Boolean enabled = true;//日志启动，注意这是开启和关闭日志的总开关
    private static Boolean writeToFile = false;//是否写入文件
    private static String defaultTag = "lighting";//默认的tag
    /**
     * With 'v', both 'e' and 'w' messages match their own branch; with 'e' or 'w', only that level
     * does.
     */
    private static char logLevel = 'v';//日志等级
    private static int minLevel = 7;//最小日志级别
    /**
     * SimpleDateFormat is not thread-safe; these two are used only inside the synchronized
     * writeFile, so one thread formats at a time.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//输出日志格式的时间格式
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置文件名的格式

    public static void warn(Object object) {
        warn(defaultTag, object);
    }

    public static void warn(String tag, Object object) {
        warn(tag, object, null);
    }

    public static void warn(String tag, Object object, Throwable thrwObj) {
        // A null object throws a NullPointerException at toString before anything is logged.
        log(tag, object.toString(), thrwObj, 'w');
    }

    public static void error(Object object) {
        error(defaultTag, object);
    }

    public static void error(String tag, Object object) {
        error(tag, object, null);
    }

    public static void error(String tag, Object object, Throwable thrwObj) {
        log(tag, object.toString(), thrwObj, 'e');
    }

    private static void log(String tag, String msg, Throwable e, char level) {
        if (enabled) {
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, formatMessage(msg), e);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, formatMessage(msg), e);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, formatMessage(msg), e);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, formatMessage(msg), e);
            } else {
                Log.v(tag, formatMessage(msg), e);
            }
            if (writeToFile) {
                //写入文件
                String fl = String.valueOf(level);
                String msgs = msg + (e == null ? "" : ("\n" + Log.getStackTraceString(e)));//换行显示堆栈信息
                // The file gets the bare message, without the caller location that formatMessage
                // adds for logcat.
                writeFile(fl, tag, msgs);
            }
        }
    }

    /**
     * Returns the first stack frame that is not native, not in Thread and not from a file named
     * "LogUtils2.java", shaped like "[main(1): Foo.java:42]". Returns null when no frame qualifies.
     */
    private static String getCallerLocation() {
        String result = null;
        StackTraceElement stacks[] = Thread.currentThread().getStackTrace();
        if (stacks != null) {
            for (StackTraceElement ste : stacks) {
                // Skipping native frames, Thread frames and this file's frames leaves the code
                // that called into this class as the first match.
                if (!ste.isNativeMethod() && !ste.getClassName().equals(Thread.class.getName())
                        && !"LogUtils2.java".equals(ste.getFileName())) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("[");
                    sb.append(Thread.currentThread().getName());
                    sb.append("(").append(Thread.currentThread().getId()).append("): ");
                    sb.append(ste.getFileName());
                    sb.append(":");
                    sb.append(ste.getLineNumber());
                    sb.append("]");
                    result = sb.toString();
                    break;
                }
            }
        }
        return result;
    }

    public static String formatMessage(String msg) {
        String caller = getCallerLocation();
        if (caller != null) {
            return caller + " - " + msg;
        }
        return msg;
    }

    private static synchronized void writeFile(String level, String tag, String text) {
        Date now = new Date();
        String date = dateFormat.format(now);
        String time = timeFormat.format(now);

        final String logPath = logDir;
        // Each line has the shape time:level:tag:text, where time is yyyy-MM-dd HH:mm:ss.
        final String log = time + ":" + level + ":" + tag + ":" + text;
        File dirs = new File(logPath);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        // There is one file per day, named logFilePrefix followed by yyyy-MM-dd, and it is
        // appended to across calls; a null prefix becomes the text null.
        File file = new File(logPath, logFilePrefix + date);
        try {
            FileWriter filerWriter = new FileWriter(file, true);// 传入一个参数true,新内容会以追加模式加入文件
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(log);
            bufWriter.newLine();
            // Closing the BufferedWriter flushes it and closes the FileWriter as well.
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
