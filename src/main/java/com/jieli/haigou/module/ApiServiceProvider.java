/*
 * Dagger factory for HaigouApi: each get takes an OkHttpClient from the client provider, passes it
 * to NetworkModule.provideApi and rejects a null result with NullPointerException.
 */
package com.jieli.haigou.module;

import com.jieli.haigou.api.HaigouApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Factory for the HaigouApi built on the OkHttpClient provider.
 */
public final class ApiServiceProvider implements Factory<HaigouApi> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;

    /**
     * Private, so instances come only from create.
     */
    private ApiServiceProvider(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static Factory<HaigouApi> create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        return new ApiServiceProvider(module, clientProvider);
    }

    @Override
    public HaigouApi get() {
        // The client provider is queried on every get; when it is an OkHttpClientProvider, that
        // builds a new client each time.
        return Preconditions.checkNotNull(module.provideApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
