package com.jieli.haigou.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 相机预览帧与图片的处理。
 */
public class BitmapUtil {

    /**
     * 把相机预览的一帧（NV21）转成图片：逐个像素由亮度和色差算出颜色（BT.601）
     */
    public static Bitmap fromPreviewData(byte[] nv21, int width, int height) {
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int row = 0; row < height; row++) {
            int uv = frameSize + (row >> 1) * width;
            int u = 0;
            int v = 0;
            for (int col = 0; col < width; col++) {
                int y = 1192 * Math.max(0, (nv21[row * width + col] & 0xFF) - 16);
                if ((col & 1) == 0) {
                    v = (nv21[uv++] & 0xFF) - 128;
                    u = (nv21[uv++] & 0xFF) - 128;
                }
                int r = clamp(y + 1634 * v);
                int g = clamp(y - 833 * v - 400 * u);
                int b = clamp(y + 2066 * u);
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
}
