/*
 * Exposes the application Context and the HaigouApi service to consumers.
 */
package com.jieli.haigou.di;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;

public interface AppComponent {

    Context getContext();

    HaigouApi getApiService();
}
