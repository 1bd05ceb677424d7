package com.jieli.haigou.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.g.a.c_2;
import com.bumptech.glide.g.b.g;
import com.previewlibrary.a.b_2;

/**
 * Glide图片加载类
 */
public class GlideImageLoader implements com.previewlibrary.a.a_2 {
    /**
     * Loads url as a Bitmap through Glide, tied to the fragment's lifecycle, and reports every
     * outcome through callback.
     */
    @Override
    public void a(@NonNull Fragment fragment,@NonNull String url,@NonNull final b_2<Bitmap> callback) {
        Glide.with(fragment)
                .a(url)
                .j()
                .a()
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .a(new g<Bitmap>() {
                    @Override
                    public void a(Bitmap resource, c_2<? super Bitmap> transition) {
                        callback.a(resource);
                    }

                    @Override
                    public void a(Drawable placeholder) {
                        // The base target's own handling runs before the callback hears of it.
                        super.a(placeholder);
                        // Called with only a placeholder, so the callback is told without any
                        // image.
                        callback.a();
                    }

                    @Override
                    public void a(Exception e, Drawable errorDrawable) {
                        // On failure the callback gets the error drawable, not a bitmap.
                        super.a(e, errorDrawable);
                        callback.a(errorDrawable);
                    }
                });
    }

    @Override
    public void a(@NonNull Fragment fragment) {
        Glide.with(fragment).e();
    }

    @Override
    public void a(@NonNull Context context) {
        // Clears Glide's memory cache, which is shared app-wide rather than held per fragment.
        Glide.get(context).clearMemory();
    }
}
