package com.jieli.haigou;

import com.jieli.haigou.util.AppPrefs;

/**
 * The app as tests run it: before it starts, its own base-address setting (the one HoumenActivity
 * writes) points it at the back end's stand-in on this machine.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        AppPrefs.setBaseUrl(this, TestShop.server().baseUrl());
        AppPrefs.setChangeOnline(this, false);
        super.onCreate();
    }
}
