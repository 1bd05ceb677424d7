package com.jieli.haigou.network.okhttp;

/**
 * Overrides only c() of the Glide base class, and that override always returns false.
 */
public class MyAppGlideModule extends com.bumptech.glide.e.a_2 {
    @Override
    public boolean c() {
        return false;
    }
}
