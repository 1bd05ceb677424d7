package com.alvolix.tracking.core.util;

import android.util.Log;

/**
 * Writes to the Android log under the "Fintrace" tag, each line prefixed with the name of the
 * class that logs it.
 */
public class Logger {
    private static final String TAG = "Fintrace";

    private final String name;

    public Logger(String name) {
        this.name = name;
    }

    public void error(String message) {
        Log.e(TAG, name + ": " + message);
    }

    public void logException(Throwable e) {
        Log.e(TAG, name + ": " + e, e);
    }
}
