/*
 * Linear interpolation between two colors, channel by channel, alpha included.
 */
package com.jieli.haigou.util;

import android.graphics.Color;

/**
 * 颜色工具类
 */
public class ColorUtil {

    /**
     * 两种颜色之间按比例取渐变色。
     *
     * @param startColor 起始颜色，如 "#00FFFFFF"
     * @param endColor   结束颜色，如 "#FFFFFFFF"
     * @param ratio      0 得到起始色，1 得到结束色，超出范围按边界算
     * @return "#AARRGGBB" 形式的颜色串
     */
    public static String getGradientColor(String startColor, String endColor, float ratio) {
        if (ratio < 0) {
            ratio = 0;
        } else if (ratio > 1) {
            ratio = 1;
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        int start = Color.parseColor(startColor);
        int end = Color.parseColor(endColor);
        int a = blend(Color.alpha(start), Color.alpha(end), ratio);
        int r = blend(Color.red(start), Color.red(end), ratio);
        int g = blend(Color.green(start), Color.green(end), ratio);
        int b = blend(Color.blue(start), Color.blue(end), ratio);
        return String.format("#%02X%02X%02X%02X", a, r, g, b);
    }

    private static int blend(int from, int to, float ratio) {
        // Each channel is rounded: 0 to 255 at ratio 0.5 gives round(127.5) = 128, so "#00FFFFFF"
        // to "#FFFFFFFF" at 0.5 yields "#80FFFFFF".
        return Math.round(from + (to - from) * ratio);
    }
}
