package com.alvolix.tracking.core.util;

import android.content.Context;

/**
 * Process and package helpers.
 */
public class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * The application's package name; its processes are named after it ("pkg", "pkg:remote").
     */
    public static String getPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }
}
