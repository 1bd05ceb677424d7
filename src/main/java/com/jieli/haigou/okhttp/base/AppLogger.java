/*
 * Static logging helper: each public log overload ends in print at level 'e'. While enabled, print
 * prefixes the message with the calling thread, file and line from getCallerInfo and sends it to
 * Logcat. When writeToFile is true, print also appends the unprefixed message, plus any stack
 * trace, as one line to a per-day file under logDir through the synchronized writeToFile. All
 * state is static and shared across the process.
 */
package com.jieli.haigou.okhttp.base;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppLogger {
    private static String logDir;
    private static String logFilePrefix;
    private static Boolean enabled = true;
    private static Boolean writeToFile = false;

    private static String defaultTag = "====<test";
    private static char logLevel = 'v';
    private static int defaultLength = 7;

    /**
     * SimpleDateFormat is not thread-safe; both formatters are used only inside the static
     * synchronized writeToFile, so their use is serialized on the class lock.
     */
    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void log(Object object) {
        log(defaultTag, object);
    }

    public static void log(String tag, Object object) {
        log(tag, object, null);
    }

    /**
     * Always logs at level 'e'; object.toString() is called unconditionally, so a null object
     * throws NullPointerException before anything is printed.
     */
    public static void log(String tag, Object object, Throwable tr) {
        print(tag, object.toString(), tr, 'e');
    }

    private static  void print(String tag, String message, Throwable tr, char lv) {

        if (enabled) {
            // A branch fires only when the message level matches logLevel or logLevel is 'v'. Any
            // pair that matches no branch, such as lv 'w' with logLevel 'e', falls through to
            // Log.v, so an enabled message is demoted but never dropped.
            if ('e' == lv && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, formatMessage(message), tr);
            } else if ('w' == lv && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, formatMessage(message), tr);
            } else if ('d' == lv && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, formatMessage(message), tr);
            } else if ('i' == lv && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, formatMessage(message), tr);
            } else {
                Log.v(tag, formatMessage(message), tr);
            }

            if (writeToFile) {
                String text = String.valueOf(lv);
                // The file gets the raw message without the caller prefix; a non-null Throwable
                // adds a newline and its full stack trace text.
                writeToFile(text, tag, message + (tr == null ? "" : "\n" + Log.getStackTraceString(tr)));
            }
        }
    }


    // Returns "[thread(id): File.java:line]" for the first frame outside the logger, or null
    private static String getCallerInfo() {
        String callerInfo = null;

        // The array begins with frames of the stack walk itself (native or in class Thread) and
        // then AppLogger's own frames, all skipped below, so the first kept frame is normally the
        // code that called log.
        StackTraceElement[] stackArray = Thread.currentThread().getStackTrace();
        if (stackArray != null) {
            // Native frames, Thread frames, AppLogger frames and frames from LogUtils.java are
            // skipped; the first remaining frame becomes the caller.
            for (StackTraceElement stackItem : stackArray) {
                if (stackItem.isNativeMethod()) continue;

                if (stackItem.getClassName().equals(Thread.class.getName())) continue;

                if ("LogUtils.java".equals(stackItem.getFileName())) continue;

                if (stackItem.getClassName().equals(AppLogger.class.getName())) continue;


                callerInfo = "[" + Thread.currentThread().getName()
                        + "(" + Thread.currentThread().getId()
                        + "): " + stackItem.getFileName()
                        + ":" + stackItem.getLineNumber()
                        + "]";
                break;
            }
        }

        return callerInfo;
    }

    public static String formatMessage(String message) {
        String caller = getCallerInfo();
        if (caller != null) {
            message = caller + " - " + message;
        }

        return message;
    }

    private static synchronized void writeToFile(String typeText, String tag, String message) {
        Date date = new Date();

        String day = dateFormat.format(date);
        String dayTime = timeFormat.format(date);

        String logMessage = dayTime + ":" + typeText + ":" + tag + ":" + message;

        File path = new File(logDir);
        if (!path.exists()) {
            path.mkdirs();
        }
        // One file per calendar day: the name is logFilePrefix followed by yyyy-MM-dd, so the
        // first write after midnight starts a new file.
        File fileName = new File(logDir, logFilePrefix + day);
        try {
            // true opens the file in append mode, so each call adds one line instead of replacing
            // the file.
            FileWriter fw = new FileWriter(fileName, true);
            BufferedWriter output = new BufferedWriter(fw);

            output.write(logMessage);
            output.newLine();
            output.close();
            fw.close();

        } catch (IOException e) {
            // Write failures are only printed, never rethrown, so file problems do not reach the
            // code that logged.
            e.printStackTrace();
        }

    }
}
