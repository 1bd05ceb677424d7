/*
 * Scroll view that turns the vertical offset into a fade value from 0 to 1 after each scroll
 * change. It hands that value, a full-fade flag and the offset to one optional callback.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情的滚动容器：滚动时按距离算出标题栏的透明度并回调。
 */
public class MyScrollview extends ScrollView {

    private ScrollCallback callback;

    public interface ScrollCallback {
        /**
         * @param flag   已滚过渐变距离，标题栏完全不透明
         * @param alpha  标题栏透明度，0 到 1
         * @param height 当前滚动距离（像素）
         */
        void updateToolbarAlpha(boolean flag, float alpha, int height);
    }

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback == null) {
            return;
        }
        // 顶部是与屏幕同宽的方形轮播图，滚过它的一半时标题栏完全显示
        int fadeHeight = Math.max(1, getResources().getDisplayMetrics().widthPixels / 2);
        // Negative offsets from overscroll count as 0. On a 1080px-wide screen the fade height is
        // 540, so a 270px scroll gives alpha 0.5. Any scroll from 540 on gives 1 with the flag
        // set.
        int scrollY = Math.max(0, t);
        float alpha = Math.min(1f, (float) scrollY / fadeHeight);
        callback.updateToolbarAlpha(scrollY >= fadeHeight, alpha, scrollY);
    }
}
