/*
 * Dagger factory that asks NetworkModule for an OkHttpClient on every get and rejects null with
 * NullPointerException.
 */
package com.jieli.haigou.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttpClient that NetworkModule builds.
 */
public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private OkHttpClientProvider(NetworkModule module) {
        this.module = module;
    }

    public static Factory<OkHttpClient> create(NetworkModule module) {
        return new OkHttpClientProvider(module);
    }

    @Override
    public OkHttpClient get() {
        // Nothing is cached here, so each get returns a newly built client with its own connection
        // pool.
        return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
