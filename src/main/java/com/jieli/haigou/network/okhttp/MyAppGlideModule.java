/*
 * Glide app module that turns off AndroidManifest scanning for older Glide modules.
 */
package com.jieli.haigou.network.okhttp;

public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
