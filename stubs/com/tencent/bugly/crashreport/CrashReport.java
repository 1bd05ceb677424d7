// Stand-in for Bugly (com.tencent.bugly.crashreport.CrashReport): caught exceptions go to the device log, nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String userId;

    public static void postCatchedException(Throwable thr) {
        Log.e(TAG, "caught exception, user=" + userId, thr);
    }

    public static void setUserId(String id) {
        userId = id;
        Log.d(TAG, "user " + id);
    }
}
