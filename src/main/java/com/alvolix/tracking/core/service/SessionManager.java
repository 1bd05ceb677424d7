package com.alvolix.tracking.core.service;

import java.util.UUID;

/**
 * A session is one stretch of use. It ends when the app has been idle or in the background for
 * more than SESSION_TIMEOUT; the next event then starts a new one. The current session survives
 * a restart of the process within that time.
 */
public class SessionManager {
    static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    private final Storage storage;
    private String sessionId;
    private long lastActive;

    public SessionManager(Storage storage) {
        this.storage = storage;
        this.sessionId = storage.getString("session_id", null);
        this.lastActive = storage.getLong("session_last_active", 0L);
        ActivityTracker.getInstance().setSessionManager(this);
    }

    public Storage getStorage() {
        return storage;
    }

    /**
     * The current session's id; an event calls it, which also marks the session as active.
     */
    public synchronized String getSessionId() {
        long now = System.currentTimeMillis();
        if (sessionId == null || now - lastActive > SESSION_TIMEOUT) {
            sessionId = UUID.randomUUID().toString();
            storage.putString("session_id", sessionId);
        }
        touch(now);
        return sessionId;
    }

    /**
     * Back from the background: a long absence ends the session.
     */
    synchronized void onForeground() {
        if (System.currentTimeMillis() - lastActive > SESSION_TIMEOUT) {
            sessionId = null;
        }
    }

    /**
     * The time in the background counts from now.
     */
    synchronized void onBackground() {
        touch(System.currentTimeMillis());
    }

    private void touch(long now) {
        lastActive = now;
        storage.putLong("session_last_active", now);
    }
}
