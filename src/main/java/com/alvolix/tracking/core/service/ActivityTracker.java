package com.alvolix.tracking.core.service;

import android.content.Context;

/**
 * Knows whether the app is in the foreground, as ForegroundTracker reports it, and passes the
 * changes on to the session.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private SessionManager sessionManager;
    private volatile boolean foreground;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void onForeground(Context context) {
        foreground = true;
        if (sessionManager != null) {
            sessionManager.onForeground();
        }
    }

    public void onBackground() {
        foreground = false;
        if (sessionManager != null) {
            sessionManager.onBackground();
        }
    }

    public boolean isForeground() {
        return foreground;
    }
}
