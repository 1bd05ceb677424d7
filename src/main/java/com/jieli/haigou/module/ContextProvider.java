/*
 * Dagger factory whose get returns ContextHolder's context and throws NullPointerException with a
 * fixed message when that context is null.
 */
package com.jieli.haigou.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Context held by ContextHolder.
 */
public final class ContextProvider implements Factory<Context> {
    private final ContextHolder module;

    /**
     * Private; create is the only entry point.
     */
    private ContextProvider(ContextHolder module) {
        this.module = module;
    }

    public static Factory<Context> create(ContextHolder module) {
        return new ContextProvider(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
