/*
 * Adapts Glide to the preview library's zoom media loader. displayImage fetches a URL as a bitmap
 * and relays Glide's start, ready and failure callbacks to the library's MySimpleTarget. onStop
 * and clearMemory pass the fragment pause and the memory trim straight to Glide. Requests are
 * started with Glide.with(fragment), so they follow that fragment's lifecycle.
 */
package com.jieli.haigou.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Glide图片加载类
 */
public class GlideImageLoader implements com.previewlibrary.loader.IZoomMediaLoader {
    @Override
    public void displayImage(@NonNull Fragment fragment,@NonNull String url,@NonNull final MySimpleTarget<Bitmap> callback) {
        // The bitmap is cropped to fill its target. DiskCacheStrategy.DATA writes only the fetched
        // source data to disk, so a later load decodes and crops again instead of reusing a
        // cropped copy.
        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        callback.onLoadStarted();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The error drawable is forwarded exactly as Glide supplies it and may be
                        // null if no error drawable was set.
                        callback.onLoadFailed(errorDrawable);
                    }
                });
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the requests held by this fragment's request manager.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }
}
