/*
 * Holds one Context given at construction and returns it unchanged from provideContext.
 */
package com.jieli.haigou.module;

import android.content.Context;

/**
 * 提供应用的 Context。
 */
public class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
