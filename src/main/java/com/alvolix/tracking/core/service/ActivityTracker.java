package com.alvolix.tracking.core.service;

import android.content.Context;

/**
 * Passes the app's moves to and from the foreground, as ForegroundTracker reports them, on to
 * the session.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private SessionManager sessionManager;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void onForeground(Context context) {
        if (sessionManager != null) {
            sessionManager.onForeground();
        }
    }

    public void onBackground() {
        if (sessionManager != null) {
            sessionManager.onBackground();
        }
    }
}
