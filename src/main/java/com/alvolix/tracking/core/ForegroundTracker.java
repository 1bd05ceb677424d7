/*
 * Follows activity lifecycle callbacks to notice when the app returns to the foreground or goes to
 * the background, and notifies ActivityTracker of each change. The foreground flag is refreshed
 * only on pause and stop, by querying the process importance list. Resume reads that flag to
 * decide whether a background-to-foreground switch happened. Any such switch after the first
 * resume also asks the uploader to send events at once.
 */
package com.alvolix.tracking.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alvolix.tracking.core.service.ActivityTracker;
import com.alvolix.tracking.core.service.ErrorReporter;
import com.alvolix.tracking.core.util.ProcessUtils;

import java.util.List;

/**
 * This class is used for determine whether our app in background/foreground.
 */
class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    final Application application;
    final BehaviorAgent agent;
    /**
     * Both start false; hasResumed only ever becomes true.
     */
    private boolean inForeground, hasResumed;

    ForegroundTracker(BehaviorAgent agent, Application parent) {
        this.agent = agent;
        this.application = parent;
        inForeground = false;
        hasResumed = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Because the flag starts false, the very first resume counts as entering the foreground.
        if (!inForeground) {  // transition between background and foreground
            ActivityTracker.getInstance().onForeground(application.getApplicationContext());

            // Skipped on the first resume.
            if (hasResumed) {
                // Reached only on later returns, e.g. resume, then a stop that finds no foreground
                // process, then resume again.
                BehaviorAgent.INSTANCE.uploader.uploadNow();
            }
        }
        if (!hasResumed) {
            hasResumed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only records the state; onActivityResumed and onActivityStopped act on it.
        inForeground = isAppOnForeground(activity.getApplicationContext());

    }

    @Override
    public void onActivityStopped(Activity activity) {
        inForeground = isAppOnForeground(activity.getApplicationContext());
        if (!inForeground) {
            ActivityTracker.getInstance().onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private boolean isAppOnForeground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // A null process list counts as background.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = ProcessUtils.getPackageName(context);
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.startsWith(packageName)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            ErrorReporter.reportException(e, "isAppOnForeground");
        }
        return false;
    }
}
