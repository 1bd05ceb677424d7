/*
 * Image helpers: fromPreviewData turns one NV21 camera frame into an ARGB Bitmap, rotate returns a
 * rotated bitmap, and decode loads a content Uri at reduced size using sampleSize.
 */
package com.jieli.haigou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.InputStream;

/**
 * 相机预览帧与图片的处理。
 */
public class BitmapUtil {

    /**
     * 把相机预览的一帧（NV21）转成图片：逐个像素由亮度和色差算出颜色（BT.601）
     */
    public static Bitmap fromPreviewData(byte[] nv21, int width, int height) {
        // NV21 layout: width*height luma bytes, then rows of interleaved V,U pairs with one pair
        // per 2x2 pixel block. The array must hold at least width*height*3/2 bytes.
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int row = 0; row < height; row++) {
            // Start of the chroma row for this pixel row: rows 4 and 5 share chroma row 2, so for
            // a 640-wide frame row 5 starts reading at frameSize + 2*640.
            int uv = frameSize + (row >> 1) * width;
            int u = 0;
            int v = 0;
            for (int col = 0; col < width; col++) {
                // Luma values below 16 are floored at 16 before scaling, so they give 0 here.
                int y = 1192 * Math.max(0, (nv21[row * width + col] & 0xFF) - 16);
                // A V,U pair is read at each even column and reused for the following odd column,
                // V first as NV21 stores it.
                if ((col & 1) == 0) {
                    v = (nv21[uv++] & 0xFF) - 128;
                    u = (nv21[uv++] & 0xFF) - 128;
                }
                int r = clamp(y + 1634 * v);
                int g = clamp(y - 833 * v - 400 * u);
                int b = clamp(y + 2066 * u);
                // Channels are clamped to 18 bits, and the shifts move the top 8 bits of r, g and
                // b into bits 16-23, 8-15 and 0-7 with full alpha. Example: r = 262143 gives
                // (262143 << 6) & 0xFF0000 = 0xFF0000.
                argb[row * width + col] = 0xFF000000 | ((r << 6) & 0xFF0000) | ((g >> 2) & 0xFF00) | ((b >> 10) & 0xFF);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.min(262143, Math.max(0, value));
    }

    /**
     * 顺时针旋转 degrees 度
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 读出 Uri 指向的图片，按 2 的倍数缩小到长边不超过 maxSide；读不出时为 null
     */
    public static Bitmap decode(Context context, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, and the stream is reopened for the second
            // pass because the first read consumed it.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Example: a 4000x3000 image with maxSide 1024 gets sample 4 and decodes at about
            // 1000x750.
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxSide);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 长边缩到不超过 maxSide 要缩小的倍数（2 的幂）
     */
    public static int sampleSize(int width, int height, int maxSide) {
        int sample = 1;
        // Doubles until the long side over sample fits: for 4000 with maxSide 1024, sample goes 1,
        // 2 (2000), then 4 (1000). maxSide must be positive, and a zero or negative dimension
        // returns 1.
        while (Math.max(width, height) / sample > maxSide) {
            sample *= 2;
        }
        return sample;
    }
}
