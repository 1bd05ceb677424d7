/*
 * Builds the app's dependency graph by hand, in the style of a Dagger component. A Builder
 * collects a required ContextHolder and an optional NetworkModule, and build() supplies a default
 * network module when none is set. initialize() turns the modules into providers, and the getters
 * read from those providers.
 */
package com.jieli.haigou.di;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.module.ApiServiceProvider;
import com.jieli.haigou.module.ContextHolder;
import com.jieli.haigou.module.ContextProvider;
import com.jieli.haigou.module.NetworkModule;
import com.jieli.haigou.module.OkHttpClientProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AppComponentImpl implements AppComponent {

    private Provider<Context> contextProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<HaigouApi> apiServiceProvider;

    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.contextProvider =
                ContextProvider.create(builder.appModule);

        this.okHttpClientProvider =
                OkHttpClientProvider.create(builder.networkModule);

        // The OkHttpClient provider must be created first, because the API provider is built on
        // top of it.
        this.apiServiceProvider =
                ApiServiceProvider.create(builder.networkModule, okHttpClientProvider);

    }

    @Override
    public Context getContext() {
        // Each call goes to the provider, so whether the same instance comes back depends on that
        // provider.
        return contextProvider.get();
    }

    @Override
    public HaigouApi getApiService() {
        return apiServiceProvider.get();
    }

    public static final class Builder {

        private ContextHolder appModule;

        private NetworkModule networkModule;

        private Builder() {}

        public AppComponent build() {

            // The context module has no default, so build() fails without it, while a missing
            // network module is replaced below.
            if (appModule == null) {
                throw new IllegalStateException(ContextHolder.class.getCanonicalName() + " must be set");
            }

            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(ContextHolder module) {
            // checkNotNull throws on null, so a null module fails here instead of later in
            // build().
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
