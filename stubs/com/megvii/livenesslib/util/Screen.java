// Stand-in for Megvii FaceID's demo library (com.megvii.livenesslib.util.Screen): the screen size.
package com.megvii.livenesslib.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class Screen {
    public static int mWidth;
    public static int mHeight;

    public static void initialize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }
}
