/*
 * Shrinks pages as they move away from the center of a ViewPager, down to 0.9 scale.
 */
package com.jieli.haigou.components.view.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 长条轮播：两侧的页缩小到 0.9，滑到中间时恢复原大。
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 gives 1.0, 0.5 gives 0.95, and 1 or beyond on either side stays at 0.9.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
