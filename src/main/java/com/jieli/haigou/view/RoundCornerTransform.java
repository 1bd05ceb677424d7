/*
 * Glide transformation that rounds a bitmap's corners by a radius converted once from dp to
 * pixels. Equality, hash and disk cache key all depend only on that pixel radius, so Glide can
 * reuse cached results for the same radius.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 图片圆角变换，半径以 dp 为单位。
 */
public class RoundCornerTransform extends BitmapTransformation {

    private static final String ID = "com.jieli.haigou.view.RoundCornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radiusPx;

    public RoundCornerTransform(Context context, int radiusDp) {
        // For example, 8dp at a density of 2.75 gives 22px. Rounding happens here, so two dp radii
        // that round to the same pixel value count as equal.
        this.radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Four big-endian bytes of the radius follow the ID, so the cache key differs for each
        // radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
