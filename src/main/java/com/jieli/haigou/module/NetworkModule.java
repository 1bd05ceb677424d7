/*
 * Builds the HTTP client and the HaigouApi wrapper around it.
 */
package com.jieli.haigou.module;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.okhttp.base.TimeSyncInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求：OkHttpClient 与 HaigouApi。
 */
public class NetworkModule {

    public OkHttpClient provideOkHttpClient() {
        // A new client on every call, with 20-second connect and read timeouts; addInterceptor
        // makes TimeSyncInterceptor an application interceptor, run once per call.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new TimeSyncInterceptor())
                .build();
    }

    public HaigouApi provideApi(OkHttpClient client) {
        return HaigouApi.getInstance(client);
    }
}
