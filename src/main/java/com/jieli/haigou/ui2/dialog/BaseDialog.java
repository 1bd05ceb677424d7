/*
 * Dialog pinned to the bottom of the screen. Its window width is a percentage of the screen width,
 * and its height is a fixed value or WRAP_CONTENT/MATCH_PARENT. Every setter and setContentView
 * reapply width and height at once. The height cap is applied only in show, after measuring the
 * content. Calling any setter after show therefore resets the height to windowHeight and drops the
 * cap until show runs again.
 */
package com.jieli.haigou.ui2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出的对话框：宽度按屏幕百分比，高度为给定值且不超过屏幕高度的一定百分比。
 */
public class BaseDialog extends Dialog {

    private int widthPercent = 100;
    private int maxHeightPercent = 100;
    /**
     * Starts as WRAP_CONTENT, so the window takes its content's height until setWindowHeight is
     * called.
     */
    private int windowHeight = WindowManager.LayoutParams.WRAP_CONTENT;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 宽度占屏幕宽度的百分比
     */
    public void setWidthPercent(int percent) {
        this.widthPercent = percent;
        applyWindowSize();
    }

    /**
     * 高度最多占屏幕高度的百分比
     */
    public void setMaxHeightPercent(int percent) {
        this.maxHeightPercent = percent;
        applyWindowSize();
    }

    /**
     * 窗口高度（像素），也可以是 WRAP_CONTENT / MATCH_PARENT
     */
    public void setWindowHeight(int height) {
        this.windowHeight = height;
        applyWindowSize();
    }

    /**
     * 点对话框外部能否关闭
     */
    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyWindowSize();
    }

    @Override
    public void show() {
        super.show();
        // Sizing again after super.show keeps this layout on the shown window. limitHeight must
        // come after it, because applyWindowSize would put the height back to windowHeight.
        applyWindowSize();
        limitHeight();
    }

    private void applyWindowSize() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        // The multiply comes first: a 1080-pixel-wide screen at 85 percent gives 1080*85/100 = 918
        // pixels, whereas 85/100 alone would truncate to 0.
        window.setLayout(metrics.widthPixels * widthPercent / 100, windowHeight);
    }

    /**
     * 内容或设定的窗口高度比上限高时把窗口高度压到上限
     */
    private void limitHeight() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Example: a 1920-pixel-high screen at 60 percent caps the height at 1152 pixels; at the
        // default 100 the cap is the full screen height.
        int maxHeight = metrics.heightPixels * maxHeightPercent / 100;
        View decor = window.getDecorView();
        // The decor is measured at the exact dialog width and at most the screen height, so the
        // measured height is the content's natural height at that width.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels * widthPercent / 100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        // The windowHeight test catches fixed heights. WRAP_CONTENT and MATCH_PARENT are negative
        // constants and never pass it, so they are capped only through the measured height.
        if (decor.getMeasuredHeight() > maxHeight || windowHeight > maxHeight) {
            window.setLayout(metrics.widthPixels * widthPercent / 100, maxHeight);
        }
    }
}
