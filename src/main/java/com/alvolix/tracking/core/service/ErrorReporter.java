package com.alvolix.tracking.core.service;

import android.content.Context;
import android.util.Log;

import com.alvolix.tracking.core.model.EventRecord;

/**
 * Reports the SDK's own problems. Errors and exceptions are logged and, once init has run,
 * stored as "error" events so they reach the server with the next upload; warnings are only
 * logged. Nothing here throws.
 */
public class ErrorReporter {
    private static final String TAG = "Fintrace";

    private static SessionManager sessionManager;

    private ErrorReporter() {
    }

    public static void init(Context context, SessionManager session) {
        sessionManager = session;
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
        record(message);
    }

    /**
     * where names the SDK call that failed, e.g. "onEnteringPage".
     */
    public static void reportException(Throwable e, String where) {
        Log.e(TAG, where, e);
        record(where + ": " + e);
    }

    public static void reportWarning(String message) {
        Log.w(TAG, message);
    }

    private static void record(String message) {
        SessionManager session = sessionManager;
        if (session == null) {
            return;
        }
        try {
            EventRecord record = new EventRecord(EventRecord.TYPE_ERROR, "sdk_error");
            record.message = message;
            record.sessionId = session.getSessionId();
            session.getStorage().add(record);
        } catch (Throwable t) {
            Log.e(TAG, "Cannot record error", t);
        }
    }
}
