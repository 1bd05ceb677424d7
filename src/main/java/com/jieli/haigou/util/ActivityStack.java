/*
 * Keeps a process-wide list of activities for other code to fill, finishes every listed activity
 * in one call, and checks whether the app is built debuggable.
 */
package com.jieli.haigou.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.LinkedList;

/**
 * 管理Activity
 */
public class ActivityStack {

    static LinkedList<Activity> activityStack = new LinkedList<>();

    public static LinkedList<Activity> getActivityStack() {
        if (activityStack == null) {
            activityStack = new LinkedList<>();
        }
        return activityStack;
    }

    /**
     * Calls finish on each listed activity but leaves the list itself unchanged.
     */
    public static void finishAll() {
        if (activityStack != null) {
            for (Activity a : activityStack) {
                a.finish();
            }
        }
    }

    public static boolean isDebuggable(Context context) {
        return context.getApplicationInfo() != null
                && (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}
