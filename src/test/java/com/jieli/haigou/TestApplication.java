package com.jieli.haigou;

import com.jieli.haigou.util.AppPrefs;

/**
 * The app as tests run it: before it starts, its own base-address setting (the one HoumenActivity
 * writes) points it at the back end's stand-in on this machine. ButterKnife ignores a click until
 * the main looper has run after the previous one; each test starts with clicks enabled again.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppPrefs.setBaseUrl(this, TestShop.server().baseUrl());
        AppPrefs.setChangeOnline(this, false);
        super.onCreate();
    }
}
